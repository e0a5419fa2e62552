/*
 * Sets the owner's offerStarted flag, then opens the store page of the offer at selectedPosition;
 * the flag is set before the app leaves the screen, and CollectOfferCallback clears it later.
 */
package ra;

import android.view.View;

import app.profile.HomeFragment;
import qa.Offer;
import za.AppUtils;

/** Marks the offer started and opens its app's store page. */
public final class StartOfferClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public StartOfferClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.offerStarted = true;
        Offer offer = (Offer) owner.offers.get(owner.selectedPosition);
        AppUtils.openUrl(owner.requireActivity(), "market://details?id=" + offer.getPackageName());
    }
}
