/*
 * Searches a view tree for an id while skipping the root's own id.
 */
package k7;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {

    /** The first view with this id among the root's children and their descendants, else null. */
    public static View findChildViewById(View root, int id) {
        // A root that is not a ViewGroup has no children, so the result is null.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // findViewById checks the child and its descendants, and the first child in order
                // that yields a match wins.
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
