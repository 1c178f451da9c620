// Stand-in for the AdMob mediation adapter (not rebuilt here): its class names the extras of a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
