// Stand-in for the Yandex Mobile Ads SDK's native ad request.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {

    public static class Builder {

        /**
         * The block id is dropped.
         */
        public Builder(String blockId) {
        }

        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
