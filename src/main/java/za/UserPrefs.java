/*
 * Wraps the app's private "user" SharedPreferences file in typed getters and setters. Every write
 * goes through edit() and apply(), which updates the in-memory values at once and saves to disk in
 * the background, so a read that follows sees the new value.
 */
package za;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user (token, email, name, phone, wallet) and the app's settings. */
public class UserPrefs {
    public final SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return getString("token");
    }

    public String getString(String key) {
        // A key that was never set, or that was cleared, gives null; getToken after clear() relies
        // on this.
        return prefs.getString(key, null);
    }

    public int getInt(String key) {
        // A key that is missing gives 0.
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
