/*
 * Reuses the whole tap-to-update screen of KingOfSatUpdateList, swapping in only the LyngSat
 * position array and LyngSatMethod as the downloader.
 */
package com.mg.astrafrequencylist.Ayarlar;

import android.content.Context;

import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.R;

import java.io.IOException;

/**
 * The orbital positions whose LyngSat list can be fetched, as KingOfSatUpdateList does.
 */
public class LyngSatUpdateList extends KingOfSatUpdateList {

    @Override
    protected int positions() {
        return R.array.lyngsat_positions;
    }

    @Override
    protected boolean update(Context context, String position) throws IOException {
        // Runs on UpdateTask's worker thread, with the position appended to the base URL
        // unchanged.
        return callMethod.lm.webUpdate(context, ConstVariable.LyngSatUrl + position);
    }
}
