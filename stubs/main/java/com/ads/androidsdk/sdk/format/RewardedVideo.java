/*
 * Stand-in for the rewarded-video ad SDK, which is not served here: it fetches no ad. Once initialised,
 * a loaded ad shows as a short "Ad" toast and reports its reward as earned at once; it then has to be
 * loaded again.
 */
package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.widget.Toast;

public final class RewardedVideo {

    public interface RewardListener {
        void onRewarded();
    }

    private static boolean initialised, loaded;

    public static void init(Context context) {
        initialised = true;
    }

    public static void load() {
        if (!initialised) {
            throw new IllegalStateException("RewardedVideo.init was not called");
        }
        loaded = true;
    }

    public static void show(Context context, RewardListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        listener.onRewarded();
    }
}
