/*
 * Groups the offer list screen's views as final fields set once: root, back icon, no-result panel,
 * RecyclerView, shimmer layout and toolbar title text.
 */
package ua;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_home. */
public final class HomeBinding {
    public final RelativeLayout rootView;
    public final ImageView back;
    public final RelativeLayout noResult;
    public final RecyclerView recycler;
    public final LinearLayout shimmer;
    public final TextView toolbar;

    public HomeBinding(RelativeLayout rootView, ImageView back, RelativeLayout noResult, RecyclerView recycler,
            LinearLayout shimmer, TextView toolbar, int type) {
        this.rootView = rootView;
        this.back = back;
        this.noResult = noResult;
        this.recycler = recycler;
        this.shimmer = shimmer;
        this.toolbar = toolbar;
    }

    /**
     * Returns the layout passed first to the constructor, the outermost view of the screen.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
