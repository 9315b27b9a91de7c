/*
 * Tests reach each web source as a user does: start MainActivity through MainActivityTest.start,
 * select tab 1, tap a row, then inspect the fragment placed in R.id.main_frame. The counts and
 * texts asserted come from the list data the app starts with. A FlySat satellite row opens
 * FlySatActivity by intent, which is built by hand from the intent MainActivity recorded; its
 * three tabs are then reached through AstraActivityTest helpers and the static MoveData toolbar
 * and view pager.
 */
package com.mg.astrafrequencylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Activity.FlySatActivity;
import com.mg.astrafrequencylist.Activity.OnlyFreqListActivity;
import com.mg.astrafrequencylist.Fonksiyonlar.KingOfSatMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fragment.FlySatAllFragment;
import com.mg.astrafrequencylist.Fragment.FlySatCustomFilteringFragment;
import com.mg.astrafrequencylist.Fragment.FlySatGroupFilteringFragment;
import com.mg.astrafrequencylist.Moduller.KingOfSatModul;
import com.mg.astrafrequencylist.SubFragment.KingOfSatFragment;
import com.mg.astrafrequencylist.TabFragment.WebsitesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Websites tab: the KingOfSat, LyngSat and FlySat lists and FlySatActivity's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class WebSourcesTest {

    /** Starts the app, opens the Websites tab and taps a source: 0 KingOfSat, 1 LyngSat, 2 FlySat. */
    static MainActivity openSource(int row) {
        // Each call starts a new MainActivity, so a test that opens several sources gets a fresh
        // activity each time.
        MainActivity main = MainActivityTest.start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the work queued by the tab switch, so the Websites list is in place before the tap.
        Ui.idle();
        Ui.tapRow(main.findViewById(R.id.datalist), row);
        return main;
    }

    static RecyclerView shownList(MainActivity main) {
        // Looks inside the fragment now in R.id.main_frame rather than the whole activity, since
        // after the tap another fragment fills that frame and an activity-wide lookup could find a
        // different list with the same id.
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.datalist);
        // Same fixed 1080 by 4000 size as Ui.tapRow, so view holders exist for the positions tests
        // read; findViewHolderForAdapterPosition gives null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String downText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvDownText)).getText().toString();
    }

    static int icon(RecyclerView list, int position) {
        ImageView logo = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivlogo);
        // Reads the resource id the drawable was loaded from, as recorded by Robolectric's
        // drawable shadow, so it can be compared with R.mipmap ids.
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void kingOfSatListsChannelsWithTheirTransponderAndGoesBack() {
        MainActivity main = openSource(0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof KingOfSatFragment);
        RecyclerView list = shownList(main);
        // Eight rows is the KingOfSat list before any web update; WebUpdateTest expects the same 8
        // after failed updates.
        assertEquals(8, list.getAdapter().getItemCount());
        // The lower text puts frequency, polarisation, symbol rate and FEC on the first line and
        // the satellite on the second.
        assertEquals("11362.00 H 22000 2/3\nAstra 1KR", downText(list, 0));
        main.findViewById(R.id.fab_button).performClick();
        main.findViewById(R.id.fab_button).performClick(); // a second tap before the screen changes
        // Both taps are handled before the queued transaction runs, and the frame must then hold
        // WebsitesFragment, so a doubled back tap moves only one step back.
        Ui.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof WebsitesFragment);
    }

    @Test
    public void lyngSatTapShowsTheChannelDetails() {
        RecyclerView list = shownList(openSource(1));
        // Clicks the item view itself, so this relies on a click listener on the row view rather
        // than the touch events Ui.tapRow sends.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The details dialog is taken as the most recent dialog Robolectric saw; its title holds
        // the channel name and its body must mention the frequency.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ZDF", ((TextView) dialog.findViewById(R.id.tvCustomTitle)).getText().toString());
        assertTrue(AstraActivityTest.dialogText(dialog).contains("11836"));
    }

    @Test
    public void eachSourcePicksTheIconItsRulesGive() {
        RecyclerView kingOfSat = shownList(openSource(0));
        assertEquals(R.mipmap.uhd, icon(kingOfSat, 2));
        assertEquals(R.mipmap.radio, icon(kingOfSat, 4));
        assertEquals(R.mipmap.data, icon(kingOfSat, 5));
        assertEquals(R.mipmap.uc3d, icon(kingOfSat, 6));
        RecyclerView lyngSat = shownList(openSource(1));
        assertEquals(R.mipmap.radio, icon(lyngSat, 4));
        assertEquals(R.mipmap.television, icon(lyngSat, 5));
        assertEquals(R.mipmap.uc3d, icon(lyngSat, 7));
        // FlySat rows live in FlySatActivity's all-channels tab, reached through satellite row 2
        // (Astra 2E), not in MainActivity's frame.
        RecyclerView flySat = flySatList(flySatAll(openFlySat(2)));
        assertEquals(R.mipmap.hq, icon(flySat, 0));
        assertEquals(R.mipmap.sd, icon(flySat, 2));
        assertEquals(R.mipmap.test, icon(flySat, 3));
    }

    @Test
    public void transponderLookupFallsBackToAnEmptyRow() {
        // openSource is called only for its side effects: the app is started and the KingOfSat
        // source opened before getFreq runs.
        openSource(0);
        KingOfSatModul unknown = new KingOfSatModul().KingOfSatCh(99, 1, "x", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        // The channel built above matches no transponder, so getFreq must give an empty row whose
        // frequency is null, not null itself or an exception.
        assertNull(new KingOfSatMethod().getFreq(unknown).getFrequency());
    }

    /** Opens the FlySat source and taps a satellite: 0 Astra 1KR, 1 Astra 1L, 2 Astra 2E. */
    static FlySatActivity openFlySat(int row) {
        MainActivity main = openSource(2);
        Ui.tapRow(main.findViewById(R.id.datalist), row);
        // Tapping a satellite starts FlySatActivity by intent; Robolectric only records that
        // intent, so the activity is built from it here with the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FlySatActivity.class, intent).setup().visible().get();
    }

    static FlySatAllFragment flySatAll(FlySatActivity activity) {
        return AstraActivityTest.fragment(activity, FlySatAllFragment.class);
    }

    static RecyclerView flySatList(androidx.fragment.app.Fragment fragment) {
        // Looks only inside the given fragment's view, since each FlySat tab fragment has its own
        // R.id.datalist.
        RecyclerView list = fragment.getView().findViewById(R.id.datalist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void flySatSatelliteOpensItsChannelsWithDetailsSearchAndTransponders() {
        FlySatActivity activity = openFlySat(2);
        // The title is read through the static MoveData.toolBar rather than from activity; it
        // holds the chosen satellite's name.
        assertEquals("Astra 2E", MoveData.toolBar.getTitle());
        RecyclerView list = flySatList(flySatAll(activity));
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AstraActivityTest.dialogText(ShadowDialog.getLatestDialog()).contains("10773"));
        // Opens the search item first so its action view exists before the query is set; setQuery
        // with submit false only changes the text, so the list must filter as the text changes.
        AstraActivityTest.menu(R.id.action_search2);
        ((androidx.appcompat.widget.SearchView) MoveData.toolBar.getMenu().findItem(R.id.action_search2).getActionView()).setQuery("sky", false);
        assertEquals(2, list.getAdapter().getItemCount());
        AstraActivityTest.menu(R.id.tpList);
        // The transponder list is checked only as the recorded intent and its "freq" extra;
        // OnlyFreqListActivity itself is never started here.
        Intent transponders = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlyFreqListActivity.class.getName(), transponders.getComponent().getClassName());
        assertEquals(2, transponders.getParcelableArrayListExtra("freq").size());
    }

    @Test
    public void flySatCustomFilterKeepsTypeAndFreeChannels() {
        FlySatActivity activity = openFlySat(0);
        FlySatCustomFilteringFragment custom = AstraActivityTest.fragment(activity, FlySatCustomFilteringFragment.class);
        custom.getView().findViewById(R.id.button_create_filtering).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CompoundButton) filter.findViewById(R.id.checkboxHDKanallar)).setChecked(true);
        ((CompoundButton) filter.findViewById(R.id.checkboxUHDKanallar)).setChecked(true);
        ((CompoundButton) filter.findViewById(R.id.checkboxFreeKanallar)).setChecked(true);
        // The boxes are ticked before OK, and the count is read right after the click with no
        // idle, so the filter is expected to apply at once.
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(3, flySatList(custom).getAdapter().getItemCount());
    }

    @Test
    public void flySatGroupFilterKeepsTheChosenPackage() {
        FlySatActivity activity = openFlySat(2);
        // Shows the third tab first so the group filtering fragment has a view to search in.
        MoveData.viewPager.setCurrentItem(2);
        FlySatGroupFilteringFragment group = AstraActivityTest.fragment(activity, FlySatGroupFilteringFragment.class);
        group.getView().findViewById(R.id.button_create_filtering).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.radioPackage).performClick();
        Spinner spinner = filter.findViewById(R.id.spinnerDialogList);
        spinner.setSelection(1);
        // Runs any selection callback the spinner posted, so the dialog knows the chosen package
        // before OK is pressed.
        Ui.idle();
        assertEquals("Sky UK", spinner.getSelectedItem());
        ((CompoundButton) filter.findViewById(R.id.checkboxCIKanallar)).setChecked(true);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals(2, flySatList(group).getAdapter().getItemCount());
    }
}
