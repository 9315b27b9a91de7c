/*
 * Collects small UI helpers that several screens call: an HTML message dialog, a download progress
 * dialog, toast and snackbar messages, tab width and tab-to-pager wiring, and the action bar
 * title. The methods keep no state of their own. updateInformation writes to the shared
 * preferences held in MoveData, which must be set up before it is called.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.R;

/**
 * Dialogs, messages and tab helpers that the activities and fragments share.
 */
public class SpecialActivityMethods {

    /**
     * A dialog on custom_alertdialog_layout with the message as HTML and one OK button.
     */
    public void webviewOneButton(Context context, String mesaj, String baslik) {
        // The dialog object is made first because the close icon's listener below needs a
        // reference to it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialoglayout = LayoutInflater.from(context).inflate(R.layout.custom_alertdialog_layout, null);
        ((TextView) dialoglayout.findViewById(R.id.tvCustomTitle)).setText(baslik);
        // The message goes into a web view, so mesaj is rendered as HTML, not as plain text.
        new SpecialFragmentMethods().writeData(dialoglayout.findViewById(R.id.c_webview), mesaj);
        dialoglayout.findViewById(R.id.imageView_close).setOnClickListener(view -> dialog.cancel());
        dialog.setView(dialoglayout);
        // The close icon cancels the dialog and OK dismisses it; with no cancel listener set, both
        // simply close it.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> d.dismiss());
        dialog.show();
    }

    /**
     * Dialog 1 is the horizontal download progress from 0 to 100.
     */
    public ProgressDialog createDialog(int id, Context context) {
        ProgressDialog pDialog = new ProgressDialog(context);
        // Any other id returns a ProgressDialog left at the platform defaults.
        if (id == 1) {
            pDialog.setMessage(context.getString(R.string.adc_downloading));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setMax(100);
            // Not cancelable, so back and outside taps leave it open; the caller has to dismiss it
            // when the download ends.
            pDialog.setCancelable(false);
        }
        return pDialog;
    }

    public void showToastMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showSnackBarMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The screen width shared among the tabs by the length of their titles.
     */
    public int getWidth(Activity activity, String[] titles, int position) {
        int total = 0;
        for (String title : titles) total += title.length();
        // Multiplying before dividing keeps the integer result accurate. For a 1080-pixel screen
        // and titles of 3, 6 and 5 letters, total is 14 and position 1 gets 1080 * 6 / 14 = 462
        // pixels. Titles that are all empty make total zero, and the division then throws
        // ArithmeticException.
        return activity.getResources().getDisplayMetrics().widthPixels * titles[position].length() / total;
    }

    /**
     * Tells that the channel list was updated, once: the flag is cleared afterwards.
     */
    public void updateInformation(Activity activity, Context context, TabLayout tabLayout) {
        showSnackBarMessage(tabLayout, context.getString(R.string.adc_update_info));
        // apply saves asynchronously, but the in-memory preferences already hold false, so a check
        // later in the same process does not show the message again.
        MoveData.sharedPreferences.edit().putBoolean(ConstVariable.PREF_UPDATE_INFO, false).apply();
    }

    public void setAdmobInterstitialAd(Activity activity) {
        new AdmobClass().newInterstitialAd(activity);
    }

    public void addTablayout(TabLayout tabLayout, int index, String title) {
        // The tab is inserted at index, so tabs already at that index or after it move one place
        // right.
        tabLayout.addTab(tabLayout.newTab().setText(title), index);
    }

    /**
     * Joins the tabs added by addTablayout to the pager in both directions. setupWithViewPager
     * would replace them by the pager's page titles.
     */
    public void setupTabOnViewPager(TabLayout tabLayout, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void createActionBar(String title, ActionBar actionBar) {
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
