/*
 * Loads and shows Yandex Mobile Ads banners, interstitials, native banners and rewarded ads, each
 * keyed by an ad block id from the caller. Each Show method keeps its newest ad object in a static
 * field and calls load only after the listener is set. The interstitial and rewarded flows end the
 * same way. On load they start the next screen, dismiss the dialog and show the ad; on failure
 * they dismiss the dialog and start the screen with no ad. Native ads go through CreateNative,
 * which must run before the loader it creates is used.
 */
package com.torrilio.app_ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public class MyYandexAds {

    private static BannerAdView bannerAdView;

    public static void ShowBanner(Context context, FrameLayout bannerContainer, String yandexBanner)
    {
        // Создание экземпляра класса баннера рекламы и установка идентификатора рекламного блока
        bannerAdView = new BannerAdView(context);
        bannerAdView.setBlockId(yandexBanner);
        bannerAdView.setAdSize(AdSize.BANNER_320x100);
        // Clearing the container first drops whatever an earlier call, or a failed IronSource
        // banner, left there, so only this view remains.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAdView);

        // Создание запроса рекламы
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Установка слушателя событий, чтобы отследить все связанные с ними собщения

        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            // No callback acts. A failed load leaves the empty banner view in the container.
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }
        });
        // Загрузка объявления
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Replaced on every call; onAdLoaded shows the instance that its own call loaded.
     */
    private static InterstitialAd interstitialAd;
    public static void ShowInterstitial(Context context, ProgressDialog dialog, String yandexAdIDInterstitial, Intent intent)
    {
        final InterstitialAd loading = interstitialAd = new InterstitialAd(context);
        interstitialAd.setBlockId(yandexAdIDInterstitial);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Navigation does not wait for the ad: the screen is started and the dialog
                // dismissed before show is called. onAdDismissed does nothing.
                context.startActivity(intent);
                dialog.dismiss();
                loading.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed load opens the next screen without an ad, so the caller's navigation
                // happens on either load outcome.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }
        });
        interstitialAd.loadAd(adRequest);
    }

    /**
     * ShowNative depends on this method running first, because it creates the loader ShowNative
     * then uses. The NativeBannerView is added to the container straight away and stays empty
     * until onAdLoaded hands it the ad.
     */
    private static void CreateNative(Context context, FrameLayout nativeContainer)
    {
        final NativeBannerView nativeBannerView = new NativeBannerView(context);
        nativeAdLoader = new NativeAdLoader(context);
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                nativeBannerView.setAd(nativeAd);
                nativeBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed load only logs the SDK's description; the empty view stays in the
                // container.
                Log.d("SAMPLE_TAG", adRequestError.getDescription());
            }
        });
        nativeContainer.addView(nativeBannerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Declared after CreateNative but assigned by it. Each ShowNative call replaces the loader
     * with a new one.
     */
    private static NativeAdLoader nativeAdLoader;
    public static void ShowNative(Context context, FrameLayout nativeContainer, String yandexAdIDNative)
    {
        CreateNative(context, nativeContainer);

        // The block id goes into the request configuration rather than onto the loader, and the
        // SDK is asked to load the ad's images automatically.
        final NativeAdRequestConfiguration nativeAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(yandexAdIDNative).setShouldLoadImagesAutomatically(true).build();
        nativeAdLoader.loadAd(nativeAdRequestConfiguration);
    }

    private static RewardedAd rewardedAd;
    /**
     * Follows the same flow as ShowInterstitial with a rewarded ad kept in its own field. The
     * local copy again ties show to the instance this call loaded.
     */
    public static void ShowRewarded(Context context, ProgressDialog dialog, String yandexRewardedID, Intent intent)
    {
        final RewardedAd loading = rewardedAd = new RewardedAd(context);
        rewardedAd.setBlockId(yandexRewardedID);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        rewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                context.startActivity(intent);
                dialog.dismiss();
                loading.show();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onRewarded(Reward reward) {

            }
        });
        rewardedAd.loadAd(adRequest);
    }
}
