/*
 * Shows three website entries and, on a tap, swaps main_frame for the matching update list
 * fragment through the parent fragment manager. Initialize sets up the RecyclerView, a banner ad
 * kept in mAdView and a back button child fragment before dataLoadInToolbox fills the list. The
 * lifecycle overrides forward pause, resume and destroy to that ad.
 */
package com.mg.astrafrequencylist.Ayarlar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.MenuListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.RecyclerItemClickListener;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class WebSettingsFragment extends Fragment {

    private CallMethod callMethod;
    private RecyclerView dataList;
    /**
     * Kept so the lifecycle overrides can pause, resume and destroy the banner; it stays null if
     * onViewCreated never ran.
     */
    private AdView mAdView;

    public WebSettingsFragment() {
        callMethod = new CallMethod();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Initialize(view);
        dataLoadInToolbox();
    }

    /**
     * Row order must match the switch below: positions 0, 1 and 2 open KingOfSatUpdateList,
     * LyngSatUpdateList and FlySatUpdateList, and any other position is ignored.
     */
    private void dataLoadInToolbox() {
        List lList = new ArrayList();
        lList.add(new ListModul().menu(getString(R.string.action_kingofsat), R.mipmap.upright));
        lList.add(new ListModul().menu(getString(R.string.action_lyngsat), R.mipmap.upright));
        lList.add(new ListModul().menu(getString(R.string.action_flysat), R.mipmap.upright));
        MenuListAdapter lListAdapter = new MenuListAdapter(lList);
        dataList.setAdapter(lListAdapter);

        dataList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), dataList,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // Uses the parent's fragment manager because main_frame belongs to
                                // the host, not to this fragment's own child views.
                                callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, new KingOfSatUpdateList());
                                break;
                            case 1:
                                callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, new LyngSatUpdateList());
                                break;
                            case 2:
                                callMethod.sfm.replaceFragment(getFragmentManager(), R.id.main_frame, new FlySatUpdateList());
                                break;
                        }
                    }
                    @Override
                    public void onLongItemClick(View view, int position){
                    }
                }));
    }
    private void Initialize(View view) {
        dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, getContext());
        mAdView = callMethod.sfm.setBannerAd(view);
        // Adds 200 pixels of bottom padding to the ad frame; setPadding takes pixels, not dp.
        view.findViewById(R.id.ads_frame).setPadding(0,0,0,200);
        // Index 5 makes the back button return to SettingsFragment.
        FabButtonFragment lFabButtonFragment = new FabButtonFragment().newInstance(5, "undo");
        callMethod.sfm.replaceFragment(getChildFragmentManager(), R.id.back_frame, lFabButtonFragment);
    }

    @Override
    public void onPause() {
        // Pauses the ad before the base class pause; the null check covers the case where no
        // banner was set up.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy can run without onViewCreated having run, so mAdView may still be null here.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
