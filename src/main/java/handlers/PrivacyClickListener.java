/*
 * Opens the privacy_url string through AppUtils.openUrl, which starts an ACTION_VIEW intent;
 * requireActivity throws if the fragment is not attached when clicked.
 */
package handlers;

import android.view.View;

import com.quickmoney.rewards.R;

import app.profile.ProfileFragment;
import za.AppUtils;

/** Opens the privacy policy page. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public PrivacyClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openUrl(owner.requireActivity(), owner.getString(R.string.privacy_url));
    }
}
