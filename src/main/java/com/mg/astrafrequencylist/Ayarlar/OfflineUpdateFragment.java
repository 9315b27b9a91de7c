/*
 * Shows a list of update sources and acts on the user's pick. After the view is created,
 * Initialize sets up the RecyclerView and a back button child fragment. updateUI then either
 * builds the list or, when MoveData.getVersionMemoryControl() returns false, shows a message
 * instead. The list has four or five rows depending on whether the file named by
 * ConstVariable.mAstraCsv exists, and the touch listener maps the tapped row to a selectOptions
 * case. The first three cases store connection settings in static MoveData fields and run
 * yeniListe, while the last two change SharedPreferences flags.
 */
package com.mg.astrafrequencylist.Ayarlar;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.DownloadFileLink;
import com.mg.astrafrequencylist.Fonksiyonlar.ListOfVersiyonKontrol;
import com.mg.astrafrequencylist.Fonksiyonlar.MenuListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fonksiyonlar.RecyclerItemClickListener;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class OfflineUpdateFragment extends Fragment {

    /**
     * Created in the constructor so it is ready before any lifecycle callback uses it.
     */
    private CallMethod callMethod;
    private RecyclerView dataList;

    public OfflineUpdateFragment() {
        callMethod = new CallMethod();
    }



    /**
     * Inflates the shared list layout; attachToRoot is false because the fragment manager adds the
     * view itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.data_list_view, container, false);
    }

    /**
     * Initialize must run before updateUI, because the list-building methods set an adapter and a
     * listener on dataList, which Initialize looks up.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Initialize(view);
        updateUI();
    }

    private void updateUI() {

        // The list is built only when getVersionMemoryControl returns true; otherwise one of two
        // messages is shown and the list stays empty.
        if (MoveData.getVersionMemoryControl()) {
            loadlist();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callMethod.sam.webviewOneButton(getContext(),
                    getString(R.string.adc_sdcard) + "\n" + getString(R.string.adc_permission_1), getString(R.string.adc_info));
        } else {
            callMethod.sam.webviewOneButton(getContext(), getString(R.string.adc_sdcard), getString(R.string.adc_info));
        }
    }

    private void loadlist() {
        MoveData.actionBar.setTitle(getString(R.string.adc_select_server));
        // yedekListe decides the row count: five rows, including the external card entry, when the
        // file exists, and four rows without it.
        if (yedekListe()) {
            thLoadList();
        } else {
            stLoadList();
        }
    }

    /**
     * Rows 0 to 2 are the three hosts and row 3 is the return-to-default entry, which updateList
     * remaps to selectOptions case 4.
     */
    private void stLoadList() {
        List lList = new ArrayList();
        lList.add(new ListModul().menu("İxirhost", R.mipmap.upright));
        lList.add(new ListModul().menu("Byethost", R.mipmap.upright));
        lList.add(new ListModul().menu("000webhost", R.mipmap.upright));
        lList.add(new ListModul().menu(getString(R.string.adc_return_to_default), R.mipmap.upright));
        MenuListAdapter lListAdapter = new MenuListAdapter(lList);
        dataList.setAdapter(lListAdapter);
        updateList();
    }

    /**
     * Same as stLoadList plus the adc_install_exCard row at position 3, which pushes
     * return-to-default to position 4, so positions match selectOptions cases one to one.
     */
    private void thLoadList() {
        List lList = new ArrayList();
        lList.add(new ListModul().menu("İxirhost", R.mipmap.upright));
        lList.add(new ListModul().menu("Byethost", R.mipmap.upright));
        lList.add(new ListModul().menu("000webhost", R.mipmap.upright));
        lList.add(new ListModul().menu(getString(R.string.adc_install_exCard), R.mipmap.upright));
        lList.add(new ListModul().menu(getString(R.string.adc_return_to_default), R.mipmap.upright));
        MenuListAdapter lListAdapter = new MenuListAdapter(lList);
        dataList.setAdapter(lListAdapter);
        updateList();
    }

    /**
     * Each call adds another touch listener, but loadlist calls it once per view creation, so a
     * tap reaches selectOptions once.
     */
    private void updateList() {
        dataList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), dataList,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                                selectOptions(position);
                                break;

                            // With four rows, a tap on row 3 gives selectOptions(4), the
                            // default-list case. With five rows, row 3 gives case 3 and row 4
                            // gives case 4.
                            case 3:
                            case 4:
                                // Without the external card entry, positions shift by one
                                if (dataList.getAdapter().getItemCount() > 4)
                                    selectOptions(position);
                                else
                                    selectOptions(position + 1);
                                break;
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
    }

    /**
     * Cases 0 to 2 fill MoveData.hostname, port, username, password and path before calling
     * yeniListe, so those static fields hold the chosen host when it runs; each case then logs an
     * analytics event naming the host. The editor is obtained for every case, but only cases 3 and
     * 4 write and apply it.
     */
    private void selectOptions(int position) {
        SharedPreferences.Editor editor = MoveData.sharedPreferences.edit();
        switch (position) {
            case 0: // ixir
                MoveData.hostname = "ftp.host.example";
                MoveData.port = 21;
                MoveData.username = "ftpuser1";
                MoveData.password = "FTP_PASSWORD_1";
                MoveData.path = "public_ftp/android/astra";
                yeniListe();
                callMethod.sfm.sendFirebaseAnalytics(getContext(), "UpdateFragment_host-ed", "fragment", "Start");
                break;
            case 1: // byethost
                MoveData.hostname = "ftp.byethost31.com";
                MoveData.port = 21;
                MoveData.username = "ftpuser2";
                MoveData.password = "FTP_PASSWORD_2";
                MoveData.path = "htdocs/android/astra";
                yeniListe();
                callMethod.sfm.sendFirebaseAnalytics(getContext(), "UpdateFragment_byethost", "fragment", "Start");
                break;
            case 2: // 000webhost
                MoveData.hostname = "files.000webhost.com";
                MoveData.port = 21;
                MoveData.username = "ftpuser3";
                MoveData.password = "FTP_PASSWORD_2";
                MoveData.path = "public_html/android/astra";
                yeniListe();
                callMethod.sfm.sendFirebaseAnalytics(getContext(), "UpdateFragment_000webhost", "fragment", "Start");
                break;
            // Only sets PREF_ALLOW_SDCARD to true and shows a message; no list is loaded here.
            case 3: // excard savelist
                editor.putBoolean(ConstVariable.PREF_ALLOW_SDCARD, true);
                editor.apply();
                callMethod.sam.webviewOneButton(getContext(), getString(R.string.adc_load_excard_list), getString(R.string.adc_info));
                callMethod.sfm.sendFirebaseAnalytics(getContext(), "UpdateFragment_sdcard", "fragment", "Start");
                break;
            // Clears PREF_ALLOW_SDCARD and writes PREF_UPDATE_VERSION and PREF_UPDATE_INFO in a
            // single apply, so the three values are saved together.
            case 4: // default list
                editor.putBoolean(ConstVariable.PREF_ALLOW_SDCARD, false);
                editor.putString(ConstVariable.PREF_UPDATE_VERSION, "23");
                editor.putBoolean(ConstVariable.PREF_UPDATE_INFO, true);
                editor.apply();
                callMethod.sam.webviewOneButton(getContext(), getString(R.string.adc_return_to_default_list), getString(R.string.adc_info));
                callMethod.sfm.sendFirebaseAnalytics(getContext(), "UpdateFragment_default", "fragment", "Start");
                break;
        }
    }

    /**
     * Prepares storage and the folder before verKontrol runs. A true result starts the
     * DownloadFileLink task. Otherwise MoveData.successftpkontrol, read after verKontrol returns,
     * chooses between the no-new-list message and the error message.
     */
    private void yeniListe() {
        callMethod.isMemoryControlAndFolderControlOrCreate(getContext());
        boolean lKontrol = new ListOfVersiyonKontrol().verKontrol(getContext());
        if (lKontrol)
        {
            new DownloadFileLink(getContext()).execute();
        }
        else if (MoveData.successftpkontrol)
        {
            callMethod.sam.webviewOneButton(getContext(), getString(R.string.adc_no_new_channel_list), getString(R.string.adc_info));
        }
            else callMethod.sam.webviewOneButton(getContext(), getString(R.string.adc_verKontrol_error_message), getString(R.string.adc_error));

        // Reset to true after every pass, so a false value affects only the check that reads it.
        MoveData.successftpkontrol = true;
    }

    /**
     * True when the file named by ConstVariable.mAstraCsv exists; loadlist uses this to add the
     * external card row.
     */
    public boolean yedekListe() {
        return callMethod.isFileExists(getContext(), ConstVariable.mAstraCsv);
    }

    /**
     * Puts a back button child fragment with index 5 and the undo icon into back_frame; in
     * FabButtonFragment, index 5 replaces main_frame with SettingsFragment.
     */
    private void Initialize(View view) {
        dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, getContext());
        FabButtonFragment lFabButtonFragment = new FabButtonFragment().newInstance(5, "undo");
        callMethod.sfm.replaceFragment(getChildFragmentManager(), R.id.back_frame, lFabButtonFragment);
    }
}
