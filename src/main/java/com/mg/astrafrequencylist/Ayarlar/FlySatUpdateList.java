/*
 * Reuses the whole tap-to-update screen of KingOfSatUpdateList, swapping in only the FlySat
 * position array and FlySatMethod as the downloader.
 */
package com.mg.astrafrequencylist.Ayarlar;

import android.content.Context;

import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.R;

import java.io.IOException;

/**
 * The orbital positions whose FlySat list can be fetched, as KingOfSatUpdateList does.
 */
public class FlySatUpdateList extends KingOfSatUpdateList {

    @Override
    protected int positions() {
        return R.array.flysat_positions;
    }

    @Override
    protected boolean update(Context context, String position) throws IOException {
        // Runs on UpdateTask's worker thread, with the position appended to the base URL
        // unchanged.
        return callMethod.fm.webUpdate(context, ConstVariable.FlySatUrl + position);
    }
}
