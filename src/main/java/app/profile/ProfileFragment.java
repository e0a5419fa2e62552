/*
 * Builds the profile screen and keeps the state that its row handlers work with. onCreateView
 * inflates the layout and looks up each expected child view in a fixed order. If every lookup
 * succeeds, it wraps the needed views in a ProfileBinding, fills the name, email and phone rows
 * from UserPrefs, prepares two dialogs and hands the fragment itself to each click and key
 * listener. onResume then shows the stored wallet balance each time the screen becomes visible.
 * onResume and dismissLoading both read fields that only onCreateView assigns, so they rely on it
 * having run first.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quickmoney.rewards.R;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.LogoutClickListener;
import actions.RewardClickListener;
import actions.DeleteAccountClickListener;
import common.HistoryClickListener;
import core.ScopeHelper;
import databinding.ProfileBinding;
import handlers.PrivacyClickListener;
import za.AppUtils;
import za.UserPrefs;

/**
 * The fields are public and each listener is built with this fragment, so code outside this class
 * can reach the binding, the host activity, the preferences and both dialogs through the fragment
 * instance.
 */
public class ProfileFragment extends Fragment {

    /**
     * Assigned only in onCreateView, after every required view has been found; it stays null
     * before that, so any access before view creation throws NullPointerException.
     */
    public ProfileBinding binding;
    /**
     * Set to getActivity() during onCreateView; it is the context that builds infoDialog and
     * inflates its layout.
     */
    public FragmentActivity hostActivity;
    /**
     * Created from the hosting activity in onCreateView; it supplies the email, name and phone
     * texts there and the wallet count in onResume.
     */
    public UserPrefs userPrefs;
    /**
     * Built by AppUtils.createLoadingDialog but never shown in this class; dismissLoading closes
     * it only while it is showing.
     */
    public AlertDialog loadingDialog;
    /**
     * Built in onCreateView from layout_dialog with a transparent window and a custom animation;
     * it is created here but not shown in this class.
     */
    public AlertDialog infoDialog;

    public static final int NO_STATE = 0;

    /**
     * Returns the root of fragment_profile once every expected child view is present, or throws if
     * any one is missing. The container argument is not used as a parent, so the root gets no
     * layout params from it. Each step first stores the id about to be looked up in i, then stops
     * descending on a null result. For example, if cv_history is absent, i still holds
     * R.id.cv_history when control falls out of the nested ifs, and the exception message names
     * that view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own getLayoutInflater() rather than the inflater
        // argument, with a null root and attachToRoot false. The fragment framework attaches the
        // returned view itself, and attaching it here as well would add it twice.
        final View view = getLayoutInflater().inflate(R.layout.fragment_profile, null, false);
        // Starts as the first id to be checked, so a missing BANNER view is reported under its own
        // name and not under some later id.
        int i = R.id.BANNER;
        // The checks below treat a null result as a missing view; every lookup in the chain must
        // return non-null before the binding is built.
        final BannerLayout bannerLayout = (BannerLayout) ScopeHelper.findChildViewById(view, R.id.BANNER);
        // Each nested if is entered only when the view just fetched is non-null. The first null
        // skips all deeper levels and goes straight to the throw after the nest.
        if (bannerLayout != null) {
            i = R.id.appname;
            final TextView appNameView = (TextView) ScopeHelper.findChildViewById(view, R.id.appname);
            if (appNameView != null) {
                i = R.id.coin;
                final TextView coinView = (TextView) ScopeHelper.findChildViewById(view, R.id.coin);
                if (coinView != null) {
                    i = R.id.cv_about;
                    final RelativeLayout aboutLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_about);
                    if (aboutLayout != null) {
                        i = R.id.cv_contact;
                        final RelativeLayout contactLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_contact);
                        if (contactLayout != null) {
                            i = R.id.cv_delete;
                            final RelativeLayout deleteLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_delete);
                            if (deleteLayout != null) {
                                i = R.id.cv_feedback;
                                final RelativeLayout feedbackLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_feedback);
                                if (feedbackLayout != null) {
                                    i = R.id.cv_history;
                                    final RelativeLayout historyLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_history);
                                    if (historyLayout != null) {
                                        i = R.id.cv_logout;
                                        final RelativeLayout logoutLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_logout);
                                        if (logoutLayout != null) {
                                            i = R.id.cv_privacy;
                                            final RelativeLayout privacyLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_privacy);
                                            if (privacyLayout != null) {
                                                i = R.id.cv_profile;
                                                final RelativeLayout profileLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_profile);
                                                if (profileLayout != null) {
                                                    i = R.id.cv_reward;
                                                    final RelativeLayout rewardLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.cv_reward);
                                                    if (rewardLayout != null) {
                                                        i = R.id.email;
                                                        final TextView emailView = (TextView) ScopeHelper.findChildViewById(view, R.id.email);
                                                        if (emailView != null) {
                                                            i = R.id.icon;
                                                            final RoundedImageView roundedImageView = (RoundedImageView) ScopeHelper.findChildViewById(view, R.id.icon);
                                                            if (roundedImageView != null) {
                                                                i = R.id.image;
                                                                final CircleImageView circleImageView = (CircleImageView) ScopeHelper.findChildViewById(view, R.id.image);
                                                                if (circleImageView != null) {
                                                                    i = R.id.images;
                                                                    final ImageView imageView = (ImageView) ScopeHelper.findChildViewById(view, R.id.images);
                                                                    if (imageView != null) {
                                                                        i = R.id.mycoin;
                                                                        final TextView myCoinView = (TextView) ScopeHelper.findChildViewById(view, R.id.mycoin);
                                                                        if (myCoinView != null) {
                                                                            i = R.id.phone;
                                                                            final TextView phoneView = (TextView) ScopeHelper.findChildViewById(view, R.id.phone);
                                                                            if (phoneView != null) {
                                                                                i = R.id.relative;
                                                                                final RelativeLayout relativeContainer = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.relative);
                                                                                if (relativeContainer != null) {
                                                                                    i = R.id.top_layout;
                                                                                    final RelativeLayout topLayout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.top_layout);
                                                                                    if (topLayout != null) {
                                                                                        i = R.id.tv;
                                                                                        final TextView tvView = (TextView) ScopeHelper.findChildViewById(view, R.id.tv);
                                                                                        if (tvView != null) {
                                                                                            i = R.id.tv2;
                                                                                            final TextView tv2View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv2);
                                                                                            if (tv2View != null) {
                                                                                                i = R.id.tv3;
                                                                                                final TextView tv3View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv3);
                                                                                                if (tv3View != null) {

                                                                                                    i = R.id.tv5;
                                                                                                    final TextView tv5View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv5);
                                                                                                    if (tv5View != null) {

                                                                                                        i = R.id.tv6;
                                                                                                        final TextView tv6View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv6);
                                                                                                        if (tv6View != null) {

                                                                                                            i = R.id.tv7;
                                                                                                            final TextView tv7View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv7);
                                                                                                            if (tv7View != null) {

                                                                                                                i = R.id.tv8;
                                                                                                                final TextView tv8View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv8);
                                                                                                                if (tv8View != null) {

                                                                                                                    i = R.id.tv9;
                                                                                                                    final TextView tv9View = (TextView) ScopeHelper.findChildViewById(view, R.id.tv9);
                                                                                                                    if (tv9View != null) {
                                                                                                                        i = R.id.username;
                                                                                                                        final TextView usernameView = (TextView) ScopeHelper.findChildViewById(view, R.id.username);
                                                                                                                        if (usernameView != null) {
                                                                                                                            i = R.id.v1;
                                                                                                                            final RelativeLayout v1Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v1);
                                                                                                                            if (v1Layout != null) {
                                                                                                                                i = R.id.v2;
                                                                                                                                final RelativeLayout v2Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v2);
                                                                                                                                if (v2Layout != null) {
                                                                                                                                    i = R.id.v3;
                                                                                                                                    final RelativeLayout v3Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v3);
                                                                                                                                    if (v3Layout != null) {

                                                                                                                                        i = R.id.v5;
                                                                                                                                        final RelativeLayout v5Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v5);
                                                                                                                                        if (v5Layout != null) {
                                                                                                                                            i = R.id.v6;
                                                                                                                                            final RelativeLayout v6Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v6);
                                                                                                                                            if (v6Layout != null) {
                                                                                                                                                i = R.id.v7;
                                                                                                                                                final RelativeLayout v7Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v7);
                                                                                                                                                if (v7Layout != null) {

                                                                                                                                                    i = R.id.v8;
                                                                                                                                                    final RelativeLayout v8Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v8);
                                                                                                                                                    if (v8Layout != null) {

                                                                                                                                                        i = R.id.v9;
                                                                                                                                                        final RelativeLayout v9Layout = (RelativeLayout) ScopeHelper.findChildViewById(view, R.id.v9);
                                                                                                                                                        if (v9Layout != null) {
                                                                                                                                                            // Casting the root to LinearLayout requires the top
                                                                                                                                                            // element of fragment_profile to be a LinearLayout;
                                                                                                                                                            // any other root type throws ClassCastException
                                                                                                                                                            // here. Only thirteen of the views found above go
                                                                                                                                                            // into the binding, and every field the rest of this
                                                                                                                                                            // class reads comes from them.
                                                                                                                                                            this.binding = new ProfileBinding((LinearLayout) view, coinView, aboutLayout, contactLayout, deleteLayout, feedbackLayout, historyLayout, logoutLayout, privacyLayout, rewardLayout, emailView, phoneView, usernameView);
                                                                                                                                                            // The activity returned by getActivity() is assumed
                                                                                                                                                            // non-null here, which holds while the fragment is
                                                                                                                                                            // attached during view creation.
                                                                                                                                                            this.userPrefs = new UserPrefs(getActivity());
                                                                                                                                                            this.hostActivity = getActivity();
                                                                                                                                                            // The loading dialog is created up front, so
                                                                                                                                                            // dismissLoading can call isShowing on it without a
                                                                                                                                                            // null check once onCreateView has returned.
                                                                                                                                                            this.loadingDialog = AppUtils.createLoadingDialog(getActivity());


                                                                                                                                                            // The builder uses the activity stored on the
                                                                                                                                                            // previous lines, so hostActivity has to be assigned
                                                                                                                                                            // before this point.
                                                                                                                                                            AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
                                                                                                                                                            // The dialog layout is inflated with a null parent
                                                                                                                                                            // because the AlertDialog supplies its own window to
                                                                                                                                                            // host it.
                                                                                                                                                            View dialogView = LayoutInflater.from(this.hostActivity).inflate(R.layout.layout_dialog, null);
                                                                                                                                                            builder.setView(dialogView);
                                                                                                                                                            // create() builds the dialog without showing it; the
                                                                                                                                                            // window settings below must be applied to this
                                                                                                                                                            // instance before it is first shown.
                                                                                                                                                            this.infoDialog = builder.create();

                                                                                                                                                            // A transparent window background lets the dialog
                                                                                                                                                            // layout draw its own shape instead of sitting on
                                                                                                                                                            // the default dialog frame. getWindow() is non-null
                                                                                                                                                            // because create() has already run.
                                                                                                                                                            this.infoDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                                                                                                                                            // Applies the Dialoganimation style to the dialog
                                                                                                                                                            // window's enter and exit transitions.
                                                                                                                                                            this.infoDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
                                                                                                                                                            // A tap outside the dialog does not close it, so it
                                                                                                                                                            // can only be closed by code or by the controls in
                                                                                                                                                            // its own layout.
                                                                                                                                                            this.infoDialog.setCanceledOnTouchOutside(false);
                                                                                                                                                            // Each profile line is prefixed with three spaces. A
                                                                                                                                                            // stored email value E is shown as three spaces
                                                                                                                                                            // followed by E. The same pattern is applied to the
                                                                                                                                                            // name and phone keys below.
                                                                                                                                                            this.binding.email.setText("   ".concat(String.valueOf(this.userPrefs.getString("email"))));
                                                                                                                                                            this.binding.username.setText("   ".concat(String.valueOf(this.userPrefs.getString("name"))));
                                                                                                                                                            this.binding.phone.setText("   ".concat(String.valueOf(this.userPrefs.getString("phone"))));
                                                                                                                                                            // A View's OnKeyListener only receives key events
                                                                                                                                                            // while that view has focus. The root is made
                                                                                                                                                            // focusable in touch mode and given focus so that
                                                                                                                                                            // BackKeyListener can receive the Back key on a
                                                                                                                                                            // touch screen. Without these two calls the listener
                                                                                                                                                            // would not fire.
                                                                                                                                                            this.binding.rootView.setFocusableInTouchMode(true);
                                                                                                                                                            this.binding.rootView.requestFocus();
                                                                                                                                                            // The key listener gets the fragment instance rather
                                                                                                                                                            // than single views, so it can reach any of the
                                                                                                                                                            // public fields.
                                                                                                                                                            this.binding.rootView.setOnKeyListener(new BackKeyListener(this));
                                                                                                                                                            // The About, Contact and Feedback handlers are built
                                                                                                                                                            // with the fragment and the number 0. Handlers
                                                                                                                                                            // further down pass other numbers, and none of them
                                                                                                                                                            // is read in this class.
                                                                                                                                                            binding.cvAbout.setOnClickListener(new AboutClickListener(this, 0));
                                                                                                                                                            binding.cvContact.setOnClickListener(new ContactClickListener(this, 0));
                                                                                                                                                            binding.cvFeedback.setOnClickListener(new FeedbackClickListener(this, 0));
                                                                                                                                                            // The remaining handlers come from other packages
                                                                                                                                                            // and also receive this fragment, so all rows share
                                                                                                                                                            // the same binding, prefs and dialogs through it.
                                                                                                                                                            this.binding.cvHistory.setOnClickListener(new HistoryClickListener(this, 10));
                                                                                                                                                            // The Logout, Reward and Delete rows each pass 5
                                                                                                                                                            // along with the fragment.
                                                                                                                                                            this.binding.cvLogout.setOnClickListener(new LogoutClickListener(this, 5));
                                                                                                                                                            this.binding.cvReward.setOnClickListener(new RewardClickListener(this, 5));
                                                                                                                                                            this.binding.cvPrivacy.setOnClickListener(new PrivacyClickListener(this, 6));
                                                                                                                                                            // Wiring happens after the binding exists, because
                                                                                                                                                            // each listener is attached through a binding field.
                                                                                                                                                            this.binding.cvDelete.setOnClickListener(new DeleteAccountClickListener(this, 5));

                                                                                                                                                            // Returning binding.rootView gives back the same
                                                                                                                                                            // view inflated at the start, now cast as
                                                                                                                                                            // LinearLayout inside the binding.
                                                                                                                                                            return this.binding.rootView;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the layout's views is missing; i holds its id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Refreshes the coin balance each time the fragment resumes, so a wallet value changed
     * elsewhere shows up when the user comes back. This relies on binding and userPrefs, which
     * onCreateView sets before the fragment can resume.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onResume() {
        // Concatenating with the empty string turns the int into its decimal text. A stored wallet
        // of 250 becomes "250". Passing the raw int to setText would instead select the overload
        // that treats it as a string resource id.
        this.binding.coin.setText("" + this.userPrefs.getInt("wallet"));
        // The text is set before the superclass call, which is harmless here because setText does
        // not depend on resumed state.
        super.onResume();
    }

    /**
     * Being static, this helper takes the fragment explicitly and needs no instance of its own. It
     * throws NullPointerException if the fragment is null or if onCreateView has not yet created
     * loadingDialog.
     */
    public static void dismissLoading(ProfileFragment profileFragment) {
        // The isShowing guard makes repeated calls harmless: a dialog that is already hidden is
        // left alone.
        if (profileFragment.loadingDialog.isShowing()) {
            profileFragment.loadingDialog.dismiss();
        }
    }

    /**
     * Only delegates to Fragment. Because the method is final, a subclass cannot override this or
     * the other lifecycle methods here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to Fragment. The balance shown is refreshed in onResume, not saved here, so
     * nothing is written back to UserPrefs on pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
}
