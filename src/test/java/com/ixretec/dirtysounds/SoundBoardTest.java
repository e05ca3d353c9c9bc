/*
 * Drives the whole app the way a phone would, from the manifest's launcher activity, by moving the
 * main looper's clock forward with idle so that the splash timer, consent answers, ad loads and
 * sound playback run in a fixed order. Most tests go through startMain: it launches the splash,
 * waits out its five seconds, builds MainActivity from the intent the splash started and lets it
 * settle. They then tap pictures or menu items and read private fields by reflection to see ad and
 * player state. Consent answers and network state are set before launch, because ad loads read
 * them only when their posted task runs.
 */
package com.ixretec.dirtysounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** Starts the app from its launcher activity, as a phone does, and uses it as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SoundBoardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Before
    public void setUp() {
        // The consent state is one static object for the whole app. Each test sets it here, and
        // setAnswer also clears updated, so canRequestAds stays false until the next consent
        // update answers 300 ms later.
        UserMessagingPlatform.getConsentInformation(app)
                .setAnswer(true, PrivacyOptionsRequirementStatus.NOT_REQUIRED);
        // Robolectric's MediaPlayer plays only media it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @Test
    public void splashFillsItsBarForFiveSecondsThenOpensTheGrid() throws Exception {
        // The progress bar counts in milliseconds towards 5,000, so after 4.9 s it must be past
        // 4,000 but not full, and no activity may have started yet.
        SplashActivity splash = launchSplash();
        assertTrue(splash.getApplication() instanceof MyApplication);
        ProgressBar bar = splash.findViewById(R.id.progressBar);

        idle(4_900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(bar.getProgress() > 4_000 && bar.getProgress() < 5_000);

        // 4,900 + 200 = 5,100 ms, past the five-second mark, so by now the bar is full and
        // MainActivity has been started.
        idle(200);
        assertEquals(5_000, bar.getProgress());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        idle(1_000);
        assertNull(field(app, "appOpenAd"));

        // A second splash is destroyed 2 s into its timer. Idling 5 s more goes past the moment
        // its timer would have ended, so it must start nothing once it is gone.
        ActivityController<SplashActivity> left = splashController();
        idle(2_000);
        left.pause().stop().destroy();
        idle(5_000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void splashOpensTheGridWithoutAnAppOpenAd() {
        // With no active network every ad load fails, so this checks that the splash still opens
        // the grid at five seconds without waiting for an ad.
        setNetworkConnected(false);
        SplashActivity splash = launchSplash();
        idle(5_000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsTheNinetySixPicturesInOrderInFourColumns() {
        MainActivity main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle());
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(96, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Each cell is the screen width less ten spacings, split over four columns. For example, a
        // 480 px wide screen with 8 px spacing gives (480 - 80) / 4 = 100 px square.
        int spacing = res.getDimensionPixelSize(R.dimen.recycler_view_spacing);
        int size = (res.getDisplayMetrics().widthPixels - spacing * 10) / 4;
        // At least two full rows must be laid out, so the loop checks real views and not an empty
        // grid.
        assertTrue(grid.getChildCount() >= 8);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView picture = grid.getChildAt(i).findViewById(R.id.imageView);
            int position = grid.getChildAdapterPosition(picture);
            // Adapter positions start at 0 and picture names start at 1, so position 0 must show
            // doggy1.
            assertEquals(res.getIdentifier("doggy" + (position + 1), "drawable", app.getPackageName()),
                    shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertEquals(size, picture.getWidth());
            assertEquals(size, picture.getHeight());
            assertEquals(spacing, grid.getLayoutManager().getLeftDecorationWidth(picture));
            assertEquals(spacing, grid.getLayoutManager().getTopDecorationHeight(picture));
        }
    }

    @Test
    public void tappingAPicturePlaysItsSoundAndMovesTheHighlight() throws Exception {
        MainActivity main = startMain();
        tap(main, 0);
        MediaPlayer first = player(main);
        assertTrue(first.isPlaying());
        // The first tap starts playing the sound whose number matches the picture, here doggy1.
        assertEquals(R.raw.doggy1, shadowOf(first).getSourceResId());
        assertHighlighted(picture(main, 0), true);

        tap(main, 5);
        MediaPlayer second = player(main);
        // Tapping another picture releases the old player, which leaves it in END, and starts a
        // new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        assertEquals(R.raw.doggy6, shadowOf(second).getSourceResId());
        assertHighlighted(picture(main, 5), true);
        assertHighlighted(picture(main, 0), false);

        // setUp gave every sound 60,000 ms, so idling that long lets the second sound finish. Once
        // it completes the adapter must have released its player and cleared the reference.
        idle(60_000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertNull(player(main));
    }

    @Test
    public void tappingTheSelectedPictureStopsItsSound() throws Exception {
        MainActivity main = startMain();
        // The tap on 0 makes the tap on 1 a second tap, which shows the interstitial; tap's
        // one-second idle lets it close, so the third tap lands on the picture that is already
        // selected.
        tap(main, 0);
        tap(main, 1);
        MediaPlayer playing = player(main);
        tap(main, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertNull(player(main));
        assertHighlighted(picture(main, 1), false);
    }

    @Test
    public void secondTapActsOnlyOnceTheInterstitialCloses() throws Exception {
        MainActivity main = startMain();
        assertNotNull(field(main, "mInterstitialAd"));
        tap(main, 0);
        MediaPlayer first = player(main);

        // performClick is used without idling, so this captures the state while the interstitial
        // is still on screen: the old sound is only STOPPED, and the new picture is not yet
        // highlighted.
        picture(main, 1).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        assertNull(picture(main, 1).getColorFilter());
        // The interstitial reports shown and then dismissed in a task posted to the main looper,
        // so only after idling does the deferred tap take effect and the held ad get used up.
        idle(1_000);
        assertHighlighted(picture(main, 1), true);
        assertTrue(player(main).isPlaying());
        assertNull(field(main, "mInterstitialAd"));

        // With no interstitial held after the dismissal, the third tap must highlight its picture
        // at once.
        picture(main, 2).performClick();
        assertNotNull(picture(main, 2).getColorFilter());
    }

    @Test
    public void secondTapWithNoInterstitialActsAtOnceAndAsksForOneWhenConsentAllows() throws Exception {
        for (boolean consent : new boolean[] {true, false}) {
            UserMessagingPlatform.getConsentInformation(app)
                    .setAnswer(consent, PrivacyOptionsRequirementStatus.NOT_REQUIRED);
            // The network is off at launch, so the first interstitial load fails. It is turned
            // back on before the taps, so a load that the second tap starts can succeed, but only
            // when consent allows ads.
            setNetworkConnected(false);
            MainActivity main = startMain();
            assertNull(field(main, "mInterstitialAd"));
            setNetworkConnected(true);
            tap(main, 0);

            picture(main, 1).performClick();
            assertNotNull(picture(main, 1).getColorFilter());
            assertTrue(player(main).isPlaying());
            idle(1_000);
            assertEquals(consent, field(main, "mInterstitialAd") != null);
        }
    }

    @Test
    public void bannerIsRequestedOnceAtTheContainersWidth() {
        MainActivity main = startMain();
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(main.getString(R.string.ad_banner), banner.getAdUnitId());
        float density = res.getDisplayMetrics().density;
        // The banner width is in dp, which is the container's pixels divided by density. For
        // example, 1080 px at density 2.625 gives 411.
        assertEquals((int) (container.getWidth() / density), banner.getAdSize().getWidth());
        AdRequest request = banner.getAdRequest();
        assertNotNull(request);

        // A fresh layout pass must not send a second request, so the same AdRequest object must
        // still be the one held.
        container.requestLayout();
        idle(1_000);
        assertSame(request, banner.getAdRequest());
    }

    @Test
    public void consentStartsTheAdsSdkAndLoadsAnInterstitial() throws Exception {
        MainActivity main = startMain();
        assertTrue(((AtomicBoolean) field(main, "isMobileAdsInitializeCalled")).get());
        assertNotNull(field(main, "mInterstitialAd"));

        UserMessagingPlatform.getConsentInformation(app)
                .setAnswer(false, PrivacyOptionsRequirementStatus.NOT_REQUIRED);
        main = startMain();
        // Without consent the ads SDK is never initialized and no interstitial is loaded.
        assertFalse(((AtomicBoolean) field(main, "isMobileAdsInitializeCalled")).get());
        assertNull(field(main, "mInterstitialAd"));
    }

    @Test
    public void requiredPrivacyOptionsRebuildTheMenu() {
        for (PrivacyOptionsRequirementStatus status : new PrivacyOptionsRequirementStatus[] {
                PrivacyOptionsRequirementStatus.REQUIRED, PrivacyOptionsRequirementStatus.NOT_REQUIRED}) {
            UserMessagingPlatform.getConsentInformation(app).setAnswer(true, status);
            MainActivity main = launchMain(launchSplash());
            // idle() runs only tasks that are already due and does not move the clock, so the menu
            // is read before the delayed consent answer and then read again after a second.
            shadowOf(Looper.getMainLooper()).idle();
            Toolbar toolbar = main.findViewById(R.id.toolbar);
            MenuItem before = toolbar.getMenu().findItem(R.id.action_share);
            assertNotNull(before);
            idle(1_000);
            MenuItem after = toolbar.getMenu().findItem(R.id.action_share);
            // When privacy options are required the menu is rebuilt, which gives new MenuItem
            // objects. When they are not required, the same item must remain.
            assertEquals(status == PrivacyOptionsRequirementStatus.REQUIRED, before != after);
        }
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.app_share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the share message, then one space, then the store link for this
        // package.
        assertEquals(main.getString(R.string.app_share)
                        + " https://play.google.com/store/apps/details?id=com.ixretec.dirtysounds",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.textViewAppName)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.imageViewLogo)).getDrawable());
        // The privacy text must carry exactly one link.
        assertEquals(1, ((TextView) about.findViewById(R.id.textViewPrivacy)).getUrls().length);
    }

    @Test
    public void backClosesTheTaskAndEndsTheProcess() {
        MainActivity main = startMain();
        // The back handler ends the process with System.exit. A security manager whose checkExit
        // records the code and then throws keeps the test JVM alive. Its empty checkPermission
        // lets the test install it and put back the previous one.
        SecurityManager previous = System.getSecurityManager();
        // The status starts at -1, so reading 0 proves that exit was called, and called with 0.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {}

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            main.getOnBackPressedDispatcher().onBackPressed();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The previous manager is restored in finally, so later tests can exit normally even
            // if an assertion fails.
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
    }

    /** Starts the launcher activity that the manifest names. */
    private ActivityController<SplashActivity> splashController() {
        // This fails early if the manifest's launcher is not SplashActivity, because every flow
        // starts there.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private SplashActivity launchSplash() {
        return splashController().get();
    }

    private MainActivity launchMain(SplashActivity splash) {
        idle(5_000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the intent the splash actually started, so it receives the
        // same extras and flags.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Launches the app, waits out the splash and lets the main screen settle. */
    private MainActivity startMain() {
        MainActivity main = launchMain(launchSplash());
        // The extra second covers the 300 ms consent answer, ads initialization and the first
        // interstitial load, all of which are posted to the main looper.
        idle(1_000);
        return main;
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs every task that falls due within that
        // time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void setNetworkConnected(boolean connected) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network counts as no connection, so FullScreenAd.load answers with a
        // LoadAdError.
        shadowOf(connectivity).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private static ImageView picture(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so
        // callers use only positions in the first rows shown.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView);
    }

    private static void tap(MainActivity main, int position) {
        picture(main, position).performClick();
        // The one-second idle lets any interstitial show and dismiss, and lets load answers
        // arrive, before the test looks at the result.
        idle(1_000);
    }

    private static MediaPlayer player(MainActivity main) throws Exception {
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The player is held in the adapter's private field and is null while nothing plays.
        return (MediaPlayer) field(grid.getAdapter(), "mediaPlayer");
    }

    private static void assertHighlighted(ImageView picture, boolean highlighted) {
        // A highlighted picture has a color filter and is scaled up; one that is not highlighted
        // has neither.
        assertEquals(highlighted, picture.getColorFilter() != null);
        assertEquals(highlighted, picture.getScaleX() > 1f);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own runtime class, so each name must be
        // declared there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
