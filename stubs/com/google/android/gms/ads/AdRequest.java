// Stand-in for the ad library's ad request: the ad service is not rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Always an empty request; the library's builder also takes targeting options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
