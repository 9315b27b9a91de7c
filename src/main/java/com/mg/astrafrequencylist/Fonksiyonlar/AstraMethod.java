/*
 * Helper routines for lists of AstraModul channel records: matching a search text against a column
 * value, collecting the sorted distinct comma-separated values of one column, showing a dialog for
 * one channel, and passing a de-duplicated frequency list to OnlyFreqListActivity. The dialog and
 * the send list share the static MoveData.sendlistAstra, which stores each chosen channel as one
 * formatted text line. The dialog's add and remove buttons edit that list, and which of them is
 * shown depends on whether the line is already in it. Screens are opened with Intents whose
 * Bundles carry Parcelable ArrayLists.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mg.astrafrequencylist.Activity.AstraChannelDetailsActivity;
import com.mg.astrafrequencylist.Activity.OnlyFreqListActivity;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.Moduller.OnlyFreqModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AstraMethod {
    /**
     * An empty text, or the literal "null" in any case, never matches. Otherwise the text matches
     * when it equals kolon ignoring case, or when it is a case-sensitive substring of kolon.
     * Example: with kolon "Turkish,English", metin "English" gives true and "english" gives false.
     * metin must be non-null, and kolon must be non-null whenever metin is not blank.
     */
    public boolean selectedColumn(String kolon, String metin){
        boolean secimkont = false;
        if (!"".equalsIgnoreCase(metin) && !metin.equalsIgnoreCase("null")) {
            if (metin.equalsIgnoreCase(kolon)){
                secimkont = true;
            }else{
                if (kolon.contains(metin)){
                    secimkont = true;
                }
            }
        }
        return secimkont;
    }

    /**
     * Returns the sorted distinct entries of one column, where a cell may hold several
     * comma-separated values. Example: the cells "'German, English'" and "English" lose their
     * quotes, split into "German" and "English", and return {"English", "German"}. columnName must
     * be one of the keys put into each map below. An empty module list gives the one-element array
     * {"null"}, not an empty array.
     */
    public String[] getAllCol(List<AstraModul> astraModulList, String columnName) {
        // Each module becomes a map from column name to value, so the column can be picked by its
        // string name.
        List<Map<String, String>> mapacc = new ArrayList<>();
        for (AstraModul modul : astraModulList) {
            Map<String, String> mapacc_ = new HashMap<>();
            mapacc_.put("Index", String.valueOf(modul.getIndex()));
            mapacc_.put("ChannelName", modul.getChannelName());
            mapacc_.put("ServiceType", modul.getServiceType());
            mapacc_.put("Genre", modul.getGenre());
            mapacc_.put("Encryption", modul.getEncryption());
            mapacc_.put("Languages", modul.getLanguages());
            mapacc_.put("Satellite", modul.getSatellite());
            mapacc_.put("OriginatingCountries", modul.getOriginatingCountries());
            mapacc_.put("ReceptionCountries", modul.getReceptionCountries());
            mapacc_.put("Package", modul.getPackage());
            mapacc_.put("Codec", modul.getCodec());
            mapacc_.put("Standard", modul.getStandard());
            mapacc_.put("TargetMarkets", modul.getTargetMarkets());
            mapacc_.put("OrbitalPosition", modul.getOrbitalPosition());
            mapacc_.put("Polarization", modul.getPolarization());
            mapacc_.put("TransponderNumber", modul.getTranspoderNumber());
            mapacc_.put("Frequency", modul.getFrequency());
            mapacc_.put("SymbolRate", modul.getSymbolRate());
            mapacc_.put("Logo", modul.getLogo());
            mapacc_.put("Website", modul.getWebsite());
            mapacc.add(mapacc_);
        }
        List<String> selectedUnique = new ArrayList<>();
        // First pass: distinct whole cell values in first-seen order, then sorted.
        if (mapacc.size() > 0) {
            selectedUnique.add(mapacc.get(0).get(columnName));
            for (int m = 1; m < mapacc.size(); m++) {
                if (!selectedUnique.contains(mapacc.get(m).get(columnName))) {
                    selectedUnique.add(mapacc.get(m).get(columnName));
                }
            }
            Collections.sort(selectedUnique);
        }
        List<String> selectedUnique_ = new ArrayList<>();
        if (selectedUnique.size() > 0){
            // The first cell is split here and again in the loop below; the final pass removes the
            // resulting duplicates, so the result does not change.
            for (String f: (selectedUnique.get(0).replace("'", "")).split(",")){
                // Pieces that are exactly one space or empty are skipped; the rest are trimmed.
                if (!" ".equals(f) && !"".equals(f)) {
                    selectedUnique_.add(f.trim());
                }
            }
            for (String selectedrow : selectedUnique) {
                for (String f: (selectedrow.replace("'", "")).split(",")){
                    if (!f.equals(" ") && !"".equals(f)) {
                        selectedUnique_.add(f.trim());
                    }
                }
            }
            if (selectedUnique_.size() > 0){
                Collections.sort(selectedUnique_);
            }
        }
        List<String> selectedUniqueText = new ArrayList<>();
        // The final pass removes duplicate pieces from the already sorted list, so the output
        // stays in alphabetical order.
        if (selectedUnique_.size() > 0) {
            selectedUniqueText.add(selectedUnique_.get(0));
            for (int m = 1; m < selectedUnique_.size(); m++) {
                if (!selectedUniqueText.contains(selectedUnique_.get(m))) {
                    selectedUniqueText.add(selectedUnique_.get(m));
                }
            }
            int x = 0;
            String[] y = new String[selectedUniqueText.size()];
            for (String selectedunitext : selectedUniqueText) {
                y[x] = selectedunitext;
                x++;
            }
            return y;
        }
        return new String[]{"null"};
    }

    /**
     * Shows a dialog whose WebView displays mesaj under the title baslik, with add, details and
     * remove buttons for the channel kanal; each action also sends a Firebase Analytics event.
     */
    public void webviewThreeCustomDialog(Context context, Activity activity, String mesaj, String baslik, final AstraModul kanal) {
        final AlertDialog kull = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.custom_alertdialog_layout, null);
        WebView webview = dialoglayout.findViewById(R.id.c_webview);
        ImageView exit = dialoglayout.findViewById(R.id.imageView_close);
        TextView textView = dialoglayout.findViewById(R.id.tvCustomTitle);
        textView.setText(baslik);
        SpecialFragmentMethods specialFragmentMethods = new SpecialFragmentMethods();
        specialFragmentMethods.writeAdvancedData(webview, mesaj);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpecialFragmentMethods specialFragmentMethods = new SpecialFragmentMethods();
                specialFragmentMethods.sendFirebaseAnalytics(context, "dialog_cancel", "dialog", "imageview");
                kull.cancel();
            }
        });
        kull.setView(dialoglayout);
        // This line is the channel's key in MoveData.sendlistAstra. Add and remove match it by
        // string equality, so two channels with the same name, resolution, frequency,
        // polarization, service type and satellite share one entry. getResolution() must not
        // return null.
        final String sendInfo = kanal.getChannelName() + " - " + kanal.getResolution().trim() + "\n" +
                kanal.getFrequency() + " " + kanal.getPolarization() + " " + kanal.getServiceType() + " " + kanal.getSatellite() + "\n\n";
        kull.setButton(AlertDialog.BUTTON_NEUTRAL, context.getResources().getString(R.string.adc_add), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MoveData.sendlistAstra.add(sendInfo);
                SpecialFragmentMethods specialFragmentMethods = new SpecialFragmentMethods();
                specialFragmentMethods.sendFirebaseAnalytics(context, "dialog_add", "dialog", "button");
            }
        });
        kull.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.adc_details), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SpecialFragmentMethods specialFragmentMethods = new SpecialFragmentMethods();
                specialFragmentMethods.sendFirebaseAnalytics(context, "dialog_details", "dialog", "button");
                // The details button opens AstraChannelDetailsActivity with a one-item list under
                // the key kanalDetailInfo.
                ArrayList<AstraModul> detayliste = new ArrayList<AstraModul>();
                detayliste.add(kanal);
                // Intent oluşturuyoruz.
                Intent listActivity = new Intent(activity, AstraChannelDetailsActivity.class);
                // Intent'e extra olarak verilelecek Bundle'ı oluşturuyoruz.
                Bundle extras = new Bundle();
                // Bundle içine eklemek istediğimiz ArrayList'i ekliyoruz.
                extras.putParcelableArrayList("kanalDetailInfo", detayliste);

                // Bundle'ı Intent'e ekliyoruz.
                listActivity.putExtras(extras);
                // Activity başlatıyoruz.
                activity.startActivity(listActivity);
            }
        });
        kull.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.adc_remove), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // List.remove(Object) removes only the first equal line.
                MoveData.sendlistAstra.remove(sendInfo);
                SpecialFragmentMethods specialFragmentMethods = new SpecialFragmentMethods();
                specialFragmentMethods.sendFirebaseAnalytics(context, "dialog_remove", "dialog", "button");
            }
        });

        // The dialog's buttons exist only after show(), so the visibility changes below must come
        // after this call.
        kull.show();
        // Only one of add and remove can be used: remove when the line is already in the list, add
        // otherwise, so this dialog never adds the same line twice.
        if (MoveData.sendlistAstra.contains(sendInfo)){
            kull.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
            kull.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            kull.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(false);
            kull.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.INVISIBLE);
        }else{
            kull.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            kull.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.INVISIBLE);

            kull.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
            kull.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list shows a warning dialog instead of opening the frequency screen.
     */
    public void dataSendActivity(List<AstraModul> modulList, Activity activity, Context context) {
        if (modulList != null && !modulList.isEmpty()) {
            data_send(modulList, activity);
        }else{
            SpecialActivityMethods specialActivityMethods = new SpecialActivityMethods();
            specialActivityMethods.webviewOneButton(context, context.getString(R.string.no_list), context.getString(R.string.action_warning));
        }
    }

    private void data_send(List<AstraModul> modulList, Activity activity) {
        ArrayList<OnlyFreqModul> onlyFreqModuls = onlyListFrequency(modulList);
        Intent listActivity = new Intent(activity, OnlyFreqListActivity.class);
        Bundle extras = new Bundle();
        // Parametreleri Bundle'a ekliyoruz.
        extras.putParcelableArrayList("freq", onlyFreqModuls);
        // The satellite label sent is the first module's; the satellites of the other modules are
        // not checked.
        extras.putString("sat", modulList.get(0).getSatellite());
        // Bundle'ı Intent'e ekliyoruz.
        listActivity.putExtras(extras);
        // Activity başlatıyoruz.
        activity.startActivity(listActivity);
    }

    /**
     * Keeps one entry per frequency, polarization and symbol rate, in first-seen order. Example:
     * two channels both on 11494 H 22000 give one OnlyFreqModul. The object is built before the
     * check and dropped when its key has already been seen.
     */
    private ArrayList<OnlyFreqModul> onlyListFrequency(List<AstraModul> modulList){
        ArrayList<OnlyFreqModul> onlyFreqModuls = new ArrayList<>();
        ArrayList<String> sendInfoArray = new ArrayList<>();
        for (AstraModul modul : modulList) {
            OnlyFreqModul onlyFreqModul = new OnlyFreqModul().modul(
                    modul.getFrequency(),
                    modul.getPolarization(),
                    modul.getSymbolRate(),
                    ""
            );
            final String sendInfo = modul.getFrequency() + " " + modul.getPolarization() + " " + modul.getSymbolRate();
            if (!sendInfoArray.contains(sendInfo)){
                sendInfoArray.add(sendInfo);
                onlyFreqModuls.add(onlyFreqModul);
            }
        }
        return onlyFreqModuls;
    }
}
