/*
 * Shows a FlySat satellite's channel list in a RecyclerView and handles the options menu: send,
 * search, refresh, and passing the shown list on to the transponder screen. shownList chooses what
 * is on screen. While the tab's query flag is set, it returns the tab's own list; otherwise it
 * returns the search result that MoveData keeps for that tab. The filtering subclasses build their
 * list through filterDialog and showFiltered, which set the flag again and reload the adapter.
 */
package com.mg.astrafrequencylist.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.DataListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All channels of a FlySat satellite, with the menu of AstraAllFragment. The two filtering tabs
 * extend it: they show mLocalTempChannel, the result of their dialog, instead of the whole list.
 * KanalType is the tab, 0 to 2, and so also picks the search result list of MutualMethod.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FlySatAllFragment extends Fragment implements AdapterView.OnItemClickListener {

    // Static, so every newInstance call replaces it for every instance of this class and of its
    // subclasses; the latest call wins.
    protected static List<FlySatModul> mList;
    // Null until showFiltered runs, so the filtering tabs show nothing before their first filter.
    protected List<FlySatModul> mLocalTempChannel;
    protected RecyclerView dataList;
    protected String mListType, mTabType;
    protected int mType, mKanalTypeIndex;
    protected CallMethod callMethod = new CallMethod();

    /**
     * Unlike the Astra twins, this fills the receiver itself and returns it, so each subclass
     * keeps its own type.
     */
    public FlySatAllFragment newInstance(int kanalType, String listType, String sendTitle, String tabTipi, List<FlySatModul> mModul, int type) {
        Bundle args = new Bundle();
        args.putInt("KanalType", kanalType);
        args.putString("ListType", listType);
        args.putString("mTabType", tabTipi);
        args.putString("mSendTitle", sendTitle);
        args.putInt("mType", type);
        // The channel list does not go into the Bundle; it goes through the static field.
        mList = mModul;
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if newInstance was not called first, and these reads then throw
        // NullPointerException.
        mKanalTypeIndex = getArguments().getInt("KanalType");
        mListType = getArguments().getString("ListType");
        mTabType = getArguments().getString("mTabType");
        mType = getArguments().getInt("mType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tab 0 gets the plain list. Tabs 1 and 2 get the layout with the filter button that the
        // subclasses wire up.
        return inflater.inflate(mKanalTypeIndex == 0 ? R.layout.data_list_view : R.layout.data_list_view_filtering, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, getContext());
        view.findViewById(R.id.parent).setBackgroundColor(getResources().getColor(R.color.gray));
        // Comes after InitRecylerView so the adapter is set on the prepared view.
        dataLoadInToolbox();
    }

    /**
     * The list the tab shows when no search is active: the whole list here, the dialog's result in
     * the filtering tabs.
     */
    protected List<FlySatModul> fullList() {
        return mList;
    }

    protected List shownList() {
        // A true flag means no search is active for this tab.
        if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType)) return fullList();
        // The array order ties tab 0 to the tv results, 1 to the custom results and 2 to the group
        // results. An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return new List[]{MoveData.temp_channel_tv, MoveData.temp_channel_custom, MoveData.temp_channel_group}[mKanalTypeIndex];
    }

    protected void dataLoadInToolbox() {
        List list = shownList();
        // A null list, as in a filtering tab before its first filter, leaves whatever adapter was
        // set before, or none, in place.
        if (list != null) dataList.setAdapter(new DataListAdapter(list, mListType, mType, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Send:
                callMethod.SendMessageActivity(getActivity(), 0);
                break;
            case R.id.action_search2:
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                // The search runs over fullList, so in a filtering tab it searches the filtered
                // result rather than all channels.
                callMethod.searchChannel(searchView, dataList, fullList(), getContext(), mListType, mKanalTypeIndex, mType, this);
                // Clearing the flag makes shownList return MoveData's search result until refresh
                // or a new filter sets the flag again.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, false, mTabType);
                break;
            case R.id.refresh:
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
                dataLoadInToolbox();
                break;
            case R.id.tpList:
                // Hands on what the user currently sees, either the search result or the full
                // list, before the interstitial ad is requested.
                callMethod.fm.dataSendActivity(shownList(), getActivity(), getContext());
                callMethod.interstitialAd(getActivity());
                break;
        }
        // Returning false lets normal menu processing continue for the same item.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List list = shownList();
        // Ad rows have no channel behind them and are ignored. listIndex turns the adapter
        // position into an index into the list.
        if (DataListAdapter.isAdRow(position, list.size())) return;
        FlySatModul channel = (FlySatModul) list.get(DataListAdapter.listIndex(position, list.size()));
        callMethod.sam.webviewOneButton(getContext(), callMethod.fm.details(channel), channel.getChannelName());
    }

    /**
     * The filter dialog of the two filtering tabs. FlySat has no HbbTV channels, so that box is
     * hidden.
     */
    protected Dialog filterDialog(int layout, int title) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(layout);
        dialog.setTitle(title);
        // The box is hidden rather than removed, so the layout still holds the view.
        dialog.findViewById(R.id.checkboxHBBKanallar).setVisibility(View.GONE);
        final RadioButton radioSort = dialog.findViewById(R.id.radioSort), radioReverse = dialog.findViewById(R.id.radioReverseSort);
        // The two sort direction radios stay disabled until the sort box is ticked, and follow the
        // box from then on.
        radioSort.setEnabled(false);
        radioReverse.setEnabled(false);
        ((CheckBox) dialog.findViewById(R.id.checkboxEnableSort)).setOnCheckedChangeListener((button, checked) -> {
            radioSort.setEnabled(checked);
            radioReverse.setEnabled(checked);
        });
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());
        return dialog;
    }

    /**
     * Keeps the channels of from that match the ticked types (all when none is ticked) and the
     * free or encrypted boxes (both or none: all), sorts them by name when asked, and shows them.
     */
    protected void showFiltered(List<FlySatModul> from, Dialog dialog) {
        // checked casts each id to CompoundButton, which covers both the check boxes and the
        // reverse radio read below.
        boolean sd = checked(dialog, R.id.checkboxSDKanallar), hd = checked(dialog, R.id.checkboxHDKanallar),
                uhd = checked(dialog, R.id.checkboxUHDKanallar), radio = checked(dialog, R.id.checkboxRDKanallar),
                free = checked(dialog, R.id.checkboxFreeKanallar), ci = checked(dialog, R.id.checkboxCIKanallar);
        mLocalTempChannel = new ArrayList<>();
        for (FlySatModul channel : from) {
            String res = callMethod.fm.resolution(channel);
            // With only SD ticked, an "HD" channel fails this test and an "SD" one passes. With no
            // type ticked, every channel passes.
            boolean type = !(sd || hd || uhd || radio) || (sd && res.equals("SD")) || (hd && res.equals("HD"))
                    || (uhd && res.equals("UHD")) || (radio && callMethod.fm.isRadio(channel));
            // When both access boxes have the same state, there is no access filter. With only
            // free ticked, a channel must be free; with only ci ticked, it must not be.
            boolean access = free == ci || (free == callMethod.fm.isFree(channel));
            if (type && access) mLocalTempChannel.add(channel);
        }
        if (checked(dialog, R.id.checkboxEnableSort)) {
            // Sorts by channel name, ignoring case; the reverse radio then flips the sorted list.
            Collections.sort(mLocalTempChannel, (a, b) -> a.getChannelName().compareToIgnoreCase(b.getChannelName()));
            if (checked(dialog, R.id.radioReverseSort)) Collections.reverse(mLocalTempChannel);
        }
        // Setting the flag makes shownList return fullList, which in the filtering tabs is the new
        // mLocalTempChannel, so it has to come after that list is built.
        callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
        dataLoadInToolbox();
        dialog.dismiss();
    }

    private boolean checked(Dialog dialog, int id) {
        return ((CompoundButton) dialog.findViewById(id)).isChecked();
    }
}
