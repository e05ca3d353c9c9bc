// Stand-in for the Google Mobile Ads SDK, which is not served here: what the stand-in interstitial
// and app-open ads share. A load answers later on the main looper, with a new ad for a non-empty
// unit id while a network is connected, or with a LoadAdError. A shown ad has nothing to close: it
// reports shown, then dismissed, later on the main looper, to the callback set at that moment.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <AdT> void load(Context context, String adUnitId, AdLoadCallback<AdT> callback,
                                     Supplier<AdT> newAd) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
            } else if (network == null || !network.isConnected()) {
                callback.onAdFailedToLoad(new LoadAdError(2, "No network connection"));
            } else {
                callback.onAdLoaded(newAd.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
