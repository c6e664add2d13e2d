/*
 * Lets the user pick one of six launcher icons by changing which launcher alias of the main
 * activity is enabled. bindViews ties six layouts to the options, and setListeners gives each one
 * a handler. Every handler makes six setComponentEnabledSetting calls on the application's
 * PackageManager: it enables one of MainActivity-0 through MainActivity-5, disables the other
 * five, and then shows a confirmation toast. No state is kept between taps, because each tap
 * rewrites all six component states, so the result depends only on the last option chosen. The
 * back arrow replaces this screen with SettingsFragment.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.threestar.applockpro.R;

public class ChangeLogoFragment extends Fragment implements View.OnClickListener{

    private TextView title;

    private ImageView backButton;

    /**
     * Option n, bound to layout lln, enables MainActivity-(n-1); for example, logoOption3 enables
     * MainActivity-2 and disables the rest.
     */
    LinearLayout logoOption1;
    LinearLayout logoOption2;
    LinearLayout logoOption3;
    LinearLayout logoOption4;
    LinearLayout logoOption5;
    LinearLayout logoOption6;

    // each option enables its launcher alias and disables the other ones
    private void setListeners(){
        // The fields must already be bound before listeners are set, which onCreateView ensures by
        // calling bindViews first.
        backButton.setOnClickListener(this);
        logoOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 1 enables MainActivity-0. The chosen alias is enabled before any other is
                // disabled, so if a later call throws, the new alias is already enabled and the
                // app is not left with none of the six enabled. DONT_KILL_APP asks the system not
                // to kill the running app because of the change, so this screen stays open after
                // the tap.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                // The package name is written out in every ComponentName, and it has to match the
                // installed application id for the component to be found. A change of application
                // id means editing all thirty-six calls in this method.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                // The toast uses the application
                // instance as its context, not this fragment.
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        logoOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 2 enables MainActivity-1 first, then disables 0, 2, 3, 4 and 5. The
                // disabling calls come in a different order than in option 1, but each call sets
                // only its own component, so the end state does not depend on that order.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        // Adding or removing an alias means updating every handler, because each one lists all six
        // components by name.
        logoOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 3 enables MainActivity-2, then disables 1, 0, 3, 4 and 5.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 4 enables MainActivity-3, then disables 1, 2, 0, 4 and 5.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                // The toast text is the same for all six options, so it does not say which icon
                // was picked.
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 5 enables MainActivity-4, then disables 1, 2, 3, 0 and 5.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        logoOption6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option 6 enables MainActivity-5, then disables 1, 2, 3, 4 and 0. With all six
                // handlers in place, any single tap leaves exactly one alias enabled, provided all
                // six calls complete.
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-5"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-1"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-2"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-4"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                AppLockApp.getInstance().getPackageManager().setComponentEnabledSetting(new ComponentName("com.threestar.applockpro", "com.personal.reliable.apps.applock.pstr.MainActivity-0"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Toast.makeText(AppLockApp.getInstance(),"Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Ids ll1 to ll6 map in order to logoOption1 to logoOption6. Changing this mapping changes
     * which alias each on-screen layout enables, with no other edit needed.
     */
    private void bindViews(View v){
        title = v.findViewById(R.id.title);
        backButton = v.findViewById(R.id.img_back);
        logoOption1=v.findViewById(R.id.ll1);
        logoOption2=v.findViewById(R.id.ll2);
        logoOption3=v.findViewById(R.id.ll3);
        logoOption4=v.findViewById(R.id.ll4);
        logoOption5=v.findViewById(R.id.ll5);
        logoOption6=v.findViewById(R.id.ll6);

    }


    private void replaceFragment(Fragment fragment) {
        // Like the other screens, this replaces the container's current fragment and commits
        // without a back-stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_logo_fragment, container, false);
        // bindViews must come before both setListeners and the title text, since both read the
        // fields it fills.
        bindViews(v);
        setListeners();
        title.setText(getResources().getString(R.string.change_logo_fragment_title));
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:{
                // Back from this screen goes to a new SettingsFragment, not to HomeFragment.
                replaceFragment(new SettingsFragment());
                break;
            }
        }
    }

}
