/*
 * Signs the user out by clearing the owner's stored preferences and then finishing every activity
 * in the task; the view argument is never read, so callers may pass null.
 */
package actions;

import android.view.View;

import app.profile.ProfileFragment;

/** Logout: the stored user is cleared and the app closes. */
public final class LogoutClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public LogoutClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.userPrefs.clear();
        owner.requireActivity().finishAffinity();
    }
}
