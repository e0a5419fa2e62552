/*
 * Covers ProfileFragment, the screen MainActivity shows first: the signed-in user's details and
 * coins, the rows that open a dialog, mail, the store or the privacy page, and the rows that call
 * the backend (history, reward, delete) or sign out. ask() serves the backend rows: the tap must
 * show the loading dialog, then the info dialog appears with the answer's message, and ok closes
 * it.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quickmoney.rewards.R;

import org.junit.Test;

public class ProfileTest extends AppTest {

    ProfileFragment profile() {
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the row and waits for the info dialog's answer. */
    String ask(View row) throws InterruptedException {
        ProfileFragment profile = profile();
        row.performClick();
        // Checked before waiting, because the loading dialog appears during the click, before any
        // answer arrives.
        assertTrue(profile.loadingDialog.isShowing());
        until(() -> profile.infoDialog.isShowing());
        assertTrue(!profile.loadingDialog.isShowing());
        String message = text(profile.infoDialog, R.id.message);
        profile.infoDialog.findViewById(R.id.ok).performClick();
        return message;
    }

    @Test
    public void showsTheSignedInUserAndTheBar() {
        // Putting null removes the key, so after the recreate below the phone row shows the text
        // "null" after its three leading spaces.
        prefs().putString("phone", null);
        ProfileFragment profile = profile();
        assertEquals("   demo@quickmoney.example", profile.binding.email.getText().toString());
        assertEquals("   Demo User", profile.binding.username.getText().toString());
        // 40 is the wallet that signIn copied from the backend's first user.
        assertEquals("40", profile.binding.coin.getText().toString());
        prefs().putInt("wallet", 75);
        activity = controller.recreate().get();
        assertEquals("   null", profile().binding.phone.getText().toString());
        // The coin text is checked after a pause and resume, as when the user comes back to the
        // screen.
        controller.pause().resume();
        assertEquals("75", profile().binding.coin.getText().toString());
        for (int id : new int[] {R.id.nav_offers, R.id.nav_videos, R.id.nav_profile, R.id.nav_settings}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.nav_settings)).getText().toString());
    }

    @Test
    public void rowsShowAboutAndOpenMailStoreAndPrivacy() {
        ProfileFragment profile = profile();
        // About opens the info dialog directly, with no backend call and no loading dialog.
        profile.binding.cvAbout.performClick();
        assertEquals(activity.getString(R.string.about_text), text(profile.infoDialog, R.id.message));
        profile.binding.cvContact.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@quickmoney.example", mail.getDataString());
        profile.binding.cvFeedback.performClick();
        assertEquals("market://details?id=com.quickmoney.rewards", shadowOf(activity).getNextStartedActivity().getDataString());
        profile.binding.cvPrivacy.performClick();
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void historyListsCreditedEntriesOrSaysNone() throws Exception {
        assertEquals("No history yet", ask(profile().binding.cvHistory));
        // Gives the first offer the id "1" and copies it into the user's history. Action 13
        // returns that history as it is, and the app shows the entry as "Try Notes: +50".
        backend.data.getAsJsonArray("offers").get(0).getAsJsonObject().addProperty("id", "1");
        backend.user(0).getAsJsonArray("history").add(backend.data.getAsJsonArray("offers").get(0));
        assertEquals("Try Notes: +50", ask(profile().binding.cvHistory));
    }

    @Test
    public void rewardRedeemsFromTheMinimumOnly() throws Exception {
        // 40 coins is below the redeem minimum of 100, so action 14 answers with an error and
        // leaves the wallet unchanged.
        assertEquals("You need at least 100 coins to redeem", ask(profile().binding.cvReward));
        assertEquals(40, prefs().getInt("wallet"));
        // At 120 coins the backend sets the wallet to 0 and sends that value back; the app stores
        // the 0 and shows it in the coin text.
        backend.user(0).addProperty("wallet", 120);
        assertEquals("120 coins redeemed", ask(profile().binding.cvReward));
        assertEquals(0, prefs().getInt("wallet"));
        assertEquals("0", profile().binding.coin.getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndCloses() {
        // Logout needs no backend call: the token is cleared and the activity finishes at once.
        profile().binding.cvLogout.performClick();
        assertNull(prefs().getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheAccountOrShowsTheRefusal() throws Exception {
        // An unknown token makes the delete call answer "Unknown user" in the info dialog. Putting
        // back demo-token then lets action 15 remove the account.
        prefs().putString("token", "unknown");
        assertEquals("Unknown user", ask(profile().binding.cvDelete));
        prefs().putString("token", "demo-token");
        profile().binding.cvDelete.performClick();
        until(activity::isFinishing);
        assertNull(prefs().getToken());
        // The user list is empty after the delete, so the deleted user was the only one.
        assertEquals(0, backend.data.getAsJsonArray("users").size());
    }

    @Test
    public void backKeyGoesBack() {
        // Profile is the start screen, so the back key here finishes the activity.
        View root = profile().binding.rootView;
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
