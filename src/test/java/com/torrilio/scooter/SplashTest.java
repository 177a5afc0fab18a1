package com.torrilio.scooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {

    @Test
    public void onlineSplashRunsToTheMainScreenOnce() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ProgressBar bar = launcher.findViewById(R.id.progress_bar);
        TextView text = launcher.findViewById(R.id.progress_text);

        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);

        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(100, bar.getProgress());
        assertEquals("100 %", text.getText().toString());
        settle();
        assertNull(nextStarted());
    }
}
