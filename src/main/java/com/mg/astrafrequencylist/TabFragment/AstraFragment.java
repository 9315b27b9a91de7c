/*
 * Reads the Astra channel file into MoveData.channel. It then lists an all-channels row followed
 * by one row per satellite, in first-seen order. A tap copies the matching channels into
 * MoveData.mAstraModulList and starts AstraActivity with the type and the satellite name.
 */
package com.mg.astrafrequencylist.TabFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Activity.AstraActivity;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.CsvParse;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 0: the Astra list, read from the downloaded file when PREF_ALLOW_SDCARD is set, else from
 * the bundled one. Row 0 opens all channels (mType 0), every other row one satellite's (mType 1).
 */
public class AstraFragment extends Fragment {

    private CallMethod callMethod = new CallMethod();
    private List<String> satellites = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to false, so with the preference unset the bundled file is read.
        boolean sdcard = MoveData.sharedPreferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, false);
        new CsvParse().astraChReader(getContext(), sdcard ? 1 : 0);

        List<ListModul> list = new ArrayList<>();
        list.add(new ListModul().menu(getString(R.string.c_all), R.mipmap.upright));
        // Cleared because the view can be created again while this instance keeps its fields.
        satellites.clear();
        for (AstraModul modul : MoveData.channel) {
            if (!satellites.contains(modul.getSatellite())) {
                satellites.add(modul.getSatellite());
                list.add(new ListModul().menu(modul.getSatellite(), R.mipmap.upright));
            }
        }
        RecyclerView dataList = view.findViewById(R.id.datalist);
        // position is the menu row, which is one more than its index in satellites because the all
        // row comes first.
        callMethod.menuList(dataList, getContext(), list, this::openSatellite);
        callMethod.sfm.setBannerAd(view);
    }

    private void openSatellite(int position) {
        // With satellites {A, B}, row 2 gives B. Row 0 gives the localized all label, which is
        // only passed on as mSat.
        String sat = position == 0 ? getString(R.string.c_all) : satellites.get(position - 1);
        // A fresh list on every tap, so channels from an earlier choice do not stay in it.
        MoveData.mAstraModulList = new ArrayList<>();
        // Row 0 takes every channel; any other row takes only the channels whose satellite equals
        // sat.
        for (AstraModul modul : MoveData.channel)
            if (position == 0 || sat.equals(modul.getSatellite())) MoveData.mAstraModulList.add(modul);
        Intent intent = new Intent(getActivity(), AstraActivity.class);
        intent.putExtra("mType", position == 0 ? 0 : 1);
        intent.putExtra("mSat", sat);
        startActivity(intent);
    }
}
