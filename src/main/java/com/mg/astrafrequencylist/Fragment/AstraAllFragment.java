/*
 * Shows a list of AstraModul rows in a RecyclerView and opens an HTML info view for a tapped row.
 * newInstance stores the list in a static field and the other values in arguments; onCreate reads
 * them back, and onViewCreated sets up the RecyclerView and fills it. The shared query flag for
 * (KanalType, mTabType) picks the data source: true means the full list, false means
 * MoveData.temp_channel_tv. The search action clears that flag and refresh sets it again, and the
 * adapter, item clicks and tpList all check it, so they stay on one source.
 */
package com.mg.astrafrequencylist.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.DataListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

public class AstraAllFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Static, so every instance shares it and each newInstance call overwrites it; a recreated
     * fragment shows whatever list was set last.
     */
    private static List<AstraModul> mList;
    private RecyclerView dataList;
    private String mListType, mTabType, mSendTitle;
    private int mType, mKanalTypeIndex;
    private CallMethod callMethod = new CallMethod();


    public AstraAllFragment() {

    }

    /**
     * Called on an existing instance but returns a new one; the list skips the Bundle and goes
     * into the static mList.
     */
    public AstraAllFragment newInstance(int kanalType, String ListType, String sendTitle, String tabTipi, List<AstraModul> mModul, int type) {
        AstraAllFragment mAstraAllFragment = new AstraAllFragment();
        Bundle args = new Bundle();
        args.putInt("KanalType", kanalType);
        args.putString("ListType", ListType);
        args.putString("mTabType", tabTipi);
        args.putString("mSendTitle", sendTitle);
        mList = mModul;
        args.putInt("mType", type);
        mAstraAllFragment.setArguments(args);
        return mAstraAllFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index falls back to 0, but the reads below still need
        // getArguments() to be non-null, so the fragment must come from newInstance.
        mKanalTypeIndex = getArguments() != null ? getArguments().getInt("KanalType") : 0;
        mListType = getArguments().getString("ListType");
        mTabType = getArguments().getString("mTabType");
        mSendTitle = getArguments().getString("mSendTitle");
        mType = getArguments().getInt("mType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize must run first because dataLoadInToolbox sets the adapter on dataList, which
        // Initialize looks up.
        Initialize(view);
        dataLoadInToolbox();

    }


    private void dataLoadInToolbox() {
        DataListAdapter mAdapter;
        // Picks the source from the shared flag; e.g. after a search on index 0 of "3Tabs" the
        // flag is false and the adapter shows MoveData.temp_channel_tv.
        if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType))
            mAdapter = new DataListAdapter(mList, mListType, mType, this);
        else
            mAdapter = new DataListAdapter(MoveData.temp_channel_tv, mListType, mType, this);

        dataList.setAdapter(mAdapter);
    }

    /**
     * Builds seven label/value HTML lines, each label from a fixed MoveData.csvTitle column (1, 5,
     * 3, 14, 6, 8, 7) and each value from the matching getter, and passes them to
     * callMethod.am.webviewThreeCustomDialog.
     */
    private void Set_Dialog_Channel_Info(List<AstraModul> mList, int position) {
        String mVal;
        try {
            String[] csvTitle = MoveData.csvTitle;
            // position counts ad rows too; DataListAdapter.listIndex maps it to an index into a
            // list of this size.
            AstraModul k = mList.get(DataListAdapter.listIndex(position, mList.size()));
            // Labels lose single quotes, and labels and values are HTML-escaped, so a value like
            // <b> shows as text and cannot break the markup.
            mVal = "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[1].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getChannelName())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[5].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getPackage())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[3].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getGenre())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[14].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getEncryption())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[6].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getLanguages())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[8].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getSatellite())
                    + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[7].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getOrbitalPosition())
                    + "<br/>";




            callMethod.am.webviewThreeCustomDialog(getContext(), getActivity(), mVal, getResources().getString(R.string.adc_channel_info), k);
        } catch (Exception e) {
            // Any failure, such as csvTitle having fewer than 15 entries, shows a snackbar and
            // rebuilds the adapter from the current source.
            callMethod.sam.showSnackBarMessage(getView(), getString(R.string.send_select_app_error));
            dataLoadInToolbox();
        }

    }

    /**
     * String.valueOf turns null into the text "null" before escaping, so a missing field shows as
     * null instead of throwing.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void Initialize(View mView) {
        // Registers for options-menu callbacks so onOptionsItemSelected gets the Send, search,
        // refresh and tpList items.
        setHasOptionsMenu(true);
        dataList = mView.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, this.getContext());

        LinearLayout l = mView.findViewById(R.id.parent);
        l.setBackgroundColor(this.getResources().getColor(R.color.gray));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            case R.id.Send:
                callMethod.SendMessageActivity(this.getActivity(), 0);
                break;
            case R.id.action_search2:
                SearchView sv = (SearchView) MenuItemCompat.getActionView(item);
                /*
                        SEARCH CHANNEL
                 */
                callMethod.searchChannel(sv, this.dataList, mList, this.getContext(), mListType, 0, mType, this);
                // searchChannel gets the full static list; clearing the flag afterwards makes
                // later reads use MoveData.temp_channel_tv.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, false, mTabType);

                break;

            case R.id.refresh:

                // Setting the flag back to true before rebuilding returns the adapter to the full
                // list.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
                dataLoadInToolbox();
                break;


            case R.id.tpList:
                // Sends whichever list is shown, chosen by the same flag as the adapter.
                if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType))
                    callMethod.am.dataSendActivity(mList, getActivity(), getContext());
                else
                    callMethod.am.dataSendActivity(MoveData.temp_channel_tv, getActivity(), getContext());


                callMethod.interstitialAd(getActivity());
                break;


        }
        // Returning false lets normal menu handling go on for every item, handled or not.
        return false;
    }





    @Override
    public void onStart() {
        super.onStart();
        // Logs event AstraAllFragment with fragement=start; onStop logs the matching stop.
        callMethod.sfm.sendFirebaseAnalytics(getContext(),"AstraAllFragment", "fragement","start");
    }

    @Override
    public void onStop() {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(getContext(),"AstraAllFragment", "fragement","stop");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Ad rows of the list shown, placed as DataListAdapter places them, open no dialog.
        if (DataListAdapter.isAdRow(position, (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType) ? mList : MoveData.temp_channel_tv).size())) { // ad row, no dialog
        } else {
            // Same flag and source as the adapter, so position refers to the list actually
            // displayed.
            if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType))
                Set_Dialog_Channel_Info(mList, position);
            else
                Set_Dialog_Channel_Info(MoveData.temp_channel_tv, position);
        }

    }
}
