/*
 * Shows a channel list in a RecyclerView and lets the user narrow it with a group-filtering
 * dialog. A per-tab flag read through callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType) picks
 * the list that is shown, clicked and sent: either the fragment's own mLocalTempChannel or the
 * shared MoveData.temp_channel_group. The create-filtering button first copies the static mList
 * into MoveData.group_filtering and then opens the dialog. Choosing a grouping radio and a spinner
 * value rebuilds mLocalTempChannel from that copy. OK then narrows the result by service type and
 * resolution, by free or encrypted, and optionally by name order, shows it, and sets the flag to
 * true. Menu actions search, send, refresh or share the list, and item clicks open a detail dialog
 * for the channel under the tapped row.
 */
package com.mg.astrafrequencylist.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

/**
 * Both Fragment and item-click listener: onItemClick maps a tapped row to a channel and opens its
 * info dialog, and the rest of the class builds the list those rows come from.
 */
public class AstraGroupFilteringFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Helper whose members (sfm, am, sam) carry the flag calls, analytics, dialogs, messages and
     * column helpers used throughout; one instance per fragment.
     */
    private CallMethod callMethod = new CallMethod();

    /**
     * Static, so every instance of this fragment shares it; newInstance stores the caller's list
     * here instead of in the argument bundle. It must be set before the create-filtering button is
     * pressed, because listload copies it with addAll.
     */
    private static List<AstraModul> mList;
    /**
     * Holds the free and encrypted checkboxes; it stays hidden until one of the grouping radios is
     * clicked in the dialog.
     */
    private RadioGroup checkBoxGroup;
    private Spinner spinner;
    /**
     * Rebound by groupDialog each time the dialog opens, so these always refer to the views of the
     * most recent dialog; OK reads their checked state.
     */
    private CheckBox checkBoxRDKanallar, checkBoxFreeKanallar, checkBoxCIKanallar, checkBoxEnableSort,
            checkBoxHBBKanallar, checkBoxUHDKanallar, checkBoxHDKanallar, checkBoxFreeConKanallar, checkBoxSDKanallar;
    /**
     * Sort direction radios (radioSort, radioReverse) plus one radio per grouping column; each
     * grouping radio sets the spinner contents and the column the spinner selection matches
     * against.
     */
    private RadioButton radioSort, radioReverse, radioPackage, radioGenre, radioLanguage, radioEncryption, radioOrgCountries,
            radioRecCountries, radioTarMarket;


    /**
     * Read from the arguments in onCreate; together with mTabType it selects which flag iGetQuery
     * and iSetQuery read and write.
     */
    private int mKanalTypeIndex;
    private String mTabType, mListType, mSendTitle;
    private int mType;


    private ImageButton buttonCreateFiltering;
    private RecyclerView dataList;
    /**
     * The filtered channel list shown when the flag is true. The spinner listeners replace its
     * contents, OK clears and refills it, and FreeOrEncrytionFiltering appends to it, so its
     * contents depend on the order those steps run.
     */
    private List<AstraModul> mLocalTempChannel = new ArrayList<>();
    /**
     * Channels matching at least one checked type checkbox on OK; a contains check keeps each
     * channel in it once.
     */
    private List<AstraModul> mLocalCustomFiltering = new ArrayList<>();

    private Button okButton, cancelButton;

    /**
     * Puts the channel type index, list type, tab type, title and type into the new fragment's
     * arguments. The list goes into the static mList, not the bundle, so it is not restored with
     * the arguments.
     */
    public AstraGroupFilteringFragment newInstance(int kanalTypeIndex, String listType, String sendTitle, String tabType, List<AstraModul> mList, int type) {
        AstraGroupFilteringFragment fragment = new AstraGroupFilteringFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KanalType", kanalTypeIndex);
        bundle.putString("ListType", listType);
        bundle.putString("mTabType", tabType);
        bundle.putString("mSendTitle", sendTitle);
        fragment.mList = mList;
        bundle.putInt("mType", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this read guards against missing arguments; the reads below expect the bundle that
        // newInstance sets.
        mKanalTypeIndex = (getArguments() != null) ? getArguments().getInt("KanalType") : 0;
        mListType = getArguments().getString("ListType");
        mTabType = getArguments().getString("mTabType");
        mSendTitle = getArguments().getString("mSendTitle");
        mType = getArguments().getInt("mType");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.data_list_view_filtering, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialize must run first, because dataLoadInToolbox uses buttonCreateFiltering and
        // dataList, which Initialize binds.
        Initialize(view);

        dataLoadInToolbox();
    }

    /**
     * Wires the create-filtering button and sets the adapter for whichever list the flag selects.
     * Refresh and the error path of Set_Dialog_Channel_Info call it again, and it re-registers the
     * same button listener each time.
     */
    private void dataLoadInToolbox() {

        /**
         * custom filtering process using individual filtering options
         */

        buttonCreateFiltering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listload must come first: every grouping radio in the dialog reads
                // MoveData.group_filtering when it is clicked.
                listload();
                groupDialog();
            }
        });

        // Stays null only when the flag is true and mLocalTempChannel is null; the null check at
        // the end then leaves the current adapter in place.
        DataListAdapter channelListAdapter = null;
        if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType)) {
            if (mLocalTempChannel != null) {
                channelListAdapter = new DataListAdapter<>(mLocalTempChannel, mListType, mType, this);
            }
        } else {
            channelListAdapter = new DataListAdapter<>(MoveData.temp_channel_group, mListType, mType, this);
        }
        if (channelListAdapter != null)
            dataList.setAdapter(channelListAdapter);
    }

    /**
     * prepare list channel here
     */
    private void listload() {
//               Tüm Kanallar
        MoveData.group_filtering.clear();
        // Clearing first keeps repeated presses of the button from stacking copies of mList into
        // the shared list.
        MoveData.group_filtering.addAll(mList);
    }

    /**
     * Builds an HTML block of label and value pairs for one channel and opens it in a web-view
     * dialog. Any exception along the way, such as a position outside the list or a csvTitle with
     * fewer than 15 entries, ends in the catch.
     */
    private void Set_Dialog_Channel_Info(List<AstraModul> tempChannelList, int position) {
        /**
         * when clicked on the channel, get the detail info
         */
        try {
            // Labels come from csvTitle entries 1, 5, 3, 14, 6, 8 and 7, in that order, paired
            // with name, package, genre, encryption, languages, satellite and orbital position.
            String[] mTempCvsTitle = MoveData.csvTitle;
            // Shifts the clicked position down by the ad rows above it, so in a list of 24
            // position 10 reads item 9 and position 25 reads item 23. The shifted index must be
            // inside tempChannelList, or the catch below handles it.
            position = DataListAdapter.listIndex(position, tempChannelList.size());
            // The channel object is also passed to the dialog, along with the HTML text and the
            // channel-info title.
            AstraModul tp = tempChannelList.get(position);

            final String infoText;
            // Single quotes are removed from each label before it is placed between the bold and
            // underline tags; the channel values are inserted as they are.
            infoText = "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[1].replace("'", "") + "</u></b></font>: " + tp.getChannelName() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[5].replace("'", "") + "</u></b></font>: " + tp.getPackage() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[3].replace("'", "") + "</u></b></font>: " + tp.getGenre() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[14].replace("'", "") + "</u></b></font>: " + tp.getEncryption() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[6].replace("'", "") + "</u></b></font>: " + tp.getLanguages() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[8].replace("'", "") + "</u></b></font>: " + tp.getSatellite() +
                    "<br/>" + "<font face='verdana' color='#2196f3' ><b><u>" + mTempCvsTitle[7].replace("'", "") + "</u></b></font>: " + tp.getOrbitalPosition() +
                    "<br/>";

            callMethod.am.webviewThreeCustomDialog(getContext(), getActivity(), infoText, getResources().getString(R.string.adc_channel_info), tp);
        } catch (Exception e) {
            // On failure the user sees an error snackbar and the list is rebuilt through
            // dataLoadInToolbox.
            callMethod.sam.showSnackBarMessage(getView(), getString(R.string.send_select_app_error));
            dataLoadInToolbox();
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each case acts on the same flag-selected list as dataLoadInToolbox and onItemClick; only
        // search always works on mLocalTempChannel.
        switch (item.getItemId()) {
            case R.id.action_search2:
                final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                // Search is given mLocalTempChannel, the RecyclerView and the list type and type;
                // the constant 2 is passed through as is.
                callMethod.searchChannel(searchView, dataList, mLocalTempChannel, getContext(), mListType, 2, mType, this);

                // After search is set up, false is written to this tab's flag.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, false, mTabType);
                break;
            case R.id.tpList:

                // Sends mLocalTempChannel when the flag is true, otherwise the shared
                // MoveData.temp_channel_group, and then shows an interstitial ad.
                if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType))
                    callMethod.am.dataSendActivity(mLocalTempChannel, getActivity(), getContext());
                else
                    callMethod.am.dataSendActivity(MoveData.temp_channel_group, getActivity(), getContext());

                callMethod.interstitialAd(getActivity());

                break;

            case R.id.refresh:
                // Writes true to the flag before reloading, so dataLoadInToolbox reads the value
                // just set.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);
                dataLoadInToolbox();

                break;

            case R.id.Send:

                callMethod.SendMessageActivity(getActivity(), 0);

                break;
        }
        // Returns false in every case, including the handled ones, so the menu event is never
        // reported as consumed here.
        return false;
    }

    private void groupDialog() {

        // Builds a new dialog on every call and rebinds every field below to its views, so the
        // listeners only ever touch the dialog that is currently open.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.astra_group_layout);
        dialog.setTitle(R.string.c_group_filtering);

        // The grouping radios below rebuild mLocalTempChannel, which the shown list may hold, so a
        // cancelled dialog puts back what it held.
        final List<AstraModul> shownChannels = new ArrayList<>(mLocalTempChannel);
        // Fires for the cancel button and for a back press or outside tap. OK closes with dismiss,
        // which does not fire it, so OK's result is kept.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mLocalTempChannel.clear();
                mLocalTempChannel.addAll(shownChannels);
            }
        });

        checkBoxEnableSort = dialog.findViewById(R.id.checkboxEnableSort);
        radioSort = dialog.findViewById(R.id.radioSort);
        radioReverse = dialog.findViewById(R.id.radioReverseSort);
        radioPackage = dialog.findViewById(R.id.radioPackage);
        radioGenre = dialog.findViewById(R.id.radioGenre);
        radioLanguage = dialog.findViewById(R.id.radioLanguage);
        radioEncryption = dialog.findViewById(R.id.radioEncryption);
        radioOrgCountries = dialog.findViewById(R.id.radioOrgCountries);
        radioRecCountries = dialog.findViewById(R.id.radioRecCountries);
        radioTarMarket = dialog.findViewById(R.id.radioTarMarket);

        checkBoxHBBKanallar = dialog.findViewById(R.id.checkboxHBBKanallar);
        checkBoxUHDKanallar = dialog.findViewById(R.id.checkboxUHDKanallar);
        checkBoxHDKanallar = dialog.findViewById(R.id.checkboxHDKanallar);
        checkBoxSDKanallar = dialog.findViewById(R.id.checkboxSDKanallar);
        checkBoxRDKanallar = dialog.findViewById(R.id.checkboxRDKanallar);
        checkBoxFreeKanallar = dialog.findViewById(R.id.checkboxFreeKanallar);
        checkBoxFreeConKanallar = dialog.findViewById(R.id.checkboxFreeConKanallar);
        checkBoxCIKanallar = dialog.findViewById(R.id.checkboxCIKanallar);
        checkBoxEnableSort = dialog.findViewById(R.id.checkboxEnableSort);
        checkBoxGroup = dialog.findViewById(R.id.checkboxGroup);
        okButton = dialog.findViewById(R.id.okButton);
        cancelButton = dialog.findViewById(R.id.cancelButton);
        spinner = dialog.findViewById(R.id.spinnerDialogList);

        // Sort direction stays disabled until Enable Sort is checked; the listener below keeps
        // both radios enabled exactly while it is checked.
        radioSort.setEnabled(false);
        radioReverse.setEnabled(false);

        // A one-element array so the anonymous listeners can change it. If OK is pressed before
        // any grouping radio, analytics receives the initial value.
        final String[] logValue = {""};

        checkBoxGroup.setVisibility(View.INVISIBLE);
        // GONE also removes the group's space from the layout; each grouping radio makes it
        // visible again.
        checkBoxGroup.setVisibility(View.GONE);

        checkBoxEnableSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    radioSort.setEnabled(true);
                    radioReverse.setEnabled(true);
                } else {
                    radioSort.setEnabled(false);
                    radioReverse.setEnabled(false);
                }
            }
        });

        // Package grouping. It records the analytics label, shows and enables the free and
        // encrypted checkboxes, fills the spinner with the values returned for the package column,
        // and matches each spinner selection against each channel's package.
        radioPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "package";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                // The spinner position indexes this same array in onItemSelected, so the adapter
                // and the lookup must use the same array.
                final String[] packageCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_Package));

                ArrayAdapter<String> lstPackages = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, packageCols);
                spinner.setAdapter(lstPackages);

                // A snapshot taken at click time, so the spinner selections filter the list as it
                // was when the radio was pressed.
                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                // Once the spinner has items, Android reports a selection for the first one after
                // layout, so mLocalTempChannel is rebuilt even if the user never opens the
                // spinner.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // Each selection replaces the previous result instead of adding to it. For
                        // example, picking a second package leaves only that package's channels.
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getPackage(), packageCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Only shows a prompt; mLocalTempChannel keeps its last contents.
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });

        // Same steps as package grouping, matched on each channel's genre.
        radioGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "genre";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                final String[] genreCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_Genre));

                ArrayAdapter<String> lstGenres = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, genreCols);
                spinner.setAdapter(lstGenres);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getGenre(), genreCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });


        // Same steps as package grouping, matched on each channel's languages.
        radioLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "language";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                final String[] languageCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_Languages));

                ArrayAdapter<String> lstLanguages = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, languageCols);
                spinner.setAdapter(lstLanguages);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getLanguages(), languageCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });


        // Encryption grouping. Unlike the others it disables the free and encrypted checkboxes.
        // Disabling does not uncheck them, so a state checked before this radio was chosen still
        // applies when OK runs.
        radioEncryption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "encryption";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(false);
                checkBoxCIKanallar.setEnabled(false);

                final String[] encryptionCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_Encryption));

                ArrayAdapter<String> lstEncryptions = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, encryptionCols);
                spinner.setAdapter(lstEncryptions);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getEncryption(), encryptionCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });

        // Same steps as package grouping, matched on originating countries.
        radioOrgCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "OrgCountries";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                final String[] OrginatingCountriesCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_OriginatingCountries));

                ArrayAdapter<String> lstOrginatingCountries = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, OrginatingCountriesCols);
                spinner.setAdapter(lstOrginatingCountries);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getOriginatingCountries(), OrginatingCountriesCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });


        // Same steps as package grouping, matched on reception countries.
        radioRecCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "RecCountries";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                final String[] receptionCountriesCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_ReceptionCountries));

                ArrayAdapter<String> lstReceptionCountries = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, receptionCountriesCols);
                spinner.setAdapter(lstReceptionCountries);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getReceptionCountries(), receptionCountriesCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });


        // Same steps as package grouping, matched on target markets.
        radioTarMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logValue[0] = "TarMarket";

                checkBoxGroup.setVisibility(View.VISIBLE);
                checkBoxFreeKanallar.setEnabled(true);
                checkBoxCIKanallar.setEnabled(true);

                final String[] TargetMarketsCols = callMethod.am.getAllCol(MoveData.group_filtering,
                        getString(R.string.cm_TargetMarkets));

                ArrayAdapter<String> lstTargetMarkets = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, TargetMarketsCols);
                spinner.setAdapter(lstTargetMarkets);

                final List<AstraModul> tempChannels = new ArrayList<>(MoveData.group_filtering);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mLocalTempChannel.clear();
                        for (AstraModul tp : tempChannels) {
                            if (callMethod.am.selectedColumn(tp.getTargetMarkets(), TargetMarketsCols[position])) {
                                mLocalTempChannel.add(tp);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            }
        });


        // Applies the dialog in a fixed order: type checkboxes, then free or encrypted, then sort.
        // It then shows the result and sets the flag.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callMethod.sfm.sendFirebaseAnalytics(getContext(), "groupfiltre_ok", "dialog", logValue[0]);

                mLocalCustomFiltering.clear();

                // A copy, because mLocalTempChannel is cleared below and then refilled from this
                // copy or from mLocalCustomFiltering.
                final List<AstraModul> tempChannelList = new ArrayList<>(mLocalTempChannel);

                // Each type checkbox adds its matches in turn: SD, HD and UHD match TV with that
                // resolution, Radio and HBB match on service type alone. For example, with SD and
                // Radio checked on [A TV/SD, B TV/HD, C Radio], the result is [A, C].
                if (checkBoxSDKanallar.isChecked()) {

                    for (AstraModul tp : tempChannelList) {

                        String serviceType = tp.getServiceType();

                        if (serviceType.equalsIgnoreCase("TV") && tp.getResolution().equalsIgnoreCase("SD")) {
                            // contains (through AstraModul.equals) keeps a channel from being
                            // added twice when it matches more than one checked box.
                            if (!mLocalCustomFiltering.contains(tp))
                                mLocalCustomFiltering.add(tp);
                        }

                    }
                }
                if (checkBoxHDKanallar.isChecked()) {
                    for (AstraModul tp : tempChannelList) {

                        String serviceType = tp.getServiceType();

                        if (serviceType.equalsIgnoreCase("TV") && tp.getResolution().equalsIgnoreCase("HD")) {
                            if (!mLocalCustomFiltering.contains(tp))
                                mLocalCustomFiltering.add(tp);
                        }

                    }
                }
                if (checkBoxUHDKanallar.isChecked()) {
                    for (AstraModul tp : tempChannelList) {

                        String serviceType = tp.getServiceType();

                        if (serviceType.equalsIgnoreCase("TV") && tp.getResolution().equalsIgnoreCase("UHD")) {
                            if (!mLocalCustomFiltering.contains(tp))
                                mLocalCustomFiltering.add(tp);
                        }

                    }
                }
                if (checkBoxRDKanallar.isChecked()) {
                    for (AstraModul tp : tempChannelList) {

                        String serviceType = tp.getServiceType();

                        if (serviceType.equalsIgnoreCase("Radio")) {
                            if (!mLocalCustomFiltering.contains(tp))
                                mLocalCustomFiltering.add(tp);
                        }

                    }
                }
                if (checkBoxHBBKanallar.isChecked()) {
                    for (AstraModul tp : tempChannelList) {

                        String serviceType = tp.getServiceType();

                        if (serviceType.equalsIgnoreCase("HBB")) {
                            if (!mLocalCustomFiltering.contains(tp))
                                mLocalCustomFiltering.add(tp);
                        }

                    }
                }


                // true when no channel type is checked
                boolean isAnyTV = false;

                // Only the five type boxes count here; the free and encrypted boxes do not affect
                // this test.
                if (!checkBoxSDKanallar.isChecked() && !checkBoxHDKanallar.isChecked() &&
                        !checkBoxUHDKanallar.isChecked() && !checkBoxHBBKanallar.isChecked()
                        && !checkBoxRDKanallar.isChecked()) {
                    isAnyTV = true;
                }


                mLocalTempChannel.clear(); // clear everything

                // If type boxes are checked but nothing matches, neither branch adds anything, so
                // the list shows empty. For example, checking only UHD on a list with no UHD
                // channels shows no rows.
                if (!mLocalCustomFiltering.isEmpty()) {

                    // Counts the free and encrypted boxes that are checked. With both checked, the
                    // encrypted pass runs first, so encrypted channels come before free ones in
                    // the result.
                    int state = 0;

                    // check free or paid?
                    if (checkBoxCIKanallar.isChecked()) {
                        state++;
                        FreeOrEncrytionFiltering(mLocalCustomFiltering, false);

                    }
                    if (checkBoxFreeKanallar.isChecked()) {
                        state++;
                        FreeOrEncrytionFiltering(mLocalCustomFiltering, true);

                    }

                    // Neither free nor encrypted is checked, so the type matches are kept
                    // unfiltered.
                    if (state == 0) {
                        mLocalTempChannel.addAll(mLocalCustomFiltering);
                    }

                } else {
                    // Reached only when no type box is checked; the free and encrypted filter, or
                    // no filter, then applies to the whole grouped copy.
                    if (isAnyTV) {

                        int state = 0;

                        // check free or paid?
                        if (checkBoxCIKanallar.isChecked()) {
                            state++;
                            FreeOrEncrytionFiltering(tempChannelList, false);

                        }
                        if (checkBoxFreeKanallar.isChecked()) {
                            state++;
                            FreeOrEncrytionFiltering(tempChannelList, true);

                        }

                        if (state == 0) {

                            mLocalTempChannel.addAll(tempChannelList);
                        }
                    }
                }

                // check sort
                if (checkBoxEnableSort.isChecked() && !mLocalTempChannel.isEmpty()) {
                    // Runs after all filtering, so it orders the final list; with no direction
                    // radio checked the order is unchanged.
                    kontrol(radioSort, radioReverse);
                }

                // A new adapter on every OK, so the RecyclerView always reflects the rebuilt list.
                final DataListAdapter dataListAdapter = new DataListAdapter(mLocalTempChannel, mListType, mType, AstraGroupFilteringFragment.this);
                dataList.setAdapter(dataListAdapter);

                // Writes true to the same flag that dataLoadInToolbox, the tpList action and
                // onItemClick read to choose between mLocalTempChannel and
                // MoveData.temp_channel_group.
                callMethod.sfm.iSetQuery(mKanalTypeIndex, true, mTabType);

                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callMethod.sfm.sendFirebaseAnalytics(getContext(), "customfiltre_cancel", "dialog", "cancel");

                // cancel() rather than dismiss(), so the OnCancelListener restores the list as it
                // was when the dialog opened.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Appends to mLocalTempChannel without clearing it; callers clear it first. With isFree true
     * it keeps channels whose encryption, trimmed, equals "None" ignoring case, so " none " counts
     * as free. With isFree false it keeps all others, so each channel passes in exactly one of the
     * two modes.
     */
    private void FreeOrEncrytionFiltering(List<AstraModul> mLocalFiltredList, boolean isFree) {
        // if true then free is selected
        for (int i = 0; i < mLocalFiltredList.size(); i++) {

            if (mLocalFiltredList.get(i).getEncryption().trim().equalsIgnoreCase("None") && isFree) {

                mLocalTempChannel.add(mLocalFiltredList.get(i));
            }

            if (!mLocalFiltredList.get(i).getEncryption().trim().equalsIgnoreCase("None") && !isFree) {
                mLocalTempChannel.add(mLocalFiltredList.get(i));
            }
        }
    }

    /**
     * Sorts mLocalTempChannel by channel name, ignoring case. Desc sorts ascending and then
     * reverses: names b, A, c give A, b, c for Asc and c, b, A for Desc.
     */
    private void kontrol(final RadioButton Asc, final RadioButton Desc) {

        if (Asc.isChecked()) {
            Collections.sort(mLocalTempChannel, new Comparator<AstraModul>() {
                @Override
                public int compare(AstraModul tp, AstraModul tp1) {
                    return tp.getChannelName().compareToIgnoreCase(tp1.getChannelName());
                }
            });
        }
        if (Desc.isChecked()) {
            Collections.sort(mLocalTempChannel, new Comparator<AstraModul>() {
                @Override
                public int compare(AstraModul tp, AstraModul tp1) {
                    return tp.getChannelName().compareToIgnoreCase(tp1.getChannelName());
                }
            });
            // Reversing the stable ascending sort also reverses the order of names that compare
            // equal.
            Collections.reverse(mLocalTempChannel);
        }
    }


    private void Initialize(@NonNull View view) {

        // Required for this fragment's onOptionsItemSelected to receive menu events.
        setHasOptionsMenu(true);

        /**
         * initialize all ui views
         */

        dataList = view.findViewById(R.id.datalist);
        // The RecyclerView is set up here before dataLoadInToolbox gives it an adapter.
        callMethod.InitRecylerView(dataList, getContext());

        buttonCreateFiltering = view.findViewById(R.id.button_create_filtering);

        LinearLayout linearLayout = view.findViewById(R.id.parent);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs an analytics event each time the fragment starts and each time it stops.
        callMethod.sfm.sendFirebaseAnalytics(getContext(), "AstraGroupFilteringFragment", "fragement", "start");
    }

    @Override
    public void onStop() {
        super.onStop();
        callMethod.sfm.sendFirebaseAnalytics(getContext(), "AstraGroupFilteringFragment", "fragement", "stop");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ad rows of the list shown, placed as DataListAdapter places them, open no dialog. Other
        // positions are passed on unchanged, and Set_Dialog_Channel_Info applies its own shift.
        if (!DataListAdapter.isAdRow(position, (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType) ? mLocalTempChannel : MoveData.temp_channel_group).size())) {
            // The flag is read again here; it picks the same list that the ad-row check above
            // measured.
            if (callMethod.sfm.iGetQuery(mKanalTypeIndex, mTabType)) {
                Set_Dialog_Channel_Info(mLocalTempChannel, position);
            } else {
                Set_Dialog_Channel_Info(MoveData.temp_channel_group, position);
            }
        }
    }

}
