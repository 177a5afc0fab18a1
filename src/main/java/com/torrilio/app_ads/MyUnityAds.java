/*
 * Shows Unity Ads interstitials and banners for a placement id supplied by the caller.
 * ShowInterstitial registers a per-call listener that dismisses the dialog and starts the next
 * screen when the ad finishes or errors. If the placement is not ready, it navigates at once.
 * ShowBanner creates a fixed-size banner view, starts its load and adds it to the container.
 */
package com.torrilio.app_ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class MyUnityAds {

    /**
     * Holds only the most recent banner; each ShowBanner call replaces it.
     */
    private static BannerView bannerView;

    public static void ShowInterstitial(Context context, ProgressDialog dialog, String unityIDInterstitial, Intent intent) {
        // Each call's listener is removed once it has done its part, so it can't start the
        // intent again on a later ad's events.
        IUnityAdsListener listener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                UnityAds.removeListener(this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                UnityAds.removeListener(this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }
        };
        UnityAds.addListener(listener);
        // The ready check runs right after load. If the placement is not ready, the listener is
        // removed before navigating, so its finish or error callbacks cannot start the intent a
        // second time. Only the ready path keeps the listener until the ad ends.
        UnityAds.load(unityIDInterstitial);
        if (UnityAds.isReady(unityIDInterstitial)) {
            dialog.dismiss();
            UnityAds.show((Activity) context, unityIDInterstitial);
        }
        else {
            UnityAds.removeListener(listener);
            dialog.dismiss();
            context.startActivity(intent);
        }
    }

    public static void ShowBanner(Context context, FrameLayout bannerContainer, String unityIDBanner) {
        // Context must be an Activity because of this cast. The size is fixed at 320 by 50, and
        // since every listener callback is empty, a failed load leaves the empty view in the
        // container.
        bannerView = new BannerView((Activity) context, unityIDBanner, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
        bannerView.load();
        bannerContainer.addView(bannerView);
    }
}
