/*
 * Creates and loads AdMob interstitial ads, choosing an ad unit by a priority level and a source
 * code. buildInterstitial makes the ad, hands it to the listener, loads it through requestAd and
 * attaches an AdListener that forwards events to the PromotionAdListener. A failed load steps down
 * the levels from high to common to low, building a fresh InterstitialAd each time, and only a
 * failure at level 0 reaches the listener. When isContinue is set, a closed ad is loaded again so
 * it can be reused.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

public class PromotionInterstitialAds {

    public static void loadInterstitialAd(Context context, InterstitialAd interstitialAd, String testDeviceId) {
        requestAd(context, interstitialAd, testDeviceId);
    }

    public static void createInterstitialByLevel(Context context, int level, String testDeviceId, boolean isContinue, int from, PromotionAdListener listener) {
        buildInterstitial(context, level, testDeviceId, isContinue, from, listener);
    }

    public static void createInterstitialDefault(Context context, String testDeviceId, boolean isContinue, int from, PromotionAdListener listener) {
        // The default is the high level, 2, which starts the full fallback chain.
        createHighInterstitial(context, testDeviceId, isContinue, from, listener);
    }

    public static void createHighInterstitial(Context context, String testDeviceId, boolean isContinue, int from, PromotionAdListener listener) {
        buildInterstitial(context, 2, testDeviceId, isContinue, from, listener);
    }

    // level: 2 high, 1 common, other low; from: 2 launch, 1 game
    public static String getAdUnitId(Context context, int level, int from) {
        // Any from value other than 1, 2 or 3 selects the last id in its level's group, and any
        // level other than 1 or 2 uses the low group.
        try {
            if (level == 2) {
                return from == 2 ? AbstractApplication.get(4347)
                        : from == 1 ? AbstractApplication.get(4338)
                        : from == 3 ? AbstractApplication.get(4353)
                        : AbstractApplication.get(4323);
            } else if (level == 1) {
                return from == 2 ? AbstractApplication.get(4346)
                        : from == 1 ? AbstractApplication.get(4337)
                        : from == 3 ? AbstractApplication.get(4352)
                        : AbstractApplication.get(4322);
            } else {
                return from == 2 ? AbstractApplication.get(4345)
                        : from == 1 ? AbstractApplication.get(4336)
                        : from == 3 ? AbstractApplication.get(4351)
                        : AbstractApplication.get(4321);
            }
        } catch (UnsatisfiedLinkError e) {
            // If the id lookup throws UnsatisfiedLinkError, a network error is shown and the empty
            // string below is returned as the ad unit id.
            NetworkUtils.showNetworkError(context);
        }
        return "";
    }

    public static void buildInterstitial(final Context context, final int level, final String testDeviceId, final boolean isContinue, final int from, final PromotionAdListener listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        if (listener != null) {
            // The listener gets each new ad object before it loads. After a fallback it is called
            // again with the replacement, so it should keep the latest one.
            listener.onAdCreated(interstitialAd);
        }
        interstitialAd.setAdUnitId(getAdUnitId(context, level, from));
        requestAd(context, interstitialAd, testDeviceId);
        // Used only as a log prefix: 2 gives "Launch ", 1 gives "Game ", and any other value gives
        // nothing.
        final String placement = from == 2 ? "Launch " : (from == 1 ? "Game " : "");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                if (listener != null) {
                    listener.onAdClosed();
                }
                // Reloads the same ad object so it can be shown again. requestAd still applies its
                // own block check.
                if (isContinue && !AppHelper.isReloadBlocked()) {
                    loadInterstitialAd(context, interstitialAd, testDeviceId);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (level == 2) {
                    Log.i("PromotionGmsAds", placement + "load high interstitialAd successful ");
                } else if (level == 1) {
                    Log.i("PromotionGmsAds", placement + "load common interstitialAd successful ");
                } else {
                    Log.i("PromotionGmsAds", placement + "load low interstitialAd successful ");
                }

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Fallback example: a level 2 load fails and a level 1 ad is built; that fails and
                // a level 0 ad is built; that fails and the listener is told. A level outside 0 to
                // 2, such as 5 or -1, takes the middle branch and retries once at level 0.
                if (level == 2) {
                    Log.i("PromotionGmsAds", placement + "load high interstitialAd failed " + loadAdError.getCode());
                    createInterstitialByLevel(context, 1, testDeviceId, isContinue, from, listener);
                } else if (level != 0) {
                    Log.i("PromotionGmsAds", placement + "load common interstitialAd failed " + loadAdError.getCode());
                    createInterstitialByLevel(context, 0, testDeviceId, isContinue, from, listener);
                } else {
                    Log.i("PromotionGmsAds", placement + "load low interstitialAd failed " + loadAdError.getCode());
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks and impressions both map to the same onAdInteraction callback.
                if (listener != null) {
                    listener.onAdInteraction();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (listener != null) {
                    listener.onAdInteraction();
                }
            }
        });
    }

    public static void requestAd(Context context, InterstitialAd interstitialAd, String testDeviceId) {
        // When AppHelper blocks requests, nothing is loaded and the ad is left untouched.
        if (!AppHelper.isAdRequestBlocked(context)) {
            try {
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                // The npa extra asks AdMob for non-personalized ads.
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                // A test device is added only for a non-empty id, and null counts as empty.
                if (!TextUtils.isEmpty(testDeviceId)) {
                    builder.addTestDevice(testDeviceId);
                }
                if (interstitialAd != null) {
                    interstitialAd.loadAd(builder.build());
                }
            } catch (Exception e) {
                // Any exception while building or loading the request is printed and not rethrown.
                e.printStackTrace();
            }
        }
    }
}
