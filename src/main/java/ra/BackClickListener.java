/*
 * BackKeyListener behaviour with a HomeFragment owner and a given action value.
 */
package ra;

import app.profile.BackKeyListener;
import app.profile.HomeFragment;

public final class BackClickListener extends BackKeyListener {

    public BackClickListener(HomeFragment owner, int action) {
        super(owner, action);
    }
}
