/*
 * Each test points the app's three source URLs, static fields in ConstVariable, at a WebStandIn
 * serving pages from stubs/web, and puts back the earlier values afterwards so later tests see
 * them unchanged. An update starts by tapping a row in a source's update list and ends when a
 * toast appears; the toast text tells success or web error, and the tests then read the stored
 * lists back through the Websites tab or CsvParse.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Ayarlar.KingOfSatUpdateList;
import com.mg.astrafrequencylist.Ayarlar.WebSettingsFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.Moduller.LyngSatModul;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.WebStandIn;

/** Settings → web settings: the three update lists against the web stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebUpdateTest {
    private WebStandIn web;
    /**
     * Filled when the test instance is made, before sites() changes the fields; JUnit makes a new
     * instance per test, so each test saves the values current at its start.
     */
    private final String[] bases = {ConstVariable.KingOfSatUrl, ConstVariable.LyngSatUrl, ConstVariable.FlySatUrl};

    @Before
    public void sites() throws Exception {
        // The relative path is resolved against the working directory the tests run in.
        web = new WebStandIn(new File("stubs/web"));
        ConstVariable.KingOfSatUrl = web.url("kingofsat");
        ConstVariable.LyngSatUrl = web.url("lyngsat");
        ConstVariable.FlySatUrl = web.url("flysat");
        // Storage reports as mounted so the app's storage checks pass when an update writes its
        // list.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stop() {
        web.stop();
        ConstVariable.KingOfSatUrl = bases[0];
        ConstVariable.LyngSatUrl = bases[1];
        ConstVariable.FlySatUrl = bases[2];
    }

    /** Starts the app and opens Settings → web settings → the update list of a source (0 to 2). */
    static RecyclerView updateList(MainActivity main, int source) {
        // Row 1 of the settings list is web settings; source 0 is KingOfSat, 1 LyngSat and 2
        // FlySat, the same order as bases.
        RecyclerView sources = OfflineUpdateTest.settingsRow(main, 1);
        Ui.tapRow(sources, source);
        // Reads the list from the fragment the tap put in main_frame, the source's update list.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.datalist);
    }

    static String update(RecyclerView positions, int position) throws InterruptedException {
        // Clears earlier toasts so the wait below ends only on this update's toast, not one left
        // from a previous tap.
        ShadowToast.reset();
        Ui.tapRow(positions, position);
        // The update finishes in the background, so the main looper is run until its toast
        // appears, for up to about 10 seconds.
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void positionsListGoesBackToWebSettings() {
        MainActivity main = MainActivityTest.start();
        assertEquals(3, updateList(main, 0).getAdapter().getItemCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof KingOfSatUpdateList);
        // The fab goes back one level, from the update list to web settings.
        main.findViewById(R.id.fab_button).performClick();
        Ui.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof WebSettingsFragment);
    }

    @Test
    public void kingOfSatPageReplacesTheListShownUnderWebsites() throws Exception {
        MainActivity main = MainActivityTest.start();
        // Position 0 is the page that succeeds; afterwards the Websites list shows 3 rows instead
        // of the 8 it starts with, so the page replaced the stored list rather than adding to it.
        assertEquals(main.getString(R.string.adc_success), update(updateList(main, 0), 0));
        RecyclerView list = WebSourcesTest.shownList(WebSourcesTest.openSource(0));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("12552.00 V 22000 5/6\nAstra 1M", WebSourcesTest.downText(list, 1));
        assertEquals("10818.00 V 22000 2/3\nAstra 1N", WebSourcesTest.downText(list, 2));
    }

    @Test
    public void lyngSatAndFlySatPagesAreStoredWithTheirTransponders() throws Exception {
        MainActivity main = MainActivityTest.start();
        assertEquals(main.getString(R.string.adc_success), update(updateList(main, 1), 0));
        // Both readers fill the static MoveData tables, which the assertions read right after.
        new CsvParse().lyngSatReaderFreq(1, main);
        new CsvParse().lyngSatReaderCh(1, main);
        assertEquals("Astra 1M", ((LyngSatModul) MoveData.freqTable.get(0)).getSatellite());
        assertEquals(2, MoveData.channelTable.size());
        // The second channel must point at transponder id 1, so the stored channels keep their
        // link to the stored transponders.
        assertEquals(1, MoveData.channelTable.get(1).getFreqId());
        // A new MainActivity is started for the second source, since the first one's frame now
        // holds the LyngSat update list.
        main = MainActivityTest.start();
        assertEquals(main.getString(R.string.adc_success), update(updateList(main, 2), 0));
        new CsvParse().flySatReaderCh(1, main);
        assertEquals("-R- Web Radio", ((FlySatModul) MoveData.channelTable.get(1)).getChannelName());
    }

    @Test
    public void pageWithoutTranspondersOrMissingLeavesTheListAndSaysSo() throws Exception {
        MainActivity main = MainActivityTest.start();
        RecyclerView positions = updateList(main, 0);
        // Both failing positions are tried on the same list without reopening it.
        assertEquals(main.getString(R.string.adc_web_error), update(positions, 1));
        assertEquals(main.getString(R.string.adc_web_error), update(positions, 2));
        // Still 8 rows, the size before any update, so a failed update leaves the stored list as
        // it was.
        assertEquals(8, WebSourcesTest.shownList(WebSourcesTest.openSource(0)).getAdapter().getItemCount());
    }
}
