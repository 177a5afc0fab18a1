/*
 * Fetches a remote JSON config with Volley and uses it to start ad SDKs, fill the guide list, gate
 * app launch and pick which ad network serves interstitials, banners and native ads. Every public
 * method builds a GET request, adds it to one shared queue and returns at once. All the work then
 * happens in the response or error callback, so results arrive later on the main thread. PILOT_URL
 * supplies the network ids, the chosen network per ad format and the lock flag, while MANUAL_URL
 * supplies the guide entries. LaunchApp and ShowInterstitial, whose flow must go on, still start
 * the next screen when the request or parsing fails.
 */
package com.torrilio.apputils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.torrilio.app_ads.MyFacebookAds;
import com.torrilio.app_ads.MyIronSourceAds;
import com.torrilio.app_ads.MyStartappAds;
import com.torrilio.app_ads.MyUnityAds;
import com.torrilio.app_ads.MyYandexAds;
import com.torrilio.scooter.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Both URLs take their host from the config.url system property and fall back to the built-in
     * host when it is unset. The pilot document is fetched again by every ad and launch call, so
     * changes to it apply on the next call.
     */
    public static final String PILOT_URL = System.getProperty("config.url", "https://config.example") + "/apps/account30/com.torrilio.scooter/pilot.json";

    /**
     * Points to the document whose manual array InitManual turns into Guide entries.
     */
    private static final String MANUAL_URL = System.getProperty("config.url", "https://config.example") + "/apps/account30/com.torrilio.scooter/manual.json";

    /**
     * Created by the first call and shared by all later ones, so its dispatcher threads are started
     * once.
     */
    private static RequestQueue requestQueue;

    /**
     * Returns the shared queue, building it from the context passed on the first call only.
     * Contexts passed later are used by the request callbacks but not to build the queue.
     */
    private static RequestQueue Queue(Context context) {

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }


    /**
     * Starts each ad SDK once the pilot config arrives. All three ids are read before any SDK
     * starts, so a config missing the unity, startio or ironsrc entry leaves every network
     * uninitialized and only logs the JSONException. context must be an Activity for the
     * IronSource cast. A ClassCastException there is not caught, and by then Unity, Startio and
     * Yandex have already started.
     */
    public static void InitAds(Context context) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, PILOT_URL, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            String unity_appid = response.getJSONObject("unity").getString("app_id");
                            String startio_appid = response.getJSONObject("startio").getString("app_id");
                            String ironsrc_appkey = response.getJSONObject("ironsrc").getString("appkey");


                            // Unity Ads
                            UnityAds.initialize(context, unity_appid, false);


                            // Startio
                            if (!startio_appid.equals("")) {

                                // An empty app_id turns Startio off without affecting the other
                                // networks.
                                StartAppSDK.init(context, startio_appid, false);
                            }


                            // Yandex
                            MobileAds.initialize(context, new InitializationListener() {
                                @Override
                                public void onInitializationCompleted() {

                                    Log.d("YandexMobileAds", "SDK initialized");

                                }
                            });


                            // IronSource
                            IronSource.init((Activity) context, ironsrc_appkey, IronSource.AD_UNIT.INTERSTITIAL);
                            // This second call registers the banner unit with the same key as the
                            // interstitial call above it.
                            IronSource.init((Activity) context, ironsrc_appkey, IronSource.AD_UNIT.BANNER);


                            // Facebook Ads
                            AudienceNetworkAds.initialize(context);



                        } catch (JSONException e) {

                            // A parse failure only logs and nothing retries, so the ads stay
                            // uninitialized until InitAds is called again.
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        Queue(context).add(jsonObjectRequest);

    }

    /**
     * Loads the manual entries, appends them to the caller's guide_list, then attaches a new
     * adapter and a vertical LinearLayoutManager to recycler_list. The list is appended to, not
     * cleared, so entries from a second call land after those of the first. On a network error
     * recycler_list is left without an adapter.
     */
    public static void InitManual(final Context context, final ArrayList<Guide> guide_list, final RecyclerView recycler_list) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, MANUAL_URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray manualArray = response.getJSONArray("manual");

                            for (int i = 0; i < manualArray.length(); i++) {

                                // Each entry needs all four string keys. A missing key throws,
                                // which leaves the entries already added in guide_list but sets no
                                // adapter.
                                guide_list.add(new Guide(manualArray.getJSONObject(i).getString("title"),
                                        manualArray.getJSONObject(i).getString("image"),
                                        manualArray.getJSONObject(i).getString("keywords"),
                                        manualArray.getJSONObject(i).getString("paragraph")));
                            }

                            // The adapter copies guide_list into its own list with ad rows
                            // inserted, so adding to or removing from guide_list afterwards does
                            // not change what is shown.
                            CustomAdapter customAdapter = new CustomAdapter(context, guide_list);
                            recycler_list.setAdapter(customAdapter);
                            recycler_list.setLayoutManager(new LinearLayoutManager(context));


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
            }
        });

        Queue(context).add(jsonObjectRequest);

    }

    /**
     * Decides from the locker section of the pilot config whether to start go or block with an
     * update dialog. When is_locked is true, go is never started: the dialog cannot be cancelled
     * and its only button opens link. A missing locker object or is_locked key counts as unlocked,
     * because the JSONException path starts go.
     */
    public static void LaunchApp(final Context context, final Intent go) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, PILOT_URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONObject locker_object = response.getJSONObject("locker");

                            final boolean is_locked = locker_object.getBoolean("is_locked");
                            // link is only needed when locked, so a config without it still
                            // launches.
                            final String link = locker_object.optString("link");

                            AlertDialog.Builder lockDialog = new AlertDialog.Builder(context);

                            lockDialog.setTitle("NEW VERSION")
                                    .setCancelable(false)
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setMessage("There is a new version of this application you might want to download")
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

                                        }
                                    });

                            if (is_locked) {

                                lockDialog.create().show();

                            } else {

                                // Nothing is started until the response arrives. On an error, go
                                // is started all the same.
                                context.startActivity(go);
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A malformed config lets the user in, the same as a network error
                            // below.
                            context.startActivity(go);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                context.startActivity(go);
            }
        });

        Queue(context).add(jsonObjectRequest);

    }

    /**
     * Shows a blocking progress dialog, fetches the pilot config, and hands the dialog and go to
     * the helper for the network named in network.interstitial. That helper then has to dismiss
     * the dialog and start go. type is checked only when the network is yandex, where it chooses
     * the interstitial or rewarded ad. For example, network "yandex" with type "banner" dismisses
     * the dialog and starts go at once, as does any network name not listed.
     */
    public static void ShowInterstitial(final Context context, final Intent go, final String type) {

        final ProgressDialog pd = new ProgressDialog(context);

        pd.setMessage("Loading, Please Wait...");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);

        // The dialog is shown before the request goes out, so the screen stays blocked while the
        // config loads. The setCancelable(false) call above keeps the back button from closing it.
        pd.show();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, PILOT_URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Ids for every network are read, even unused ones. A missing key for
                            // any of them skips the whole switch and goes to the next screen.
                            final String unity_interstitial = response.getJSONObject("unity").getString("interstitial");
                            final String facebook_interstitial = response.getJSONObject("facebook").getString("interstitial");

                            final String yandex_interstitial = response.getJSONObject("yandex").getString("interstitial");
                            final String yandex_rewarded = response.getJSONObject("yandex").getString("rewarded");

                            final String network_interstitial = response.getJSONObject("network").getString("interstitial");

                            switch (network_interstitial) {

                                case "unity":
                                    MyUnityAds.ShowInterstitial(context, pd, unity_interstitial, go);
                                    break;

                                // The Startio and IronSource helpers are given no unit id from the
                                // config here.
                                case "startio":
                                    MyStartappAds.ShowInterstitial(context, pd, go);
                                    break;

                                case "yandex":

                                    switch (type) {

                                        case "interstitial":
                                            MyYandexAds.ShowInterstitial(context, pd, yandex_interstitial, go);
                                            break;

                                        case "rewarded":
                                            MyYandexAds.ShowRewarded(context, pd, yandex_rewarded, go);
                                            break;

                                        default:
                                            pd.dismiss();
                                            context.startActivity(go);
                                            break;
                                    }
                                    break;

                                case "facebook":
                                    MyFacebookAds.ShowInterstitial(context, facebook_interstitial, pd, go);
                                    break;

                                case "ironsrc":
                                    MyIronSourceAds.ShowInterstitial(context, pd, go);
                                    break;

                                default:
                                    // Hide Progress Dialog
                                    if (pd.isShowing()) {

                                        pd.dismiss();
                                    }

                                    // Switching between Activities
                                    context.startActivity(go);
                                    break;
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                            pd.dismiss();
                            context.startActivity(go);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                // Both failure paths dismiss the loading dialog before moving on to go.
                pd.dismiss();
                context.startActivity(go);
            }
        });

        Queue(context).add(jsonObjectRequest);

    }

    /**
     * Fills banner_container with a banner from the network named in network.banner. type matters
     * only for facebook: "banner" uses the container, "native_banner" uses a view looked up in
     * activity, and any other type shows nothing. An empty network name clears the container. An
     * unknown name or a missing key leaves whatever the container already holds.
     */
    public static void ShowBanner(final Activity activity, final FrameLayout banner_container, final String type) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, PILOT_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // All five values are read before the switch, so a config lacking any of them,
                    // even one for an unused network, shows no banner.
                    final String unity_banner = response.getJSONObject("unity").getString("banner");
                    final String facebook_banner = response.getJSONObject("facebook").getString("banner");

                    final String yandex_banner = response.getJSONObject("yandex").getString("banner");

                    final String facebook_native = response.getJSONObject("facebook").getString("native_banner");

                    final String network_banner = response.getJSONObject("network").getString("banner");


                    switch (network_banner) {

                        case "unity":
                            MyUnityAds.ShowBanner(activity, banner_container, unity_banner);
                            break;

                        case "startio":
                            MyStartappAds.ShowBanner(activity, banner_container);
                            break;

                        case "yandex":
                            MyYandexAds.ShowBanner(activity, banner_container, yandex_banner);
                            break;

                        case "facebook":

                            switch (type) {

                                case "banner":
                                    MyFacebookAds.ShowBanner(activity, facebook_banner, banner_container);
                                    break;

                                case "native_banner":
                                    // The native banner ignores banner_container and uses
                                    // R.id.native_banner_recycler in the activity's layout, which
                                    // must be a NativeAdLayout.
                                    MyFacebookAds.ShowNativeBanner(activity, facebook_native, activity.findViewById(R.id.native_banner_recycler));
                                    break;

                                default:
                                    break;
                            }
                            break;

                        case "ironsrc":
                            MyIronSourceAds.ShowBanner(activity, banner_container);
                            break;

                        // An empty name is how the config turns banners off, and views left by an
                        // earlier call are removed.
                        case "":
                            banner_container.removeAllViews();
                            break;

                        default:
                            break;
                    }


                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
            }
        });

        Queue(activity).add(jsonObjectRequest);

    }

    /**
     * Follows the same pattern as ShowBanner for native ads, choosing among facebook, startio and
     * yandex by network.native. An empty name clears native_container, while other names and parse
     * failures leave it unchanged. CustomAdapter calls this for every ad row it binds, so each
     * bind adds its own request for the config.
     */
    public static void ShowNative(final Context context, final FrameLayout native_container) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, PILOT_URL, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A missing yandex or facebook native id skips the switch, even when
                            // the chosen network is the other one or startio.
                            final String yandex_native = response.getJSONObject("yandex").getString("native");

                            final String facebook_native = response.getJSONObject("facebook").getString("native");

                            final String network_native = response.getJSONObject("network").getString("native");


                            switch (network_native) {

                                case "facebook":
                                    MyFacebookAds.ShowNative(context, facebook_native, native_container);
                                    break;

                                case "startio":
                                    MyStartappAds.ShowNative(context, native_container);
                                    break;

                                case "yandex":
                                    MyYandexAds.ShowNative(context, native_container, yandex_native);
                                    break;

                                case "":
                                    native_container.removeAllViews();
                                    break;

                                default:
                                    break;
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        Queue(context).add(jsonObjectRequest);
    }


}
