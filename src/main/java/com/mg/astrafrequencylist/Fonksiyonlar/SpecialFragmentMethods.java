/*
 * Keeps tab flags in static arrays that every instance shares, keyed by a tab-type string ("3Tabs"
 * or "4Tabs") and an index, and gathers small helpers the fragments call: loading HTML into a
 * WebView, building banner ads, logging analytics events and replacing fragments. The setters and
 * getters all touch the same static arrays, so a flag set from one fragment is read by any other
 * until an iDefault call swaps in a fresh array.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SpecialFragmentMethods {

    /*
    Handle menu buttun status
 */
    private static boolean i3[] = new boolean[]{false, false, false};
    /**
     * Status flags for "4Tabs" start false; i3 above holds the "3Tabs" set. Being static, both
     * outlive any single instance.
     */
    private static boolean s4[] = new boolean[]{false, false, false, false};
    /**
     * Query flags exist only for "3Tabs" and all start true; an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static boolean i3Query[] = new boolean[]{true, true, true};


    public SpecialFragmentMethods(){}

    /**
     * An unknown tab type is ignored silently, and the index is not range-checked.
     */
    public void iSetTabStatus(int index, boolean value, String TabType) {
        switch (TabType) {
            case "3Tabs": {
                i3[index] = value;
                break;
            }
            case "4Tabs": {
                s4[index] = value;
            }
        }
    }


    public void iSetQuery(int index, boolean value, String TabType) {
        switch (TabType) {
            case "3Tabs": {
                i3Query[index]=value;
            }
        }
    }


    /**
     * An unknown tab type reads as false, the same as an unset flag.
     */
    public boolean iGetTabStatus(int index, String TabType) {
        switch (TabType){
            case "3Tabs":{
                return i3[index];
            }
            case "4Tabs":{
                return s4[index];
            }
        }
       return false;
    }

    /**
     * Only "3Tabs" has query flags, so every other type reads as false.
     */
    public boolean iGetQuery(int index, String TabType){
        switch (TabType){
            case "3Tabs":{
                return i3Query[index];
            }
        }
        return false;
    }

    /**
     * Resets by assigning a new all-false array of the matching length; other tab types are left
     * alone.
     */
    public void iDefaultTabStatus(String TabType) {
        boolean d3[] = new boolean[]{false, false, false};
        boolean d4[] = new boolean[]{false, false, false, false};
        switch (TabType) {
            case "3Tabs": {
                i3 = d3;
                break;
            }
            case "4Tabs": {
                s4 = d4;
            }
        }

    }

    /**
     * Puts every "3Tabs" query flag back to true; other types do nothing.
     */
    public void iDefaultQuery(String TabType) {
        boolean d3Query[] = new boolean[]{true, true, true};
        switch (TabType) {
            case "3Tabs": {
                i3Query = d3Query;
            }
        }
    }





    public void writeData(WebView webView,String mVal){
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUserAgentString("Android");
        // Loads mVal as HTML text instead of fetching a URL, with no history URL recorded.
        webView.loadDataWithBaseURL("", mVal, "text/html", "UTF-8", null);

    }



    /*
        PERFORMANCE A WEBVIEW OPERATION
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void writeAdvancedData(WebView webView,String mVal){

        // Parses with Jsoup so anchors can be changed before display; the page that loads is
        // doc.toString(), which may differ in text from mVal.
        Document doc = Jsoup.parse(mVal);
        // is("a") is true when any body element is an anchor; the removal then drops href from all
        // of them, so link text stays visible but cannot be followed.
        if(doc.body().getAllElements().is("a")){
            doc.body().select("a").removeAttr("href");
        }
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUserAgentString("Android");
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // JavaScript is on here, while writeData changes only encoding and user agent.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps any navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL("", doc.toString(), "text/html", "UTF-8", null);

    }

    /*
        Make Banner
     */
    public AdView setBannerAd(View mView){
        return new AdmobClass().newBanner(mView);
    }

    /*
       Make Banner (2)
    */
    public AdView setBannerAd(View mView, Activity acc){
        return new AdmobClass().newBanner(mView, acc);
    }

    /*
        Firebase Analytics
     */
    public void sendFirebaseAnalytics(Context context,String contentType, String contentId, String status) {
        FirebaseAnalytics msendFirebase = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // contentId becomes the parameter key and status its value; e.g. ("AstraAllFragment",
        // "fragement", "start") logs event AstraAllFragment with fragement=start.
        bundle.putString(contentId, status);
        msendFirebase.logEvent(contentType, bundle);

    }



    /*
            FRAGEMENT REPLACE MANAGE
         */
    public void replaceFragment(FragmentManager mFragmentManager, int contenID, Fragment mFragment){
        // Commits without adding to the back stack, so Back does not return to the replaced
        // fragment.
        mFragmentManager.beginTransaction().replace(contenID, mFragment).commit();
    }



}
