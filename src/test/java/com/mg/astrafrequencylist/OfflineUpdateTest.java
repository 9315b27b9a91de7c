/*
 * Robolectric tests of the settings tab's offline update and links switch. Setup serves, over FTP
 * from a temporary folder, version "24" and the bundled Astra list with Astra 1KR renamed Astra
 * 1M, so the downloaded copy can be told apart in the Astra tab. startGranted repeats the first
 * start with the storage permission. settingsRow opens a settings row and returns the list that
 * replaced main_frame. The download runs in the background, so the tests wait on the
 * PREF_ALLOW_SDCARD flag or on the dialog closing. stored points at the copy of the Astra list
 * kept in storage.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fragment.AstraAllFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import standin.FtpStandIn;

/** Settings: the offline update against the FTP stand-in, the links switch, and what the start does with them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineUpdateTest {
    private FtpStandIn ftp;
    private File root, stored;
    private String bundled;

    @Before
    public void serverAndStorage() throws Exception {
        // The ftp object serves files from this folder, and each test stops it afterwards.
        root = Files.createTempDirectory("ftp").toFile();
        ftp = new FtpStandIn(root, 21);
        bundled = new Scanner(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.astra), "UTF-8").useDelimiter("\\A").next();
        // The renamed satellite marks rows that come from the download.
        ftp.publish("24", bundled.replace("Astra 1KR", "Astra 1M").getBytes("UTF-8"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Path of the stored Astra list, read and overwritten by several tests.
        stored = new File(new CallMethod().getFilePath(RuntimeEnvironment.getApplication()) + ConstVariable.mAstraCsv);
    }

    @After
    public void stopServer() {
        ftp.stop();
    }

    /** Starts the app with the storage permission granted, as after the first start. */
    static MainActivity startGranted() {
        MainActivity activity = MainActivityTest.start();
        // Grants the permission and calls the result callback by hand, which copies the bundled
        // lists into storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(64, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    static RecyclerView settingsRow(MainActivity main, int row) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Ui.idle();
        Ui.tapRow(main.findViewById(R.id.datalist), row);
        // The tapped row replaces main_frame, so its list is looked up in the fragment now there.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.datalist);
    }

    static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCustomTitle)).getText().toString();
    }

    @Test
    public void newerListIsDownloadedAndTheAstraTabReadsIt() throws Exception {
        MainActivity main = startGranted();
        RecyclerView servers = settingsRow(main, 0);
        // With a stored list present, the update screen has 5 rows. Row 1 starts the download,
        // which runs off the main thread until PREF_ALLOW_SDCARD turns true.
        assertEquals(5, servers.getAdapter().getItemCount());
        Ui.tapRow(servers, 1);
        Ui.waitFor(() -> MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, false));
        assertEquals(main.getString(R.string.adc_success), ShadowToast.getTextOfLatestToast());
        // The served version is kept as PREF_UPDATE_VERSION.
        assertEquals("24", MoveData.sharedPreferences.getString(ConstVariable.PREF_UPDATE_VERSION, ""));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        Ui.idle();
        assertTrue(Ui.texts(main).contains("Astra 1M"));
    }

    @Test
    public void aListTheServerDoesNotSendIsNotUsedNorToldAsDone() throws Exception {
        MainActivity main = startGranted();
        byte[] kept = Files.readAllBytes(stored.toPath());
        // With the served file removed, the update must show no toast, set neither flag and leave
        // the stored bytes unchanged.
        assertTrue(new File(root, "htdocs/android/astra.csv").delete());
        Ui.tapRow(settingsRow(main, 0), 1);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, false));
        assertFalse(MoveData.getUpdateInfoCodes());
        assertArrayEquals(kept, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void inALongListEachChannelRowOpensItsChannelAndAnAdRowNothing() throws Exception {
        String[] lines = bundled.split("\n");
        StringBuilder list = new StringBuilder(lines[0]);
        // Sixty copies of the first data row, renamed Long Kanal 1 to 60, are published under the
        // same version.
        for (int i = 1; i <= 60; i++) list.append('\n').append(lines[1].replace("Das Erste HD", "Long Kanal " + i));
        ftp.publish("24", list.toString().getBytes("UTF-8"));
        Ui.tapRow(settingsRow(startGranted(), 0), 1);
        Ui.waitFor(() -> MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, false));
        AstraAllFragment all = AstraActivityTest.fragment(AstraActivityTest.openSatellite(0), AstraAllFragment.class);
        RecyclerView rows = AstraActivityTest.list(all);
        // 60 channels plus 6 ad rows give 66 items.
        assertEquals(66, rows.getAdapter().getItemCount());
        rows.scrollToPosition(63);
        Ui.idle();
        // past the last ad row, at 54
        assertTrue(AstraActivityTest.dialogText(AstraActivityTest.tapChannel(rows, 63)).contains("Long Kanal 58"));
        ShadowDialog.getLatestDialog().dismiss();
        // Position 54 is an ad row; calling the handler for it must not show a dialog, and the
        // latest one was dismissed just before.
        all.onItemClick(null, rows, 54, 0); // as a row of the list would call it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNewerListOrNoServerSaysSo() throws Exception {
        // Version "23" with an empty file makes row 0 report that there is no new channel list.
        ftp.publish("23", new byte[0]);
        MainActivity main = startGranted();
        RecyclerView servers = settingsRow(main, 0);
        Ui.tapRow(servers, 0);
        assertTrue(AstraActivityTest.dialogText(ShadowDialog.getLatestDialog()).contains("no new channel list"));
        // With the server stopped, row 2 ends in a dialog titled adc_error, and
        // MoveData.successftpkontrol is true.
        ftp.stop();
        Ui.tapRow(servers, 2);
        assertEquals(main.getString(R.string.adc_error), dialogTitle());
        assertTrue(MoveData.successftpkontrol);
    }

    @Test
    public void withoutTheExtraRowTheDefaultListRowMovesUp() {
        MainActivity main = startGranted();
        // Deleting the stored list before the screen opens drops one row, so the list has 4 rows.
        assertTrue(stored.delete());
        RecyclerView servers = settingsRow(main, 0);
        assertEquals(4, servers.getAdapter().getItemCount());
        // Row 3 now sets the update-info flag and leaves PREF_ALLOW_SDCARD false.
        Ui.tapRow(servers, 3);
        assertTrue(MoveData.getUpdateInfoCodes());
        assertFalse(MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, true));
    }

    @Test
    public void withoutStoragePermissionTheUpdateExplains() {
        // Without the permission, opening the update screen shows a dialog whose text includes
        // adc_sdcard.
        MainActivity main = MainActivityTest.start();
        settingsRow(main, 0);
        assertTrue(AstraActivityTest.dialogText(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.adc_sdcard)));
    }

    @Test
    public void linksSwitchSetsThePreference() {
        MainActivity main = MainActivityTest.start();
        // Tapping row 2 once turns the links on and relabels the row.
        settingsRow(main, 2);
        assertTrue(MoveData.isAstrasatExLinks());
        assertTrue(Ui.texts(main).contains("External links: on"));
    }

    @Test
    public void startTellsOfTheUpdateOnceAndRefreshesTheStoredBundledList() throws Exception {
        startGranted();
        // Overwrites the stored list and raises PREF_UPDATE_INFO with commit, so the next start
        // sees both at once.
        Files.write(stored.toPath(), "old".getBytes());
        MoveData.sharedPreferences.edit().putBoolean(ConstVariable.PREF_UPDATE_INFO, true).commit();
        MainActivity main = MainActivityTest.start();
        // That start shows the update notice once, clears the flag, and copies the bundled list
        // back over the stored one; the header starts with 'Index'.
        assertTrue(Ui.texts(main).contains(main.getString(R.string.adc_update_info)));
        assertFalse(MoveData.getUpdateInfoCodes());
        assertTrue(new String(Files.readAllBytes(stored.toPath()), "UTF-8").startsWith("'Index'"));
    }
}
