/*
 * Dismisses the owner HomeFragment's offerDialog on click, leaving the fragment's offer flags as
 * they are.
 */
package ta;

import android.view.View;

import app.profile.HomeFragment;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public CloseDialogClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.offerDialog.dismiss();
    }
}
