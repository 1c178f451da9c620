/*
 * Hosts a banner AdView and passes host lifecycle events to it once the layout is registered as an
 * observer of a Lifecycle. Resume and pause reach the ad only while the public adView field is
 * set. Destroy tears the ad down, clears the field and removes the child views, so any later event
 * does nothing.
 */
package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import unnamed.BannerAdsCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class BannerAdLayout extends FrameLayout implements LifecycleObserver {
    public AdView adView;

    public void setOnBannerAdsCallBack(BannerAdsCallback bannerAdsCallback) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        // Any Throwable during teardown is logged and dropped, so destroying the ad cannot end the
        // host's ON_DESTROY dispatch.
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
                this.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public BannerAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
