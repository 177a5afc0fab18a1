package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Serves the tests' config through the config server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Samples are only read from here, and every edit a test makes is written under SERVED.
     */
    static final File SAMPLE = new File("stubs/config");
    static final File SERVED = new File("target/test-config");
    static final String PILOT = "apps/account30/com.torrilio.scooter/pilot.json";
    static final String MANUAL = "apps/account30/com.torrilio.scooter/manual.json";
    /**
     * The secondary config sits at the server root, not under the app's path.
     */
    static final String SECONDARY = "pilot.json";

    @Before
    public void serveSamples() throws Exception {
        // When config.url is already set, another server answers and none is started here. The
        // files are written under SERVED either way.
        if (System.getProperty("config.url") == null) {
            ConfigServer.serve(SERVED);
        }
        // Each test starts from the samples, which undoes any edits made by the previous test.
        for (String path : new String[] {PILOT, MANUAL, SECONDARY}) {
            serve(path, sample(path));
        }
    }

    static JSONObject sample(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(SAMPLE, path).toPath())));
    }

    static void serve(String path, JSONObject json) throws Exception {
        File file = new File(SERVED, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.toString().getBytes());
    }

    /** Serves the sample pilot config with network.interstitial, banner and native set. */
    static void network(String interstitial, String banner, String nativeAd) throws Exception {
        JSONObject pilot = sample(PILOT);
        // Replaces the whole network object, so any other keys it had are dropped.
        pilot.put("network", new JSONObject().put("interstitial", interstitial).put("banner", banner).put("native", nativeAd));
        serve(PILOT, pilot);
    }

    /** Serves the sample secondary config with both secondary_network choices set to network. */
    static void secondary(String network) throws Exception {
        serve(SECONDARY, sample(SECONDARY).put("secondary_network", new JSONObject().put("interstitial", network).put("banner", network)));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock and the config requests until done, for 10 s of clock at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 200 steps give 10 s of looper clock and at least 4 s of real time. The loop returns
        // quietly when the time runs out, and callers assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            step();
        }
    }

    /** Gives the config requests time to be answered and handled, where nothing is to happen. */
    static void settle() throws InterruptedException {
        // 30 steps give 1.5 s of clock and 0.6 s of real time.
        for (int i = 0; i < 30; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Config requests are answered on other threads, which the looper clock does not advance,
        // so real time has to pass.
        Thread.sleep(20);
    }

    static Intent nextStarted() {
        // Each call takes the intent out of the queue, so a second call gives the next start or
        // null.
        return shadowOf(app()).getNextStartedActivity();
    }

    static Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the last intent it read.
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Waits for the next started activity and checks that it is screen. */
    static Intent assertStarted(Class<? extends Activity> screen) throws InterruptedException {
        Intent started = awaitStarted();
        assertNotNull("nothing started, " + screen.getSimpleName() + " expected", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Waits until the last view in slot is of the given type. */
    static void assertFilled(ViewGroup slot, Class<? extends View> type) throws InterruptedException {
        // On an empty slot getChildAt(-1) gives null, and isInstance(null) is false, so an empty
        // slot never passes.
        await(() -> type.isInstance(slot.getChildAt(slot.getChildCount() - 1)));
        assertTrue(type.getSimpleName() + " expected in the slot", type.isInstance(slot.getChildAt(slot.getChildCount() - 1)));
    }

    static boolean dialogShowing() {
        // Before any dialog has been shown the latest dialog is null.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }
}
