/*
 * Sends both a click and the back key to the owner activity's onBackPressed; subclasses only
 * narrow the owner type.
 */
package app.profile;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Takes the owner's activity one step back, on a click or on the back key. */
public class BackKeyListener implements View.OnKeyListener, View.OnClickListener {
    public final int action;
    public final Fragment owner;

    public BackKeyListener(Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public BackKeyListener(Fragment owner) {
        this(owner, 0);
    }

    @Override
    public final void onClick(View view) {
        owner.requireActivity().onBackPressed();
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys are left to the view.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only the release goes back, so one press acts once; the press itself is still consumed
        // by returning true.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            owner.requireActivity().onBackPressed();
        }
        return true;
    }
}
