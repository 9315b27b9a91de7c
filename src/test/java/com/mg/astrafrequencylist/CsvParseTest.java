/*
 * Robolectric tests of the CSV readers in CsvParse and of the column helpers in AstraMethod. The
 * readers fill static tables in MoveData (channel, csvTitle, freqTable, channelTable). Their
 * second mode argument picks a file under CallMethod's storage path instead of the bundled list,
 * so setup mounts external storage and creates that folder. The downloaded helper writes such
 * files with chosen content to reach the error paths.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.mg.astrafrequencylist.Fonksiyonlar.AstraMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.AstraModul;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The readers of the bundled and downloaded lists, their error paths, and the column rules. */
@RunWith(RobolectricTestRunner.class)
public class CsvParseTest {
    private Context context;
    private CallMethod callMethod = new CallMethod();

    /**
     * The readers use the static preferences and the storage folder, so both are prepared before
     * every test.
     */
    @Before
    public void storage() {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MoveData.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        new File(callMethod.getFilePath(context)).mkdirs();
    }

    /**
     * Writes the given text as UTF-8 under the storage path, where the readers look in mode 1.
     */
    private File downloaded(String name, String text) throws Exception {
        File file = new File(callMethod.getFilePath(context) + name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    @Test
    public void astraReaderTakesColumnsByPositionAndDropsQuotes() {
        // Mode 0 reads the bundled Astra list: 24 channels and 23 header columns. Values come by
        // column position, with the quotes stripped.
        new CsvParse().astraChReader(context, 0);
        assertEquals(24, MoveData.channel.size());
        assertEquals(23, MoveData.csvTitle.length);
        AstraModul first = MoveData.channel.get(0);
        // Indexes start at 1 for real rows.
        assertEquals(1, first.getIndex());
        assertEquals("Das Erste HD", first.getChannelName());
        assertEquals("Astra 1KR", first.getSatellite());
        assertEquals("11362", first.getFrequency());
        assertEquals("/channels/das-erste-hd", first.getDLink());
    }

    @Test
    public void missingDownloadedAstraListGivesThePlaceholderRow() {
        // With no downloaded file, the table holds one row with index -1 instead of being empty.
        new CsvParse().astraChReader(context, 1);
        assertEquals(1, MoveData.channel.size());
        assertEquals(-1, MoveData.channel.get(0).getIndex());
    }

    @Test
    public void malformedDownloadedKingOfSatOrFlySatFileIsDeletedWithTheErrorToast() throws Exception {
        // BellekKontrol then copies the bundled lists back in its place.
        downloaded(ConstVariable.mKingOfSatFreqCsv, "'FreqId'#'Orbital'\n'x'#'19.2E'\n");
        new CsvParse().kingOfSatReaderFreq(1, context);
        assertEquals(context.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
        // The second read gets the 3 frequency rows of the bundled list copied back.
        new CsvParse().kingOfSatReaderFreq(1, context);
        assertEquals(3, MoveData.freqTable.size());
        downloaded(ConstVariable.mFlySatChCsv, "'FreqId'#'ChannelId'\n'1'#'one'\n");
        // The same applies to FlySat: the first read fails, and the second finds 10 channel rows.
        new CsvParse().flySatReaderCh(1, context);
        new CsvParse().flySatReaderCh(1, context);
        assertEquals(10, MoveData.channelTable.size());
    }

    @Test
    public void missingDownloadedLyngSatFileLeavesTheListEmpty() {
        // Cleared first so the 8 rows counted next come from this read only.
        MoveData.channelTable.clear();
        new CsvParse().lyngSatReaderCh(0, context);
        assertEquals(8, MoveData.channelTable.size());
        // A missing LyngSat file empties the table left by the previous read and shows no toast,
        // unlike KingOfSat.
        new CsvParse().lyngSatReaderCh(1, context);
        assertTrue(MoveData.channelTable.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void getAllColSplitsSortsAndDropsRepeats() {
        // Quotes are removed and the value is split at commas and trimmed. Across both channels,
        // "'German, English'" and "English" give German and English once each, sorted.
        AstraModul a = new AstraModul().details(1, "A", "TV", "", "HD", "", "'German, English'", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        AstraModul b = new AstraModul().details(2, "B", "TV", "", "HD", "", "English", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assertArrayEquals(new String[]{"English", "German"}, new AstraMethod().getAllCol(Arrays.asList(a, b), "Languages"));
        // An empty channel list gives a one-element array holding the text "null", not an empty
        // array.
        assertArrayEquals(new String[]{"null"}, new AstraMethod().getAllCol(Arrays.<AstraModul>asList(), "Languages"));
    }

    @Test
    public void selectedColumnMatchesEqualityIgnoringCaseOrContainment() {
        // A match is equality ignoring case, or case-sensitive containment. So "HD TV" contains
        // "TV", but "hd tv" does not. The texts "null" and "" never match, not even themselves.
        AstraMethod am = new AstraMethod();
        assertTrue(am.selectedColumn("HD TV", "TV"));
        assertTrue(am.selectedColumn("German", "german"));
        assertFalse(am.selectedColumn("hd tv", "TV"));
        assertFalse(am.selectedColumn("null", "null"));
        assertFalse(am.selectedColumn("", ""));
    }
}
