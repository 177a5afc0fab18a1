/*
 * Home menu that fills a native and a banner ad container. Its View-argument handlers hand intents
 * for the guide start screen or the privacy page to AppUtils.ShowInterstitial, or open this
 * package's store listing. Back presses are ignored.
 */
package com.torrilio.scooter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilio.apputils.AppUtils;

public class MainActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        AppUtils.ShowNative(this,findViewById(R.id.native_container_main));
        AppUtils.ShowBanner(this,findViewById(R.id.banner_container_main),"banner");

    }


    public void GoToGuide(View view)
    {
        AppUtils.ShowInterstitial(this,new Intent(this,StartActivity.class),"interstitial");
    }

    public void ReadPrivacy(View view)
    {
        AppUtils.ShowInterstitial(this,new Intent(this,PrivacyActivity.class),"interstitial");
    }

    public void RateUs(View view)
    {
        final String appPackageName = getPackageName();
        // The store URL is built from getPackageName(), so it follows whatever application id the
        // app is built with.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    /**
     * Overriding without calling super keeps the user on this screen instead of finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
