/*
 * Lists videos fetched from the server in a RecyclerView and inserts native-ad placeholder entries
 * at a fixed interval, using the same OfferAdapter and placeholder types as the offer list.
 * Tapping a row stores its position in AppState.index and opens YTVideoActivity with the video's
 * data as extras. When AppState.reloadPending is set on return, onResume removes that row and
 * refetches once fewer than five entries remain. onCreateView must run first, since it creates the
 * binding, prefs, list and adapter.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.quickmoney.rewards.R;
import com.quickmoney.rewards.ui.activity.YTVideoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import j2.NetworkUtils;
import k7.ViewHelper;
import o7.BackPressListener;
import qa.Offer;
import ra.OfferAdapter;
import sa.AdConfig;
import sa.BannerLoader;
import u5.VideoBinding;
import ua.ToolbarBinding;
import va.OnItemClickListener;
import wa.ApiClient;
import za.AppState;
import za.AppUtils;
import za.UserPrefs;

/**
 * Registered as the adapter's listener in onCreateView, so onItemClick receives the tapped row
 * position.
 */
public class VideoFragment extends Fragment implements AdConfig, OnItemClickListener {
    public VideoBinding binding;
    public FragmentActivity activity;
    public UserPrefs prefs;
    /**
     * Shared with OfferAdapter; it holds video entries and placeholder Offer objects, and onResume
     * removes entries by index.
     */
    public ArrayList videos;
    public OfferAdapter adapter;
    /**
     * Counts the videos added since the last ad placeholder; loadVideos resets it at each
     * interval.
     */
    public int itemCount = 0;

    /**
     * Either way the shimmer goes away; true shows the recycler and false shows the no-result
     * view.
     */
    public static void setListVisible(VideoFragment videoFragment, boolean z) {
        if (z) {
            videoFragment.binding.shimmer.setVisibility(View.GONE);
            videoFragment.binding.recycler.setVisibility(View.VISIBLE);
            return;
        }
        videoFragment.binding.shimmer.setVisibility(View.GONE);
        videoFragment.binding.noResult.setVisibility(View.VISIBLE);
    }

    /**
     * The position is stored in AppState.index before the activity starts, so onResume can remove
     * the same row afterwards. The extras carry video_id, timer, point and id from the tapped
     * entry.
     */
    @Override
    public final void onItemClick(int i) {
        AppState.index = i;
        Intent intent = new Intent(this.activity, 	YTVideoActivity
                .class);
        intent.putExtra("video_id", ((Offer) this.videos.get(i)).getVideoId());
        intent.putExtra("timer", ((Offer) this.videos.get(i)).getTimer());
        intent.putExtra("point", ((Offer) this.videos.get(i)).getPoint());
        intent.putExtra("id", ((Offer) this.videos.get(i)).getId());
        startActivity(intent);
    }

    /**
     * Uses the same manual binding pattern as the offer list: missingId tracks the id being looked
     * up, and the first null ends in a NullPointerException that names it. back and toolbar are
     * searched inside the tool view, with their own missingToolId.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        VideoFragment videoFragment = this;
        View view = videoFragment.getLayoutInflater().inflate(R.layout.fragment_video, null, false);
        int missingId = R.id.BANNER;
        BannerLayout bannerLayout = (BannerLayout) ViewHelper.findChildViewById(view, R.id.BANNER);
        if (bannerLayout != null) {
            // The root is cast to FrameLayout and passed to VideoBinding twice, so the layout's
            // top element must be a FrameLayout.
            FrameLayout frame = (FrameLayout) view;
            missingId = R.id.no_result;
            RelativeLayout noResult = (RelativeLayout) ViewHelper.findChildViewById(view, R.id.no_result);
            if (noResult != null) {
                missingId = R.id.recyclerview;
                RecyclerView recycler = (RecyclerView) ViewHelper.findChildViewById(view, R.id.recyclerview);
                if (recycler != null) {
                    missingId = R.id.shimmer_view_container;
                    LinearLayout shimmer = (LinearLayout) ViewHelper.findChildViewById(view,
                            R.id.shimmer_view_container);
                    if (shimmer != null) {
                        missingId = R.id.tool;
                        View tool = ViewHelper.findChildViewById(view, R.id.tool);
                        if (tool != null) {
                            int missingToolId = R.id.back;
                            ImageView back = (ImageView) ViewHelper.findChildViewById(tool, R.id.back);
                            if (back != null) {
                                missingToolId = R.id.toolbar;
                                TextView title = (TextView) ViewHelper.findChildViewById(tool, R.id.toolbar);
                                if (title != null) {
                                    ToolbarBinding toolbarBinding = new ToolbarBinding(back, title);
                                    videoFragment.binding = new VideoBinding(frame, bannerLayout, frame, noResult,
                                            recycler, shimmer, toolbarBinding);
                                    videoFragment.prefs = new UserPrefs(videoFragment.getActivity());
                                    videoFragment.activity = videoFragment.getActivity();

                                    //Banner
                                    BannerLoader banner = new BannerLoader(videoFragment.activity);
                                    // The banner is loaded into the root frame, and the host
                                    // activity's navigation view is then hidden; this throws if
                                    // that view is absent.
                                    banner.loadBanner(videoFragment.binding.frame);
                                    videoFragment.getActivity().findViewById(R.id.navigation).setVisibility(View.GONE);
                                    videoFragment.binding.toolbar.title
                                            .setText(videoFragment.getString(R.string.activity_videozone));
                                    videoFragment.videos = new ArrayList();
                                    videoFragment.binding.recycler
                                            .setLayoutManager(new LinearLayoutManager(videoFragment.getActivity()));
                                    videoFragment.adapter = new OfferAdapter(videoFragment.videos,
                                            videoFragment.getActivity());
                                    videoFragment.adapter.listener = videoFragment;
                                    videoFragment.binding.recycler.setAdapter(videoFragment.adapter);
                                    videoFragment.binding.toolbar.back
                                            .setOnClickListener(new BackPressListener(videoFragment, 7));



                                    // The frame is given focus so that BackKeyListener receives
                                    // key events.
                                    videoFragment.binding.frame.setFocusableInTouchMode(true);
                                    videoFragment.binding.frame.requestFocus();
                                    videoFragment.binding.frame
                                            .setOnKeyListener(new BackKeyListener(videoFragment, 2));
                                    // Without a network, only a message is shown and
                                    // setListVisible is never called, so the shimmer stays
                                    // visible.
                                    if (NetworkUtils.isNetworkAvailable(videoFragment.getActivity())) {
                                        videoFragment.loadVideos();
                                    } else {
                                        AppUtils.showMessage(videoFragment.getActivity(),videoFragment.getString(R.string.no_internet));
                                    }

                                    return videoFragment.binding.frame;
                                }
                            }
                            // Reached when back or toolbar is missing inside the tool view.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(tool.getResources().getResourceName(missingToolId)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * AppState.reloadPending is a static flag read here. The row at AppState.index is removed,
     * then both values are reset before any reload. If fewer than five entries remain
     * (placeholders included), the list is cleared and fetched again; for example, five entries
     * minus one leaves four, which triggers the reload.
     */
    @Override
    public final void onResume() {
        if (AppState.reloadPending) {
            videos.remove(AppState.index);
            adapter.notifyDataSetChanged();
            AppState.reloadPending = false;
            AppState.index = 0;
            if (videos.size() < 5) {
                videos.clear();
                loadVideos();
            }
        }
        super.onResume();
    }

    /**
     * Requests videos with empty strings, 6, 2 and the stored token. Unlike the offer list, every
     * returned entry is added and counted, with no install filter.
     */
    public final void loadVideos() {
        ApiClient.getInstance(getActivity()).getService()
                .getOffers(AppUtils.buildRequest("", "", "", "", "", 6, 2, prefs.getToken()))
                .enqueue(new Callback<List<Offer>>() {

                    @Override
                    public final void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
                        // Success with a non-empty body fills the list; an error response or an
                        // empty list shows the no-result view.
                        if (response.isSuccessful() && response.body().size() > 0) {
                            setListVisible(VideoFragment.this, true);
                            for (int i = 0; i < response.body().size(); i++) {
                                videos.add(response.body().get(i));
                                itemCount++;
                                // Insert a native ad item after every NATIVE_AD_INTERVAL items
                                if (itemCount == AdConfig.NATIVE_AD_INTERVAL) {
                                    itemCount = 0;
                                    String str = AdConfig.NATIVE_AD_NETWORK;
                                    int index = str.hashCode();

                                    // The hash code narrows the network name and equals confirms
                                    // it: "fb" gives 0, "admob" 1, "startapp" 2, and any other
                                    // value gives -1, so no placeholder is added.
                                    if (index != 3260) {
                                        if (index != 92668925) {
                                            index = (index == 1316799103 && str.equals("startapp")) ? 2
                                                    : -1;
                                        } else {
                                            index = str.equals("admob") ? 1
                                                    : -1;
                                        }
                                    } else {
                                        index = str.equals("fb") ? 0
                                                : -1;
                                    }
                                    // The placeholder types match those in the offer list: 3, 4
                                    // and 5 for indexes 0, 1 and 2.
                                    if (index != 0) {
                                        if (index !=1) {
                                            if (index == 2) {
                                                List<Offer> list = VideoFragment.this.videos;
                                                Offer startApp = new Offer();
                                                startApp.type = 5;

                                                list.add(startApp);
                                            }
                                        } else {
                                            List<Offer> list2 = VideoFragment.this.videos;
                                            Offer admob = new Offer();
                                            admob.type = 4;
                                            list2.add(admob);
                                        }

                                    } else {
                                        List<Offer> list3 = VideoFragment.this.videos;
                                        Offer fb = new Offer();
                                        fb.type = 3;
                                        list3.add(fb);
                                    }
                                }
                            }
                            // The adapter is refreshed once, after all entries from the response
                            // have been added.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        setListVisible(VideoFragment.this, false);
                    }

                    @Override
                    public final void onFailure(Call<List<Offer>> call, Throwable th) {
                        // A failed request shows the same no-result view as an empty response.
                        setListVisible(VideoFragment.this, false);
                    }
                });
    }
}
