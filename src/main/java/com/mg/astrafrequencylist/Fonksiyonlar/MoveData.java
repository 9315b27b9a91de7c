/*
 * Holds app-wide state in static fields: the preferences, toolbar and pager views, the CSV tables
 * and their header rows, the channel lists filled by search and filtering, and the FTP settings of
 * the offline update. Everything lives as long as the process and is shared without
 * synchronisation, so a screen sees whatever another screen left there.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.content.SharedPreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.Moduller.FlySatModul;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens. The channel lists that hold rows of any source are raw lists.
 */
@SuppressWarnings("rawtypes")
public class MoveData {
    /**
     * Must be assigned before any getter below or GDPR runs; they all read it without a null
     * check.
     */
    public static SharedPreferences sharedPreferences;
    public static ActionBar actionBar;
    public static Toolbar toolBar;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static InterstitialAd interstitialAd;

    /* Tables that the CsvParse readers fill, with their header rows */
    public static List<AstraModul> channel = new ArrayList<>();
    /**
     * The getFreq methods of FlySatMethod, KingOfSatMethod and LyngSatMethod scan this table, so
     * it must hold the rows of the source whose channels are looked up.
     */
    public static List<EncapsulateFieldsMethods> freqTable = new ArrayList<>();
    public static List<EncapsulateFieldsMethods> channelTable = new ArrayList<>();
    public static String[] csvTitle, csvTitleFreq, csvTitleCh;

    /* Lists handed to AstraActivity and FlySatActivity */
    public static List<AstraModul> mAstraModulList = new ArrayList<>();
    public static List<FlySatModul> mFlySatModulList = new ArrayList<>();
    /**
     * Channel texts that SendMessageActivity joins for sharing.
     */
    public static List<String> sendlistAstra = new ArrayList<>();

    /* Search results of the three tabs, and the filtering buckets */
    public static List temp_channel_tv = new ArrayList(), temp_channel_custom = new ArrayList(), temp_channel_group = new ArrayList();
    public static List temp_channel = new ArrayList(), custom_filtering = new ArrayList(), group_filtering = new ArrayList();
    public static List tv_channel = new ArrayList(), radio_channel = new ArrayList(), hbb_channel = new ArrayList();
    public static List sd_channel = new ArrayList(), hd_channel = new ArrayList(), uhd_channel = new ArrayList(), mltres_channel = new ArrayList();

    /* FTP server of the offline update, chosen in OfflineUpdateFragment, and its list's version */
    public static String hostname, username, password, path, version;
    public static int port;
    /**
     * Starts true; ListOfVersiyonKontrol sets it to false on any failure, and sets version only
     * when the server's number is higher.
     */
    public static boolean successftpkontrol = true;
    public static String[] link;

    /**
     * Each getter returns false when its key has never been stored.
     */
    public static boolean getVersionMemoryControl() {
        return sharedPreferences.getBoolean(ConstVariable.PREF_MEMORY_PERMISSION, false);
    }

    public static boolean getUpdateInfoCodes() {
        return sharedPreferences.getBoolean(ConstVariable.PREF_UPDATE_INFO, false);
    }

    public static boolean isPersonalized() {
        return sharedPreferences.getBoolean(ConstVariable.PREF_PERSONALIZED_KEY_AD, false);
    }

    public static boolean isAstrasatExLinks() {
        return sharedPreferences.getBoolean(ConstVariable.PREF_ASTRASAT_EXLINK, false);
    }
}
