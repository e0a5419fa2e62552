/*
 * Builds the store details URI from the running app's own package name, so it follows the
 * installed application id; AppUtils.openUrl starts it with ACTION_VIEW.
 */
package app.profile;

import android.view.View;

import com.quickmoney.rewards.R;

import za.AppUtils;

/** Opens the app's store page. */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public FeedbackClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openUrl(owner.requireActivity(), "market://details?id=" + owner.requireActivity().getPackageName());
    }
}
