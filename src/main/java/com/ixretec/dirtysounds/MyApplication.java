package com.ixretec.dirtysounds;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad when the process starts, if consent allows, so the splash can show it once
 * its timer ends.
 */
public class MyApplication extends Application {
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;

    /** Called once the app-open ad is closed or fails to show, or at once when none is loaded. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();
    }

    /** Does nothing while a request is pending or an ad is held, or without consent. */
    private void loadAd() {
        if (isLoadingAd || appOpenAd != null
                || !GoogleMobileAdsConsentManager.getInstance(this).canRequestAds()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(
                this,
                getString(R.string.ad_open),
                new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the held ad and calls the listener once it is dismissed or fails to show, then loads
     * the next. With no ad held, calls the listener at once and loads one.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }
}
