// Stand-in for the Yandex Mobile Ads SDK's load error.
package com.yandex.mobile.ads.common;

public class AdRequestError {

    /** What every load of the stand-ins reports, as no ad service stands behind them. */
    public static final AdRequestError NO_FILL = new AdRequestError("No fill");

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
