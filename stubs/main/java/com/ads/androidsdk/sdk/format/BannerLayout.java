/*
 * Stand-in for the ad SDK's banner view, which is not served here: loading it shows a plain "Ad" bar
 * and fetches nothing.
 */
package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        TextView bar = new TextView(getContext());
        bar.setText("Ad");
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.BLACK);
        bar.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }
}
