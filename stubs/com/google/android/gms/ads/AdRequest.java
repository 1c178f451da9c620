// Stand-in for the Google Mobile Ads SDK's ad request (not rebuilt here): it only holds what it was given.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The built request exposes the builder's own map and list as public fields, so later builder
 * calls still change it; the Mobile Ads SDK's request keeps its data private behind getters.
 */
public class AdRequest {
    public final Map<Class<?>, Bundle> networkExtras;
    public final List<String> testDevices;

    private AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
        testDevices = builder.testDevices;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private final List<String> testDevices = new ArrayList<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
