/*
 * Robolectric tests that drive the satellite screen from the main activity's Astra tab. The static
 * helpers form a chain that other test classes reuse. openSatellite builds AstraActivity from the
 * intent the main screen started. fragment finds a tab's fragment after idling. list lays out its
 * rows. tapChannel and dialogText open a channel's dialog and read it. The tests read and set the
 * shared static state in MoveData (toolbar, view pager, channel lists, send list, preferences), so
 * each one starts its own activity before touching it.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Activity.AstraActivity;
import com.mg.astrafrequencylist.Activity.AstraChannelDetailsActivity;
import com.mg.astrafrequencylist.Activity.OnlyFreqListActivity;
import com.mg.astrafrequencylist.Activity.WebViewActivity;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fragment.AstraAllFragment;
import com.mg.astrafrequencylist.Fragment.AstraCustomFilteringFragment;
import com.mg.astrafrequencylist.Fragment.AstraGroupFilteringFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Astra tab's satellite screen, the channel dialog, the menu, both filters and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class AstraActivityTest {

    /** Starts the app and taps a row of the Astra tab: 0 is "All", 1 Astra 1KR. */
    static AstraActivity openSatellite(int row) {
        // Builds the main screen, taps the row and then builds AstraActivity from the intent that
        // the tap recorded, so the satellite screen gets exactly the extras the app sent.
        MainActivity main = MainActivityTest.start();
        Ui.tapRow(main.findViewById(R.id.datalist), row);
        return Robolectric.buildActivity(AstraActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * Idles first so pending fragment transactions are done. Returns the first fragment of the
     * given type and fails the test with an AssertionError if none is attached.
     */
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        Ui.idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError(type + " not shown");
    }

    static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.datalist);
        Ui.tapRow(list, 0); // lays the rows out; a tap on a channel row only opens its dialog
        // The tap opens a channel dialog. It is dismissed so the tests' later getLatestDialog
        // calls only see dialogs they opened themselves.
        ShadowDialog.getLatestDialog().dismiss();
        return list;
    }

    /**
     * Runs a toolbar menu action by its id, then idles so any work it posted has finished before
     * the asserts.
     */
    static void menu(int item) {
        MoveData.toolBar.getMenu().performIdentifierAction(item, 0);
        Ui.idle();
    }

    /**
     * The view holder exists only for a laid-out row; rows off screen need a scroll first, as the
     * long-list test does before tapping position 63.
     */
    static AlertDialog tapChannel(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the HTML last loaded into the dialog's c_webview, which is where the app writes the
     * channel text.
     */
    static String dialogText(android.app.Dialog dialog) {
        return shadowOf((WebView) dialog.findViewById(R.id.c_webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void satelliteRowOpensItsChannelsInThreeTabs() {
        // Row 1 of the Astra tab is Astra 1KR, which holds 8 channels in the bundled list.
        AstraActivity activity = openSatellite(1);
        assertEquals("Astra 1KR", MoveData.toolBar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Group filtering", tabs.getTabAt(2).getText());
        assertEquals(8, MoveData.mAstraModulList.size());
    }

    @Test
    public void channelRowsShowNameAndTransponderAndAdRowsCollapse() {
        // Row 0 is "All": the 24 bundled channels plus two ad rows give the 26 adapter items
        // asserted below.
        RecyclerView list = list(fragment(openSatellite(0), AstraAllFragment.class));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("ZDF HD", ((TextView) row.findViewById(R.id.tvUpText)).getText().toString());
        // The lower text joins the transponder line and the satellite name with a newline.
        assertEquals("11494 H 22000\nAstra 1KR", ((TextView) row.findViewById(R.id.tvDownText)).getText().toString());
        assertEquals(26, list.getAdapter().getItemCount());
        // Position 9 is an ad row, laid out but hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(9).itemView.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < 26; position++) {
            View name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvUpText);
            // Ad rows have no tvUpText, so only channel names are collected, in adapter order.
            if (name != null) shown.add(((TextView) name).getText().toString());
        }
        List<String> channels = new ArrayList<>();
        // Stored names keep the &amp; entity, while the rows show a plain ampersand.
        for (com.mg.astrafrequencylist.Moduller.AstraModul channel : MoveData.mAstraModulList) channels.add(channel.getChannelName().replace("&amp;", "&"));
        assertEquals(channels, shown);
        // Two ad rows come before position 20, one of them at 9, so adapter position 20 holds
        // channel index 18.
        assertTrue(dialogText(tapChannel(list, 20)).contains(channels.get(18)));
    }

    @Test
    public void channelDialogAddsRemovesAndOpensDetails() {
        AstraActivity activity = openSatellite(1);
        RecyclerView list = list(fragment(activity, AstraAllFragment.class));
        // The first dialog has its positive button disabled because the channel is not yet in the
        // send list; the neutral button adds it.
        AlertDialog dialog = tapChannel(list, 0);
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Ui.idle();
        assertEquals(1, MoveData.sendlistAstra.size());
        // Once the channel is added, the neutral button is disabled and the positive button
        // removes it again.
        dialog = tapChannel(list, 0);
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(MoveData.sendlistAstra.isEmpty());
        // The negative button starts the details screen for the tapped channel.
        tapChannel(list, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AstraChannelDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void menuSearchesRefreshesSendsAndListsTransponders() {
        AstraActivity activity = openSatellite(1);
        RecyclerView list = list(fragment(activity, AstraAllFragment.class));
        menu(R.id.action_search2);
        ((SearchView) MoveData.toolBar.getMenu().findItem(R.id.action_search2).getActionView()).setQuery("zdf", false);
        // The query "zdf" leaves one of the 8 Astra 1KR rows; refresh brings all 8 back.
        assertEquals(1, list.getAdapter().getItemCount());
        menu(R.id.refresh);
        assertEquals(8, list.getAdapter().getItemCount());
        // The send list is filled directly. Send then starts a chooser whose wrapped EXTRA_INTENT
        // carries the joined entries as EXTRA_TEXT.
        MoveData.sendlistAstra.add("ZDF HD - HD\n");
        menu(R.id.Send);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("ZDF HD - HD\n", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu(R.id.tpList);
        Intent transponders = shadowOf(activity).getNextStartedActivity();
        // The transponder action passes the list under the "freq" extra; the 8 channels of Astra
        // 1KR give two entries.
        assertEquals(2, transponders.getParcelableArrayListExtra("freq").size());
    }

    @Test
    public void customFilterShowsTheTickedTypeAndATapOpensTheRowShown() {
        AstraActivity activity = openSatellite(1);
        AstraCustomFilteringFragment custom = fragment(activity, AstraCustomFilteringFragment.class);
        // Opens the filter dialog. Ticking only the SD checkbox and confirming leaves 3 rows, and
        // the first of them is Eurosport 1.
        custom.getView().findViewById(R.id.button_create_filtering).performClick();
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        ((CompoundButton) filter.findViewById(R.id.checkboxSDKanallar)).setChecked(true);
        filter.findViewById(R.id.okButton).performClick();
        RecyclerView list = custom.getView().findViewById(R.id.datalist);
        assertEquals(3, list.getAdapter().getItemCount());
        Ui.tapRow(list, 0);
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Eurosport 1"));
    }

    @Test
    public void groupFilterKeepsTheChosenPackageAndTheTickedAccess() {
        AstraActivity activity = openSatellite(0);
        // The group-filtering tab is page 2 of the shared view pager.
        MoveData.viewPager.setCurrentItem(2);
        AstraGroupFilteringFragment group = fragment(activity, AstraGroupFilteringFragment.class);
        group.getView().findViewById(R.id.button_create_filtering).performClick();
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        // Choosing the package radio fills the spinner with package names. Sky Deutschland is
        // looked up by index, so the test does not depend on the order.
        filter.findViewById(R.id.radioPackage).performClick();
        Spinner spinner = filter.findViewById(R.id.spinnerDialogList);
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) packages.add((String) spinner.getItemAtPosition(i));
        spinner.setSelection(packages.indexOf("Sky Deutschland"));
        // Idles so the spinner's selection callback has run before the checkbox is ticked.
        Ui.idle();
        ((CompoundButton) filter.findViewById(R.id.checkboxCIKanallar)).setChecked(true);
        filter.findViewById(R.id.okButton).performClick();
        RecyclerView list = group.getView().findViewById(R.id.datalist);
        assertEquals(3, list.getAdapter().getItemCount());
        // Reopening the dialog and picking the package radio again changes its selection. Cancel
        // must leave the filtered list at its 3 rows.
        group.getView().findViewById(R.id.button_create_filtering).performClick();
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.radioPackage).performClick();
        Ui.idle();
        filter.findViewById(R.id.cancelButton).performClick(); // another package picked, then cancelled
        Ui.idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void detailsShowGeneralTechnicalAndWithTheSwitchTheLinks() {
        AstraActivity astra = openSatellite(1);
        // The preference is set before the details screen is created, so it builds the links tab.
        MoveData.sharedPreferences.edit().putBoolean(ConstVariable.PREF_ASTRASAT_EXLINK, true).apply();
        tapChannel(list(fragment(astra, AstraAllFragment.class)), 1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        AstraChannelDetailsActivity details = Robolectric.buildActivity(AstraChannelDetailsActivity.class,
                shadowOf(astra).getNextStartedActivity()).setup().visible().get();
        assertEquals(3, ((TabLayout) details.findViewById(R.id.tabs)).getTabCount());
        assertTrue(shadowOf((WebView) details.findViewById(R.id.c_webview)).getLastLoadDataWithBaseURL().data.contains("ZDF HD"));
        MoveData.viewPager.setCurrentItem(2);
        Ui.idle();
        // Page 2 of the details screen holds the link list; fragmentView assumes the fragment
        // manager lists fragments in page order.
        RecyclerView links = fragmentView(details, 2).findViewById(R.id.datalist);
        assertEquals(2, links.getAdapter().getItemCount());
        // The first link opens inside the app through WebViewActivity with the page address as the
        // "url" extra; the second is handed to an outside viewer with ACTION_VIEW.
        Ui.tapRow(links, 0);
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://astra.ses/channels/zdf-hd", page.getStringExtra("url"));
        Ui.tapRow(links, 1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(details).getNextStartedActivity().getAction());
        // The hakkinda menu item opens a dialog whose web view shows the version text.
        shadowOf(details).clickMenuItem(R.id.hakkinda);
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("0.9.0"));
    }

    /**
     * Indexes the fragment manager's list, so this only works while the fragments were added in
     * page order.
     */
    static View fragmentView(AppCompatActivity activity, int page) {
        return activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    @Test
    public void transponderListSortsWithItsButton() {
        AstraActivity activity = openSatellite(0);
        list(fragment(activity, AstraAllFragment.class));
        menu(R.id.tpList);
        OnlyFreqListActivity freq = Robolectric.buildActivity(OnlyFreqListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        EditText text = freq.findViewById(R.id.freq_text);
        // Before sorting, the transponder text follows the order of the list, with 11362 first.
        assertTrue(text.getText().toString().startsWith("11362 H 22000\n11494 H 22000\n"));
        freq.findViewById(R.id.fab_button).performClick();
        AlertDialog sorting = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice of the sorting dialog reorders the text so that 10744 comes before
        // 11362.
        shadowOf(sorting.getListView()).performItemClick(0);
        Ui.idle();
        assertTrue(text.getText().toString().startsWith("10744 H 22000\n11362 H 22000\n"));
    }

    @Test
    public void webViewActivityLoadsItsUrl() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://example.org/")).setup().get();
        // The activity's only content view is its WebView, so it is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
    }
}
