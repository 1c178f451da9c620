// Stand-in for the maker's ad manager (ads are not rebuilt here): nothing is loaded and nothing shows, so every
// caller takes its own no-ad path.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isSplashLoaded() {
        return false;
    }

    public boolean isInterstitialLoaded() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void loadSplash(Activity activity, int adType) {
    }

    public void loadInterstitial(Activity activity, int adType, boolean enabled) {
    }

    public void loadAd(Activity activity, int adType, boolean enabled) {
    }

    public AdView loadBanner(Activity activity, LinearLayout container) {
        return null;
    }

    public void showSplash() {
    }

    public boolean showInterstitial() {
        return false;
    }

    /** No ad shows, so onClosed is not called: the caller opens the next screen itself. */
    public boolean showInterstitial(Releasable onClosed) {
        return false;
    }
}
