// Stand-in for the maker's app-open ad manager (ads are not rebuilt here): no ad loads or shows.
package net.fenvaro.android.xmlparser.ads;

public class AppOpenAdManager {
    /** Whether an ad is loading. */
    public boolean isLoading() {
        return false;
    }

    /** Whether an ad is ready. */
    public boolean isAdAvailable() {
        return false;
    }

    /** Fetches an ad: there is none to fetch. */
    public void fetchAd() {
    }
}
