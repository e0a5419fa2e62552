/*
 * Starts loading the banner held in the given root's BANNER view; the root must contain a
 * BannerLayout with that id, or the cast or the call throws.
 */
package sa;

import android.app.Activity;
import android.view.View;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.quickmoney.rewards.R;

public class BannerLoader {
    public final Activity activity;

    public BannerLoader(Activity activity) {
        this.activity = activity;
    }

    /** Loads a banner into the root's BANNER view. */
    public void loadBanner(View root) {
        ((BannerLayout) root.findViewById(R.id.BANNER)).loadAd();
    }
}
