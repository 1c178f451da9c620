package com.fenvaro.marquee;

import android.app.Activity;

/**
 * The edge light's one-pixel screen, listed among the app's launch screens.
 */
public class MarqueeOnePixelActivity extends Activity {
}
