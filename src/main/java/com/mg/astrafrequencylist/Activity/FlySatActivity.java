/*
 * Shows FlySat channel data as three swipeable tabs: all channels, custom filtering and group
 * filtering. The toolbar title, analytics name, message title and type come from intent extras.
 * The channel table is read from the static MoveData.mFlySatModulList, which must be filled before
 * launch. The views are published in static MoveData fields, replacing any set by an earlier
 * screen. Every page fragment receives "flysat", the message title, "3Tabs", the shared table and
 * the type.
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
import com.mg.astrafrequencylist.Fragment.FlySatAllFragment;
import com.mg.astrafrequencylist.Fragment.FlySatCustomFilteringFragment;
import com.mg.astrafrequencylist.Fragment.FlySatGroupFilteringFragment;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

public class FlySatActivity extends AppCompatActivity {

    private CallMethod callMethod = new CallMethod();
    /**
     * Name under which the start and stop analytics events are logged.
     */
    private String mSendFirebaseTitle;
    /**
     * Passed to every page fragment as its title argument, while the toolbar uses mActivityTitle
     * instead.
     */
    private String mSendMessageTitle;
    /**
     * A reference to the shared static list, not a copy.
     */
    private List<FlySatModul> mChannelTable;
    private String mActivityTitle;
    /**
     * Read from the "type" extra, which is a different key from the "mType" key that AstraActivity
     * reads.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);
        // Uses the same "3Tabs" key that every page fragment is given.
        callMethod.sfm.iDefaultQuery("3Tabs");
        // getExtras() returns null when no extras were sent, so callers must supply
        // "sendFirebaseTitle", "sendMessageTitle", "activityTitle" and "type".
        Bundle bundle = getIntent().getExtras();
        mSendFirebaseTitle = bundle.getString("sendFirebaseTitle");
        mSendMessageTitle = bundle.getString("sendMessageTitle");
        mChannelTable = MoveData.mFlySatModulList;
        mActivityTitle = bundle.getString("activityTitle");
        mType = bundle.getInt("type");
        MoveData.toolBar = findViewById(R.id.toolbar);
        MoveData.tabLayout = findViewById(R.id.tabs);
        MoveData.viewPager = findViewById(R.id.viewpager);

        // The title is set before setSupportActionBar so that the action bar starts out showing
        // it.
        MoveData.toolBar.setTitle(mActivityTitle);

        setSupportActionBar(MoveData.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }

        // Tab indexes 0 to 2 must follow the order of the cases in MyAdapder.getItem, or titles
        // and pages mismatch.
        callMethod.sam.addTablayout(MoveData.tabLayout, 0, getString(R.string.c_all_channel));
        callMethod.sam.addTablayout(MoveData.tabLayout, 1, getString(R.string.c_custom_filtering));
        callMethod.sam.addTablayout(MoveData.tabLayout, 2, getString(R.string.c_group_filtering));

        // The adapter must be attached before the tabs are linked to the pager.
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
        // Logged under the name taken from the intent. onStop logs the matching stop event under
        // the same name.
        callMethod.sfm.sendFirebaseAnalytics(FlySatActivity.this, mSendFirebaseTitle, "Activity", "Start");
        callMethod.sam.setAdmobInterstitialAd(FlySatActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same interstitial call also runs in onStart, so it happens on both entry points.
        callMethod.sam.setAdmobInterstitialAd(FlySatActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(FlySatActivity.this, mSendFirebaseTitle, "Activity", "Stop");
    }

    /**
     * Creates each page lazily when the pager first needs that position.
     */
    class MyAdapder extends FragmentPagerAdapter {

        MyAdapder(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new FlySatAllFragment().newInstance(position, "flysat", mSendMessageTitle, "3Tabs", mChannelTable, mType);
                    break;
                case 1:
                    fragment = new FlySatCustomFilteringFragment().newInstance(position, "flysat", mSendMessageTitle, "3Tabs", mChannelTable, mType);
                    break;
                case 2:
                    fragment = new FlySatGroupFilteringFragment().newInstance(position, "flysat", mSendMessageTitle, "3Tabs", mChannelTable, mType);
                    break;

                // Positions above 2 yield null, and getCount returning 3 keeps the pager from
                // requesting them.
                default:
                    return null;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must match the three tabs added in onCreate.
            return 3;
        }
    }
}
