/*
 * BackKeyListener behaviour with a HomeFragment owner and action 0.
 */
package app.profile;

public final class HomeKeyListener extends BackKeyListener {

    public HomeKeyListener(HomeFragment owner) {
        super(owner);
    }
}
