/*
 * Shows a three-row menu and acts on the tapped row's position. Rows 0 and 1 replace main_frame
 * with the offline-update or the website-settings screen. Row 2 flips the PREF_ASTRASAT_EXLINK
 * preference. rows() reads the current value of that preference to choose the third row's label,
 * so after the toggle the list gets a fresh adapter built from rows() again. The menu, its click
 * listener and the banner ad are all set up through CallMethod once the view exists.
 */
package com.mg.astrafrequencylist.TabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Ayarlar.OfflineUpdateFragment;
import com.mg.astrafrequencylist.Ayarlar.WebSettingsFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.MenuListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 2: the offline update of the Astra list, the update of the website lists, and the switch
 * for the external links of the channel details (PREF_ASTRASAT_EXLINK).
 */
public class SettingsFragment extends Fragment {

    /**
     * Helper that builds the menu list and, through its sfm member, swaps fragments into
     * main_frame and attaches the banner ad.
     */
    private CallMethod callMethod = new CallMethod();
    /**
     * Kept as a field so the row-2 handler can replace the adapter after the preference changes.
     */
    private RecyclerView dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataList = view.findViewById(R.id.datalist);
        // The listener gets the adapter position of the tapped row, so the cases below must follow
        // the order of the rows built in rows().
        callMethod.menuList(dataList, getContext(), rows(), position -> {
            switch (position) {
                case 0:
                    callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, new OfflineUpdateFragment());
                    break;
                case 1:
                    callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, new WebSettingsFragment());
                    break;
                case 2:
                    // Stores the negation of the value read now, so each tap turns the links on or
                    // off in turn.
                    MoveData.sharedPreferences.edit().putBoolean(ConstVariable.PREF_ASTRASAT_EXLINK, !MoveData.isAstrasatExLinks()).apply();
                    // Rebuilding the rows makes the third label follow the new value; the settings
                    // tests expect "External links: on" after one tap.
                    dataList.setAdapter(new MenuListAdapter(rows()));
                    break;
            }
        });
        callMethod.sfm.setBannerAd(view);
    }

    /**
     * Row order here is the contract for the switch above: 0 offline update, 1 web settings, 2
     * links switch.
     */
    private List<ListModul> rows() {
        List<ListModul> list = new ArrayList<>();
        list.add(new ListModul().menu(getString(R.string.action_offline_update), R.mipmap.upright));
        list.add(new ListModul().menu(getString(R.string.action_web_settings), R.mipmap.upright));
        list.add(new ListModul().menu(getString(MoveData.isAstrasatExLinks() ? R.string.external_links_on : R.string.external_links_off), R.mipmap.upright));
        return list;
    }
}
