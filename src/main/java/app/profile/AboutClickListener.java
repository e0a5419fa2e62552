/*
 * Puts the about_text string into the profile fragment's shared info dialog through
 * AppUtils.showInfo, which shows the dialog and wires its OK button to dismiss it.
 */
package app.profile;

import android.view.View;

import com.quickmoney.rewards.R;

import za.AppUtils;

/** Shows the about text in the info dialog. */
public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public AboutClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showInfo(owner.infoDialog, owner.getString(R.string.about_text));
    }
}
