/*
 * Runs MainActivity once under Robolectric on a fixed 411 by 731 dp xxhdpi screen with native
 * graphics, so the PNG files written through Ui.screenshot hold real pixels. Every click or tab
 * change is followed by Ui.idle, so queued main-looper work has run before texts are read or
 * pictures taken.
 */
package com.mg.astrafrequencylist;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The start command (README): starts MainActivity as a user would, answers the ad question and the
 * storage permission, then shows each tab, printing its texts and saving target/start-tabN.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Storage is reported as mounted before the activity is built, so the app's storage checks
        // see it as usable from the start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Ui.idle();
        // The latest dialog here is the ad question; its texts and picture are recorded before it
        // is answered with the negative button.
        System.out.println("Dialog: " + Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Ui.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/start-gdpr.png");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        // Granting through the shadow only changes what permission checks return, so the
        // activity's result callback is called by hand on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers one granted storage permission with request code 64, as the system would after
        // the user allows it.
        activity.onRequestPermissionsResult(64, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // File.list gives null when the folder does not exist, which prints here as null.
        System.out.println("Stored lists: " + Arrays.toString(new File(new CallMethod().getFilePath(activity)).list()));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Each tab's picture goes to target/start-tabN.png, so the target folder must already
        // exist or FileOutputStream throws.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            Ui.idle();
            System.out.println("Tab " + i + ": " + Ui.texts(activity));
            Ui.screenshot(activity.getWindow().getDecorView(), "target/start-tab" + i + ".png");
        }
    }
}
