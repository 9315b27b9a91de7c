/*
 * Builds a menu of orbital positions from a string array. A tap runs an UpdateTask, which shows a
 * progress dialog, downloads that position's page on a worker thread through update() and ends
 * with a success or error toast. Subclasses change only positions() and update(), so the list, the
 * task and the back button stay shared.
 */
package com.mg.astrafrequencylist.Ayarlar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The orbital positions whose KingOfSat list can be fetched. A tap replaces the stored KingOfSat
 * files by that position's page, off the UI thread. The LyngSat and FlySat lists extend it.
 */
public class KingOfSatUpdateList extends Fragment {

    /**
     * Protected so that subclasses can reach their own downloader, such as callMethod.fm or
     * callMethod.lm, in update().
     */
    protected CallMethod callMethod = new CallMethod();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final because the click lambda looks up the tapped row here by its index: row n of the
        // menu is element n of this array.
        final String[] positions = getResources().getStringArray(positions());
        List<ListModul> list = new ArrayList<>();
        for (String position : positions) list.add(new ListModul().menu(position, R.mipmap.upright));
        RecyclerView dataList = view.findViewById(R.id.datalist);
        // A new task is made on every tap, since an AsyncTask can run only once, so two quick taps
        // start two downloads.
        callMethod.menuList(dataList, getContext(), list, position -> new UpdateTask(getContext()).execute(positions[position]));
        // Index 8 makes the back button return to WebSettingsFragment.
        callMethod.sfm.replaceFragment(getChildFragmentManager(), R.id.back_frame, new FabButtonFragment().newInstance(8, "undo"));
    }

    protected int positions() {
        return R.array.kingofsat_positions;
    }

    protected boolean update(Context context, String position) throws IOException {
        return callMethod.km.webUpdate(context, ConstVariable.KingOfSatUrl + position);
    }

    private class UpdateTask extends AsyncTask<String, Void, Boolean> {
        private Context context;
        private ProgressDialog pDialog;

        UpdateTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so this step and the dialog come before
            // any download.
            callMethod.isMemoryControlAndFolderControlOrCreate(context);
            pDialog = callMethod.sam.createDialog(1, context);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... position) {
            try {
                // Calls the subclass's update(), so the same task serves KingOfSat, LyngSat and
                // FlySat. Only IOException is turned into false; other exceptions are not caught
                // here.
                return update(context, position[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            pDialog.dismiss();
            // A false from update() covers both an IOException and a page with no transponders,
            // and both give the same web error toast.
            callMethod.sam.showToastMessage(context.getString(success ? R.string.adc_success : R.string.adc_web_error), context);
        }
    }
}
