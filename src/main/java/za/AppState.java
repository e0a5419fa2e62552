/*
 * Static fields, so values last while the process lives and are lost when it ends.
 */
package za;

/** What the video screen hands to itself across YTVideoActivity. */
public class AppState {
    public static int index;
    public static boolean reloadPending;
}
