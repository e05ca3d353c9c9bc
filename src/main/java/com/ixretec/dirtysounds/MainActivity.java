/*
 * Hosts the sound grid: it fills a four-column RecyclerView with 96 image and sound pairs and acts
 * as the adapter's AdListener, which shows an interstitial when the adapter asks and runs the tap
 * action afterwards. Ads depend on consent from GoogleMobileAdsConsentManager.
 * initializeMobileAdsSdk runs at most once per activity and then loads an interstitial.
 * loadInterstitialAd uses adIsLoading and mInterstitialAd to keep at most one request pending and
 * one ad held. The adaptive banner loads after the first layout pass, so its width can be read
 * from the laid-out container. The toolbar menu shares a store link or opens the about screen, and
 * back ends the whole app.
 */
package com.ixretec.dirtysounds;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity implements ImagesAdapter.AdListener {
    /**
     * Log tag for the SDK version line; the ad-shown callback logs under its own literal tag
     * instead.
     */
    private static final String TAG = "MainActivity";
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Set on the first global layout, so the banner loads just once and only after the container
     * has a width.
     */
    private boolean initialLayoutComplete = false;
    /**
     * Assigned in onCreate; the consent callback and onShowAd read it to decide whether ads may be
     * requested.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * The loaded interstitial waiting to be shown; null when none is held, including after it is
     * dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial unit id passed to InterstitialAd.load; the banner reads its unit id from a
     * string resource instead.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * True while an interstitial request is pending, so loadInterstitialAd does not start a second
     * one.
     */
    private boolean adIsLoading;
    /**
     * Shared by onCreate and the consent callback. getAndSet lets only the first caller initialize
     * the SDK, whichever path gets there first.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);



    /**
     * Builds the grid and adapter first, then starts the ad work: an early load if consent already
     * allows ads, the consent flow, the banner setup and the back handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four spans, matching the column count the adapter uses to size each square cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // The adapter uses the same dimension as its margin when computing cell size, so the
        // decoration spacing and the cell width agree.
        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.recycler_view_spacing);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPixels));

        // Each entry pairs the drawable and raw sound of the same number; list order is grid
        // order, left to right and then down.
        List<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(R.drawable.doggy1, R.raw.doggy1));
        items.add(new ImageItem(R.drawable.doggy2, R.raw.doggy2));
        items.add(new ImageItem(R.drawable.doggy3, R.raw.doggy3));
        items.add(new ImageItem(R.drawable.doggy4, R.raw.doggy4));
        items.add(new ImageItem(R.drawable.doggy5, R.raw.doggy5));
        items.add(new ImageItem(R.drawable.doggy6, R.raw.doggy6));
        items.add(new ImageItem(R.drawable.doggy7, R.raw.doggy7));
        items.add(new ImageItem(R.drawable.doggy8, R.raw.doggy8));
        items.add(new ImageItem(R.drawable.doggy9, R.raw.doggy9));
        items.add(new ImageItem(R.drawable.doggy10, R.raw.doggy10));
        items.add(new ImageItem(R.drawable.doggy11, R.raw.doggy11));
        items.add(new ImageItem(R.drawable.doggy12, R.raw.doggy12));
        items.add(new ImageItem(R.drawable.doggy13, R.raw.doggy13));
        items.add(new ImageItem(R.drawable.doggy14, R.raw.doggy14));
        items.add(new ImageItem(R.drawable.doggy15, R.raw.doggy15));
        items.add(new ImageItem(R.drawable.doggy16, R.raw.doggy16));
        items.add(new ImageItem(R.drawable.doggy17, R.raw.doggy17));
        items.add(new ImageItem(R.drawable.doggy18, R.raw.doggy18));
        items.add(new ImageItem(R.drawable.doggy19, R.raw.doggy19));
        items.add(new ImageItem(R.drawable.doggy20, R.raw.doggy20));
        items.add(new ImageItem(R.drawable.doggy21, R.raw.doggy21));
        items.add(new ImageItem(R.drawable.doggy22, R.raw.doggy22));
        items.add(new ImageItem(R.drawable.doggy23, R.raw.doggy23));
        items.add(new ImageItem(R.drawable.doggy24, R.raw.doggy24));
        items.add(new ImageItem(R.drawable.doggy25, R.raw.doggy25));
        items.add(new ImageItem(R.drawable.doggy26, R.raw.doggy26));
        items.add(new ImageItem(R.drawable.doggy27, R.raw.doggy27));
        items.add(new ImageItem(R.drawable.doggy28, R.raw.doggy28));
        items.add(new ImageItem(R.drawable.doggy29, R.raw.doggy29));
        items.add(new ImageItem(R.drawable.doggy30, R.raw.doggy30));
        items.add(new ImageItem(R.drawable.doggy31, R.raw.doggy31));
        items.add(new ImageItem(R.drawable.doggy32, R.raw.doggy32));
        items.add(new ImageItem(R.drawable.doggy33, R.raw.doggy33));
        items.add(new ImageItem(R.drawable.doggy34, R.raw.doggy34));
        items.add(new ImageItem(R.drawable.doggy35, R.raw.doggy35));
        items.add(new ImageItem(R.drawable.doggy36, R.raw.doggy36));
        items.add(new ImageItem(R.drawable.doggy37, R.raw.doggy37));
        items.add(new ImageItem(R.drawable.doggy38, R.raw.doggy38));
        items.add(new ImageItem(R.drawable.doggy39, R.raw.doggy39));
        items.add(new ImageItem(R.drawable.doggy40, R.raw.doggy40));
        items.add(new ImageItem(R.drawable.doggy41, R.raw.doggy41));
        items.add(new ImageItem(R.drawable.doggy42, R.raw.doggy42));
        items.add(new ImageItem(R.drawable.doggy43, R.raw.doggy43));
        items.add(new ImageItem(R.drawable.doggy44, R.raw.doggy44));
        items.add(new ImageItem(R.drawable.doggy45, R.raw.doggy45));
        items.add(new ImageItem(R.drawable.doggy46, R.raw.doggy46));
        items.add(new ImageItem(R.drawable.doggy47, R.raw.doggy47));
        items.add(new ImageItem(R.drawable.doggy48, R.raw.doggy48));
        items.add(new ImageItem(R.drawable.doggy49, R.raw.doggy49));
        items.add(new ImageItem(R.drawable.doggy50, R.raw.doggy50));
        items.add(new ImageItem(R.drawable.doggy51, R.raw.doggy51));
        items.add(new ImageItem(R.drawable.doggy52, R.raw.doggy52));
        items.add(new ImageItem(R.drawable.doggy53, R.raw.doggy53));
        items.add(new ImageItem(R.drawable.doggy54, R.raw.doggy54));
        items.add(new ImageItem(R.drawable.doggy55, R.raw.doggy55));
        items.add(new ImageItem(R.drawable.doggy56, R.raw.doggy56));
        items.add(new ImageItem(R.drawable.doggy57, R.raw.doggy57));
        items.add(new ImageItem(R.drawable.doggy58, R.raw.doggy58));
        items.add(new ImageItem(R.drawable.doggy59, R.raw.doggy59));
        items.add(new ImageItem(R.drawable.doggy60, R.raw.doggy60));
        items.add(new ImageItem(R.drawable.doggy61, R.raw.doggy61));
        items.add(new ImageItem(R.drawable.doggy62, R.raw.doggy62));
        items.add(new ImageItem(R.drawable.doggy63, R.raw.doggy63));
        items.add(new ImageItem(R.drawable.doggy64, R.raw.doggy64));
        items.add(new ImageItem(R.drawable.doggy65, R.raw.doggy65));
        items.add(new ImageItem(R.drawable.doggy66, R.raw.doggy66));
        items.add(new ImageItem(R.drawable.doggy67, R.raw.doggy67));
        items.add(new ImageItem(R.drawable.doggy68, R.raw.doggy68));
        items.add(new ImageItem(R.drawable.doggy69, R.raw.doggy69));
        items.add(new ImageItem(R.drawable.doggy70, R.raw.doggy70));
        items.add(new ImageItem(R.drawable.doggy71, R.raw.doggy71));
        items.add(new ImageItem(R.drawable.doggy72, R.raw.doggy72));
        items.add(new ImageItem(R.drawable.doggy73, R.raw.doggy73));
        items.add(new ImageItem(R.drawable.doggy74, R.raw.doggy74));
        items.add(new ImageItem(R.drawable.doggy75, R.raw.doggy75));
        items.add(new ImageItem(R.drawable.doggy76, R.raw.doggy76));
        items.add(new ImageItem(R.drawable.doggy77, R.raw.doggy77));
        items.add(new ImageItem(R.drawable.doggy78, R.raw.doggy78));
        items.add(new ImageItem(R.drawable.doggy79, R.raw.doggy79));
        items.add(new ImageItem(R.drawable.doggy80, R.raw.doggy80));
        items.add(new ImageItem(R.drawable.doggy81, R.raw.doggy81));
        items.add(new ImageItem(R.drawable.doggy82, R.raw.doggy82));
        items.add(new ImageItem(R.drawable.doggy83, R.raw.doggy83));
        items.add(new ImageItem(R.drawable.doggy84, R.raw.doggy84));
        items.add(new ImageItem(R.drawable.doggy85, R.raw.doggy85));
        items.add(new ImageItem(R.drawable.doggy86, R.raw.doggy86));
        items.add(new ImageItem(R.drawable.doggy87, R.raw.doggy87));
        items.add(new ImageItem(R.drawable.doggy88, R.raw.doggy88));
        items.add(new ImageItem(R.drawable.doggy89, R.raw.doggy89));
        items.add(new ImageItem(R.drawable.doggy90, R.raw.doggy90));
        items.add(new ImageItem(R.drawable.doggy91, R.raw.doggy91));
        items.add(new ImageItem(R.drawable.doggy92, R.raw.doggy92));
        items.add(new ImageItem(R.drawable.doggy93, R.raw.doggy93));
        items.add(new ImageItem(R.drawable.doggy94, R.raw.doggy94));
        items.add(new ImageItem(R.drawable.doggy95, R.raw.doggy95));
        items.add(new ImageItem(R.drawable.doggy96,R.raw.doggy96));

        // The activity serves as both the context and the AdListener, so taps that reach the ad
        // path call onShowAd.
        ImagesAdapter adapter = new ImagesAdapter(this, items, this);
        recyclerView.setAdapter(adapter);

        // Only with consent. Because of its guards, later calls from initializeMobileAdsSdk or
        // onShowAd return early while this request is pending or its ad is held.
        if (GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
            loadInterstitialAd();


            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete( InitializationStatus initializationStatus) {}
            });
        }

        // The callback receives consentError but does not inspect it; ads start only if
        // canRequestAds holds when the callback runs.
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Regenerate the options menu.
                        invalidateOptionsMenu();
                    }
                });

        // Covers consent given in an earlier session, which lets ads start without waiting for the
        // callback; the atomic flag stops this path and the callback from both initializing.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        // The banner AdView is created in code and added to the container. Its size and request
        // wait for layout, because getAdSize reads the container width.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(MainActivity.this);
        adContainerView.addView(adView);
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Ensure we only call loadBanner() once
                                if (!initialLayoutComplete) {
                                    // The listener stays registered, so this flag makes every
                                    // later layout pass do nothing.
                                    initialLayoutComplete = true;
                                    loadBanner();
                                }
                            }
                        });


        // Back does not go to a previous screen: finishAffinity finishes the activities in this
        // task, and System.exit(0) then ends the process.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
                System.exit(0);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * getAndSet returns the old value, so only the first call sees false and initializes, and
     * later calls return at once. On completion an interstitial is requested; loadInterstitialAd
     * ignores it if a request is already pending or an ad is held.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete( InitializationStatus initializationStatus) {

                // Load an ad.
                loadInterstitialAd();
            }
        });

    }


    /**
     * Inflates the toolbar menu whose share and about items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar_menu, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Paylaş butonuna tıklandığında
        if (id == R.id.action_share) {
            // The message is the app_share string followed by this package's store page, with the
            // app name as the subject. The chooser lists apps that accept plain text.
            final String appPackageName = getPackageName();
            final String sharePackageUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;


            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share) + " " + sharePackageUrl);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_share_title)));
            // Returning true marks the share item as handled.
            return true;
        }

        // About butonuna tıklandığında
        if (id == R.id.action_about) {
            // The about item opens AboutActivity without returning here; it falls through, and the
            // superclass result is returned.
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A call returns early while a load is pending or an ad is waiting, so at most one request
     * runs and at most one ad is held.
     */
    private void loadInterstitialAd() {
        if (adIsLoading || mInterstitialAd != null) {
            return;
        }
        // Set before load so that calls made before the load callback arrives hit the guard.
        adIsLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    // reklam var çekmeyi başardık
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // While the ad is held, further loads are blocked; they resume once it is
                        // dismissed or fails to show, because both callbacks below clear it.
                        mInterstitialAd = interstitialAd;
                        adIsLoading = false;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    //reklam yok çekemedik
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing adIsLoading lets a later call try again, such as onShowAd when
                        // no ad is held.
                        mInterstitialAd = null;
                        adIsLoading = false;

                    }
                });
    }





    @Override
    protected void onDestroy() {
        // Releases the banner AdView's resources before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * The adapter passes its tap action here. When an ad is held, the action runs from the dismiss
     * or show-failure callback; when none is held, it runs immediately.
     */
    @Override
    public void onShowAd(Runnable adClosedRunnable) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
            // This replaces the callback that loadInterstitialAd attached to this ad, so it
            // clears the held ad too.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // Reklam kapatıldığında yapılacak işlemler
                    adClosedRunnable.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    // Reklam gösterilemediğinde yapılacak işlemler
                    adClosedRunnable.run();
                }
            });
        } else {
            // Reklam yüklenmemişse direkt olarak tıklama işlemini gerçekleştirin
            adClosedRunnable.run();
            // With no ad held, a new request starts here if consent allows, so a later call may
            // find an ad ready.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                loadInterstitialAd();
            }
        }
    }


    /**
     * Called once from the first layout pass. The unit id comes from resources, and the adaptive
     * size, based on width, comes from getAdSize.
     */
    private void loadBanner() {
        adView.setAdUnitId(this.getString(R.string.ad_banner));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the container width, converted to dp.
     */
    private AdSize getAdSize() {
        //windowmetrics api versiyonu kontrol ediyoruz konumuz  30' den sonra olmali
        WindowMetrics currentWindowMetrics = null;
        Rect windowBounds = null;
        // WindowMetrics exists only from API 30; earlier versions take the display's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Get the current window metrics.
            currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
            // Get the bounds of the window.
            windowBounds = currentWindowMetrics.getBounds();
        } else {
            windowBounds = new Rect();
            // getRectSize fills the rect with the display's size in pixels.
            getWindowManager().getDefaultDisplay().getRectSize(windowBounds);
        }

        // Determine the ad width based on the current container width.
        float adWidthPixels = adContainerView.getWidth();
        // If the ad hasn't been laid out, default to the full width of the screen.
        if (adWidthPixels == 0f) {
            adWidthPixels = windowBounds.width();
        }
        // Pixels become dp: for example, 1080 px at density 2.75 gives 392.7, which the int cast
        // truncates to 392 dp. The SDK returns a banner size for that width in the current
        // orientation.
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
}
