/*
 * Swaps in the LyngSat readers, adapter type and detail layout while keeping the parent's screen,
 * so the parent's onViewCreated calls these overrides.
 */
package com.mg.astrafrequencylist.SubFragment;

import android.content.Context;

import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.LyngSatModul;

/**
 * The LyngSat channel list, shown as the KingOfSat one.
 */
public class LyngSatFragment extends KingOfSatFragment {

    @Override
    protected void readList(Context context) {
        CsvParse csvParse = new CsvParse();
        csvParse.lyngSatReaderFreq(source(context, ConstVariable.mLyngSatFreqCsv), context);
        csvParse.lyngSatReaderCh(source(context, ConstVariable.mLyngSatChCsv), context);
    }

    @Override
    protected String listType() {
        return "lyngsat";
    }

    @Override
    protected String details(EncapsulateFieldsMethods channel) {
        // The cast holds only because readList here fills MoveData.channelTable with LyngSat
        // channels before the parent copies it.
        LyngSatModul ch = (LyngSatModul) channel;
        LyngSatModul tp = callMethod.lm.getFreq(ch);
        String[] c = MoveData.csvTitleCh, f = MoveData.csvTitleFreq;
        // The LyngSat title arrays put fields at other indexes than KingOfSat does: the satellite
        // is f[6] and the frequency f[2].
        return line(f[6], tp.getSatellite()) + line(f[2], tp.getFrequency()) + line(f[3], tp.getPolarization())
                + line(f[4], tp.getSymbolRate()) + line(f[5], tp.getFEC()) + line(c[4], ch.getServiceType())
                + line(c[5], ch.getPackage()) + line(c[6], ch.getProvider()) + line(c[7], ch.getResolution())
                + line(c[8], ch.getEncryption()) + line(c[9], ch.getSid()) + line(c[10], ch.getV_pid()) + line(c[11], ch.getApid_lang());
    }
}
