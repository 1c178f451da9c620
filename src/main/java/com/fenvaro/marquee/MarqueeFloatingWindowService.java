/*
 * Keeps the edge light on screen after the app's own screen is gone. onCreate builds a
 * MarqueeSweepGradientView and adds it to the window manager as a full-screen overlay, and
 * onDestroy removes that same view. The view animates itself, so the service runs no timer.
 */
package com.fenvaro.marquee;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * Shows the edge light over other apps in a window that takes no touches, until the service stops.
 */
public class MarqueeFloatingWindowService extends Service {
    private MarqueeSweepGradientView sweepView;

    @Override
    public void onCreate() {
        super.onCreate();
        sweepView = new MarqueeSweepGradientView(this);
        // The window is full size and translucent, so only the ring paints. It is not focusable,
        // so keys and back stay with the app below, and it is not touchable, so touches pass
        // through. The overlay type needs the draw-over-apps permission, or addView throws.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(sweepView, params);
    }

    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(sweepView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
