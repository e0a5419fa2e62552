/*
 * Groups the video screen's views as final fields set once: a frame, the no-result panel, the
 * RecyclerView, the shimmer layout and the toolbar's own binding with its back icon and title.
 */
package u5;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;

import ua.ToolbarBinding;

/** The views of fragment_video. */
public final class VideoBinding {
    public final FrameLayout frame;
    public final RelativeLayout noResult;
    public final RecyclerView recycler;
    public final LinearLayout shimmer;
    public final ToolbarBinding toolbar;

    public VideoBinding(FrameLayout rootView, BannerLayout banner, FrameLayout frame, RelativeLayout noResult,
            RecyclerView recycler, LinearLayout shimmer, ToolbarBinding toolbar) {
        this.frame = frame;
        this.noResult = noResult;
        this.recycler = recycler;
        this.shimmer = shimmer;
        this.toolbar = toolbar;
    }
}
