/*
 * Reads a guide's title, image and paragraph from the launching intent and fills a native and a
 * banner ad container. When the start button is tapped, it hands an intent for ContentActivity to
 * AppUtils.ShowInterstitial with the "rewarded" placement, and that intent carries the same three
 * extras.
 */
package com.torrilio.scooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.torrilio.apputils.AppUtils;

public class BetweenActivity extends AppCompatActivity {

    AppCompatButton startBtn;
    String title;
    String image;
    String paragraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.between_activity);

        AppUtils.ShowNative(this,findViewById(R.id.native_container_between));
        AppUtils.ShowBanner(this,findViewById(R.id.banner_container_between),"banner");

        // The extras are copied into fields once so the click listener can forward them unchanged.
        // An extra the caller did not set is null here and is forwarded as null.
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        paragraph = getIntent().getStringExtra("paragraph");

        startBtn = findViewById(R.id.start_btn);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.ShowInterstitial(BetweenActivity.this,new Intent(BetweenActivity.this,ContentActivity.class).putExtra("title",title).putExtra("image",image).putExtra("paragraph",paragraph),"rewarded");
            }
        });
    }
}
