/*
 * Lists the installed apps that can be launched in a ListView, and offers a back arrow to the home
 * screen. onCreateView binds the views, attaches the click listener, fills the apps field through
 * loadApps and only then hands that list to a new AppsAdapter. This order means the adapter always
 * receives the list built for this view. A tap on the back arrow swaps this fragment for a new
 * HomeFragment in the activity's container.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.apps.AppInfo;
import com.personal.reliable.apps.applock.pstr.apps.AppsAdapter;
import com.threestar.applockpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsFragment extends Fragment  implements View.OnClickListener{


    private TextView title;

    private ListView appsList;

    private ImageView backButton;

    private AppsAdapter adapter;

    private void setListeners(){
        backButton.setOnClickListener(this);
    }

    private void bindViews(View v){
        title = v.findViewById(R.id.title);
        appsList = v.findViewById(R.id.apps_list);
        backButton = v.findViewById(R.id.img_back);

    }
    /**
     * Stays null until loadApps runs, and each call replaces it with a fresh list rather than
     * adding to the old one.
     */
    private ArrayList<AppInfo> apps=null;

    /**
     * To change fragment
     *
     * @param fragment
     */
    private void replaceFragment(Fragment fragment) {
        // Replaces whatever fragment sits in R.id.container and commits without adding the
        // transaction to the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.apps_fragment, container, false);
        bindViews(v);
        setListeners();
        title.setText(getResources().getString(R.string.apps_fragment_title));
        // Must run before the adapter is built, or the adapter would be given the null field.
        loadApps();
        adapter =new AppsAdapter(apps);
        appsList.setAdapter(adapter);
        return v;
    }

    public void loadApps(){
        apps=new ArrayList<>();
        // Flags 0 asks for basic package information only; the scan, including loading every label
        // and icon, runs on the calling thread, which is the UI thread when called from
        // onCreateView.
        List<PackageInfo>installedApps=AppLockApp.getInstance().getPackageManager().getInstalledPackages(0);
        for(int i=0;i<installedApps.size();i++){
            PackageInfo p=installedApps.get(i);
            // only apps that can be launched are listed
            if(AppLockApp.getInstance().getPackageManager().getLaunchIntentForPackage(p.packageName)!=null){
                String appName=p.applicationInfo.loadLabel(AppLockApp.getInstance().getPackageManager()).toString();
                String packageName=p.packageName;
                Drawable icon=p.applicationInfo.loadIcon(AppLockApp.getInstance().getPackageManager());
                AppInfo appInfo=new AppInfo(packageName,appName,icon);
                apps.add(appInfo);

            }

        }
        // The order comes from AppInfo's compareTo, so changing that comparison changes the order
        // of the list.
        Collections.sort(apps);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:{
                // Going back builds a new HomeFragment instead of restoring an earlier instance.
                replaceFragment(new HomeFragment());
                break;
            }
        }
    }

}
