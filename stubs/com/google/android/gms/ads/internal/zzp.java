// Stand-in for an internal of the Google Mobile Ads SDK (not rebuilt here): the app instance id it reads is never
// there, so its callers take their failure path.
package com.google.android.gms.ads.internal;

public class zzp {
    private static final zzp INSTANCE = new zzp();

    public static zzp zzku() {
        return INSTANCE;
    }

    public zzp r() {
        return this;
    }

    public zzp zzyl() {
        return this;
    }

    public String c() {
        return null;
    }
}
