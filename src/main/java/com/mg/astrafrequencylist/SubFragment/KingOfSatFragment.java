/*
 * Shows a satellite source's whole channel list and a detail dialog for each channel.
 * onViewCreated calls readList, copies MoveData.channelTable and hands the copy to DataListAdapter
 * with listType; a tap builds the dialog text with details. LyngSatFragment reuses this flow by
 * overriding readList, listType and details, so those hooks hold everything that differs between
 * the two sources.
 */
package com.mg.astrafrequencylist.SubFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.DataListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.KingOfSatModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The KingOfSat channel list: the downloaded copy of each of its two files when there is one,
 * else the bundled file. A tap shows the channel and its transponder in a dialog.
 */
public class KingOfSatFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected CallMethod callMethod = new CallMethod();
    /**
     * A copy of the table, so the rows keep their positions even if MoveData.channelTable is
     * filled again later.
     */
    private List<EncapsulateFieldsMethods> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readList(getContext());
        // Must follow readList, which fills the table being copied.
        mList = new ArrayList<>(MoveData.channelTable);
        RecyclerView dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, getContext());
        dataList.setAdapter(new DataListAdapter<>(mList, listType(), 0, this));
        callMethod.sfm.replaceFragment(getChildFragmentManager(), R.id.back_frame, new FabButtonFragment().newInstance(9, "undo"));
        callMethod.sfm.setBannerAd(view);
    }

    /**
     * 1 reads the downloaded file, 0 the bundled one.
     */
    protected int source(Context context, String csvName) {
        return callMethod.isFileExists(context, csvName) ? 1 : 0;
    }

    protected void readList(Context context) {
        CsvParse csvParse = new CsvParse();
        csvParse.kingOfSatReaderFreq(source(context, ConstVariable.mKingOfSatFreqCsv), context);
        csvParse.kingOfSatReaderCh(source(context, ConstVariable.mKingOfSatChCsv), context);
    }

    protected String listType() {
        return "kingofsat";
    }

    protected String details(EncapsulateFieldsMethods channel) {
        KingOfSatModul ch = (KingOfSatModul) channel;
        KingOfSatModul tp = callMethod.km.getFreq(ch);
        // The headers come from MoveData's title arrays by fixed index, so each index must match
        // the column of that field in this source's CSV files.
        String[] c = MoveData.csvTitleCh, f = MoveData.csvTitleFreq;
        // The transponder fields come first and the channel's own fields after them, each as one
        // line of the dialog's HTML body.
        return line(f[2], tp.getSatellite()) + line(f[3], tp.getFrequency()) + line(f[4], tp.getPolarization())
                + line(f[11], tp.getSymbolRate()) + line(f[12], tp.getFEC()) + line(c[3], ch.getCountry())
                + line(c[4], ch.getCategory()) + line(c[5], ch.getPackage()) + line(c[7], ch.getEncryption())
                + line(c[8], ch.getSid()) + line(c[9], ch.getType()) + line(c[10], ch.getV_pid()) + line(c[11], ch.getA_pid());
    }

    protected String line(String header, String value) {
        // A separate method so that the subclasses' details build their lines the same way.
        return callMethod.fm.line(header, value);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ad rows carry no channel and are ignored.
        if (DataListAdapter.isAdRow(position, mList.size())) return;
        EncapsulateFieldsMethods channel = mList.get(DataListAdapter.listIndex(position, mList.size()));
        // The title goes to a TextView as plain text, so the encoded ampersand is turned back into
        // &. The detail text goes to the web view and needs no such step.
        callMethod.sam.webviewOneButton(getContext(), details(channel), channel.getChannelName().replace("&amp;", "&"));
    }
}
