/*
 * Shows IronSource interstitials and banners and, when IronSource cannot load one, fetches a JSON
 * config with Volley and hands the request to the Unity, Yandex or Start.io helper that the config
 * names. ShowInterstitial takes a progress dialog and an intent for the next screen. Each of its
 * outcomes ends by dismissing the dialog and starting that intent, either here or inside the
 * helper it calls. ShowBanner adds an IronSource banner layout to the container and makes the
 * container visible only once the banner loads. Both fallbacks share one lazily built static
 * request queue.
 */
package com.torrilio.app_ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.unity3d.services.core.misc.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIronSourceAds {

    /**
     * Created by the first fallback request and shared by the later ones.
     */
    private static RequestQueue requestQueue;

    /**
     * Starts the load and registers the listener that drives everything else. The method returns
     * at once, and the next screen is opened later from one of the callbacks.
     */
    public static void ShowInterstitial(Context context, ProgressDialog dialog, Intent intent) {
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Navigation waits for the ad to close or fail to show.
                dialog.dismiss();
                IronSource.showInterstitial();
            }

            // When IronSource has no ad, the secondary network is taken from the remote config
            // instead of navigating straight away. What happens next is decided in the Volley
            // callbacks.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Fall back to the secondary network named in the remote config
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, System.getProperty("ads.config.url", "https://ads-config.example") + "/pilot.json",  null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try
                        {
                            // The config must contain "unity", "yandex" and "secondary_network"
                            // objects; a missing key throws, and then the next screen opens with
                            // no ad.
                            JSONObject unity_network = response.getJSONObject("unity");
                            // Every network's id is read even when that network is not the chosen
                            // one. A config whose secondary_network.interstitial is "startio"
                            // still needs string values for unity.interstitial and
                            // yandex.interstitial.
                            String unityIDInterstitial = unity_network.getString("interstitial");

                            JSONObject yandex_network = response.getJSONObject("yandex");
                            String yandexAdIDInterstitial = yandex_network.getString("interstitial");

                            JSONObject secondaryNetwork = response.getJSONObject("secondary_network");
                            String secondaryStatusInterstitial = secondaryNetwork.getString("interstitial");

                            // Matching is exact and case-sensitive. "unity", "yandex" and
                            // "startio" pass the dialog and intent to that helper, which then owns
                            // dismissing and navigating. Any other value, such as "none" or
                            // "Unity", falls to the default branch.
                            switch (secondaryStatusInterstitial)
                            {
                                case "unity":
                                    MyUnityAds.ShowInterstitial(context, dialog, unityIDInterstitial, intent);
                                    break;
                                case "yandex":
                                    MyYandexAds.ShowInterstitial(context, dialog, yandexAdIDInterstitial, intent);
                                    break;
                                case "startio":
                                    MyStartappAds.ShowInterstitial(context, dialog, intent);
                                    break;
                                // With no recognised secondary network, the screen is opened here
                                // without an ad, so the user is not left behind the dialog.
                                default:
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    context.startActivity(intent);
                                    break;
                            }
                        }
                        catch (JSONException e) {
                            // A malformed or incomplete config is handled like having no secondary
                            // network: the stack trace is printed and the next screen still opens.
                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            context.startActivity(intent);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the next screen opens with no ad.
                        error.printStackTrace();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        context.startActivity(intent);
                    }
                });

                // The field starts out null and nothing else assigns it, so this check must stay
                // before add.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context);
                }
                requestQueue.add(jsonRequest);
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // On the ready path the dialog was already dismissed before showing, so the
                // isShowing guard avoids dismissing it again. The intent starts only once the ad
                // is closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            // A ready ad that cannot be displayed gets the same ending as a closed one, so
            // navigation still happens.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                context.startActivity(intent);
            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }
        });
    }

    /**
     * Context must be an Activity, because createBanner here and the Unity fallback both cast it.
     * The layout is added before it loads, and loadBanner comes last so the listener is already
     * attached when a result arrives.
     */
    public static void ShowBanner(Context context, FrameLayout bannerContainer) {
        IronSourceBannerLayout banner = IronSource.createBanner((Activity) context, ISBannerSize.BANNER);
        bannerContainer.addView(banner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Only a successful load makes the container visible. On failure its visibility is
                // left as it was.
                banner.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // The fallback request is built and queued from the UI thread through Unity's
                // Utilities.runOnUiThread, whatever thread this failure callback arrives on.
                Utilities.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fall back to the secondary network named in the remote config
                        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, System.getProperty("ads.config.url", "https://ads-config.example") + "/pilot.json",  null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try
                                {
                                    JSONObject unity_network = response.getJSONObject("unity");
                                    // The same rule as the interstitial fallback applies with the
                                    // "banner" keys: all three banner strings must be present.
                                    // Otherwise the JSONException path leaves the container as it
                                    // is.
                                    String unityIDBanner = unity_network.getString("banner");

                                    JSONObject yandex_network = response.getJSONObject("yandex");
                                    String yandexAdIDBanner = yandex_network.getString("banner");

                                    JSONObject secondaryNetwork = response.getJSONObject("secondary_network");
                                    String secondaryStatusBanner = secondaryNetwork.getString("banner");

                                    // The unity and startio helpers add their view beside the
                                    // failed IronSource layout, while the yandex helper clears the
                                    // container first. The default branch removes every view, so
                                    // an unknown value leaves the container empty.
                                    switch (secondaryStatusBanner)
                                    {
                                        case "unity":
                                            MyUnityAds.ShowBanner(context, bannerContainer, unityIDBanner);
                                            break;
                                        case "yandex":
                                            MyYandexAds.ShowBanner(context, bannerContainer, yandexAdIDBanner);
                                            break;
                                        case "startio":
                                            MyStartappAds.ShowBanner(context, bannerContainer);
                                            break;
                                        default:
                                            bannerContainer.removeAllViews();
                                            break;
                                    }
                                }
                                catch (JSONException e) {
                                    // On a bad config, and likewise on a network error below, the
                                    // failed IronSource banner stays in the container and no other
                                    // network is tried.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                            }
                        });

                        if (requestQueue == null) {
                            requestQueue = Volley.newRequestQueue(context);
                        }
                        requestQueue.add(jsonRequest);
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(banner);
    }
}
