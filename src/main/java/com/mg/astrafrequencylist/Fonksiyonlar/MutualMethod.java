/*
 * Helpers that several screens call: file paths under the external storage folder, grid layout and
 * click wiring for menu lists, live search into the MoveData result lists, sharing, sorting of
 * transponder text, the about dialog, and the copy of the bundled Astra list after an app update.
 * The methods keep no state of their own; they read and write MoveData.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.BuildConfig;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.Moduller.OnlyFreqModul;
import com.mg.astrafrequencylist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Helpers shared by every screen: the storage folder, the channel list views, search, sending and
 * the about dialog.
 */
public class MutualMethod {

    /**
     * The app's folder on the external storage, ending in a separator, so a file name can be
     * appended directly.
     */
    public String getFilePath(Context context) {
        // The context is not used; the folder depends only on the external storage root.
        return Environment.getExternalStorageDirectory().getPath() + ConstVariable.mSdcardForlder;
    }

    public boolean isFileExists(Context context, String name) {
        return new File(getFilePath(context) + name).exists();
    }

    public boolean isFileDelete(Context context, String name) {
        // Returns false when the file does not exist, which the webUpdate methods ignore.
        return new File(getFilePath(context) + name).delete();
    }

    /**
     * Columns of about 360dp: one on a phone, more on a wide screen.
     */
    public void InitRecylerView(RecyclerView recyclerView, Context context) {
        recyclerView.setHasFixedSize(true);
        // 360 dp is converted to pixels for the layout manager: at a density of 2.0 that is 720
        // px.
        recyclerView.setLayoutManager(new AutoFitGridLayoutManager(context, (int) (360 * context.getResources().getDisplayMetrics().density)));
    }

    public interface OnMenuClick {
        void onItemClick(int position);
    }

    /**
     * Shows the menu rows on the list; a tap on a row calls click with its position.
     */
    public void menuList(RecyclerView recyclerView, Context context, List<ListModul> rows, final OnMenuClick click) {
        InitRecylerView(recyclerView, context);
        recyclerView.setAdapter(new MenuListAdapter(rows));
        // Long presses are ignored; only a tap reaches click.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        click.onItemClick(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
    }

    /**
     * Shows the channels of list whose name contains the typed text, ignoring case. The result is
     * kept in temp_channel_tv, temp_channel_custom or temp_channel_group for index 0, 1 or 2,
     * where the tabs read it back after the search.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void searchChannel(SearchView searchView, final RecyclerView recyclerView, final List list, Context context,
                              final String listType, int index, final int mType, final AdapterView.OnItemClickListener listener) {
        // Picks the result list by index, so index must be 0, 1 or 2. The same list object is
        // reused and cleared on every keystroke.
        final List result = new List[]{MoveData.temp_channel_tv, MoveData.temp_channel_custom, MoveData.temp_channel_group}[index];
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                result.clear();
                // An empty query matches every name, since contains("") is true, so all channels
                // show again.
                if (list != null) {
                    for (Object modul : list) {
                        // Every element must be an EncapsulateFieldsMethods, since it is cast
                        // before its name is read.
                        if (((EncapsulateFieldsMethods) modul).getChannelName().toLowerCase().contains(newText.toLowerCase()))
                            result.add(modul);
                    }
                }
                // A new adapter is set on each change, built on result itself, so the tab that
                // reads the MoveData list later sees the last search.
                recyclerView.setAdapter(new DataListAdapter(result, listType, mType, listener));
                return true;
            }
        });
    }

    /**
     * Shares the channels added to the send list as plain text.
     */
    public void SendMessageActivity(Activity activity, int listIndex) {
        StringBuilder text = new StringBuilder();
        // Entries are joined as they stand, with nothing added between them.
        for (String channel : MoveData.sendlistAstra) text.append(channel);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_select_app)));
    }

    public void interstitialAd(Activity activity) {
        // Does nothing while MoveData.interstitialAd is null.
        if (MoveData.interstitialAd != null) MoveData.interstitialAd.show(activity);
    }

    /**
     * Sorts the transponders by the chosen column, in reverse when asked, and writes them back
     * into editText.
     */
    public void tpSortingDialog(Context context, final List<OnlyFreqModul> list, final EditText editText, final boolean reverse) {
        new AlertDialog.Builder(context).setTitle(R.string.tp_sorting).setItems(R.array.tp_sorting, (dialog, which) -> {
            // Sorts the list in place, so the caller's list keeps the new order and a later sort
            // starts from it. tpKey maps row 1 to polarization, row 2 to symbol rate and any other
            // row to frequency.
            Collections.sort(list, (a, b) -> tpKey(a, which).compareTo(tpKey(b, which)));
            // Reversing after an ascending sort gives descending order.
            if (reverse) Collections.reverse(list);
            editText.setText(tpText(list));
        }).show();
    }

    // Numbers are right-aligned, so that they compare by value.
    private String tpKey(OnlyFreqModul modul, int column) {
        switch (column) {
            case 1:
                return modul.getPolarization();
            case 2:
                // "%12s" pads on the left to 12 characters, so "9750" becomes eight spaces plus
                // "9750" and sorts before "11494". Values longer than 12 characters are not
                // padded, and polarization is compared as plain text.
                return String.format("%12s", modul.getSymbolRate());
            default:
                return String.format("%12s", modul.getFrequency());
        }
    }

    /**
     * One transponder a line: frequency, polarization and symbol rate.
     */
    public String tpText(List<OnlyFreqModul> list) {
        StringBuilder text = new StringBuilder();
        for (OnlyFreqModul modul : list)
            text.append(modul.getFrequency()).append(' ').append(modul.getPolarization()).append(' ').append(modul.getSymbolRate()).append('\n');
        return text.toString();
    }

    public void aboutFonks(Activity activity) {
        new SpecialActivityMethods().webviewOneButton(activity, activity.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME
                + "<br/>" + activity.getString(R.string.about_text), activity.getString(R.string.action_about_help));
    }

    public void isMemoryControlAndFolderControlOrCreate(Context context) {
        // Only constructs BellekKontrol; whatever it checks happens in its constructor.
        new BellekKontrol(context);
    }

    /**
     * After an app update, while the bundled Astra list is in use, its stored copy is replaced by
     * the bundled list of this version. The other stored lists may come from the web update and
     * stay.
     */
    public void updatingAppsAfterCopyOfList(Activity activity) {
        SharedPreferences preferences = MoveData.sharedPreferences;
        // A missing PREF_APP_VERSION reads as 0, so the first start also copies the list.
        if (preferences.getInt(ConstVariable.PREF_APP_VERSION, 0) != BuildConfig.VERSION_CODE) {
            if (!preferences.getBoolean(ConstVariable.PREF_ALLOW_SDCARD, false)) {
                try (InputStream input = activity.getResources().openRawResource(R.raw.astra);
                     OutputStream output = new FileOutputStream(getFilePath(activity) + ConstVariable.mAstraCsv)) {
                    // Copies in 1024-byte chunks until read() returns -1 at the end of the stream.
                    byte[] buffer = new byte[1024];
                    int size;
                    while ((size = input.read(buffer)) > 0) output.write(buffer, 0, size);
                } catch (IOException e) {
                    // A failed copy is only logged. The version is still stored below, so the copy
                    // is not tried again until the next app update.
                    e.printStackTrace();
                }
            }
            preferences.edit().putInt(ConstVariable.PREF_APP_VERSION, BuildConfig.VERSION_CODE).apply();
        }
    }
}
