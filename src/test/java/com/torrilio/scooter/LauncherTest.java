/*
 * Tests LauncherActivity and AppUtils start-up. The splash bar must rise to 100 % and open
 * MainActivity only once. A locked version shows a dialog that can't be cancelled, whose OK opens
 * the served link. LaunchApp must start its intent even without the link or the config. An offline
 * start shows a retry button that starts the app only once online. InitAds must start the ad SDKs
 * only when the config is complete. A Yandex start is detected by its "SDK initialized" log line
 * under the tag YandexMobileAds.
 */
package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torrilio.apputils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The splash, its version lock, the offline start and the ads' start-up. */
public class LauncherTest extends AppTest {

    @Test
    public void onlineSplashRisesToOneHundredAndOpensTheMainScreenOnce() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        ProgressBar bar = launcher.findViewById(R.id.progress_bar);
        TextView text = launcher.findViewById(R.id.progress_text);

        List<String> shown = new ArrayList<>();
        // Records each text the splash sets while assertStarted pumps the looper through the
        // animation frames.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        assertStarted(MainActivity.class);
        assertEquals(100, bar.getProgress());
        assertEquals("100 %", text.getText().toString());
        // More than two values must have been shown, each in the "N %" form that ProgressBarAnim
        // writes.
        assertTrue(shown.toString(), shown.size() > 2 && shown.stream().allMatch(value -> value.matches("\\d+ %")));
        // Settling after the last frame must start nothing more, which the launched flag in
        // ProgressBarAnim ensures.
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void lockedVersionShowsTheDialogWhoseOkOpensTheLink() throws Exception {
        JSONObject pilot = sample(PILOT);
        // Locks the version and gives the link that the dialog's OK button must open.
        pilot.getJSONObject("locker").put("is_locked", true).put("link", "https://example.org/new-version");
        serve(PILOT, pilot);

        Robolectric.setupActivity(LauncherActivity.class);
        await(AppTest::dialogShowing);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be dismissed, and no screen may start while it is showing.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(nextStarted());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent viewer = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://example.org/new-version", viewer.getDataString());
    }

    @Test
    public void launchWithoutTheLinkOrTheConfigStillOpensTheMainScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        JSONObject pilot = sample(PILOT);
        // First without the locker's link, then with no pilot config at all; LaunchApp must start
        // the intent both times.
        pilot.getJSONObject("locker").remove("link");
        serve(PILOT, pilot);
        AppUtils.LaunchApp(activity, new Intent(activity, MainActivity.class));
        assertStarted(MainActivity.class);

        new File(SERVED, PILOT).delete();
        AppUtils.LaunchApp(activity, new Intent(activity, MainActivity.class));
        assertStarted(MainActivity.class);
    }

    @Test
    public void offlineStartShowsRetryWhichStartsTheAppOnceOnline() throws Exception {
        // Keeps the current network so it can be restored later in the test.
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network means offline, so the launcher must show retry instead of the
        // progress bar.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        View retry = launcher.findViewById(R.id.try_btn);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.try_txt).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.progress_text).getVisibility());

        // While still offline, retry must leave its button visible and start nothing.
        retry.performClick();
        settle();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(nextStarted());

        // Once online, retry hides itself, shows the bar, starts the main screen and starts
        // Yandex.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.progress_bar).getVisibility());
        assertStarted(MainActivity.class);
        assertTrue(yandexStarted());
    }

    @Test
    public void initAdsStartsTheSdksOnlyFromAWholeConfig() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AppUtils.InitAds(activity);
        await(LauncherTest::yandexStarted);
        assertTrue(yandexStarted());

        // Clears the log so the first call's "SDK initialized" line can't satisfy the second
        // check.
        ShadowLog.clear();
        JSONObject pilot = sample(PILOT);
        // With the ironsrc section gone, InitAds must not start Yandex either.
        pilot.remove("ironsrc");
        serve(PILOT, pilot);
        AppUtils.InitAds(activity);
        settle();
        assertFalse(yandexStarted());
    }

    private static boolean yandexStarted() {
        return ShadowLog.getLogsForTag("YandexMobileAds").stream().anyMatch(log -> log.msg.equals("SDK initialized"));
    }
}
