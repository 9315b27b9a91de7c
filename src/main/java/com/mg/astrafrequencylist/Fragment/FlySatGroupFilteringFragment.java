/*
 * Runs a two-step filter for a FlySat tab. A radio picks one column, and the spinner then lists
 * that column's distinct values from the shared mList. OK keeps the channels whose column matches
 * the chosen value, and showFiltered then applies the type, access and sort boxes. mGroup and
 * mValue carry the choices from the radio and spinner listeners to the OK listener, and both are
 * reset each time the dialog opens.
 */
package com.mg.astrafrequencylist.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The FlySat twin of AstraGroupFilteringFragment: a grouping radio (package, type, language or
 * conditional access) fills the spinner with that column's values; OK keeps the channels with the
 * chosen value, then narrows them as the custom filter does.
 */
public class FlySatGroupFilteringFragment extends FlySatAllFragment {

    /**
     * The index in this array is the group number that column and values switch on, so the order
     * must match their cases.
     */
    private static final int[] GROUPS = {R.id.radioPackage, R.id.radioGenre, R.id.radioLanguage, R.id.radioEncryption};
    private int mGroup = -1;
    private String mValue = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.button_create_filtering).setOnClickListener(v -> groupDialog());
    }

    @Override
    protected List<FlySatModul> fullList() {
        return mLocalTempChannel;
    }

    private void groupDialog() {
        final Dialog dialog = filterDialog(R.layout.astra_group_layout, R.string.c_group_filtering);
        final Spinner spinner = dialog.findViewById(R.id.spinnerDialogList);
        final View checkboxGroup = dialog.findViewById(R.id.checkboxGroup);
        checkboxGroup.setVisibility(View.GONE);
        // These boxes stay hidden, and the group box appears only once a radio is tapped.
        dialog.findViewById(R.id.checkboxFreeConKanallar).setVisibility(View.GONE);
        // FlySat has no country or market columns.
        for (int id : new int[]{R.id.radioOrgCountries, R.id.radioRecCountries, R.id.radioTarMarket})
            dialog.findViewById(id).setVisibility(View.GONE);
        // Reset so that an earlier dialog's choice does not carry over into this one.
        mGroup = -1;
        mValue = "";
        for (int g = 0; g < GROUPS.length; g++) {
            final int group = g;
            dialog.findViewById(GROUPS[g]).setOnClickListener(radio -> {
                mGroup = group;
                checkboxGroup.setVisibility(View.VISIBLE);
                // The values are worked out afresh from mList on every radio tap.
                final String[] values = values(group);
                spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        mValue = values[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        callMethod.sam.showToastMessage(getString(R.string.adc_please_select), getContext());
                    }
                });
            });
        }
        dialog.findViewById(R.id.okButton).setOnClickListener(ok -> {
            List<FlySatModul> group = new ArrayList<>();
            // mGroup stays -1 until a radio is tapped, so pressing OK first leaves the group empty
            // and showFiltered shows an empty result.
            if (mGroup >= 0)
                for (FlySatModul channel : mList)
                    if (callMethod.am.selectedColumn(column(channel, mGroup), mValue)) group.add(channel);
            showFiltered(group, dialog);
        });
        dialog.show();
    }

    private String column(FlySatModul channel, int group) {
        switch (group) {
            case 0:
                return channel.getPackage();
            case 1:
                return channel.getType();
            case 2:
                return channel.getApid_lang();
            default:
                // Group 3, and any other number, falls through to the conditional access column.
                return channel.getCaType();
        }
    }

    /**
     * The sorted, distinct comma-separated values of the column, as AstraMethod.getAllCol gives
     * them; {"null"} when there are none.
     */
    private String[] values(int group) {
        List<String> values = new ArrayList<>();
        for (FlySatModul channel : mList) {
            for (String value : column(channel, group).split(",")) {
                // Trimming before both tests drops blank pieces and duplicates: the columns "A, B"
                // and "B,C" give A, B and C. The contains check makes this quadratic in the number
                // of values.
                if (!value.trim().isEmpty() && !values.contains(value.trim())) values.add(value.trim());
            }
        }
        Collections.sort(values);
        // The "null" entry keeps the spinner from being empty. Sorting uses String natural order,
        // so upper case comes before lower case.
        return values.isEmpty() ? new String[]{"null"} : values.toArray(new String[0]);
    }
}
