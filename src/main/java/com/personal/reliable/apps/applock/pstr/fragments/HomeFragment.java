/*
 * Home screen with three buttons, each swapping a new screen fragment into the activity's
 * R.id.container. onCreateView inflates home_fragment, binds the buttons and only then registers
 * this fragment as their shared click listener. onClick chooses the screen from the clicked view's
 * id.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.threestar.applockpro.R;

/**
 * Home screen: opens Apps, Audios or Settings.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private Button appsButton;

    private Button audiosButton;

    private Button settingsButton;

    /**
     * Must run after bindViews, or the button fields are still null.
     */
    private void setListeners() {
        appsButton.setOnClickListener(this);
        audiosButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    private void bindViews(View v) {
        appsButton = v.findViewById(R.id.btn_apps);
        audiosButton = v.findViewById(R.id.btn_audios);
        settingsButton = v.findViewById(R.id.btn_settings);
    }

    private void replaceFragment(Fragment fragment) {
        // No addToBackStack, so this fragment is removed rather than kept, and the system Back key
        // does not return to it.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        bindViews(v);
        setListeners();
        return v;
    }

    @Override
    public void onClick(View v) {
        // Any id not listed does nothing.
        switch (v.getId()) {
            case R.id.btn_apps: {
                replaceFragment(new AppsFragment());
                break;
            }
            case R.id.btn_audios: {
                replaceFragment(new AudiosFragment());
                break;
            }
            case R.id.btn_settings: {
                replaceFragment(new SettingsFragment());
                break;
            }
        }
    }
}
