/*
 * Checks that picking English in SettingsFragment's language dialog stores "en" under
 * SELECTED_LANGUAGE and closes the dialog, and that a recreated MainActivity then takes its locale
 * from that setting.
 */
package app.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.quickmoney.rewards.R;

import org.junit.Test;

public class SettingsTest extends AppTest {

    @Test
    public void englishIsStoredAndAppliedOnStart() {
        // Starting from "fr" shows that the stored "en" comes from the tap.
        prefs().putString("SELECTED_LANGUAGE", "fr");
        SettingsFragment settings = (SettingsFragment) open(R.id.nav_settings);
        settings.requireView().findViewById(R.id.language).performClick();
        settings.languageDialog.findViewById(R.id.english).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("en", prefs().getString("SELECTED_LANGUAGE"));
        assertFalse(settings.languageDialog.isShowing());
        controller.recreate();
        assertEquals("en", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
