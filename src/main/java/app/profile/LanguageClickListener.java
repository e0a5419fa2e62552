/*
 * Serves two roles chosen by action: 0 is the settings row and opens the language dialog, any
 * other value is the English choice inside that dialog.
 */
package app.profile;

import android.view.View;

import za.UserPrefs;

public final class LanguageClickListener implements View.OnClickListener
{
    public final int action;
    public final SettingsFragment owner;

    public LanguageClickListener(SettingsFragment owner,int action){
        this.action = action;
         this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                SettingsFragment fragment = owner;
                fragment.showLanguageDialog();
                break;
            default:
                SettingsFragment settings = owner;
                UserPrefs prefs = settings.prefs;

                prefs.putString("SELECTED_LANGUAGE", "en");

                // languageDialog is assigned in showLanguageDialog right after this listener is
                // attached, so it is set before the button can be clicked; the stored choice is
                // applied when MainActivity is next created.
                settings.languageDialog.dismiss();

                break;
        }
    }
}
