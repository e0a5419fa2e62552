/*
 * Builds the settings screen and owns the prefs and language dialog that LanguageClickListener
 * reads: the row's action-0 listener calls showLanguageDialog, whose English button gets an
 * action-1 listener that stores the choice and dismisses the dialog.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quickmoney.rewards.R;

import za.UserPrefs;

/** The settings screen: its language row opens the language dialog. */
public class SettingsFragment extends Fragment {
    public UserPrefs prefs;
    public AlertDialog languageDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Created here so prefs exists before any row can be clicked.
        prefs = new UserPrefs(requireActivity());
        view.findViewById(R.id.language).setOnClickListener(new LanguageClickListener(this, 0));
        return view;
    }

    public final void showLanguageDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_language, null);
        dialogView.findViewById(R.id.english).setOnClickListener(new LanguageClickListener(this, 1));
        languageDialog = new AlertDialog.Builder(requireActivity()).setView(dialogView).create();
        languageDialog.show();
    }
}
