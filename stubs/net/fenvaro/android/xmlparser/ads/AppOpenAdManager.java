// Stand-in for the maker's app-open ad manager (ads are not rebuilt here): no ad loads or shows.
package net.fenvaro.android.xmlparser.ads;

public class AppOpenAdManager {
    /** Whether an ad is loading. */
    public boolean r() {
        return false;
    }

    /** Whether an ad is ready. */
    public boolean q() {
        return false;
    }

    /** Fetches an ad: there is none to fetch. */
    public void t() {
    }
}
