/*
 * Compile-time settings for ads, each field implicitly public static final, so changing a value
 * needs a rebuild; the network choices are plain strings with no spelling check here.
 */
package sa;

/** The app's ad settings. */
public interface AdConfig {
    String ADMOB_REWARDED_VIDEO_AD_ID = "";
    String UNITY_GAME_ID = "";
    String FACEBOOK_BANNER_AD_ID = "";
    String FACEBOOK_INTER_AD_ID = "";
    String STARTAPP_APP_ID = "";
    /** The network of the rewarded video. */
    String REWARDED_AD_NETWORK = "admob";
    /** The network of the ad rows in the lists: "fb", "admob" or "startapp". */
    String NATIVE_AD_NETWORK = "admob";
    /** An ad row follows every this many items. */
    int NATIVE_AD_INTERVAL = 3;
    boolean STARTAPP_HOME_HAS_BACK = false;
    boolean STARTAPP_HOME_SWITCH = false;
    boolean STARTAPP_MENU_SWITCH = false;
    boolean STARTAPP_MID_SWITCH = false;
}
