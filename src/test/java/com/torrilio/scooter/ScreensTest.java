/*
 * Tests the main menu, the start screen and the privacy page. It checks that each fills its native
 * and banner slots with the network chosen in the served config and that its buttons open the
 * expected screens. Menu buttons are found by their visible text.
 */
package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main menu, the start screen and the privacy page. */
public class ScreensTest extends AppTest {

    @Test
    public void mainMenuShowsItsAdsAndOpensEachScreen() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With the sample network choices, the main menu gets Yandex's native banner and banner
        // views.
        assertFilled(main.findViewById(R.id.native_container_main), NativeBannerView.class);
        assertFilled(main.findViewById(R.id.banner_container_main), BannerAdView.class);

        click(main, "Guide");
        assertStarted(StartActivity.class);
        assertFalse(dialogShowing());

        click(main, "Privacy");
        assertStarted(PrivacyActivity.class);

        // "Rate us" opens the Play Store page for the app's package. The intent is read without
        // waiting, so it must start at once.
        click(main, "Rate us");
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torrilio.scooter", store.getDataString());

        // Back on the main menu must not finish it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void startScreenShowsItsAdsAndOpensTheGuideList() throws Exception {
        // Both banner and native are set to startio, so the start screen gets a Banner and a Mrec.
        network("yandex", "startio", "startio");
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertFilled(start.findViewById(R.id.native_container_start), Mrec.class);
        assertFilled(start.findViewById(R.id.banner_container_start), Banner.class);

        start.findViewById(R.id.start_guide).performClick();
        assertStarted(RecyclerActivity.class);
        assertFalse(dialogShowing());
    }

    @Test
    public void privacyPageShowsItsTextAndAds() throws Exception {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.privacy_content)).getText().toString());
        assertFilled(privacy.findViewById(R.id.native_container_privacy), NativeBannerView.class);
        assertFilled((FrameLayout) privacy.findViewById(R.id.banner_container_privacy), BannerAdView.class);
    }

    /**
     * Clicks the first view whose text contains word, ignoring case. If no view matches,
     * found.get(0) throws.
     */
    private static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
