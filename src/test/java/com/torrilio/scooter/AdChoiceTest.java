/*
 * Checks which network AppUtils picks for interstitials, banners and native slots, using the
 * "network" object in the served pilot config and, when ironsrc has no fill, the secondary config.
 * Each case first rewrites the served config through AppTest.network or secondary. It then waits
 * through assertStarted or assertFilled, which pump the main looper while the config request is
 * answered. An interstitial must always end on the target activity with the dialog closed. A
 * banner or native slot must end with the chosen network's view as its last child.
 */
package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.torrilio.apputils.AppUtils;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Which network fills an interstitial, a banner or a native slot, as the pilot config says. */
public class AdChoiceTest extends AppTest {

    /**
     * A fresh main menu for each test, used as the context for every AppUtils call.
     */
    private MainActivity main;

    @Before
    public void openMainMenu() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void eachInterstitialChoiceEndsOnTheNextScreenWithTheDialogClosed() throws Exception {
        // "unknown" and yandex's "other" kind have no matching network, but they must still end on
        // the next screen.
        String[][] choices = {{"unity", "interstitial"}, {"startio", "interstitial"}, {"yandex", "interstitial"},
                {"yandex", "rewarded"}, {"yandex", "other"}, {"facebook", "interstitial"}, {"ironsrc", "interstitial"},
                {"unknown", "interstitial"}};
        for (String[] choice : choices) {
            // Only the interstitial network is set; banner and native are left empty.
            network(choice[0], "", "");
            AppUtils.ShowInterstitial(main, new Intent(main, StartActivity.class), choice[1]);
            assertStarted(StartActivity.class);
            // The message names the pair, so a failure shows which choice left the dialog open.
            assertFalse(choice[0] + " " + choice[1], dialogShowing());
        }
    }

    @Test
    public void interstitialWithAKeyMissingOrNoConfigStillEndsOnTheNextScreen() throws Exception {
        JSONObject pilot = sample(PILOT);
        pilot.remove("facebook");
        serve(PILOT, pilot);
        AppUtils.ShowInterstitial(main, new Intent(main, StartActivity.class), "interstitial");
        assertStarted(StartActivity.class);
        assertFalse(dialogShowing());

        new File(SERVED, PILOT).delete();
        AppUtils.ShowInterstitial(main, new Intent(main, StartActivity.class), "interstitial");
        assertStarted(StartActivity.class);
        assertFalse(dialogShowing());
    }

    @Test
    public void eachBannerAndNativeChoiceFillsItsSlotAndAnEmptyNameClearsIt() throws Exception {
        // The first element picks the slot (true for banner, false for native), and the third is
        // the view class expected in it.
        Object[][] choices = {{true, "unity", BannerView.class}, {true, "startio", Banner.class},
                {true, "yandex", BannerAdView.class}, {true, "facebook", AdView.class},
                {false, "startio", Mrec.class}, {false, "yandex", NativeBannerView.class}};
        for (Object[] choice : choices) {
            // Each choice gets a new slot, so assertFilled sees only that choice's view.
            FrameLayout slot = new FrameLayout(main);
            show((boolean) choice[0], (String) choice[1], slot);
            assertFilled(slot, (Class<? extends View>) choice[2]);
        }
        // The config requests share one queue, whose dispatcher threads stay
        int threads = Thread.activeCount();
        // Three native requests in a row; after settling, the thread count must not be above the
        // count taken before them.
        for (int i = 0; i < 3; i++) {
            AppUtils.ShowNative(main, new FrameLayout(main));
        }
        settle();
        assertTrue(Thread.activeCount() <= threads);
        for (boolean banner : new boolean[] {true, false}) {
            FrameLayout slot = new FrameLayout(main);
            // A placeholder child is added first: "unknown" must leave it there (count 1), while
            // an empty name must clear the slot (count 0).
            slot.addView(new View(main));
            show(banner, "unknown", slot);
            settle();
            assertEquals(1, slot.getChildCount());
            show(banner, "", slot);
            // The slot is cleared only after the config answer is handled, so the test waits for
            // it.
            await(() -> slot.getChildCount() == 0);
            assertEquals(0, slot.getChildCount());
        }
    }

    @Test
    public void facebookNativeAndNativeBannerLoadThroughTheSdk() throws Exception {
        // All three kinds are set to facebook, so the list screen asks for a Facebook native ad
        // and a native banner.
        network("facebook", "facebook", "facebook");
        RecyclerActivity list = Robolectric.setupActivity(RecyclerActivity.class);
        // Here the SDK can't load its code and answers every load with an error
        await(() -> ShadowLog.getLogsForTag("FacebookAds").size() >= 2);
        assertTrue(ShadowLog.getLogsForTag("FacebookAds").size() >= 2);
        // A failed native load only logs, so the container stays empty, as LoadNative does.
        assertEquals(0, ((FrameLayout) list.findViewById(R.id.native_banner_recycler)).getChildCount());
    }

    @Test
    public void ironSourceWithoutFillFallsBackToTheSecondaryNetwork() throws Exception {
        // Interstitial and banner are both ironsrc, which gets no fill here, so each falls back to
        // the secondary config's choice.
        network("ironsrc", "ironsrc", "");
        Object[][] choices = {{"unity", BannerView.class}, {"yandex", BannerAdView.class}, {"startio", Banner.class}};
        for (Object[] choice : choices) {
            // Sets the secondary network for both interstitial and banner to the network under
            // test.
            secondary((String) choice[0]);
            AppUtils.ShowInterstitial(main, new Intent(main, PrivacyActivity.class), "interstitial");
            assertStarted(PrivacyActivity.class);
            assertFalse((String) choice[0], dialogShowing());

            FrameLayout slot = new FrameLayout(main);
            // The banner slot must end up with the secondary network's view.
            AppUtils.ShowBanner(main, slot, "banner");
            assertFilled(slot, (Class<? extends View>) choice[1]);
        }
        // Even with no secondary config, the interstitial must still reach PrivacyActivity.
        new File(SERVED, SECONDARY).delete();
        AppUtils.ShowInterstitial(main, new Intent(main, PrivacyActivity.class), "interstitial");
        assertStarted(PrivacyActivity.class);
        assertFalse(dialogShowing());
    }

    /**
     * Sets only the network for the slot being tested and leaves the other kinds empty.
     */
    private void show(boolean banner, String network, FrameLayout slot) throws Exception {
        if (banner) {
            network("", network, "");
            AppUtils.ShowBanner(main, slot, "banner");
        } else {
            network("", "", network);
            AppUtils.ShowNative(main, slot);
        }
    }
}
