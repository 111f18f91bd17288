/*
 * Drives the real ad classes against the vivo classes under stubs with Robolectric. Each test
 * launches AppActivity, which inits every ad, then calls show_ad or close_ad and idles the paused
 * main looper so that the load answers StandInAds posts get to run. Fail and close callbacks feed
 * two shared counters, ad views are found in the activity's content frame, and what the game was
 * told is read back from the bridge's log lines. The StandInAds fill and network switches choose
 * which path each load takes.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAds;
import com.vivo.mobilead.video.VivoVideoAd;
import com.yf.ksmnq.vivo.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Counts fail callbacks from any ad passed through watched; tests compare it to exact totals,
     * so a failure that fires twice breaks them.
     */
    private final AtomicInteger fails = new AtomicInteger();
    private final AtomicInteger closes = new AtomicInteger();
    /**
     * Set by launch; null until a test calls it.
     */
    private AppActivity activity;

    @Before
    public void setUp() {
        // The singletons outlive a test in Robolectric's sandbox: each test starts from new ones.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        Ad_RewardVideo._interface = null;
        // The switches are static as well, so they are reset here; a test that turns fill off
        // would otherwise leak into the next one.
        StandInAds.setFill(true);
        StandInAds.setOnline(true);
    }

    private void launch() {
        // setup() runs create, start and resume, so onCreate has inited all five ads before idle
        // lets their queued load answers run.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // The paused looper runs posted tasks only when idled; this runs every task already due,
        // such as the zero-delay load answers, but not delayed ones like the video's end.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Both counters are shared by every ad in a test, so a test wraps only the ad it checks.
     */
    private <T extends Ad_Interface> T watched(T ad) {
        ad.set_fail_event(fails::incrementAndGet);
        ad.set_close_event(closes::incrementAndGet);
        return ad;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private View lastAdded() {
        // addContentView appends, so the newest ad view is the last child of the content frame.
        return content().getChildAt(content().getChildCount() - 1);
    }

    private View overlay() {
        return (View) nativeContainer().getParent();
    }

    private ViewGroup nativeContainer() {
        return activity.findViewById(R.id.fl_container);
    }

    /** The native interstitial loads on its own thread after a one-second wait. */
    private void awaitNativeLoad() throws InterruptedException {
        // Sleeps past the one-second wait in real time so the loading thread has made its request,
        // then idles so that the answer posted to the main looper runs; 2000 ms leaves a second of
        // slack.
        Thread.sleep(2000);
        idle();
    }

    private void playVideoToItsEnd() {
        // Moves the looper clock on by LENGTH_MS, which runs the end-of-play task that
        // VivoVideoAd.showAd posted with that delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VivoVideoAd.LENGTH_MS));
    }

    private List<String> toldTheGame() {
        List<String> scripts = new ArrayList<>();
        // evalString in the bridge here only logs under this TAG, so the log holds each script
        // sent, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void startSetsUpTheAppTheBannerAndTheNativeOverlay() {
        launch();
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        // Child 0 is taken to be the banner's view, and it must still be hidden after its load has
        // answered, until show_ad.
        assertEquals(View.GONE, content().getChildAt(0).getVisibility());
        // The native overlay starts INVISIBLE, the same state that close_ad returns it to.
        assertEquals(View.INVISIBLE, overlay().getVisibility());
    }

    @Test
    public void bannerShowsAndCloses() {
        launch();
        View banner = content().getChildAt(0);
        Ad_banner.get_interface().show_ad(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Ad_banner.get_interface().close_ad(activity);
        // close_ad hides the banner as INVISIBLE, not the GONE it started with.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialLoadsShowsAndIsClosedByTheUser() {
        launch();
        Ad_interst ad = watched(Ad_interst.get_interface());
        ad.show_ad(activity);
        // Still 1 before idle: the load answer is only posted, so the request is pending.
        assertEquals(1, ad.get_state());
        idle();
        // Idling delivers onAdReady, and the ad is shown at once, reaching 2.
        assertEquals(2, ad.get_state());
        View shown = lastAdded();
        // A tap on the view removes it and runs onAdClosed, which must reach the close callback
        // and reset the state.
        shown.performClick();
        assertNull(shown.getParent());
        assertEquals(1, closes.get());
        assertEquals(0, ad.get_state());

        // Once shown, the fail callback no longer applies to that request.
        StandInAds.setFill(false);
        ad.show_ad(activity);
        idle();
        // This load does fail for lack of fill; only the counter shows that the old callback was
        // not run.
        assertEquals(0, fails.get());
    }

    @Test
    public void interstitialWithoutFillFailsOnce() {
        launch();
        Ad_interst ad = watched(Ad_interst.get_interface());
        StandInAds.setFill(false);
        ad.show_ad(activity);
        idle();
        assertEquals(1, fails.get());
        // Back to 0 after the failure, so a later show_ad can make a new request.
        assertEquals(0, ad.get_state());

        ad.show_ad(activity);
        idle();
        // A second failed request must not call the fail callback again, so the count stays at 1.
        assertEquals(1, fails.get());
    }

    @Test
    public void nativeInterstitialFailsBeforePreloadThenShowsAndCloses() throws Exception {
        launch();
        Ad_Native_Interst ad = watched(Ad_Native_Interst.get_interface());
        ad.show_ad(activity);
        // Nothing has been preloaded yet, so show_ad fails at once, without any idle.
        assertEquals(1, fails.get());
        assertEquals(0, ad.get_state());

        awaitNativeLoad();
        ad.show_ad(activity);
        // Once preloaded, show_ad shows synchronously: the overlay turns visible and fl_container
        // holds exactly one express view.
        assertEquals(View.VISIBLE, overlay().getVisibility());
        assertEquals(1, nativeContainer().getChildCount());
        assertEquals(2, ad.get_state());

        ad.close_ad(activity);
        assertEquals(View.INVISIBLE, overlay().getVisibility());
        // close_ad must empty the container as well as hide the overlay.
        assertEquals(0, nativeContainer().getChildCount());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void nativeInterstitialClosedByTheUser() throws Exception {
        launch();
        Ad_Native_Interst ad = watched(Ad_Native_Interst.get_interface());
        awaitNativeLoad();
        ad.show_ad(activity);
        ((ViewGroup) nativeContainer().getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, closes.get());
        assertEquals(View.INVISIBLE, overlay().getVisibility());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void nativeInterstitialLoadsAgainAfterAFailedPreload() throws Exception {
        StandInAds.setFill(false);
        launch();
        awaitNativeLoad();
        StandInAds.setFill(true);
        // Fill is off during the first preload, so that load fails; after the second wait the ad
        // must be ready with no show_ad call, so the class loads again by itself.
        awaitNativeLoad();
        Ad_Native_Interst.get_interface().show_ad(activity);
        assertEquals(View.VISIBLE, overlay().getVisibility());
        assertEquals(1, nativeContainer().getChildCount());
    }

    @Test
    public void nativeIconShowsTopRightAndCloses() {
        launch();
        Ad_Native_icon ad = watched(Ad_Native_icon.get_interface());
        ad.show_ad(activity);
        // show_ad loads first; the icon appears only after idle delivers onAdReady.
        idle();
        View icon = lastAdded();
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The icon's right edge must meet the window's: the icon class clamps x to at most
        // widthPixels minus the icon size, so any requested x at or past that ends up flush right.
        assertEquals(activity.getWindow().getDecorView().getWidth(), at[0] + icon.getWidth());
        assertEquals(0, at[1]);
        assertEquals(2, ad.get_state());

        ad.close_ad(activity);
        // close_ad must destroy the icon, which takes it out of the content frame.
        assertNull(icon.getParent());
    }

    @Test
    public void nativeIconWithoutFillFails() {
        launch();
        Ad_Native_icon ad = Ad_Native_icon.get_interface();
        ad.show_ad(activity);
        idle();
        // The first show succeeds before watched is applied, so only the second, unfilled request
        // is counted.
        watched(ad);
        StandInAds.setFill(false);
        ad.show_ad(activity);
        idle();
        assertEquals(1, fails.get());
        assertEquals(0, ad.get_state());
    }

    @Test
    public void rewardVideoTellsTheGameItWasWatched() {
        launch();
        Ad_RewardVideo.get_interface().show_ad(activity);
        idle();
        playVideoToItsEnd();
        // Order matters: the video reaches its end before the tap, so the close comes after
        // completion and the reward stands.
        lastAdded().performClick();
        // Exactly one script, so the result must be sent once per video.
        assertEquals(List.of("window.video_end(true)"), toldTheGame());
    }

    @Test
    public void rewardVideoCutShortTellsTheGameNoReward() {
        launch();
        // The user closes it before its end.
        Ad_RewardVideo.get_interface().show_ad(activity);
        idle();
        lastAdded().performClick();
        // The tap removed the view first, so the delayed end task finds no parent and returns; the
        // game still gets exactly one false.
        playVideoToItsEnd();
        assertEquals(List.of("window.video_end(false)"), toldTheGame());

        // The network goes down while it plays.
        ShadowLog.clear();
        Ad_RewardVideo.get_interface().show_ad(activity);
        idle();
        // The network drops after the start; the end task sees this, removes the video and reports
        // a video error instead of completing.
        StandInAds.setOnline(false);
        playVideoToItsEnd();
        assertEquals(List.of("window.video_end(false)"), toldTheGame());

        // The network is down when it is requested.
        ShadowLog.clear();
        Ad_RewardVideo.get_interface().show_ad(activity);
        idle();
        // Online is still false from the previous case, so loadAd answers with a net error rather
        // than a no-fill failure.
        assertEquals(List.of("window.video_end(false)"), toldTheGame());
    }

    @Test
    public void rewardVideoWithoutFillToastsAndTellsTheGameNoReward() {
        launch();
        StandInAds.setFill(false);
        Ad_RewardVideo.get_interface().show_ad(activity);
        idle();
        // The toast text is compared exactly, so changing the message in the ad code breaks this
        // test.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("window.video_end(false)"), toldTheGame());
    }
}
