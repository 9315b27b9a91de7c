/*
 * Loads AdMob interstitial, banner and native ads, using a personalized or non-personalized
 * request chosen by MoveData.isPersonalized(). Each public loader first calls adsInitialize, so
 * the SDK is started and the test device list is applied before any request is built. A loaded
 * interstitial is not returned; it is kept in the shared static MoveData.interstitialAd, where
 * other code can show it. Banners are created, added to the ads_frame FrameLayout of the given
 * view and returned, while native ads are drawn straight into a TemplateView.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;
import java.util.List;

public class AdmobClass {
    /**
     * Device IDs given to RequestConfiguration so that these devices receive test ads; a new list
     * is built on every call.
     */
    private List<String> getTestDevices(){
        List<String> testDevices = new ArrayList<>();
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDevices.add("1d55dd7f-5a41-4f71-b80d-6ec04986e000");
        return testDevices;
    }

    /**
     * Runs before every ad request, not just once; MobileAds.initialize gets no completion
     * listener, so the load that follows does not wait for it to finish.
     */
    private void adsInitialize(Context context){
        final RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(getTestDevices()).build();
        MobileAds.initialize(context);
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    public void newInterstitialAd(Context context){
        adsInitialize(context);
        AdRequest adRequest;
        if (MoveData.isPersonalized()){
            adRequest = personalized();
        }else{
            adRequest = nonpersonalized();
        }
        // Loading is asynchronous: this method returns at once, and MoveData.interstitialAd is set
        // only later, in onAdLoaded.
        InterstitialAd.load(context, ConstVariable.AdmobInterstitialAds, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                Log.d("INS_ADS_TAG", "Ad was loaded.");
                MoveData.interstitialAd = interstitialAd;
                // The callback goes on the ad that loaded, so it is dropped once shown.
                MoveData.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d("INS_ADS_TAG", "Ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.d("INS_ADS_TAG", "Ad showed fullscreen content.");
                        // After this the shared reference stays null until a later
                        // newInterstitialAd call loads another ad.
                        MoveData.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.d("INS_ADS_TAG", "Ad was dismissed.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("INS_ADS_TAG", loadAdError.getMessage());
                // A failed load also sets the shared reference to null, so an older ad is not kept
                // after a failed reload.
                MoveData.interstitialAd = null;
            }
        });
    }

    /**
     * Fixed-size AdSize.BANNER variant; the view must contain a FrameLayout with id ads_frame, and
     * the AdView is added to it before loadAd.
     */
    public AdView newBanner(View view){
        adsInitialize(view.getContext());
        FrameLayout frameLayout = view.findViewById(R.id.ads_frame);
        AdView mAdView = new AdView(view.getContext());
        mAdView.setAdUnitId(ConstVariable.AdmobBannerAds);
        mAdView.setAdSize(AdSize.BANNER);
        frameLayout.addView(mAdView);
        AdRequest adRequest;
        if (MoveData.isPersonalized()){
            adRequest = personalized();
        }else{
            adRequest = nonpersonalized();
        }
        mAdView.loadAd(adRequest);
        return mAdView;
    }
    /**
     * Same as the one-argument overload, except that the size is an anchored adaptive banner that
     * matches the screen width taken from the activity's display.
     */
    public AdView newBanner(View view, Activity activity){
        adsInitialize(view.getContext());
        FrameLayout frameLayout = view.findViewById(R.id.ads_frame);
        AdView mAdView = new AdView(view.getContext());
        mAdView.setAdUnitId(ConstVariable.AdmobBannerAds);
        AdSize adSize = getAdSize(frameLayout, activity);
        mAdView.setAdSize(adSize);
        frameLayout.addView(mAdView);
        AdRequest adRequest;
        if (MoveData.isPersonalized()){
            adRequest = personalized();
        }else{
            adRequest = nonpersonalized();
        }
        mAdView.loadAd(adRequest);
        return mAdView;
    }
    private AdSize getAdSize(FrameLayout frameLayout, Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width from pixels to dp, dropping the fraction: for example, 1080 px
        // at density 2.625 gives 411 dp, which the SDK uses to choose the banner height for the
        // current orientation.
        int horizontal_dp = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(frameLayout.getContext(), horizontal_dp);
    }

    /**
     * The listener and options must be set on the builder before build(), and the request is sent
     * last.
     */
    protected void newNativeAds(TemplateView template, View view) {
        adsInitialize(view.getContext());
        AdLoader.Builder builder = new AdLoader.Builder(view.getContext(), ConstVariable.AdmobNativeAds);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Each loaded ad is shown with a white main background through the template's
                // style.
                ColorDrawable colorDrawable = new ColorDrawable(view.getResources().getColor(R.color.white));
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        })
                .withAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(int i) {
                        view.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.GONE);
                        template.setVisibility(View.INVISIBLE);
                        template.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdRequest adRequest;
        if (MoveData.isPersonalized()){
            adRequest = personalized();
        }else{
            adRequest = nonpersonalized();
        }
        builder.build().loadAd(adRequest);
    }

    /**
     * Plain request with a test device added; it differs from the one below only in the network
     * extras.
     */
    private AdRequest personalized(){
        return new AdRequest.Builder().addTestDevice("622EC9F7DCE4B4E2").build();
    }
    private AdRequest nonpersonalized() {
        Bundle extras = new Bundle();
        // Setting the AdMob adapter extra npa to 1 is the SDK's switch for requesting
        // non-personalized ads.
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).addTestDevice("622EC9F7DCE4B4E2").build();
    }
}
