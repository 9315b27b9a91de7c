/*
 * Lists KingOfSat, LyngSat and FlySat as menu rows. A tap replaces main_frame with the fragment of
 * that source. The tapped position indexes the sources array directly, so the row order in the
 * list and in the array must stay the same. The banner ad is attached through the same CallMethod
 * helper once the list is wired.
 */
package com.mg.astrafrequencylist.TabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;
import com.mg.astrafrequencylist.SubFragment.FlySatFragment;
import com.mg.astrafrequencylist.SubFragment.KingOfSatFragment;
import com.mg.astrafrequencylist.SubFragment.LyngSatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 1: the three websites whose lists the app keeps. A row opens that source's list in
 * main_frame.
 */
public class WebsitesFragment extends Fragment {

    /**
     * Gives access to the menu builder and, through sfm, to fragment replacement and the banner
     * ad.
     */
    private CallMethod callMethod = new CallMethod();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ListModul> list = new ArrayList<>();
        list.add(new ListModul().menu(getString(R.string.action_kingofsat), R.mipmap.upright));
        list.add(new ListModul().menu(getString(R.string.action_lyngsat), R.mipmap.upright));
        list.add(new ListModul().menu(getString(R.string.action_flysat), R.mipmap.upright));
        RecyclerView dataList = view.findViewById(R.id.datalist);
        // The position is 0 to 2, one per row added above.
        callMethod.menuList(dataList, getContext(), list, position -> {
            // The array is built anew on each tap, so every tap hands the fragment manager a fresh
            // instance; only the chosen one is used.
            Fragment[] sources = {new KingOfSatFragment(), new LyngSatFragment(), new FlySatFragment()};
            callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, sources[position]);
        });
        callMethod.sfm.setBannerAd(view);
    }
}
