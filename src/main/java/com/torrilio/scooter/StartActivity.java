/*
 * Intro screen shown before the guide list, with a native and a banner ad container. Its start
 * button hands an intent for RecyclerActivity to AppUtils.ShowInterstitial with the "rewarded"
 * placement, where the main menu uses "interstitial".
 */
package com.torrilio.scooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.torrilio.apputils.AppUtils;

public class StartActivity extends AppCompatActivity {

    AppCompatButton startBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_activity);

        AppUtils.ShowNative(this,findViewById(R.id.native_container_start));
        AppUtils.ShowBanner(this,findViewById(R.id.banner_container_start),"banner");

        startBtn = findViewById(R.id.start_guide);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, because RecyclerActivity creates its own list.
                AppUtils.ShowInterstitial(StartActivity.this,new Intent(StartActivity.this,RecyclerActivity.class),"rewarded");
            }
        });

    }


}
