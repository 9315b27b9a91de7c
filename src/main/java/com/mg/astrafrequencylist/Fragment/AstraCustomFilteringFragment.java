/*
 * Shows a channel list in a RecyclerView and lets the user build a custom filter over it in a
 * dialog. newInstance stores the full channel list in a static field. Tapping the filter button
 * splits that list into shared MoveData buckets by service type and resolution. The dialog's OK
 * handler then merges the ticked buckets, filters them by free or encrypted status, optionally
 * sorts them by name, and shows the result. A flag keyed by channel type and tab, read through
 * callMethod.sfm.iGetQuery, decides whether the filtered list or MoveData.temp_channel_custom is
 * used, and list reloads, item taps and the send menu all follow it.
 */
package com.mg.astrafrequencylist.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.DataListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

public class AstraCustomFilteringFragment extends Fragment implements AdapterView.OnItemClickListener
{
    private RecyclerView dataList;
    private CallMethod callMethod;
    private int mType;
    private String mListType;
    private String mTabType;
    private int mKanalTypeIndex;
    private String mSendTitle;
    /**
     * Static, so every instance shares the list last passed to newInstance; sd_hd_rd builds the
     * filter buckets from it.
     */
    private static List<AstraModul> mList;
    /**
     * Result of the last OK in the filter dialog; null until then, in which case dataLoadInToolbox
     * sets no adapter when the flag is true.
     */
    private List<AstraModul> mLocalTempChannel;

    private ImageButton buttonCreateFiltering;

    private RadioButton radioReverse;
    private RadioButton radioSort;
    private CheckBox checkBoxEnableSort;

    private Button okButton;
    private Button cancelButton;

    /**
     * These and the sort and button fields below are rebound each time customDialog runs, so they
     * always refer to the latest dialog's views.
     */
    private CheckBox checkboxHBBKanallar;
    private CheckBox checkBoxUHDKanallar;
    private CheckBox checkBoxHDKanallar;
    private CheckBox checkBoxSDKanallar;
    private CheckBox checkBoxRDKanallar;
    private CheckBox checkBoxFreeKanallar;
    private CheckBox checkBoxCIKanallar;

    public AstraCustomFilteringFragment()
    {
        callMethod = new CallMethod<>();
    }

    /**
     * Called on an existing instance but returns a new one. The scalar values go into the Bundle,
     * while the channel list is written to the static mList field rather than the Bundle.
     */
    public AstraCustomFilteringFragment newInstance(int KanalType, String ListType, String mSendTitle, String mTabType, List<AstraModul> mList, int type)
    {
        AstraCustomFilteringFragment fragment=new AstraCustomFilteringFragment();
        Bundle arguments=new Bundle();
        arguments.putInt("KanalType",KanalType);
        arguments.putString("ListType",ListType);
        arguments.putString("mTabType",mTabType);
        arguments.putString("mSendTitle",mSendTitle);
        AstraCustomFilteringFragment.mList = mList;
        arguments.putInt("mType",type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // KanalType and mTabType together key the query flag that the rest of the fragment checks
        // through callMethod.sfm.
        mKanalTypeIndex=getArguments()!=null?getArguments().getInt("KanalType"):0;
        mListType=getArguments().getString("ListType");
        mTabType=getArguments().getString("mTabType");
        mSendTitle=getArguments().getString("mSendTitle");
        mType=getArguments().getInt("mType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.data_list_view_filtering, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Initialize has to run first, because dataLoadInToolbox uses the button and RecyclerView
        // it looks up.
        Initialize(view);
        dataLoadInToolbox();
    }

    /**
     * Rebuilds the shared MoveData buckets from mList. custom_filtering gets every channel, then
     * each channel joins at most one service-type bucket and at most one resolution bucket by
     * case-insensitive match, so an HD channel of type Hbb lands in both hd_channel and
     * hbb_channel. Channels matching no name join no bucket. The buckets are cleared first so
     * repeated filter runs don't pile up.
     */
    private void sd_hd_rd()
    {
        MoveData.tv_channel.clear();
        MoveData.radio_channel.clear();
        MoveData.hbb_channel.clear();
        MoveData.sd_channel.clear();
        MoveData.hd_channel.clear();
        MoveData.uhd_channel.clear();
        MoveData.mltres_channel.clear();
        MoveData.custom_filtering.clear();

        MoveData.custom_filtering.addAll(mList);

        for (final AstraModul st : mList)
        {
            if("TV".equalsIgnoreCase(st.getServiceType()))
                MoveData.tv_channel.add(st);
            if("Radio".equalsIgnoreCase(st.getServiceType()))
                MoveData.radio_channel.add(st);
            if("Hbb".equalsIgnoreCase(st.getServiceType()))
                MoveData.hbb_channel.add(st);
        }

        for (final AstraModul st:mList)
        {
            if(st.getResolution().equalsIgnoreCase("SD"))
                MoveData.sd_channel.add(st);
            if(st.getResolution().equalsIgnoreCase("HD"))
                MoveData.hd_channel.add(st);
            if(st.getResolution().equalsIgnoreCase("UHD"))
                MoveData.uhd_channel.add(st);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dataLoadInToolbox()
    {
        // The buckets are rebuilt on every tap, so the dialog always filters the current mList.
        buttonCreateFiltering.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sd_hd_rd();
                customDialog();
            }
        });


        @SuppressWarnings("rawtypes")
        DataListAdapter adapter = null;

        // With the flag true, the filtered list is shown; if no filter has been applied yet it is
        // null and the RecyclerView keeps whatever adapter it had.
        if(callMethod.sfm.iGetQuery(mKanalTypeIndex,mTabType))
        {
            if(mLocalTempChannel != null)
                adapter = new DataListAdapter(mLocalTempChannel,mListType,mType,this);
            else
                adapter = null;
        }
        else adapter = new DataListAdapter(MoveData.temp_channel_custom,mListType,mType,this);

        if(adapter != null)
            dataList.setAdapter(adapter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void Set_Dialog_Channel_Info(List mList , int Channel)
    {
        try
        {
            // csvTitle supplies the field labels: indexes 1, 5, 3, 14, 6, 8 and 7 are paired below
            // with name, package, genre, encryption, languages, satellite and orbital position, in
            // that order.
            final String[] csvTitle = MoveData.csvTitle;
            // The ad rows above the position are dropped before mapping into the list, so in a
            // list of 24 position 10 maps to 9, 19 to 17 and 25 to 23.
            final AstraModul st = (AstraModul) mList.get(DataListAdapter.listIndex(Channel, mList.size()));

            // Builds an HTML message with one underlined blue label and its value per line;
            // apostrophes are removed from each label.
            String alertDialogMessage = "<font face='verdana' color='#2196f3' ><b><u>"+csvTitle[1].replace("'","")+"</u></b></font>" +": "+ st.getChannelName() +"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[5].replace("'","")+"</u></b></font>"+": "+st.getPackage()+"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[3].replace("'","")+"</u></b></font>" +": "+st.getGenre()+"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[14].replace("'","")+"</u></b></font>" +": "+st.getEncryption()+"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[6].replace("'","")+"</u></b></font>" +": "+st.getLanguages()+"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[8].replace("'","")+"</u></b></font>" +": "+st.getSatellite()+"" +
                    "<br/><font face='verdana' color='#2196f3' ><b><u>"+csvTitle[7].replace("'","")+"</u></b></font>" +": "+st.getOrbitalPosition()+"" +
                    "<br/>";

            callMethod.am.webviewThreeCustomDialog(getContext(),getActivity(),alertDialogMessage ,getResources().getString(R.string.adc_channel_info),st);
        }
        catch (Exception e2)
        {
            // Any failure, such as a position past the end of the list, shows a snackbar and
            // reloads the list instead of opening the dialog.
            callMethod.sam.showSnackBarMessage(getView(), getString(R.string.send_select_app_error));
            dataLoadInToolbox();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returns false whichever item matched, including items not listed here.
        switch (item.getItemId())
        {
            case R.id.Send:
                callMethod.SendMessageActivity(getActivity(),0);
                break;
            case R.id.action_search2:
                // The search is wired to mLocalTempChannel, and the query flag is then set to
                // false for this channel type and tab.
                final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                callMethod.searchChannel(searchView,dataList,mLocalTempChannel,getContext(),mListType,1,mType,this);
                callMethod.sfm.iSetQuery(mKanalTypeIndex, false, mTabType);
                break;
            case R.id.refresh:
                // Sets the flag to true before reloading, so dataLoadInToolbox selects
                // mLocalTempChannel if iGetQuery reports true.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
                dataLoadInToolbox();
                break;
            case R.id.tpList:
                // Sends the same list that dataLoadInToolbox would pick for the current flag, then
                // shows an interstitial ad.
                if(callMethod.sfm.iGetQuery(mKanalTypeIndex,mTabType))
                    callMethod.am.dataSendActivity(mLocalTempChannel, getActivity(), getContext());
                else
                    callMethod.am.dataSendActivity(MoveData.temp_channel_custom, getActivity(), getContext());

                callMethod.interstitialAd(getActivity());
                break;
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    private void customDialog()
    {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.astra_custom_layout);
        dialog.setTitle(R.string.c_custom_filtering);

        checkboxHBBKanallar = dialog.findViewById(R.id.checkboxHBBKanallar);
        checkBoxUHDKanallar = dialog.findViewById(R.id.checkboxUHDKanallar);
        checkBoxHDKanallar = dialog.findViewById(R.id.checkboxHDKanallar);
        checkBoxSDKanallar = dialog.findViewById(R.id.checkboxSDKanallar);
        checkBoxRDKanallar = dialog.findViewById(R.id.checkboxRDKanallar);
        checkBoxFreeKanallar = dialog.findViewById(R.id.checkboxFreeKanallar);
        checkBoxCIKanallar = dialog.findViewById(R.id.checkboxCIKanallar);

        checkBoxEnableSort = dialog.findViewById(R.id.checkboxEnableSort);
        radioSort = dialog.findViewById(R.id.radioSort);
        radioReverse = dialog.findViewById(R.id.radioReverseSort);
        okButton = dialog.findViewById(R.id.okButton);
        cancelButton = dialog.findViewById(R.id.cancelButton);

        // Sort direction can only be chosen while sorting is enabled; each new dialog starts with
        // both radios disabled.
        radioSort.setEnabled(false);
        radioReverse.setEnabled(false);

        checkBoxEnableSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(b)
                {
                    radioSort.setEnabled(true);
                    radioReverse.setEnabled(true);
                }
                else
                {
                    radioSort.setEnabled(false);
                    radioReverse.setEnabled(false);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void onClick(View v)
            {
                callMethod.sfm.sendFirebaseAnalytics(getContext(),"customfiltre_ok","dialog","ok");
                // Each OK starts from an empty result. ekle counts the ticked buckets that had
                // channels, and freeOrEncrytionIndex counts the free or CI filters applied.
                mLocalTempChannel=new ArrayList();
                boolean rd_status;
                int ekle = 0;
                int freeOrEncrytionIndex = 0;
                // A ticked but empty bucket adds nothing and is not counted in ekle.
                if(checkBoxSDKanallar.isChecked() && !MoveData.sd_channel.isEmpty()) { mLocalTempChannel.addAll(MoveData.sd_channel); ekle++; }
                if(checkBoxHDKanallar.isChecked() && !MoveData.hd_channel.isEmpty()) { mLocalTempChannel.addAll(MoveData.hd_channel); ekle++; }
                if(checkBoxUHDKanallar.isChecked() && !MoveData.uhd_channel.isEmpty()) { mLocalTempChannel.addAll(MoveData.uhd_channel); ekle++; }
                if(checkboxHBBKanallar.isChecked() && !MoveData.hbb_channel.isEmpty()) { mLocalTempChannel.addAll(MoveData.hbb_channel); ekle++; }
                if(checkBoxRDKanallar.isChecked() && !MoveData.radio_channel.isEmpty()) { mLocalTempChannel.addAll(MoveData.radio_channel); ekle++; }
                // A channel in two ticked buckets, such as HD and HBB, is listed once.
                mLocalTempChannel = new ArrayList(new LinkedHashSet(mLocalTempChannel));

                // rd_status is true only when no bucket box is ticked, meaning the free or CI
                // filter should run over the whole channel list.
                if(!checkBoxSDKanallar.isChecked() && !checkBoxHDKanallar.isChecked() && !checkBoxUHDKanallar.isChecked() && !checkboxHBBKanallar.isChecked() && !checkBoxRDKanallar.isChecked()) rd_status = true;
                else rd_status = false;

                // temp_channel collects the free or CI filter output, so it has to start empty
                // here.
                MoveData.temp_channel.clear();
                // An empty result here means no ticked bucket had channels. The free or CI filter
                // then runs over every channel, but only when no bucket box was ticked at all.
                if(mLocalTempChannel.isEmpty())
                {
                    final List FF = new ArrayList();
                    FF.addAll(MoveData.custom_filtering);

                    if(checkBoxCIKanallar.isChecked() && ekle > 0) { FreeOrEncrytionFiltering(FF,false); freeOrEncrytionIndex = 1; }
                    if(checkBoxFreeKanallar.isChecked() && ekle > 0) { FreeOrEncrytionFiltering(FF,true); freeOrEncrytionIndex++; }

                    if(rd_status && checkBoxCIKanallar.isChecked()) { FreeOrEncrytionFiltering(FF,false); freeOrEncrytionIndex++; }
                    if(rd_status && checkBoxFreeKanallar.isChecked()) { FreeOrEncrytionFiltering(FF,true); freeOrEncrytionIndex++; }
                }
                else
                {
                    // Otherwise the free or CI filter runs over the merged buckets. With both
                    // boxes ticked, the encrypted matches are appended first and the free ones
                    // after them, so together they keep every channel of the buckets.
                    final List FF = new ArrayList();
                    FF.addAll(mLocalTempChannel);
                    if(checkBoxCIKanallar.isChecked()) { FreeOrEncrytionFiltering(FF,false); freeOrEncrytionIndex = 1; }
                    if(checkBoxFreeKanallar.isChecked()) { FreeOrEncrytionFiltering(FF,true); freeOrEncrytionIndex++; }
                }

                // Worked case: SD is ticked with three channels, one of them with encryption None,
                // and Free is ticked. ekle is 1, the free pass puts that one channel into
                // temp_channel, and it replaces the three.
                if(!MoveData.temp_channel.isEmpty())
                {
                    mLocalTempChannel.clear();
                    mLocalTempChannel.addAll(MoveData.temp_channel);
                    MoveData.temp_channel.clear();
                }
                else if(!mLocalTempChannel.isEmpty() && freeOrEncrytionIndex > 0)
                    mLocalTempChannel.clear();

                // An empty result is first filled with every channel, so enabling sort with
                // nothing else ticked gives the whole list in name order.
                if(checkBoxEnableSort.isChecked())
                {
                    if(mLocalTempChannel.isEmpty())
                    {
                        mLocalTempChannel.addAll(MoveData.custom_filtering);
                        kontrol(radioSort,radioReverse);
                    }
                    else
                    {
                        kontrol(radioSort,radioReverse);
                    }
                }
                DataListAdapter adapter2 = new DataListAdapter(mLocalTempChannel, mListType,mType, AstraCustomFilteringFragment.this);
                dataList.setAdapter(adapter2);
                // Sets the flag to true for this channel type and tab; refresh, send and item taps
                // all read it to pick mLocalTempChannel.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callMethod.sfm.sendFirebaseAnalytics(getContext(),"customfiltre_cancel","dialog","cancel");
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private void FreeOrEncrytionFiltering(List mList, boolean a)
    {
        for(int i = 0; i< mList.size(); i++)
        {
            final AstraModul st = (AstraModul) mList.get(i);
            String encrytion = st.getEncryption();
            if(encrytion.trim().equalsIgnoreCase("None") && a)
            {
                MoveData.temp_channel.add(st);
            }
            if(!encrytion.trim().equalsIgnoreCase("None") && !a)
            {
                MoveData.temp_channel.add(st);
            }
        }
    }

    /**
     * Sorts mLocalTempChannel in place by channel name, ignoring case. The reverse option sorts
     * the same way and then reverses, giving Z to A, which also flips the order of channels with
     * equal names. If both radios were checked, the reverse pass runs second and wins.
     */
    private void kontrol(RadioButton rSort, RadioButton rReverse)
    {
        if(rSort.isChecked())
        {
            Collections.sort(mLocalTempChannel, new Comparator<AstraModul>()
            {
                @Override
                public int compare(AstraModul o1, AstraModul o2)
                {
                    return o1.getChannelName().compareToIgnoreCase(o2.getChannelName());
                }
            });
        }

        if(rReverse.isChecked())
        {
            Collections.sort(mLocalTempChannel, new Comparator<AstraModul>()
            {
                @Override
                public int compare(AstraModul o1, AstraModul o2)
                {
                    return o1.getChannelName().compareToIgnoreCase(o2.getChannelName());
                }
            });

            Collections.reverse(mLocalTempChannel);
        }
    }

    private void Initialize(View view)
    {
        // Needed for this fragment's menu clicks to reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList,getContext());

        buttonCreateFiltering = view.findViewById(R.id.button_create_filtering);

        LinearLayout parent = view.findViewById(R.id.parent);
        parent.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Start and stop are each sent as an analytics event tagged with the class name.
        callMethod.sfm.sendFirebaseAnalytics(getContext(),"AstraCustomFilteringFragment","fragement","start");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(getContext(),"AstraCustomFilteringFragment","fragement","stop");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView<?> items, View view, final int position, long id)
    {
        // Ad rows of the list shown, placed as DataListAdapter places them, open no dialog.
        if(!DataListAdapter.isAdRow(position, (callMethod.sfm.iGetQuery(mKanalTypeIndex,mTabType) ? mLocalTempChannel : MoveData.temp_channel_custom).size()))
        {
            if(callMethod.sfm.iGetQuery( mKanalTypeIndex,mTabType)) // the filtered list on screen
            {
                // position is the raw adapter position; Set_Dialog_Channel_Info maps it past the
                // ad rows.
                Set_Dialog_Channel_Info( mLocalTempChannel, position);
            }
            else
            {
                Set_Dialog_Channel_Info(MoveData.temp_channel_custom, position);
            }
        }
    }
}
