/*
 * Lists the satellites found in the FlySat transponder table and opens one of them. onViewCreated
 * reads the transponder and channel files into MoveData and keeps the satellite names in
 * first-seen order. It builds one menu row per name, so a row's position is also its index in
 * satellites. A tap filters MoveData.channelTable by the satellite of each channel's transponder
 * and leaves the result in MoveData.mFlySatModulList.
 */
package com.mg.astrafrequencylist.SubFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Activity.FlySatActivity;
import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The satellites of the FlySat list. A tap hands that satellite's channels to FlySatActivity.
 */
public class FlySatFragment extends Fragment {

    private CallMethod callMethod = new CallMethod();
    private List<String> satellites = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CsvParse csvParse = new CsvParse();
        // 1 reads the downloaded file and 0 the bundled one. The choice is made per file, so one
        // file can be a downloaded copy while the other is bundled.
        csvParse.flySatReaderFreq(callMethod.isFileExists(getContext(), ConstVariable.mFlySatFreqCsv) ? 1 : 0, getContext());
        csvParse.flySatReaderCh(callMethod.isFileExists(getContext(), ConstVariable.mFlySatChCsv) ? 1 : 0, getContext());
        List<ListModul> list = new ArrayList<>();
        // Cleared because the view can be created again while the fragment instance, and so this
        // field, lives on.
        satellites.clear();
        for (EncapsulateFieldsMethods freq : MoveData.freqTable) {
            if (!satellites.contains(freq.getSatellite())) {
                satellites.add(freq.getSatellite());
                // The label adds the orbital position of the first transponder seen for that
                // satellite.
                list.add(new ListModul().menu(freq.getSatellite() + " " + freq.getOrbitalPosition(), R.mipmap.upright));
            }
        }
        RecyclerView dataList = view.findViewById(R.id.datalist);
        callMethod.menuList(dataList, getContext(), list, position -> openSatellite(satellites.get(position)));
        callMethod.sfm.replaceFragment(getChildFragmentManager(), R.id.back_frame, new FabButtonFragment().newInstance(9, "undo"));
        callMethod.sfm.setBannerAd(view);
    }

    private void openSatellite(String sat) {
        // A new list on every tap, so the previous selection is replaced rather than extended.
        MoveData.mFlySatModulList = new ArrayList<>();
        // Every channelTable entry is cast to FlySatModul, so the table must have been filled by
        // the FlySat reader in onViewCreated.
        for (EncapsulateFieldsMethods channel : MoveData.channelTable)
            if (sat.equals(callMethod.fm.getFreq((FlySatModul) channel).getSatellite()))
                MoveData.mFlySatModulList.add((FlySatModul) channel);
        Intent intent = new Intent(getActivity(), FlySatActivity.class);
        intent.putExtra("sendFirebaseTitle", "FlySatActivity");
        intent.putExtra("sendMessageTitle", sat);
        intent.putExtra("activityTitle", sat);
        // The channels are not put in the Intent; they stay in MoveData.mFlySatModulList.
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
