/*
 * Covers HomeFragment, the offers list: loading it from the backend, dropping offers for apps that
 * are already installed, the offer dialog, opening an offer in the store, and crediting the offer
 * when the user comes back. offers() opens the tab and waits for the shimmer to hide, which shows
 * that the list request has been answered. install registers a package with Robolectric's
 * PackageManager, so the app sees that package as installed.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quickmoney.rewards.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import qa.Offer;

public class OffersTest extends AppTest {

    HomeFragment offers() throws InterruptedException {
        HomeFragment home = (HomeFragment) open(R.id.nav_offers);
        until(() -> home.binding.shimmer.getVisibility() == View.GONE);
        return home;
    }

    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void listLeavesOutInstalledAppsAndAddsAdRows() throws Exception {
        // Installed before the list loads. With nothing installed, row 1 is "Try Weather", as
        // offerDialogShowsTheOfferAndCloses shows; here row 1 is "Try Puzzle", so the Weather
        // offer has been dropped.
        install("com.example.weather");
        HomeFragment home = offers();
        assertEquals("Offers", home.binding.toolbar.getText().toString());
        // The offers screen hides the bottom bar; backAndBackKeyReturnToTheBar checks that the bar
        // comes back.
        assertEquals(View.GONE, activity.findViewById(R.id.navigation).getVisibility());
        View banner = home.binding.getRoot().findViewById(R.id.BANNER);
        // The banner's first child is the "Ad" bar that BannerLayout.loadAd adds, so this shows
        // that loadAd was called.
        assertEquals("Ad", ((TextView) ((android.view.ViewGroup) banner).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, home.binding.recycler.getVisibility());
        // the installed one left out and not counted: an ad row follows the third listed offer
        assertEquals(4, home.offers.size());
        assertEquals("Try Notes", ((Offer) home.offers.get(0)).getTitle());
        assertEquals("Try Puzzle", ((Offer) home.offers.get(1)).getTitle());
        // Position 3 is the fourth entry, the ad row named in the comment above, and its view type
        // is 4.
        assertEquals(4, home.adapter.getItemViewType(3));
    }

    @Test
    public void emptyOrFailedListShowsNoResult() throws Exception {
        // An empty "offers" array makes action 5 answer with an empty list.
        backend.data.add("offers", new JsonArray());
        assertEquals(View.VISIBLE, offers().binding.noResult.getVisibility());
        // Going back to the profile means the next offers() call builds the fragment again and
        // fetches the list again.
        activity.onBackPressed();
        // With an unknown token the backend answers with an "Unknown user" status object instead
        // of an array, which covers the failed case.
        prefs().putString("token", "unknown");
        assertEquals(View.VISIBLE, offers().binding.noResult.getVisibility());
    }

    @Test
    public void offerDialogShowsTheOfferAndCloses() throws Exception {
        HomeFragment home = offers();
        tapRow(home.binding.recycler, 1);
        assertTrue(home.offerDialog.isShowing());
        assertEquals("Try Weather", home.dialogBinding.title.getText().toString());
        assertEquals("Install Weather and open it.", home.dialogBinding.desc.getText().toString());
        // The image arrives asynchronously, so the test polls for it instead of checking at once.
        until(() -> home.dialogBinding.image.getDrawable() != null);
        home.dialogBinding.close.performClick();
        assertFalse(home.offerDialog.isShowing());
    }

    @Test
    public void startOfferOpensItsStorePage() throws Exception {
        HomeFragment home = offers();
        tapRow(home.binding.recycler, 0);
        home.dialogBinding.startOffer.performClick();
        assertTrue(home.offerStarted);
        // Row 0 is the Notes offer, and its store page is opened by the package name
        // com.example.notes.
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedOfferIsCreditedOnceOnReturn() throws Exception {
        HomeFragment home = offers();
        tapRow(home.binding.recycler, 0);
        home.dialogBinding.startOffer.performClick();
        // A pause and resume stands for coming back from the store. Notes is not installed yet, so
        // the app shows only msg_not_complete and the loading dialog stays hidden.
        controller.pause().resume();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.msg_not_complete)));
        assertFalse(home.loadingDialog.isShowing());

        install("com.example.notes");
        controller.pause().resume();
        // Once the app is installed, the resume shows the loading dialog at once and sends the
        // credit request, action 11.
        assertTrue(home.loadingDialog.isShowing());
        until(() -> home.bonusDialog.isShowing());
        assertFalse(home.loadingDialog.isShowing());
        assertEquals("You earned 50 coins", text(home.bonusDialog, R.id.txt));
        // The signed-in user's 40 coins plus the offer's 50 points give 90, the wallet value the
        // backend returns and the app stores.
        assertEquals(90, prefs().getInt("wallet"));
        home.bonusDialog.findViewById(R.id.closebtn).performClick();
        assertFalse(home.bonusDialog.isShowing());

        // Starting the same offer again: the backend finds a history entry for it and answers
        // "Already credited". The bonus dialog then shows "Oops" in red, and the wallet stays at
        // 90.
        tapRow(home.binding.recycler, 0);
        home.dialogBinding.startOffer.performClick();
        controller.pause().resume();
        until(() -> home.bonusDialog.isShowing());
        assertEquals("Already credited", text(home.bonusDialog, R.id.txt));
        assertEquals("Oops", text(home.bonusDialog, R.id.congrts));
        assertEquals(activity.getColor(R.color.red), ((TextView) home.bonusDialog.findViewById(R.id.congrts)).getCurrentTextColor());
        assertEquals(90, prefs().getInt("wallet"));
    }

    @Test
    public void leavingBeforeTheListArrivesDoesNotCrash() throws Exception {
        HomeFragment home;
        // Holding the backend's monitor blocks its api handler, which synchronizes on the same
        // object before it answers. The list therefore arrives only after back has been pressed,
        // and the late answer reaches a fragment that has already left the screen.
        synchronized (backend) {
            home = (HomeFragment) open(R.id.nav_offers);
            home.binding.back.performClick();
        }
        until(() -> home.binding.shimmer.getVisibility() == View.GONE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }

    @Test
    public void backAndBackKeyReturnToTheBar() throws Exception {
        offers().binding.back.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);

        View root = offers().binding.getRoot();
        // Both down and up events are sent to the fragment's root view, as a real key press would
        // send them; this path is separate from activity.onBackPressed.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }
}
