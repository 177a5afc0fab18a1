/*
 * Wraps Facebook Audience Network's interstitial, banner, native and native banner ads. The
 * interstitial's listener starts the caller's intent on success and on error, and closes the
 * progress dialog either way. The banner view goes into its container before it loads. Native and
 * native banner ads both go through LoadNative, which renders the SDK's template view on load and
 * only logs a failure under "FacebookAds". The interstitial and native objects sit in static
 * fields, so each call replaces the reference from the previous call.
 */
package com.torrilio.app_ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Facebook Audience Network helpers. Each full-screen and native ad object is kept in a static
 * field so it stays referenced until its callbacks fire.
 */
public class MyFacebookAds {

    private static InterstitialAd interstitialAd;

    public static void ShowInterstitial(Context context, String facebookInterstitial, ProgressDialog dialog, Intent intent)
    {
        // Reassigning the field drops the reference to any interstitial from an earlier call that
        // is still loading.
        interstitialAd = new InterstitialAd(context, facebookInterstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Navigation happens before show so the interstitial appears over the next
                // activity, as with the other networks.
                context.startActivity(intent);
                // On success the dialog is dismissed unconditionally, while onError below checks
                // isShowing first.
                dialog.dismiss();
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load still starts the intent, so the user always reaches the next
                // screen; AdChoiceTest expects that screen with the dialog closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is attached before loading so that neither outcome is missed.
        interstitialAd.loadAd();
    }

    public static void ShowBanner(Activity activity, String facebookBanner, FrameLayout bannerContainer)
    {
        // The banner has a fixed 50 dp height and is added before loadAd, so it stays in the
        // container even if the load fails.
        AdView adView = new AdView(activity, facebookBanner, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    private static NativeBannerAd nativeBannerAd;

    public static void ShowNativeBanner(Activity activity, String facebookNativeBanner, NativeAdLayout nativeAdLayout)
    {
        // Each call replaces the static reference to the previous native banner.
        nativeBannerAd = new NativeBannerAd(activity, facebookNativeBanner);
        LoadNative(activity, nativeBannerAd, nativeAdLayout);
    }

    private static NativeAd nativeAd;

    public static void ShowNative(Context context, String facebookNative, FrameLayout nativeContainer)
    {
        nativeAd = new NativeAd(context, facebookNative);
        LoadNative(context, nativeAd, nativeContainer);
    }

    /**
     * Loads the native ad or native banner and, once loaded, puts the SDK's rendered view into the
     * container. A failed load is only logged, so the container stays as it was.
     */
    private static void LoadNative(Context context, NativeAdBase ad, ViewGroup container)
    {
        // The listener must be set before loadAd at the end; LoadNative adds nothing to the
        // container until onAdLoaded.
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // The template is chosen by runtime type: a NativeAd gets the full NativeAdView,
                // and any other ad is cast to NativeBannerAd and rendered 100 dp high. Only
                // ShowNative and ShowNativeBanner call this, so those two types are the only ones
                // that arrive.
                View view = ad instanceof NativeAd
                        ? NativeAdView.render(context, (NativeAd) ad)
                        : NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100);
                // The rendered view is added after the existing children and nothing is removed,
                // so repeated loads into one container stack their views.
                container.addView(view);
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                // AdChoiceTest counts the entries under this tag to tell that both native loads
                // failed.
                Log.d("FacebookAds", adError.getErrorMessage());
            }

            // Media downloads, clicks and impressions need no handling here.
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        ad.loadAd();
    }
}
