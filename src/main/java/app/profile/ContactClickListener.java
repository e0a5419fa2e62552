package app.profile;

import android.view.View;

import com.quickmoney.rewards.R;

import za.AppUtils;

/** Starts a mail to the support address. */
public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public ContactClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openUrl(owner.requireActivity(), "mailto:" + owner.getString(R.string.support_email));
    }
}
