/*
 * Wraps the rewarded-video SDK behind an enabled switch: loadAd and showAd do nothing until
 * enabled is set, and an earned reward sets rewardEarned.
 */
package sa;

import android.app.Activity;

import com.ads.androidsdk.sdk.format.RewardedVideo;

/** The rewarded video shown before an offer is credited. */
public class AdManager {
    public final Activity activity;
    public String admobRewardedId, unityGameId, rewardedNetwork, facebookBannerId, facebookInterId, startappAppId;
    public boolean startappHomeHasBack, startappHomeSwitch, startappMenuSwitch, startappMidSwitch;
    public boolean enabled, rewardEarned;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        if (enabled) {
            RewardedVideo.load();
        }
    }

    public void showAd() {
        if (enabled) {
            // The callback only sets the flag and nothing here clears it, so it stays true across
            // later shows.
            RewardedVideo.show(activity, () -> rewardEarned = true);
        }
    }
}
