/*
 * Holds app-wide constants: the storage folder and the cached list file names for each source,
 * AdMob identifiers, the base page addresses of three frequency sites, the privacy policy address,
 * and the keys for values kept in shared preferences. Every field is static, but only the test
 * device id and the privacy policy address are final, so any code can reassign the rest at run
 * time for every reader.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

public class ConstVariable {
    public static final String ASUS_TEST_DEVICE = "00000000-0000-0000-0000-000000000000";
    /* EXTERNALSTORAGE FOLDER */
    public static String mSdcardForlder = "/AstraFrequencyList/";
    /* EXTERNAL FILE NAMES */
    public static String mAstraCsv = "astra.csv";
    /**
     * File names carry no folder. The folder constant above begins and ends with a slash, so a
     * name can follow it directly. Each site has a channel file and a frequency file.
     */
    public static String mAstraTxt = "astra.txt";
    public static String mLyngSatChCsv = "lyngsatch.csv";
    public static String mLyngSatFreqCsv = "lyngsatfreq.csv";
    public static String mKingOfSatChCsv = "kingofsatch.csv";
    public static String mKingOfSatFreqCsv = "kingofsatfreq.csv";
    public static String mFlySatChCsv = "flysatch.csv";
    public static String mFlySatFreqCsv = "flysatfreq.csv";
    public static String mUpdateTxt = "update.txt";

    /* ADMOB KEY-ID*/
    public static String AdmodUnit = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static String AdmobBannerAds = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // BANNER
    public static String AdmobInterstitialAds = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // INTERSTITIAL
    public static String AdmobNativeAds = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // NATIVE

    /* WEBSITES: an orbital position of the update lists is appended to these */
    public static String KingOfSatUrl = "https://en.kingofsat.net/pos-";
    public static String LyngSatUrl = "https://www.lyngsat.com/pos-";
    public static String FlySatUrl = "https://www.flysat.com/pos-";

    /* PRIVACY-POLICY*/
    public static final String PrivacyPolicy = "http://app-author.example/mymobileapss/privacypolicy.html";

    /* SHARED_PREFERENCES */
    public static String PREF_ASTRASAT_EXLINK = "PREF_ASTRASAT_EXLINK", PREF_UPDATE_INFO="PREF_UPDATE_INFO",
                        PREF_KINGOFSAT_EXLINK="PREF_KINGOFSAT_EXLINK",PREF_FLYSAT_EXLINK="PREF_FLYSAT_EXLINK",
    PREF_LYNGSAT_EXLINK="PREF_LYNGSAT_EXLINK",PREF_PERSONALIZED_KEY_AD = "PREF_PERSONALIZED_KEY_AD", PREF_UPDATE_VERSION = "PREF_UPDATE_VERSION", PREF_MEMORY_PERMISSION = "PREF_MEMORY_PERMISSION", PREF_ALLOW_SDCARD = "PREF_ALLOW_SDCARD",
    PREF_APP_VERSION = "PREF_APP_VERSION";
}
