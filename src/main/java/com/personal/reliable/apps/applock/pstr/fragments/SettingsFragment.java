/*
 * Settings screen whose one button replaces it in R.id.container with ChangeLogoFragment, using
 * the same bind-then-listen setup in onCreateView as the home screen.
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
 * Settings screen: opens Change logo.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    private Button changeLogoButton;

    private void setListeners() {
        changeLogoButton.setOnClickListener(this);
    }

    private void bindViews(View v) {
        changeLogoButton = v.findViewById(R.id.btn_change_logo);
    }

    private void replaceFragment(Fragment fragment) {
        // Not added to the back stack, so the outgoing fragment is removed rather than kept for
        // Back.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.settings_fragment, container, false);
        bindViews(v);
        // Listeners are set after bindViews so changeLogoButton is non-null.
        setListeners();
        return v;
    }

    @Override
    public void onClick(View v) {
        // Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_change_logo: {
                replaceFragment(new ChangeLogoFragment());
                break;
            }
        }
    }
}
