/*
 * Shows one satellite's channels as three swipeable tabs (all channels, custom filtering, group
 * filtering) under a toolbar titled with the satellite name. The caller passes "mType" and "mSat"
 * as intent extras. The channel list is read from the static MoveData.mAstraModulList, so that
 * list must be filled before this activity starts. The toolbar, tab layout and view pager are also
 * published in static MoveData fields, replacing any that an earlier screen stored there, and
 * MyAdapder hands every page fragment the same name, list and type.
 */
package com.mg.astrafrequencylist.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fragment.AstraAllFragment;
import com.mg.astrafrequencylist.Fragment.AstraCustomFilteringFragment;
import com.mg.astrafrequencylist.Fragment.AstraGroupFilteringFragment;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

public class AstraActivity extends AppCompatActivity {

    /**
     * Type code read from the "mType" extra and passed unchanged to every page fragment.
     */
    private int mType;
    /**
     * Satellite name from the "mSat" extra, used as the toolbar title, the analytics label and a
     * fragment argument.
     */
    private String mSat;
    private CallMethod callMethod = new CallMethod();
    /**
     * Holds a reference to the shared static list; nothing here copies it.
     */
    private List<AstraModul> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);
        // Uses the same "3Tabs" key that each page fragment later receives from MyAdapder.
        callMethod.sfm.iDefaultQuery("3Tabs");
        MoveData.toolBar = findViewById(R.id.toolbar);
        MoveData.tabLayout = findViewById(R.id.tabs);
        MoveData.viewPager = findViewById(R.id.viewpager);

        // getExtras() returns null for an intent with no extras, so callers must always supply
        // both "mType" and "mSat".
        Bundle bundle = getIntent().getExtras();
        mType = bundle.getInt("mType");
        mSat = bundle.getString("mSat");
        mList = MoveData.mAstraModulList;
        MoveData.toolBar.setTitle(mSat);

        // The toolbar has to be installed as the support action bar before the home/up settings
        // below can take effect.
        setSupportActionBar(MoveData.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }

        // Tab indexes 0 to 2 follow the same order in which MyAdapder.getItem maps positions to
        // fragments. Reordering only one of them pairs titles with the wrong pages.
        callMethod.sam.addTablayout(MoveData.tabLayout, 0, getString(R.string.c_all_channel));
        callMethod.sam.addTablayout(MoveData.tabLayout, 1, getString(R.string.c_custom_filtering));
        callMethod.sam.addTablayout(MoveData.tabLayout, 2, getString(R.string.c_group_filtering));

        // The adapter is set before the tabs are linked to the pager.
        MoveData.viewPager.setAdapter(new MyAdapder(getSupportFragmentManager()));
        callMethod.sam.setupTabOnViewPager(MoveData.tabLayout, MoveData.viewPager);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This start event is labelled with the satellite name and paired with the stop event in
        // onStop.
        callMethod.sfm.sendFirebaseAnalytics(AstraActivity.this, "AstraActivity", mSat, "Start");
        // The interstitial helper is called both here and again in onResume.
        callMethod.sam.setAdmobInterstitialAd(AstraActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callMethod.sam.setAdmobInterstitialAd(AstraActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(AstraActivity.this, "AstraActivity", mSat, "Stop");
    }

    /**
     * Builds the three pages on demand. FragmentPagerAdapter only calls getItem when the fragment
     * manager holds no fragment for that position yet.
     */
    private class MyAdapder extends FragmentPagerAdapter {

        MyAdapder(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions 0, 1 and 2 match the tab order, and getCount returning 3 keeps the pager
            // inside these cases.
            switch (position) {
                case 0:
                    fragment = new AstraAllFragment().newInstance(position, "astra", mSat, "3Tabs", mList, mType);
                    break;
                case 1:
                    fragment = new AstraCustomFilteringFragment().newInstance(position, "astra", mSat, "3Tabs", mList, mType);
                    break;
                case 2:
                    fragment = new AstraGroupFilteringFragment().newInstance(position, "astra", mSat, "3Tabs", mList, mType);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must equal the number of tabs added in onCreate.
            return 3;
        }
    }
}
