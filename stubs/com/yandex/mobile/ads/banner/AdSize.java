// Stand-in for the Yandex Mobile Ads SDK's banner size: only the size the app asks for.
package com.yandex.mobile.ads.banner;

public class AdSize {

    public static final AdSize BANNER_320x100 = new AdSize();
}
