/*
 * Base class for the profile screen tests. Before each test it starts one shared BackendServer,
 * points ApiConstants.BASE_URL at it, resets its data, signs its first user into the preferences
 * and launches MainActivity through its full setup. The helpers then drive the UI on Robolectric's
 * paused main looper: open taps a navigation item and returns the fragment in R.id.container,
 * tapRow lays out a list and clicks one of its rows, and until polls while the backend answers on
 * its own threads.
 */
package app.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quickmoney.rewards.R;
import com.quickmoney.rewards.ui.activity.MainActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.BackendServer;
import wa.ApiConstants;
import za.AppState;
import za.UserPrefs;

/** Launches MainActivity, as the start does, with the backend stand-in's first user signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so every test in the JVM uses one server and one port; only its data is reset for
     * each test.
     */
    static BackendServer backend;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public final void launch() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            ApiConstants.BASE_URL = backend.url();
        }
        backend.reset();
        // Cleared here because the flag is static and would otherwise carry over from an earlier
        // test.
        AppState.reloadPending = false;
        // Runs before the activity is built, so MainActivity starts with a token already stored.
        backend.signIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Runs the main looper, as the backend's answers arrive, until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and then fails the assertion
        // below.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    Fragment open(int navigationId) {
        activity.findViewById(navigationId).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void tapRow(RecyclerView recycler, int position) {
        // Until a measure and layout pass runs, the RecyclerView has bound no view holders and
        // findViewHolderForAdapterPosition returns null. A row that falls outside the 480 by 800
        // box would also have no holder.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    UserPrefs prefs() {
        return new UserPrefs(activity);
    }
}
