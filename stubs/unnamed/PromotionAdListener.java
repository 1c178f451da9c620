// Stand-in for the maker's interstitial listener type (ads are not rebuilt here).
package unnamed;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public interface PromotionAdListener {
    void onAdCreated(InterstitialAd interstitialAd);

    void onAdClosed();

    void onAdLoaded();

    void onAdFailedToLoad(LoadAdError error);

    void onAdOpened();

    void onAdInteraction();
}
