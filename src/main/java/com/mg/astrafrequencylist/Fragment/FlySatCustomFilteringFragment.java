/*
 * Wires the filter button of a filtering tab to the shared filter dialog and shows its result.
 * Each OK filters the whole shared mList anew, not the previous result, and the tab lists only
 * mLocalTempChannel.
 */
package com.mg.astrafrequencylist.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

/**
 * The FlySat twin of AstraCustomFilteringFragment: the filter button narrows the channels by
 * type, free or encrypted, and sorts them.
 */
public class FlySatCustomFilteringFragment extends FlySatAllFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.button_create_filtering).setOnClickListener(v -> {
            final Dialog dialog = filterDialog(R.layout.astra_custom_layout, R.string.c_custom_filtering);
            dialog.findViewById(R.id.okButton).setOnClickListener(ok -> showFiltered(mList, dialog));
            dialog.show();
        });
    }

    @Override
    protected List<FlySatModul> fullList() {
        // Null before the first OK, so the tab starts empty.
        return mLocalTempChannel;
    }
}
