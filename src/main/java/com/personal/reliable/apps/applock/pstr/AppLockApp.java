package com.personal.reliable.apps.applock.pstr;

import android.app.Application;

import java.io.File;

/**
 * The running app, reachable through getInstance(). Holds the path of the vault of hidden audios.
 */
public class AppLockApp extends Application {

    private static AppLockApp instance;

    /** Folder in the app's private files that holds the hidden audios; created in onCreate. */
    public static String audiosPath;

    public static AppLockApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File audios = new File(getFilesDir(), "audios");
        audios.mkdirs();
        audiosPath = audios.getAbsolutePath();
    }
}
