// Stand-in for the IronSource SDK's banner size: only the size the app asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    /**
     * This class has no width or height, unlike IronSource's ISBannerSize.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
