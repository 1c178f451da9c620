/*
 * Starts the Google Mobile Ads SDK and mutes ad audio when androidx.startup runs this initializer,
 * which happens only after PromotionNativeInitializer. When ContextUtils.requiresAdCheck is true,
 * AppHelper.shouldSkipMobileAds can veto the start; otherwise the SDK is always started. create
 * returns true in every case, even when the start is skipped.
 */
package net.fenvaro.android.xmlparser.initializer;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.Collections;
import java.util.List;

import unnamed.AppHelper;
import unnamed.ContextUtils;
import androidx.startup.Initializer;

public class MobileAdsInitializer implements Initializer<Boolean> {
    @Override
    public Boolean create(Context context) {
        if (ContextUtils.requiresAdCheck(context)) {
            if (!AppHelper.shouldSkipMobileAds(context)) {
                MobileAds.initialize(context);
                MobileAds.setAppMuted(true);
            }
        } else {
            MobileAds.initialize(context);
            MobileAds.setAppMuted(true);
        }
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // The startup library runs the listed initializer first, so anything it prepares is ready
        // before the ad check above.
        return Collections.singletonList(PromotionNativeInitializer.class);
    }
}
