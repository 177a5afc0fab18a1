package com.torrilio.apputils;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrilio.scooter.MainActivity;

/**
 * Moves the splash progress bar from "from" to "to" with its percentage text, then launches the
 * app through AppUtils.LaunchApp once the value reaches "to".
 */
public class ProgressBarAnim extends Animation {

    private final Context context;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final float from;
    private final float to;
    /**
     * Keeps the launch to one per animation instance.
     */
    private boolean launched = false;

    public ProgressBarAnim(Context context, ProgressBar progressBar, TextView textView, float from, float to) {

        this.context = context;
        this.progressBar = progressBar;
        this.textView = textView;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        super.applyTransformation(interpolatedTime, t);

        // With from 0 and to 100, an interpolatedTime of 0.25 gives 25.
        float value = from + (to - from) * interpolatedTime;

        progressBar.setProgress((int) value);
        // The value is truncated, so 99.9 shows as "99 %".
        textView.setText((int) value + " %");

        // The last frame can be applied more than once; the app is launched on the first.
        if (value == to && !launched) {

            launched = true;
            AppUtils.LaunchApp(context, new Intent(context, MainActivity.class));
        }
    }
}
