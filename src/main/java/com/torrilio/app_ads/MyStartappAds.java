/*
 * Puts Start.io ads on screen: an interstitial requested as the next screen opens, and a Banner or
 * Mrec view added to a caller's container. The SDK fills these views itself.
 */
package com.torrilio.app_ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;

public class MyStartappAds {

    public static void ShowInterstitial(Context context, ProgressDialog dialog, Intent intent)
    {
        // The new StartAppAd instance is not kept. The next screen is started before the static
        // showAd call, and the dialog is dismissed last.
        new StartAppAd(context);
        context.startActivity(intent);
        StartAppAd.showAd(context);
        dialog.dismiss();
    }

    public static void ShowBanner(Context context, FrameLayout bannerContainer)
    {
        FrameLayout.LayoutParams bannerParameters =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Every callback is empty. A failed load leaves an empty banner in the container, and
        // nothing else is tried.
        Banner startAppBanner = new Banner(context, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

        bannerContainer.addView(startAppBanner, bannerParameters);
    }

    public static void ShowNative(Context context, FrameLayout nativeContainer)
    {
        FrameLayout.LayoutParams bannerParameters =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // The Mrec is added at wrap-content size in both directions, unlike the banner, which
        // spans the container's width.
        Mrec startAppMonetNative = new Mrec(context);

        nativeContainer.addView(startAppMonetNative, bannerParameters);
    }
}
