/*
 * BackKeyListener behaviour with a VideoFragment owner and a given action value.
 */
package o7;

import app.profile.BackKeyListener;
import app.profile.VideoFragment;

public final class BackPressListener extends BackKeyListener {

    public BackPressListener(VideoFragment owner, int action) {
        super(owner, action);
    }
}
