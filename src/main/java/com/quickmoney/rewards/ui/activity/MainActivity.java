/*
 * Hosts the app's screens in one container switched by four navigation buttons. Offers and Videos
 * are added to the back stack so back returns to the previous screen, while Profile and Settings
 * replace the content without history. The saved language is applied to the resources before
 * anything is inflated, and Profile is the first screen.
 */
package com.quickmoney.rewards.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quickmoney.rewards.R;

import java.util.Locale;

import app.profile.HomeFragment;
import app.profile.ProfileFragment;
import app.profile.SettingsFragment;
import app.profile.VideoFragment;
import za.UserPrefs;

/** The start: a fragment container under the navigation bar; Profile shows first. */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the inflated views already use the
        // chosen locale; a null value leaves the device locale in place.
        String language = new UserPrefs(this).getString("SELECTED_LANGUAGE");
        if (language != null) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(new Locale(language));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : new int[] {R.id.nav_offers, R.id.nav_videos, R.id.nav_profile, R.id.nav_settings}) {
            findViewById(id).setOnClickListener(this);
        }
        // Offers and Videos hide the bar; it shows again when they are left
        FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(() -> {
            if (manager.getBackStackEntryCount() == 0) {
                findViewById(R.id.navigation).setVisibility(View.VISIBLE);
            }
        });
        // On recreation the fragment manager restores the current fragment itself, so a fresh
        // Profile is added only on first start.
        if (savedInstanceState == null) {
            show(new ProfileFragment(), false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nav_offers) {
            show(new HomeFragment(), true);
        } else if (id == R.id.nav_videos) {
            show(new VideoFragment(), true);
        } else if (id == R.id.nav_profile) {
            show(new ProfileFragment(), false);
        } else {
            show(new SettingsFragment(), false);
        }
    }

    private void show(Fragment fragment, boolean onBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (onBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
