/*
 * Opens a mail composer addressed to the support_email string; a mailto URI with ACTION_SENDTO
 * resolves to mail apps only and needs no subject or body.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quickmoney.rewards.R;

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
        Uri mail = Uri.parse("mailto:" + owner.getString(R.string.support_email));
        owner.startActivity(new Intent(Intent.ACTION_SENDTO, mail));
    }
}
