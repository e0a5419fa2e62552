/*
 * Pairs the toolbar's back icon and title text as final fields, nested inside VideoBinding.
 */
package ua;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout toolbar. */
public final class ToolbarBinding {
    public final ImageView back;
    public final TextView title;

    public ToolbarBinding(ImageView back, TextView title) {
        this.back = back;
        this.title = title;
    }
}
