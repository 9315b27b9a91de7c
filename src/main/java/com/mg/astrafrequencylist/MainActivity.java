/*
 * Entry screen with four custom tabs (Astra, websites, settings, about), each of which swaps a
 * fragment into R.id.main_frame. Initialize first stores the default shared preferences in
 * MoveData, runs the GDPR helper, checks permissions, builds the tabs and shows the first
 * fragment. dataLoadInToolbox then may run the post-update list handling and registers the tab
 * listener. On Android M and later, a granted write-storage permission leads straight to the
 * optional update information; otherwise the permission is requested with code 64, and its result
 * runs BellekKontrol plus that update information. Below M both run directly, and start/stop
 * events go to Firebase Analytics under "MainActivity".
 */
package com.mg.astrafrequencylist;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.astrafrequencylist.Fonksiyonlar.BellekKontrol;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.GDPR;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fonksiyonlar.SpecialActivityMethods;
import com.mg.astrafrequencylist.TabFragment.AboutFragment;
import com.mg.astrafrequencylist.TabFragment.AstraFragment;
import com.mg.astrafrequencylist.TabFragment.SettingsFragment;
import com.mg.astrafrequencylist.TabFragment.WebsitesFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Tab positions here map to fragments in getTab4Index.
     */
    TabLayout mTabLayout;
    FirebaseAnalytics mFirebaseAnalytics;
    CallMethod callMethod = new CallMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Initialize();
        dataLoadInToolbox();
    }

    private void dataLoadInToolbox() {
        // The post-update handling runs only when MoveData.getVersionMemoryControl() returns true.
        if (MoveData.getVersionMemoryControl())
            callMethod.updatingAppsAfterCopyOfList(MainActivity.this);
        // The listener is registered after Initialize has already selected tab 0, so that first
        // selection does not fire it. Reselecting a tab does nothing, so the current fragment
        // stays in place.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getTab4Index(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setActionBar(String title) {
        // The action bar is also stored in MoveData for use outside this activity.
        MoveData.actionBar = getSupportActionBar();
        getSupportActionBar().setTitle(title);
    }

    /**
     * Positions follow the order used in four_add_tab and getTabView. Only position 0 sets the
     * title and the "3Tabs" query, and any position outside 0 to 3 does nothing.
     */
    private void getTab4Index(int pos) {
        switch (pos) {
            case 0:
                setActionBar(getString(R.string.app_name));
                callMethod.sfm.iDefaultQuery("3Tabs");
                callMethod.sfm.replaceFragment(getSupportFragmentManager(), R.id.main_frame, new AstraFragment());
                break;
            case 1:
                callMethod.sfm.replaceFragment(getSupportFragmentManager(), R.id.main_frame, new WebsitesFragment());
                break;
            case 2:
                callMethod.sfm.replaceFragment(getSupportFragmentManager(), R.id.main_frame, new SettingsFragment());
                break;
            case 3:
                callMethod.sfm.replaceFragment(getSupportFragmentManager(), R.id.main_frame, new AboutFragment());
                break;
        }
    }

    /**
     * Tabs are appended in order, so getTabAt(i) right after each addTab returns the tab just
     * added.
     */
    private void four_add_tab() {
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.getTabAt(0).setCustomView(getTabView(0));
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.getTabAt(1).setCustomView(getTabView(1));
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.getTabAt(2).setCustomView(getTabView(2));
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.getTabAt(3).setCustomView(getTabView(3));
    }

    /**
     * The title and icon arrays are indexed by the same position, so their orders must match. A
     * position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public View getTabView(int position) {
        String title[] = {
                getResources().getString(R.string.action_astra),
                getResources().getString(R.string.action_websites),
                getResources().getString(R.string.action_settings),
                getResources().getString(R.string.action_about_help)};
        int icon[] = {
                R.drawable.ic_satellite_selector,
                R.drawable.ic_website_selector,
                R.drawable.ic_settings_selector,
                R.drawable.ic_about_selector};

        // Inflating with a null parent drops the layout params of the XML root, which is why
        // explicit params are set below.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.title);
        tv.setText(title[position]);
        ImageView img = v.findViewById(R.id.icon);
        img.setImageResource(icon[position]);
        // The width comes from the helper, based on all four titles and this position, and the
        // height wraps the content.
        v.setLayoutParams(new LinearLayout.LayoutParams(callMethod.sam.getWidth(this, title, position), LinearLayout.LayoutParams.WRAP_CONTENT));
        return v;
    }

    private void Initialize() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The preferences are set first, before the helpers that this method and dataLoadInToolbox
        // call afterwards.
        MoveData.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        new GDPR().AeAPermissions(this);
        mTabLayout = findViewById(R.id.tab_layout);
        // onCreate already runs on the UI thread, so runOnUiThread runs this block at once, before
        // the tabs are added.
        runOnUiThread(() -> {
            permissionAndUpdate();
        });
        four_add_tab();
        // Because the tab listener is not registered yet, the first fragment is loaded by the
        // direct getTab4Index(0) call.
        mTabLayout.getTabAt(0).select();
        getTab4Index(0);

    }

    private void permissionAndUpdate() {
        // Runtime permissions exist only from API 23 (M). Older devices already hold the
        // permission from install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            IzinKontroEt();
        else {
            new BellekKontrol(MainActivity.this);
            if (MoveData.getUpdateInfoCodes())
                callMethod.sam.updateInformation(MainActivity.this, this, mTabLayout);
        }
    }

    private void IzinKontroEt() {
        String permissons[] = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (MoveData.getUpdateInfoCodes())
                    callMethod.sam.updateInformation(MainActivity.this, this, mTabLayout);
            } else {
                // The request code 64 must match the case in onRequestPermissionsResult.
                requestPermissions(permissons, 64);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 64:
                // An empty grantResults array, which happens when the request is cancelled, counts
                // as a denial and shows the explanation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new BellekKontrol(MainActivity.this);
                    if (MoveData.getUpdateInfoCodes())
                        callMethod.sam.updateInformation(MainActivity.this, this, mTabLayout);
                } else {
                    new SpecialActivityMethods().webviewOneButton(MainActivity.this, getString(R.string.adc_permission), getString(R.string.adc_info));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh bundle is built for each event, carrying only the "Activity" key.
        Bundle bundle = new Bundle();
        bundle.putString("Activity", "Start");
        mFirebaseAnalytics.logEvent("MainActivity", bundle);
        callMethod.sam.setAdmobInterstitialAd(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same interstitial call also runs in onStart.
        callMethod.sam.setAdmobInterstitialAd(MainActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Bundle bundle = new Bundle();
        bundle.putString("Activity", "Stop");
        mFirebaseAnalytics.logEvent("MainActivity", bundle);
    }
}
