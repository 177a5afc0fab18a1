/*
 * Shows the privacy policy string resource in a text view and fills a native and a banner ad
 * container. It reads nothing from the intent.
 */
package com.torrilio.scooter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilio.apputils.AppUtils;

public class PrivacyActivity extends AppCompatActivity {

    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_activity);

        text = findViewById(R.id.privacy_content);

        // Setting the text by resource id lets the policy text vary with the resource
        // configuration.
        text.setText(R.string.privacy_policy);

        AppUtils.ShowNative(this,findViewById(R.id.native_container_privacy));
        AppUtils.ShowBanner(this,findViewById(R.id.banner_container_privacy),"banner");
    }
}
