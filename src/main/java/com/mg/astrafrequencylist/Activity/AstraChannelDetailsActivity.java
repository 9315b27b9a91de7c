/*
 * Shows the details of a channel that arrives as the "kanalDetailInfo" parcelable list extra. The
 * details are split into a general-info tab and a technical-info tab, plus an external-links tab
 * only when MoveData.isAstrasatExLinks() is true. The layout's own toolbar is hidden, and the
 * support action bar is titled through a helper instead. Every page is an
 * AstraChannelDetailsFragment built from the same list and its position, so the tabs added in
 * onCreate and getCount must both follow the same flag.
 */
package com.mg.astrafrequencylist.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fragment.AstraChannelDetailsFragment;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;

public class AstraChannelDetailsActivity extends AppCompatActivity {

    /**
     * Read from the intent in onCreate and handed unchanged to each page fragment.
     */
    private ArrayList<AstraModul> arrayList;
    private CallMethod callMethod = new CallMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);

        Bundle bundle = getIntent().getExtras();
        arrayList = bundle.getParcelableArrayList("kanalDetailInfo");
        MoveData.toolBar = findViewById(R.id.toolbar);
        MoveData.tabLayout = findViewById(R.id.tabs);
        MoveData.viewPager = findViewById(R.id.viewpager);

        // The visibility ends up as GONE, which also removes the toolbar's space from the layout.
        MoveData.toolBar.setVisibility(View.INVISIBLE);
        MoveData.toolBar.setVisibility(View.GONE);

        // No toolbar is installed as the action bar here, so the title goes to whatever
        // getSupportActionBar() returns.
        callMethod.sam.createActionBar(getString(R.string.channel_details), getSupportActionBar());
        callMethod.sam.addTablayout(MoveData.tabLayout, 0, getString(R.string.channel_general_info));
        callMethod.sam.addTablayout(MoveData.tabLayout, 1, getString(R.string.channel_techical_info));
        // The third tab depends on the same flag that getCount reads. If the two see different
        // values, the tab titles and the pages fall out of step.
        if (MoveData.isAstrasatExLinks())
            callMethod.sam.addTablayout(MoveData.tabLayout, 2, getString(R.string.external_links));

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        MoveData.viewPager.setAdapter(adapter);
        callMethod.sam.setupTabOnViewPager(MoveData.tabLayout, MoveData.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about_menu, menu);
        // Inflates the about menu before delegating to the default implementation.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The about item opens the about screen through the helper and then falls through to
            // the superclass call.
            case R.id.hakkinda:
                callMethod.aboutFonks(AstraChannelDetailsActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        callMethod.sfm.sendFirebaseAnalytics(AstraChannelDetailsActivity.this, "AstraChannelDetailsActivity", "Activity", "Start");
        callMethod.sam.setAdmobInterstitialAd(AstraChannelDetailsActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callMethod.sam.setAdmobInterstitialAd(AstraChannelDetailsActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(AstraChannelDetailsActivity.this, "AstraChannelDetailsActivity", "Activity", "Stop");
    }

    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its tab position, which lines up with the titles added in
            // onCreate: 0 for general, 1 for technical, 2 for external links.
            return new AstraChannelDetailsFragment().newInstance(arrayList, position);
        }

        @Override
        public int getCount() {
            // For example, with the flag false the pager shows 2 pages, and with it true it shows
            // 3.
            int count = 2;
            if (MoveData.isAstrasatExLinks())
                count = 3;
            return count;
        }
    }
}
