/*
 * Reads and writes the FlySat data. getFreq joins a channel to its transponder in
 * MoveData.freqTable; details and dataSendActivity build on that join, while resolution, isRadio
 * and isFree classify a channel for the list. webUpdate rebuilds the two stored FlySat files from
 * a web page, giving each transponder a new FreqId and its channels that same id, so getFreq can
 * join them again once the files are read back.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mg.astrafrequencylist.Activity.OnlyFreqListActivity;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.Moduller.OnlyFreqModul;
import com.mg.astrafrequencylist.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FlySatMethod {

    /**
     * The transponder row of MoveData.freqTable that the channel points at by its FreqId, or an
     * empty row when there is none.
     */
    public FlySatModul getFreq(FlySatModul channel) {
        // A linear scan. freqTable must hold FlySatModul rows when this is called, because the
        // first matching row is cast to that type.
        for (EncapsulateFieldsMethods freq : MoveData.freqTable)
            if (freq.getFreqId() == channel.getFreqId()) return (FlySatModul) freq;
        return new FlySatModul();
    }

    /**
     * "SD", "HD", "UHD" or "3D", read as DataListAdapter picks the icon: from the resolution, then
     * from type2. "" when neither tells.
     */
    public String resolution(FlySatModul channel) {
        String res = channel.getResolution(), type2 = channel.getType2();
        // Order matters: "UHD" contains "HD", so UHD is tested first. For example, a resolution of
        // "UHD 4K" gives "UHD", while an empty resolution with type2 "MPEG-2" falls through to
        // "SD".
        if (res.contains("3D")) return "3D";
        if (res.contains("UHD") || res.contains("HEVC")) return "UHD";
        if (res.contains("HD") || res.contains("MPEG-4") || type2.contains("HD/UHD")) return "HD";
        if (type2.contains("SD") || type2.contains("MPEG-2")) return "SD";
        if (type2.contains("HEVC")) return "UHD";
        return type2.contains("MPEG-4") ? "HD" : "";
    }

    /**
     * FlySat marks radio channels by "-R-" in the name.
     */
    public boolean isRadio(FlySatModul channel) {
        return channel.getChannelName().contains("-R-");
    }

    /**
     * A channel without conditional access is free.
     */
    public boolean isFree(FlySatModul channel) {
        return channel.getCaType().isEmpty();
    }

    /**
     * The channel and its transponder as HTML lines, with the headers of the FlySat files.
     */
    public String details(FlySatModul channel) {
        FlySatModul tp = getFreq(channel);
        // Column titles come from the stored header rows, indexed by column. Transponder values
        // come from getFreq, so a channel with no transponder row shows the fields of a new, empty
        // FlySatModul.
        String[] c = MoveData.csvTitleCh, f = MoveData.csvTitleFreq;
        return line(f[6], tp.getSatellite()) + line(f[2], tp.getFrequency()) + line(f[3], tp.getPolarization())
                + line(f[4], tp.getSymbolRate()) + line(f[5], tp.getFEC()) + line(c[5], channel.getPackage())
                + line(c[7], channel.getType()) + line(c[8], channel.getType2()) + line(c[10], channel.getResolution())
                + line(c[9], channel.getCaType()) + line(c[6], channel.getSid()) + line(c[3], channel.getV_pid())
                + line(c[4], channel.getApid_lang());
    }

    public String line(String header, String value) {
        // Single quotes are stripped from the header, since the font tag uses them as attribute
        // quotes.
        return "<font face='verdana' color='#2196f3' ><b><u>" + header.replace("'", "") + "</u></b></font>: " + value + "<br/>";
    }

    /**
     * Opens OnlyFreqListActivity with the channels' unique transponders, or warns of an empty
     * list, as AstraMethod.dataSendActivity does.
     */
    public void dataSendActivity(List<FlySatModul> modulList, Activity activity, Context context) {
        ArrayList<OnlyFreqModul> onlyFreqModuls = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (modulList != null) {
            for (FlySatModul channel : modulList) {
                FlySatModul tp = getFreq(channel);
                // Two channels on the same frequency, polarization and symbol rate, say 11494 H
                // 22000, give one row. FEC is not part of the key, so the first such channel's
                // transponder supplies it.
                String key = tp.getFrequency() + " " + tp.getPolarization() + " " + tp.getSymbolRate();
                if (!seen.contains(key)) {
                    seen.add(key);
                    onlyFreqModuls.add(new OnlyFreqModul().modul(tp.getFrequency(), tp.getPolarization(), tp.getSymbolRate(), tp.getFEC()));
                }
            }
        }
        if (onlyFreqModuls.isEmpty()) {
            new SpecialActivityMethods().webviewOneButton(context, context.getString(R.string.no_list), context.getString(R.string.action_warning));
            return;
        }
        Intent intent = new Intent(activity, OnlyFreqListActivity.class);
        intent.putParcelableArrayListExtra("freq", onlyFreqModuls);
        // The title is the satellite of the first channel's transponder; the list is non-empty
        // here, so get(0) exists.
        intent.putExtra("sat", getFreq(modulList.get(0)).getSatellite());
        activity.startActivity(intent);
    }

    /**
     * Replaces the two FlySat files in the storage folder by the transponders and channels of the
     * web page, numbering them from 1. False, with the files left as they were, when the page
     * holds no transponder.
     */
    public boolean webUpdate(Context context, String url) throws IOException {
        // 13 and 12 match the values read below from each transponder row (t[0] to t[12]) and each
        // channel row (c[0] to c[11]). Each inner list starts with its transponder row, followed
        // by its channels.
        List<List<String[]>> transponders = WebPage.transponders(url, 13, 12);
        if (transponders.isEmpty()) return false;
        MutualMethod mutualMethod = new MutualMethod();
        // The deletes run only after a non-empty page, but once they have run, an exception in a
        // later write leaves the old files gone.
        mutualMethod.isFileDelete(context, ConstVariable.mFlySatFreqCsv);
        mutualMethod.isFileDelete(context, ConstVariable.mFlySatChCsv);
        CsvParse csvParse = new CsvParse();
        int channelId = 0;
        for (int freqId = 1; freqId <= transponders.size(); freqId++) {
            List<String[]> rows = transponders.get(freqId - 1);
            String[] t = rows.get(0);
            csvParse.FlySatWriterFreq(context, freqId, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], t[12]);
            // channelId keeps counting across transponders. With 3 channels on the first
            // transponder and 2 on the second, the ids are 1 to 3 and 4 to 5, each with its own
            // freqId.
            for (String[] c : rows.subList(1, rows.size()))
                csvParse.FlySatWriterCh(context, freqId, ++channelId, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]);
        }
        return true;
    }
}
