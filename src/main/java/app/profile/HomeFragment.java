/*
 * Shows a list of app-install offers fetched from the server and leaves out any whose package is
 * already installed on the device. It inserts native-ad placeholder entries into the same list at
 * a fixed interval. Tapping a row fills in and opens the offer dialog. When offerStarted is true,
 * onResume checks whether the chosen offer's package is now installed and shows an ad through
 * AdManager. Once that manager reports rewardEarned, it posts the completion to the server with
 * offerId. onCreateView has to run first, because it builds the binding, dialogs, prefs, ad
 * manager, list and adapter that every other method uses.
 */
package app.profile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quickmoney.rewards.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import k7.ViewHelper;
import qa.Offer;
import ra.BackClickListener;
import ra.OfferAdapter;
import ra.StartOfferClickListener;
import sa.AdConfig;
import sa.AdManager;
import sa.BannerLoader;
import ta.CloseDialogClickListener;
import ua.DialogOfferBinding;
import ua.HomeBinding;
import va.OnItemClickListener;
import wa.ApiClient;
import wa.ApiConstants;
import xa.CloseClickListener;
import za.AppUtils;
import za.UserPrefs;

/**
 * Implements OnItemClickListener so that OfferAdapter can report row taps back through
 * adapter.listener, and AdConfig so that the ad constants can be read directly.
 */
public class HomeFragment extends Fragment implements OnItemClickListener, AdConfig {
    public HomeBinding binding;
    /**
     * The same list instance is handed to OfferAdapter, so entries added here appear once
     * notifyDataSetChanged is called. It holds real offers and also placeholder Offer objects
     * whose only set field is type.
     */
    public ArrayList offers;
    public DialogOfferBinding dialogBinding;

    /**
     * onResume reads both flags: offerStarted triggers the install check, and offerCompleted
     * allows the completion request once the ad reward has arrived.
     */
    public Boolean offerStarted = false, offerCompleted = false;
    /**
     * The id of the last tapped offer; onResume passes it through Integer.parseInt, which throws
     * NumberFormatException if it is not numeric.
     */
    public String offerId;
    public FragmentActivity activity;
    public UserPrefs prefs;
    public AlertDialog offerDialog, loadingDialog, bonusDialog;
    public OfferAdapter adapter;
    /**
     * itemCount counts the real offers added since the last ad placeholder. selectedPosition is
     * the offers index of the last tapped row, which onResume uses to look up the package name.
     */
    public int itemCount, selectedPosition;
    public AdManager adManager;

    /**
     * The shimmer is hidden in both cases; true reveals the recycler and false reveals the
     * no-result view, so this method never makes both visible.
     */
    public static void setListVisible(HomeFragment homeFragment, boolean z) {
        if (z) {
            homeFragment.binding.shimmer.setVisibility(View.GONE);
            homeFragment.binding.recycler.setVisibility(View.VISIBLE);
        } else {
            homeFragment.binding.shimmer.setVisibility(View.GONE);
            homeFragment.binding.noResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is shown before findViewById because an AlertDialog installs its content view
     * only when it is shown, and before that the lookups would return null. The value "error" in
     * str2 selects the red oops heading, and any other value selects congrats in the primary
     * colour; a null str2 throws on equals.
     */
    public final void showCollectDialog(String str, String str2) {
        bonusDialog.show();
        TextView textView = bonusDialog.findViewById(R.id.txt);
        TextView textView2 = bonusDialog.findViewById(R.id.congrts);
        textView.setText(str);
        if (str2.equals("error")) {
            textView2.setText(getString(R.string.oops));
            textView2.setTextColor(getResources().getColor(R.color.red));
        } else {
            textView2.setText(getString(R.string.congrats));
            textView2.setTextColor(getResources().getColor(R.color.primary));
        }
        bonusDialog.findViewById(R.id.closebtn).setOnClickListener(new CloseClickListener(this, 6));
    }

    /**
     * The offer id and position are stored before the dialog opens so that the start listener and
     * the later onResume both refer to the same row. The image URL is BASE_URL followed by the
     * offer's image path, so that path must be relative to BASE_URL.
     */
    @Override
    public final void onItemClick(int i) {
        offerId = ((Offer) offers.get(i)).getId();
        selectedPosition = i;
        offerDialog.show();
        Glide.with(getActivity())
                .load(ApiConstants.BASE_URL + ((Offer) offers.get(selectedPosition)).getImageUrl())
                .centerCrop().into(dialogBinding.image);
        dialogBinding.title.setText(((Offer) offers.get(selectedPosition)).getTitle());
        dialogBinding.desc.setText(Html.fromHtml(((Offer) offers.get(selectedPosition)).getDescription()));
        // New listeners are attached on every tap and bound to this fragment, so the dialog always
        // acts on the row chosen most recently.
        dialogBinding.startOffer.setOnClickListener(new StartOfferClickListener(this, 9));
        dialogBinding.close.setOnClickListener(new CloseDialogClickListener(this, 6));
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which leaves
     * installed false. Both branches close the dialog and show an ad, but only the installed
     * branch sets offerCompleted.
     */
    @Override
    public final void onResume() {
        if (offerStarted) {
            // The offer counts as done once its app is installed
            Context context = getActivity();
            String packageName = ((Offer) offers.get(selectedPosition)).getPackageName();
            boolean installed = false;
            try {
                context.getPackageManager().getApplicationInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (installed) {
                if (offerDialog.isShowing()) {
                    offerDialog.dismiss();
                }
                offerCompleted = true;
                adManager.showAd();
            } else {
                if (offerDialog.isShowing()) {
                    offerDialog.dismiss();
                }
                Toast.makeText(activity, getString(R.string.msg_not_complete), Toast.LENGTH_SHORT).show();
                adManager.showAd();
            }
        }
        // The completion request is sent only after the ad manager has set rewardEarned. The flag
        // is cleared first so that a later resume does not send the request again, and loadAd
        // prepares the next ad.
        if (offerCompleted) {
            if (adManager.rewardEarned) {
                adManager.rewardEarned = false;
                adManager.loadAd();

                // The loading dialog stays up while the request is in flight; CollectOfferCallback
                // receives this fragment so that it can act on the response.
                loadingDialog.show();
                ApiClient.getInstance(getActivity()).getService()
                        .completeOffer(AppUtils.buildRequest("", "", "", "", "", 11, Integer.parseInt(offerId),
                                prefs.getToken()))
                        .enqueue(new CollectOfferCallback(this));
            }
        }
        // The superclass call comes after the checks, so the completion logic runs before the
        // default resume handling.
        super.onResume();
    }


    /**
     * Binds views by hand: missingId is set to each id just before that id is looked up. If any
     * lookup returns null, control falls through to the throw at the end, which names the id that
     * failed. For example, if no_result is absent, missingId holds R.id.no_result and the message
     * contains its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        HomeFragment fragment = this;

        // The layout is inflated without a parent. The root is cast to RelativeLayout for
        // HomeBinding, so the layout's top element must be a RelativeLayout.
        View root = fragment.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        int missingId = R.id.BANNER;
        if ((BannerLayout) ViewHelper.findChildViewById(root, R.id.BANNER) != null) {
            missingId = R.id.back;
            ImageView back = (ImageView) ViewHelper.findChildViewById(root, R.id.back);
            if (back != null) {
                missingId = R.id.layout_toolbar;
                if ((RelativeLayout) ViewHelper.findChildViewById(root, R.id.layout_toolbar) != null) {
                    missingId = R.id.no_result;
                    RelativeLayout noResult = (RelativeLayout) ViewHelper.findChildViewById(root, R.id.no_result);
                    if (noResult != null) {
                        missingId = R.id.recycler_viewApps;
                        RecyclerView recycler = (RecyclerView) ViewHelper.findChildViewById(root,
                                R.id.recycler_viewApps);
                        if (recycler != null) {
                            missingId = R.id.shimmer_view_container;
                            LinearLayout shimmer = (LinearLayout) ViewHelper.findChildViewById(root,
                                    R.id.shimmer_view_container);
                            if (shimmer != null) {
                                missingId = R.id.toolbar;
                                TextView toolbar = (TextView) ViewHelper.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    fragment.binding = new HomeBinding((RelativeLayout) root, back, noResult, recycler,
                                            shimmer, toolbar, 1);
                                    fragment.binding.toolbar.setText(fragment.getString(R.string.activity_offers));
                                    // prefs and activity are set before the dialogs, the listeners
                                    // and loadOffers, because those read them.
                                    fragment.prefs = new UserPrefs(fragment.getActivity());
                                    fragment.activity = fragment.getActivity();
                                    AppUtils.prepare(fragment.activity);
                                    fragment.loadingDialog = AppUtils.createLoadingDialog(fragment.activity);
                                    //Banner
                                    BannerLoader banner = new BannerLoader(fragment.activity);
                                    fragment.adManager = new AdManager(fragment.activity);
                                    banner.loadBanner(fragment.binding.getRoot());
                                    // Hide the bottom navigation
                                    getActivity().findViewById(R.id.navigation).setVisibility(View.GONE);
                                    // The manager is configured from the AdConfig constants and
                                    // enabled before loadAd, so that an ad is ready by the time
                                    // onResume calls showAd.
                                    fragment.adManager = new AdManager(fragment.activity);

                                    adManager.admobRewardedId = AdConfig.ADMOB_REWARDED_VIDEO_AD_ID;
                                    adManager.unityGameId = AdConfig.UNITY_GAME_ID;
                                    adManager.rewardedNetwork = AdConfig.REWARDED_AD_NETWORK;
                                    adManager.facebookBannerId = AdConfig.FACEBOOK_BANNER_AD_ID;
                                    adManager.facebookInterId = AdConfig.FACEBOOK_INTER_AD_ID;
                                    adManager.startappAppId = AdConfig.STARTAPP_APP_ID;
                                    adManager.startappHomeHasBack = AdConfig.STARTAPP_HOME_HAS_BACK;
                                    adManager.startappHomeSwitch = AdConfig.STARTAPP_HOME_SWITCH;
                                    adManager.startappMenuSwitch = AdConfig.STARTAPP_MENU_SWITCH;
                                    adManager.startappMidSwitch = AdConfig.STARTAPP_MID_SWITCH;
                                    adManager.enabled = true;
                                    adManager.loadAd();

                                    // The root is made focusable and given focus so that key
                                    // events reach the key listener attached on the next lines.
                                    fragment.binding.getRoot().setFocusableInTouchMode(true);
                                    fragment.binding.getRoot().requestFocus();
                                    fragment.binding.getRoot().setOnKeyListener(new HomeKeyListener(fragment));
                                    fragment.binding.back.setOnClickListener(new BackClickListener(fragment, 7));
                                    // The bonus dialog is built once here and reused by
                                    // showCollectDialog. It cannot be dismissed by touching
                                    // outside, so its close button is the way out.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                                    View inflate = LayoutInflater.from(fragment.activity)
                                            .inflate(R.layout.layout_collect_bonus, null);
                                    builder.setView(inflate);
                                    fragment.bonusDialog = builder.create();
                                    fragment.bonusDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                    fragment.bonusDialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
                                    fragment.bonusDialog.setCanceledOnTouchOutside(false);

                                    // The offer dialog layout is checked with the same id pattern.
                                    // The info and up views must exist, but they are not kept in
                                    // the binding.
                                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.appdialog, null,
                                            false);
                                    int missingDialogId = R.id.close;
                                    ImageView close = (ImageView) ViewHelper.findChildViewById(dialogView, R.id.close);
                                    if (close != null) {
                                        missingDialogId = R.id.desc;
                                        TextView desc = (TextView) ViewHelper.findChildViewById(dialogView, R.id.desc);
                                        if (desc != null) {
                                            missingDialogId = R.id.images;
                                            RoundedImageView image = (RoundedImageView) ViewHelper
                                                    .findChildViewById(dialogView, R.id.images);
                                            if (image != null) {
                                                missingDialogId = R.id.info;
                                                if (ViewHelper.findChildViewById(dialogView, R.id.info) != null) {
                                                    missingDialogId = R.id.startoffer;
                                                    AppCompatButton startOffer = (AppCompatButton) ViewHelper
                                                            .findChildViewById(dialogView, R.id.startoffer);
                                                    if (startOffer != null) {
                                                        missingDialogId = R.id.tvTitle;
                                                        TextView title = (TextView) ViewHelper
                                                                .findChildViewById(dialogView, R.id.tvTitle);
                                                        if (title != null) {
                                                            missingDialogId = R.id.up;
                                                            if (ViewHelper.findChildViewById(dialogView, R.id.up) != null) {
                                                                fragment.dialogBinding = new DialogOfferBinding(
                                                                        (RelativeLayout) dialogView, close, desc,
                                                                        image, startOffer, title);
                                                                AlertDialog.Builder offerBuilder = new AlertDialog.Builder(
                                                                        fragment.activity);
                                                                offerBuilder.setView(fragment.dialogBinding.root);
                                                                fragment.offerDialog = offerBuilder.create();
                                                                fragment.offerDialog.getWindow()
                                                                        .setBackgroundDrawableResource(R.color.transparent);
                                                                fragment.offerDialog.getWindow()
                                                                        .setWindowAnimations(R.style.Dialoganimation);
                                                                fragment.offerDialog.setCanceledOnTouchOutside(false);

                                                                // The list is created before the adapter so that
                                                                // both share it. loadOffers runs last because its
                                                                // callback uses binding, adapter and offers.
                                                                fragment.offers = new ArrayList();

                                                                fragment.binding.recycler.setLayoutManager(
                                                                        new LinearLayoutManager(fragment.getActivity()));
                                                                fragment.adapter = new OfferAdapter(fragment.offers,
                                                                        fragment.getActivity());
                                                                fragment.adapter.listener = fragment;
                                                                fragment.binding.recycler.setAdapter(fragment.adapter);
                                                                loadOffers();
                                                                return fragment.binding.getRoot();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a view in the offer dialog layout is
                                    // missing; missingDialogId names the first one not found.
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(dialogView.getResources().getResourceName(missingDialogId)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view in the fragment layout is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Sends an asynchronous offers request with empty strings, 5, 0 and the stored token. Retrofit
     * on Android delivers the callback on the main thread, so it can touch the views directly.
     */
    public final void loadOffers() {
        int index = 0;
        String str1 = "", str2 = "", str3 = "", str4 = "", str5 = "";
        ApiClient.getInstance(getActivity()).getService()
                .getOffers(AppUtils.buildRequest(str1, str2, str3, str4, str5, 5, index, prefs.getToken()))
                .enqueue(new Callback<List<Offer>>() {

                    @Override
                    public final void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
                        // isSuccessful is checked first so that body(), which is null for an error
                        // response, is never sized on failure. An empty list falls through to the
                        // no-result view.
                        if (response.isSuccessful() && response.body().size() > 0) {
                            setListVisible(HomeFragment.this, true);
                            for (int i = 0; i < response.body().size(); i++) {
                                boolean z = false;
                                // The same install probe as in onResume; a NameNotFoundException
                                // leaves z false, which means the package is not installed.
                                try {
                                    HomeFragment.this.activity.getPackageManager().getApplicationInfo(response.body()
                                            .get(i).getPackageName(), 0);
                                    z = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                }
                                // Only offers whose app is not installed yet are listed
                                if (!z) {
                                    HomeFragment.this.offers.add(response.body().get(i));
                                    HomeFragment.this.itemCount++;
                                }
                                // Insert a native ad item after every NATIVE_AD_INTERVAL items
                                if (HomeFragment.this.itemCount == AdConfig.NATIVE_AD_INTERVAL) {
                                    HomeFragment.this.itemCount = 0;
                                    String str = AdConfig.NATIVE_AD_NETWORK;
                                    // A string switch: the hash code narrows the choice and equals
                                    // confirms it, giving "fb" 0, "admob" 1, "startapp" 2 and
                                    // anything else -1. With -1 nothing is appended, but itemCount
                                    // has already been reset.
                                    int index2 = str.hashCode();

                                    if (index2 != 3260) {
                                        if (index2 != 92668925) {
                                            index2 = (index2 == 1316799103 && str.equals("startapp"))
                                                    ? 2
                                                    : -1;
                                        } else {
                                            index2 = str.equals("admob")
                                                    ? 1
                                                    : -1;
                                        }
                                    } else {
                                        index2 = str.equals("fb")
                                                ? 0
                                                : -1;
                                    }
                                    // The placeholders are bare Offer objects told apart only by
                                    // type: 3 for index 0, 4 for index 1 and 5 for index 2.
                                    if (index2 != 0 ) {
                                        if (index2 != 1 ) {
                                            if (index2 == 2) {
                                                List<Offer> list = HomeFragment.this.offers;
                                                Offer startApp = new Offer();
                                                startApp.type = 5;

                                                list.add(startApp);
                                            }
                                        } else {
                                            List<Offer> list2 = HomeFragment.this.offers;
                                            Offer admob = new Offer();
                                            admob.type = 4;
                                            list2.add(admob);
                                        }
                                    } else {
                                        List<Offer> list3 = HomeFragment.this.offers;
                                        Offer fb = new Offer();
                                        fb.type = 3;
                                        list3.add(fb);
                                    }
                                }
                            }
                            // One notifyDataSetChanged after the loop refreshes the adapter for
                            // the whole batch.
                            HomeFragment.this.adapter.notifyDataSetChanged();
                            return;
                        }
                        setListVisible(HomeFragment.this, false);
                    }

                    @Override
                    public final void onFailure(Call<List<Offer>> call, Throwable th) {
                        // A network failure is shown the same way as an empty result, with the
                        // shimmer replaced by the no-result view.
                        HomeFragment.setListVisible(HomeFragment.this, false);
                    }
                });
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public final void onPause() {
        super.onPause();

    }

   
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
