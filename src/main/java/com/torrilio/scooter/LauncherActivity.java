/*
 * Splash screen that checks connectivity when created. With a network, it runs a six-second
 * progress animation over the bar and its label. Without one, it hides them and shows a retry
 * button and message. Each retry tap checks again: only when online does it swap the views back,
 * call AppUtils.InitAds and start the same animation, and while offline a tap changes nothing.
 */
package com.torrilio.scooter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.torrilio.apputils.AppUtils;
import com.torrilio.apputils.ProgressBarAnim;

public class LauncherActivity extends AppCompatActivity {

    TextView progressText,tryText;
    ProgressBar progressBar;
    AppCompatButton tryBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.launcher_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        tryBtn = findViewById(R.id.try_btn);
        tryText = findViewById(R.id.try_txt);

        // The views are toggled in pairs: either the progress bar with its text, or the retry
        // button with its text, is visible, never both.
        tryBtn.setVisibility(View.GONE);
        tryText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);

        progressBar.setMax(100);
        // Scaling Y by 3 draws the bar three times as tall as its layout height without changing
        // its width.
        progressBar.setScaleY(3f);

        if(isNetworkConnected())
        {
            ProgressAnimation();
        }
        else
        {
            tryBtn.setVisibility(View.VISIBLE);
            tryText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }


        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkConnected())
                {
                    tryBtn.setVisibility(View.GONE);
                    tryText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    AppUtils.InitAds(LauncherActivity.this);
                    ProgressAnimation();

                }
            }
        });

    }

    private void ProgressAnimation()
    {
        // Animates from 0 to 100, matching setMax(100) in onCreate, over 6000 ms. The text view is
        // passed along with the bar, and a new animation is built on every call.
        ProgressBarAnim progressBarAnim = new ProgressBarAnim(LauncherActivity.this, progressBar, progressText,0f, 100f);
        progressBarAnim.setDuration(6000);
        progressBar.setAnimation(progressBarAnim);

    }

    /**
     * Takes the active network from ConnectivityManager. No active network (null) or one that is
     * not connected both return false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
