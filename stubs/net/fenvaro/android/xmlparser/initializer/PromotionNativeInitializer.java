// Stand-in for the maker's promotional native-ad setup (ads are not rebuilt here): it runs at start-up, before
// MobileAdsInitializer, and sets nothing up.
package net.fenvaro.android.xmlparser.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class PromotionNativeInitializer implements Initializer<Boolean> {
    @Override
    public Boolean create(Context context) {
        return false;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
