/*
 * Holds an installed app's package name, label and icon; compareTo orders by label ignoring case,
 * so sorting gives apple, banana, Cherry rather than Cherry first.
 */
package com.personal.reliable.apps.applock.pstr.apps;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the Apps list, ordered by its name ignoring case.
 */
public class AppInfo implements Comparable<AppInfo> {

    private String packageName;

    private String appName;

    private Drawable icon;

    public AppInfo(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int compareTo(AppInfo other) {
        return appName.compareToIgnoreCase(other.appName);
    }
}
