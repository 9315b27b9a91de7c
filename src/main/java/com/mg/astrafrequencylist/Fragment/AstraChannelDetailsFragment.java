/*
 * Shows one of three pages for a single channel, picked by the position given to newInstance: 0
 * general info and 1 technical info, each rendered as HTML in a WebView, and 2 a list of external
 * links. Only the first AstraModul in the passed list is read. onCreateView inflates the WebView
 * layout for 0 and 1 and the list layout for 2, and onViewCreated fills it; page 2 is filled only
 * when MoveData.isAstrasatExLinks() is true. Each page builds a banner ad, which the lifecycle
 * methods pause, resume and destroy.
 */
package com.mg.astrafrequencylist.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mg.astrafrequencylist.Activity.WebViewActivity;
import com.mg.astrafrequencylist.Fonksiyonlar.BootStrap;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.MenuListAdapter;
import com.mg.astrafrequencylist.Fonksiyonlar.MoveData;
import com.mg.astrafrequencylist.Fonksiyonlar.RecyclerItemClickListener;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

public class AstraChannelDetailsFragment extends Fragment {

    private WebView webview;
    private int mPosition;
    /**
     * Passed through the arguments Bundle as parcelables, so it survives recreation; only element
     * 0 is used.
     */
    private ArrayList<AstraModul> arrayList;
    /**
     * Set by whichever page builder ran; it stays null otherwise, hence the null checks in the
     * lifecycle methods.
     */
    private AdView mAdView;
    private CallMethod callMethod = new CallMethod();


    /**
     * Instance method that returns a new fragment; cdLoadPosition picks the page and is stored
     * under kdiLoad.
     */
    public AstraChannelDetailsFragment newInstance(ArrayList<AstraModul> cdArray, int cdLoadPosition) {
        AstraChannelDetailsFragment mAstraChannelDetailsFragment = new AstraChannelDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("kdiArray", cdArray);
        args.putInt("kdiLoad", cdLoadPosition);
        mAstraChannelDetailsFragment.setArguments(args);
        return mAstraChannelDetailsFragment;
    }

    public AstraChannelDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page falls back to 0, but the list read on the next line still
        // needs arguments to be present.
        mPosition = getArguments() != null ? getArguments().getInt("kdiLoad") : 0;
        arrayList = getArguments().getParcelableArrayList("kdiArray");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;

        // Any other position inflates nothing and returns null, so the fragment has no view and
        // onViewCreated is not called.
        if (mPosition == 0 || mPosition == 1)
            view = inflater.inflate(R.layout.webview_layout, container, false);
        else if (mPosition == 2)
            view = inflater.inflate(R.layout.data_list_view, container, false);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Page 2 is filled only when external links are on; otherwise its list layout stays empty.
        if (MoveData.isAstrasatExLinks()) {
            switch (mPosition) {
                case 0:
                    channel_general_info(view);
                    break;
                case 1:
                    channel_technical_info(view);
                    break;
                case 2:
                    other_links(view);
                    break;
            }
        } else {

            switch (mPosition) {
                case 0:
                    channel_general_info(view);
                    break;
                case 1:
                    channel_technical_info(view);
                    break;
            }
        }
    }


    private void other_links(View view) {
        RecyclerView dataList = view.findViewById(R.id.datalist);
        callMethod.InitRecylerView(dataList, this.getContext());
        // All three links come from this first element.
        AstraModul k = arrayList.get(0);

        // each entry: {url, open inside the app}
        final ArrayList<String[]> arr = new ArrayList<>();
        // list holds menu rows and arr the matching {url, inApp} pairs; both grow together, so a
        // tapped row position indexes arr directly.
        List list = new ArrayList<>();
        // The website counts only when it is non-empty and not the text "null" in any letter case;
        // it opens in the app.
        if (!k.getWebsite().equals("") && !k.getWebsite().equalsIgnoreCase("null")) {
            list.add(new ListModul().menu(getString(R.string.website), R.mipmap.upright));
            arr.add(new String[]{k.getWebsite(), "true"});
        }
        if (!k.getDLink().equals("")) {
            list.add(new ListModul().menu(getString(R.string.channel_details), R.mipmap.upright));
            arr.add(new String[]{"https://astra.ses" + k.getDLink(), "true"});
        }
        if (!k.getMap().equalsIgnoreCase("null") && !k.getMap().equals("")) {
            list.add(new ListModul().menu(getString(R.string.c_radio_fill_beam), R.mipmap.upright));
            arr.add(new String[]{"https://astra.ses" + k.getMap(), "false"});
        }

        RecyclerView.Adapter mAdapter = new MenuListAdapter(list);
        dataList.setAdapter(mAdapter);
        dataList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), dataList, new
        RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final String[] tmp = arr.get(position);
                // parseBoolean reads "true" as in-app and anything else as external; e.g. {map
                // URL, "false"} goes to openBrowser.
                if (Boolean.parseBoolean(tmp[1])) goToWebPage(tmp[0]);
                else openBrowser(tmp[0]);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        mAdView = callMethod.sfm.setBannerAd(view);
    }

    /**
     * Passes the URL to WebViewActivity under the "url" extra, then calls
     * callMethod.interstitialAd.
     */
    private void goToWebPage(String openUrl) {
        Intent myIntent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", openUrl);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
        callMethod.interstitialAd(getActivity());
    }

    private void openBrowser(String geturl) {
        // With no app able to handle ACTION_VIEW for this URL, startActivity throws
        // ActivityNotFoundException.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geturl));
        startActivity(myIntent);
    }


    private void channel_technical_info(View mView) {
        webview = mView.findViewById(R.id.c_webview);
        String[] csvTitle = MoveData.csvTitle;
        AstraModul k = arrayList.get(0);

        // Ten label/value lines from csvTitle columns 8, 7, 16, 17, 15, 18, 14, 4, 13 and 12, so
        // csvTitle needs at least 19 entries; labels and values are HTML-escaped.
        String mVall = "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[8].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getSatellite())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[7].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getOrbitalPosition())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[16].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getTranspoderNumber())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[17].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getFrequency())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[15].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getPolarization())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[18].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getSymbolRate())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[14].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getEncryption())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[4].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getResolution())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[13].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getCodec())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[12].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getStandard());

        // a and m run in parallel: title i goes with body i when BootStrap.CollapseGroup builds
        // the HTML.
        String[] a = new String[]{getString(R.string.adc_details), getString(R.string.c_radio_fill_tarMarket)};
        String[] m = new String[]{mVall, htmlText(k.getTargetMarkets())};
        String mVal = new BootStrap().CollapseGroup(a, m, 0);
        // writeAdvancedData drops anchor hrefs and turns on JavaScript before loading.
        callMethod.sfm.writeAdvancedData(webview, mVal);

        // Logs event ChannelDetailsFragment_tecnical with parameter Fragment set to the satellite
        // value.
        callMethod.sfm.sendFirebaseAnalytics(getContext(),"ChannelDetailsFragment_tecnical", "Fragment",k.getSatellite());
        mAdView = callMethod.sfm.setBannerAd(mView);
    }

    private void channel_general_info(View mView) {
        webview = mView.findViewById(R.id.c_webview);
        String[] csvTitle = MoveData.csvTitle;
        AstraModul k = arrayList.get(0);

        // Five lines from csvTitle columns 1, 2, 3, 6 and 5, so csvTitle needs at least 7 entries
        // here.
        String mVall = "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[1].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getChannelName())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[2].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getServiceType())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[3].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getGenre())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[6].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getLanguages())
                + "<br/>" + "<font face='verdana' color='" + "#2196f3' ><b><u>" + htmlText(csvTitle[5].replace("'", "")) + "</u></b></font>" + ": " + htmlText(k.getPackage());
        // Three titles paired with three bodies, in order: details, originating countries,
        // reception countries.
        String[] a = new String[]{getString(R.string.adc_details), getString(R.string.c_radio_fill_orgCountries), getString(R.string.c_radio_fill_recCountriest)};
        String[] m = new String[]{mVall, htmlText(k.getOriginatingCountries()), htmlText(k.getReceptionCountries())};

        String mVal = new BootStrap().CollapseGroup(a, m, 0);
        callMethod.sfm.writeAdvancedData(webview, mVal);

        callMethod.sfm.sendFirebaseAnalytics(getContext(),"ChannelDetailsFragment_general", "Fragment",k.getChannelName());
        mAdView = callMethod.sfm.setBannerAd(mView);
    }


    /**
     * String.valueOf turns null into "null", and htmlEncode escapes &, <, >, and both quote
     * characters, so field text cannot inject markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }


    @Override
    public void onPause() {
        // Pauses the banner before super; mAdView is null when no page builder ran, e.g. page 2
        // with external links off.
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super, mirroring the pause in onPause.
        if (mAdView != null)
            mAdView.resume();
    }


    @Override
    public void onDestroy() {
        // Releases the banner before super; the null check covers pages that built no ad.
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }
}
