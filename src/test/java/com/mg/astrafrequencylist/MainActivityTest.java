/*
 * Robolectric tests of the main screen at start. start builds MainActivity through setup and
 * visible and then idles, so the first tab's satellites, the ad-consent dialog and the bundled
 * channel list are in place before the asserts. Other test classes reuse start. The tests cover
 * the four tabs and what each shows, the local stylesheet of the About page, keeping the ad answer
 * in preferences, and copying the bundled lists once the storage permission is granted. Results
 * are read from MoveData statics and from files under CallMethod's storage path.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling after setup lets posted work, such as filling the first tab, finish before callers
     * look at the views.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Ui.idle();
        return activity;
    }

    @Test
    public void startShowsFourTabsAndTheSatellitesOfTheBundledList() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Ui.texts gathers the texts shown in the activity; the list is printed if the assert
        // fails.
        List<String> texts = Ui.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Astra Frequency List", "Astra", "Websites", "Settings", "About",
                "All", "Astra 1KR", "Astra 1L", "Astra 1N")));
        // Start reads the bundled list, which has 24 channels.
        assertEquals(24, MoveData.channel.size());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Ui.idle();
        // Tab 1 lists the three website sources, and tab 2 the settings rows with the links switch
        // off by default.
        assertTrue(Ui.texts(activity).containsAll(Arrays.asList("KingOfSat", "LyngSat", "FlySat")));
        tabs.getTabAt(2).select();
        Ui.idle();
        assertTrue(Ui.texts(activity).containsAll(Arrays.asList("Update the Astra list", "Update the website lists", "External links: off")));
        tabs.getTabAt(3).select();
        Ui.idle();
        WebView about = activity.findViewById(R.id.c_webview);
        String page = shadowOf(about).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("0.9.0"));
        // The About page points at a stylesheet in the app's assets. The test also opens that
        // asset and checks that it is the named Bootstrap version.
        String stylesheet = "bootstrap/3.4.1/css/bootstrap.min.css";
        assertTrue(page.contains("file:///android_asset/" + stylesheet));
        try (InputStream css = activity.getAssets().open(stylesheet)) {
            assertTrue(new Scanner(css, "UTF-8").useDelimiter("\\A").next().contains("Bootstrap v3.4.1"));
        }
        // Going back to tab 0 must show the satellites again.
        tabs.getTabAt(0).select();
        Ui.idle();
        assertTrue(Ui.texts(activity).contains("Astra 1KR"));
    }

    @Test
    public void adQuestionIsAskedOnceAndTheAnswerKept() {
        start();
        // The first start shows the ad question; the positive answer makes MoveData.isPersonalized
        // true.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(MoveData.isPersonalized());
        start();
        // The second start shows no new dialog, so the count of shown dialogs stays at one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void grantedStorageGetsTheSevenBundledLists() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = start();
        // The grant only changes what permission checks return; the result callback is then called
        // by hand with the granted code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(64, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        String[] stored = new File(new CallMethod().getFilePath(activity)).list();
        // After the grant, the seven bundled lists are in the storage folder and the permission
        // flag is stored.
        assertEquals(Arrays.toString(stored), 7, stored.length);
        assertTrue(MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_MEMORY_PERMISSION, false));
    }
}
