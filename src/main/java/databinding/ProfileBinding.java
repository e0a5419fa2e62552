/*
 * Holds the profile layout's views as final fields set once in the constructor: rootView, the coin
 * label that RewardClickListener updates, eight cv rows, and the user's email, phone and username
 * texts.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_profile that the profile screen uses. */
public final class ProfileBinding {
    public final LinearLayout rootView;
    public final TextView coin;
    public final RelativeLayout cvAbout, cvContact, cvDelete, cvFeedback, cvHistory, cvLogout, cvPrivacy, cvReward;
    public final TextView email, phone, username;

    /**
     * Arguments follow the field order; swapping two RelativeLayout arguments still compiles but
     * wires the wrong row.
     */
    public ProfileBinding(LinearLayout rootView, TextView coin, RelativeLayout cvAbout, RelativeLayout cvContact,
            RelativeLayout cvDelete, RelativeLayout cvFeedback, RelativeLayout cvHistory, RelativeLayout cvLogout,
            RelativeLayout cvPrivacy, RelativeLayout cvReward, TextView email, TextView phone, TextView username) {
        this.rootView = rootView;
        this.coin = coin;
        this.cvAbout = cvAbout;
        this.cvContact = cvContact;
        this.cvDelete = cvDelete;
        this.cvFeedback = cvFeedback;
        this.cvHistory = cvHistory;
        this.cvLogout = cvLogout;
        this.cvPrivacy = cvPrivacy;
        this.cvReward = cvReward;
        this.email = email;
        this.phone = phone;
        this.username = username;
    }
}
