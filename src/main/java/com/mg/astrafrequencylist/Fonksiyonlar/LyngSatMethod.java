/*
 * Joins LyngSat channels to their transponders in MoveData.freqTable. It also rebuilds the two
 * stored LyngSat files from a web page, giving each transponder a FreqId from 1 and its channels
 * that same id.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.content.Context;

import com.mg.astrafrequencylist.Moduller.LyngSatModul;

import java.io.IOException;
import java.util.List;

public class LyngSatMethod {

    /**
     * The transponder row of MoveData.freqTable that the channel points at by its FreqId, or an
     * empty row when there is none.
     */
    public LyngSatModul getFreq(LyngSatModul channel) {
        // The first row with the same FreqId is cast, so freqTable must hold LyngSatModul rows
        // when this runs.
        for (EncapsulateFieldsMethods freq : MoveData.freqTable)
            if (freq.getFreqId() == channel.getFreqId()) return (LyngSatModul) freq;
        return new LyngSatModul();
    }

    /**
     * Replaces the two LyngSat files in the storage folder by the transponders and channels of the
     * web page, numbering them from 1. False, with the files left as they were, when the page
     * holds no transponder.
     */
    public boolean webUpdate(Context context, String url) throws IOException {
        // 17 and 19 match the values read from each transponder row (t[0] to t[16]) and channel
        // row (c[0] to c[18]). The first row of each inner list is the transponder.
        List<List<String[]>> transponders = WebPage.transponders(url, 17, 19);
        if (transponders.isEmpty()) return false;
        MutualMethod mutualMethod = new MutualMethod();
        // Runs only after a non-empty page; once these deletes run, a later failing write leaves
        // the old files gone.
        mutualMethod.isFileDelete(context, ConstVariable.mLyngSatFreqCsv);
        mutualMethod.isFileDelete(context, ConstVariable.mLyngSatChCsv);
        CsvParse csvParse = new CsvParse();
        int channelId = 0;
        for (int freqId = 1; freqId <= transponders.size(); freqId++) {
            List<String[]> rows = transponders.get(freqId - 1);
            String[] t = rows.get(0);
            csvParse.lyngSatWriterFreq(context, freqId, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], t[12], t[13], t[14], t[15], t[16]);
            // channelId is not reset per transponder, so channel ids stay unique across the whole
            // file, for example 1 to 3 and then 4 onward.
            for (String[] c : rows.subList(1, rows.size()))
                csvParse.lyngSatWriterCh(context, freqId, ++channelId, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18]);
        }
        return true;
    }
}
