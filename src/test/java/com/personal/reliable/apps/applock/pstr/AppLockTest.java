/*
 * Robolectric tests that drive MainActivity by clicking views and check what results: which
 * fragment fills R.id.container, which installed apps the Apps list shows and in what order, how
 * selecting and unhiding audios moves files from AppLockApp.audiosPath to the public Music folder,
 * and which launcher alias Change logo enables. Each test gets a fresh activity from start(), and
 * the click helpers idle the main looper before any assertion.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.fragments.AppsFragment;
import com.personal.reliable.apps.applock.pstr.fragments.AudiosFragment;
import com.personal.reliable.apps.applock.pstr.fragments.ChangeLogoFragment;
import com.personal.reliable.apps.applock.pstr.fragments.HomeFragment;
import com.personal.reliable.apps.applock.pstr.fragments.SettingsFragment;
import com.threestar.applockpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private static final String PACKAGE = "com.threestar.applockpro";

    private ActivityController<MainActivity> controller;

    private MainActivity activity;

    private PackageManager pm;

    /**
     * Also called inside launchOpensEveryScreen to relaunch on the home screen; setup() creates,
     * starts and resumes the activity, so HomeFragment is already in place.
     */
    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pm = activity.getPackageManager();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * Idling the main looper runs the fragment commit and other work the click posted, so the
     * caller's assertion sees the result.
     */
    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longClick(View v) {
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks every screen reachable from home and checks that the back buttons of Apps and Change
     * logo land on the screen that opened them.
     */
    @Test
    public void launchOpensEveryScreen() {
        assertTrue(shown() instanceof HomeFragment);
        click(R.id.btn_apps);
        assertTrue(shown() instanceof AppsFragment);
        click(R.id.img_back);
        assertTrue(shown() instanceof HomeFragment);
        click(R.id.btn_settings);
        assertTrue(shown() instanceof SettingsFragment);
        click(R.id.btn_change_logo);
        assertTrue(shown() instanceof ChangeLogoFragment);
        click(R.id.img_back);
        assertTrue(shown() instanceof SettingsFragment);
        // Instead of leaving Settings, rebuilds the activity to start again from home before
        // opening Audios.
        start();
        click(R.id.btn_audios);
        assertTrue(shown() instanceof AudiosFragment);
    }

    /**
     * Registers a fake app with the package manager; only when launchable does it also answer a
     * MAIN/LAUNCHER query for that package, which separates apps that can be opened from the rest.
     */
    private void install(String packageName, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        if (launchable) {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = packageName;
            launcher.activityInfo.name = packageName + ".Main";
            shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        }
    }

    @Test
    public void appsListsLaunchableAppsByNameIgnoringCase() {
        // package order differs from name order, and a case-sensitive order puts "Cherry" first
        install("com.example.a", "Cherry", true);
        install("com.example.b", "apple", false);
        install("com.example.c", "banana", true);
        click(R.id.btn_apps);
        ViewGroup list = activity.findViewById(R.id.apps_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        // Expects only launchable apps, so "apple" is dropped, plus an "App Lock" entry the test
        // did not install; ignoring case gives "App Lock" < "banana" < "Cherry", whereas a plain
        // compareTo would put "Cherry" before "banana".
        assertEquals(Arrays.asList("App Lock", "banana", "Cherry"), names);
        click(R.id.img_back);
        assertTrue(shown() instanceof HomeFragment);
    }

    private static File write(File dir, String name, String content) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    private static List<String> names(File dir) {
        // File.list order is unspecified, so names are sorted to make comparisons stable.
        String[] names = dir.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /**
     * Each grid child is the TextView itself; a name not shown fails the test at once.
     */
    private static View item(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i)).getText().toString().equals(name))
                return grid.getChildAt(i);
        throw new AssertionError(name + " not in the grid");
    }

    @Test
    public void audiosSelectAndUnhide() throws IOException {
        // audiosPath is set only in AppLockApp.onCreate, so this relies on Robolectric running
        // that application class.
        File vault = new File(AppLockApp.audiosPath);
        for (String name : new String[]{"one.mp3", "two.mp3", "three.mp3"})
            write(vault, name, name);
        click(R.id.btn_audios);
        RecyclerView grid = activity.findViewById(R.id.audios_recycler);
        View unhide = activity.findViewById(R.id.audio_unhide_button);
        assertEquals(3, grid.getChildCount());

        // A short click with nothing selected leaves the button hidden; only a long click starts a
        // selection.
        click(item(grid, "one.mp3"));
        assertEquals(View.GONE, unhide.getVisibility());
        longClick(item(grid, "one.mp3"));
        assertEquals(View.VISIBLE, unhide.getVisibility());
        // With one.mp3 selected, a click selects two.mp3, then a long click deselects one.mp3,
        // leaving just two.mp3 selected.
        click(item(grid, "two.mp3"));
        longClick(item(grid, "one.mp3"));
        assertEquals(View.VISIBLE, unhide.getVisibility());

        // Runs AsyncTask background work on the calling thread, so the unhide finishes inside
        // click().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(unhide);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // Only two.mp3 moved, content intact; the vault keeps the other two, the grid drops to two
        // items and the emptied selection hides the button.
        assertEquals(Arrays.asList("two.mp3"), names(music));
        assertEquals("two.mp3", new String(Files.readAllBytes(new File(music, "two.mp3").toPath())));
        assertEquals(Arrays.asList("one.mp3", "three.mp3"), names(vault));
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, unhide.getVisibility());

        // a file hidden again under a moved name stays unless it is selected
        write(vault, "two.mp3", "hidden again");
        longClick(item(grid, "three.mp3"));
        click(unhide);
        // Only the selected three.mp3 moves; the new two.mp3 stays in the vault although Music
        // already holds that name.
        assertEquals(Arrays.asList("three.mp3", "two.mp3"), names(music));
        assertEquals(Arrays.asList("one.mp3", "two.mp3"), names(vault));
        assertEquals(2, grid.getChildCount());

        // a resume rebuilds the grid with nothing selected, so one.mp3 is no longer sent
        longClick(item(grid, "one.mp3"));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Finding two.mp3 shows the rebuilt grid lists the re-hidden file; afterwards only one.mp3
        // remains, so its earlier selection was dropped.
        longClick(item(grid, "two.mp3"));
        click(unhide);
        assertEquals(Arrays.asList("one.mp3"), names(vault));
    }

    @Test
    public void emptiedSelectionHidesUnhideUntilTheNextSelection() throws IOException {
        write(new File(AppLockApp.audiosPath), "one.mp3", "one");
        click(R.id.btn_audios);
        RecyclerView grid = activity.findViewById(R.id.audios_recycler);
        View unhide = activity.findViewById(R.id.audio_unhide_button);
        // Selects then deselects one item; idling a second lets any fade on the button finish,
        // such as AnimUtils' 200 ms fade that sets GONE only at its end.
        longClick(item(grid, "one.mp3"));
        longClick(item(grid, "one.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, unhide.getVisibility());
        // A third long click must show the button again, so an emptied selection does not leave it
        // stuck hidden.
        longClick(item(grid, "one.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, unhide.getVisibility());
    }

    /**
     * Enabled state of launcher alias MainActivity-index, as recorded in the package manager.
     */
    private int aliasState(int index) {
        return pm.getComponentEnabledSetting(new ComponentName(PACKAGE,
                "com.personal.reliable.apps.applock.pstr.MainActivity-" + index));
    }

    private String launcherEntry() {
        // Insists the app exposes exactly one launcher activity and returns its class name.
        List<ResolveInfo> entries = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE), 0);
        assertEquals(1, entries.size());
        return entries.get(0).activityInfo.name;
    }

    @Test
    public void changeLogoEnablesOneAlias() {
        assertEquals("com.personal.reliable.apps.applock.pstr.MainActivity-0", launcherEntry());
        click(R.id.btn_settings);
        click(R.id.btn_change_logo);
        // ll3, the third choice, maps to alias index 2; all six aliases are checked so exactly
        // that one is enabled.
        click(R.id.ll3);
        for (int i = 0; i < 6; i++)
            assertEquals(i == 2 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(i));
        assertEquals("com.personal.reliable.apps.applock.pstr.MainActivity-2", launcherEntry());
        assertEquals("Logo changed Successfully..", ShadowToast.getTextOfLatestToast());
        // Choosing ll1 moves the enabled state back to alias 0 and disables alias 2.
        click(R.id.ll1);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(0));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(2));
        click(R.id.img_back);
        assertTrue(shown() instanceof SettingsFragment);
    }
}
