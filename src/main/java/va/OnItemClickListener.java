/*
 * Callback for a tapped list row; OfferAdapter passes the row's current adapter position.
 */
package va;

public interface OnItemClickListener {
    void onItemClick(int position);
}
