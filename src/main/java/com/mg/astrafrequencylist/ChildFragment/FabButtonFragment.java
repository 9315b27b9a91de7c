/*
 * A floating action button whose icon, visibility and tap action come from one of three factory
 * methods. Index, icon and visibility travel in the argument Bundle and are read in onCreate. The
 * list, EditText and flag passed to newInstance, and the texts passed to newCreateSomething, go
 * into static fields instead, so every instance sees the values from the latest factory call. On a
 * tap, inIndex chooses between replacing main_frame in the activity's fragment manager, opening
 * the sorting dialog, and starting WebViewActivity with a URL from MoveData.link.
 */
package com.mg.astrafrequencylist.ChildFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mg.astrafrequencylist.Activity.WebViewActivity;
import com.mg.astrafrequencylist.Ayarlar.WebSettingsFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.R;
import com.mg.astrafrequencylist.SubFragment.KingOfSatFragment;
import com.mg.astrafrequencylist.TabFragment.AboutFragment;
import com.mg.astrafrequencylist.TabFragment.AstraFragment;
import com.mg.astrafrequencylist.TabFragment.SettingsFragment;
import com.mg.astrafrequencylist.TabFragment.WebsitesFragment;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked", "ConstantConditions", "CharSequenceEqualsCharSequence"})
public class FabButtonFragment<T extends EncapsulateFieldsMethods> extends Fragment {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    FloatingActionButton floatingActionButton;
    String inIcon;
    int inIndex;
    boolean inVisible;
    // Static, so the sorting dialog opened by index 7 reads the list, EditText and flag from the
    // most recent five-argument newInstance call, whichever instance is tapped.
    static ArrayList inArrayList;
    static EditText inEditText;
    static boolean inBoolean;
    static String inTextOne, inTextTwo;

    public FabButtonFragment() {
    }

    // An instance method that builds and returns a new fragment; the receiving instance is used
    // only to reach the method. Visibility is always set to true here.
    public FabButtonFragment newInstance(int index, String icon, ArrayList arrayList, EditText editText, boolean rBoolean) {
        FabButtonFragment lFabButtonFragment = new FabButtonFragment();
        Bundle args = new Bundle();
        args.putInt("inIndex", index);
        args.putString("inIcon", icon);
        args.putBoolean("inVisible", true);
        inBoolean = rBoolean;
        inArrayList = arrayList;
        inEditText = editText;
        lFabButtonFragment.setArguments(args);
        return lFabButtonFragment;
    }

    // Leaves the static fields untouched, so an index 7 button made this way uses the values from
    // an earlier five-argument call.
    public FabButtonFragment newInstance(int index, String icon) {
        FabButtonFragment lFabButtonFragment = new FabButtonFragment();
        Bundle args = new Bundle();
        args.putInt("inIndex", index);
        args.putString("inIcon", icon);
        args.putBoolean("inVisible", true);
        lFabButtonFragment.setArguments(args);
        return lFabButtonFragment;
    }

    // The only factory that lets the caller hide the button.
    public FabButtonFragment newCreateSomething(int index, String icon,String textOne,String textTwo, boolean visible) {
        FabButtonFragment lFabButtonFragment = new FabButtonFragment();
        Bundle args = new Bundle();
        args.putInt("inIndex", index);
        args.putString("inIcon", icon);
        args.putBoolean("inVisible", visible);
        inTextOne = textOne;
        inTextTwo = textTwo;
        lFabButtonFragment.setArguments(args);
        return lFabButtonFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to come from one of the
        // factories rather than from the bare constructor.
        inIndex = getArguments().getInt("inIndex");
        inIcon = getArguments().getString("inIcon");
        inVisible = getArguments().getBoolean("inVisible");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fab_button, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        floatingActionButton = view.findViewById(R.id.fab_button);
        if (inVisible)
        {
            floatingActionButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE is set last and is the final state, so a hidden button also takes no layout
            // space.
            floatingActionButton.setVisibility(View.INVISIBLE);
            floatingActionButton.setVisibility(View.GONE);
        }

        // Only send, undo and menu change the image; any other name keeps the layout's default,
        // and a null icon would throw here.
        if (inIcon.equals("send")) {
            floatingActionButton.setImageResource(R.mipmap.plane_send);
        }
        if (inIcon.equals("undo")) {
            floatingActionButton.setImageResource(R.mipmap.undo);
        }
        if (inIcon.equals("menu")) {
            floatingActionButton.setImageResource(R.mipmap.menu);
        }
        // Uses the activity's fragment manager, not the child manager, because the button replaces
        // the activity's main_frame.
        fragmentManager = getActivity().getSupportFragmentManager();

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new transaction for each tap, since a committed one cannot be committed again.
                fragmentTransaction = fragmentManager.beginTransaction();
                // Indexes 1, 3, 4, 5, 8 and 9 reset the title and replace main_frame; 7, 88 and 99
                // leave the begun transaction uncommitted; any other index does nothing.
                switch (inIndex) {
                    case 1:
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new AstraFragment()).commit();
                        break;
                    case 3:// kingofsat
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new KingOfSatFragment()).commit();
                        break;
                    case 4://about
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new AboutFragment()).commit();
                        break;
                    case 5://setting
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new SettingsFragment()).commit();
                        break;
                    case 7:
                        new CallMethod().tpSortingDialog(getContext(), inArrayList, inEditText, inBoolean);
                        break;
                    case 88:
                        goToMultiTabWebPage();
                        break;
                    case 99:
                        goToSingleTabWebPage();
                        break;

                    case 8://websettings
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new WebSettingsFragment()).commit();
                        break;
                    case 9://sitelerFragment
                        MoveData.actionBar.setTitle(getString(R.string.app_name));
                        fragmentTransaction.replace(R.id.main_frame, new WebsitesFragment()).commit();
                        break;
                }
            }
        });
    }

    // Uses the selected tab position as an index into MoveData.link, so the array needs an entry
    // for each tab; with the third tab selected, for example, it opens link[2]. The interstitial
    // ad is requested after the activity is started.
    private void goToMultiTabWebPage() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", MoveData.link[MoveData.tabLayout.getSelectedTabPosition()]);
        intent.putExtras(bundle);
        startActivity(intent);
        new CallMethod().interstitialAd(getActivity());
    }

    // Always opens MoveData.link[0], whatever tab is selected, then requests the interstitial ad.
    private void goToSingleTabWebPage() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url",MoveData.link[0]);
        intent.putExtras(bundle);
        startActivity(intent);
        new CallMethod().interstitialAd(getActivity());
    }
}
