// Stand-in for the Google Mobile Ads SDK's load error (not rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError {
    /** The SDK's code for a request that could not reach the network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
