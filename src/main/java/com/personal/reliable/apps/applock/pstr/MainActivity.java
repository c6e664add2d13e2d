/*
 * Entry activity whose layout holds the R.id.container that every screen fragment is swapped into.
 */
package com.personal.reliable.apps.applock.pstr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.personal.reliable.apps.applock.pstr.fragments.HomeFragment;
import com.threestar.applockpro.R;

/**
 * Hosts the fragments in R.id.container, starting with HomeFragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Skipped on recreation, when the fragment manager restores the shown fragment itself;
        // adding again would stack a second HomeFragment.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
    }
}
