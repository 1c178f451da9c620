package unnamed;

import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Executor;

/**
 * Wires an ad web view to its listeners, click recording and view tracking.
 */
public final class AdUnitBinder {
  public final AdClickListener adListener;
  public final AdDisplayListener adDisplayListener;
  public final AdFeatureConfig adFeatureConfig;
  public final AdRequestHelper adRequestHelper;
  public final AppEventListener appEventListener;
  public final Executor executor;
  public final AdWebViewManager adWebViewManager;
  public final ActiveViewTracker activeViewTracker;
  public final zza clickRecorder;
  public final AdSignalsBridge adSignalsBridge;
  public final OverlayCallback overlayCallback;
  public final MediaHelper mediaHelper;
  public final VideoControllerListener mediaListener;
  public final ViewabilityDelegate viewabilityDelegate;
  public final SdkVersionProvider sdkVersionProvider;
  public final ViewabilityHelper viewabilityHelper;
  public final AdTracker adTracker;

  public AdUnitBinder(AdClickListener adListener, AdDisplayListener adDisplayListener,
      AdFeatureConfig adFeatureConfig, AdRequestHelper adRequestHelper, AppEventListener appEventListener,
      Executor executor, AdWebViewManager adWebViewManager, ActiveViewTracker activeViewTracker, zza clickRecorder,
      AdSignalsBridge adSignalsBridge, OverlayCallback overlayCallback, MediaHelper mediaHelper,
      VideoControllerListener mediaListener, ViewabilityDelegate viewabilityDelegate,
      SdkVersionProvider sdkVersionProvider, ViewabilityHelper viewabilityHelper,
      AdTracker adTracker) {
    this.adListener = adListener;
    this.adDisplayListener = adDisplayListener;
    this.adFeatureConfig = adFeatureConfig;
    this.adRequestHelper = adRequestHelper;
    this.appEventListener = appEventListener;
    this.executor = executor;
    this.adWebViewManager = adWebViewManager;
    this.activeViewTracker = activeViewTracker;
    this.clickRecorder = clickRecorder;
    this.adSignalsBridge = adSignalsBridge;
    this.overlayCallback = overlayCallback;
    this.mediaHelper = mediaHelper;
    this.mediaListener = mediaListener;
    this.viewabilityDelegate = viewabilityDelegate;
    this.sdkVersionProvider = sdkVersionProvider;
    this.viewabilityHelper = viewabilityHelper;
    this.adTracker = adTracker;
  }

  public static AdDisplayListener getAdDisplayListener(AdUnitBinder binder) {
    return binder.adDisplayListener;
  }

  public static VideoControllerListener getMediaListener(AdUnitBinder binder) {
    return binder.mediaListener;
  }

  /**
   * Hooks every listener onto the web view. overlayCallback may be null; the other fields are used
   * without checks.
   */
  public final void bindAdView(AdWebView adWebView, boolean isMediation) {
    adWebView.getViewClient().initialize(
        () -> {
          adListener.onAdClicked();
        }, adFeatureConfig,
        adRequestHelper,
        (str, str2) -> {
          appEventListener.onAppEvent(str, str2);
        }, () -> {
      adDisplayListener.onEvent();
    }, isMediation, null, clickRecorder, new AdClickRouter(this), overlayCallback, viewabilityDelegate,
        sdkVersionProvider, viewabilityHelper, adTracker);

    // Returning false leaves the touch unconsumed, so the web view still handles it. Every touch
    // records a click, and so does every click below.
    adWebView.setOnTouchListener((view, event) -> {
      clickRecorder.recordClick();
      if (overlayCallback != null) overlayCallback.onUserInteraction();
      return false;
    });
    adWebView.setOnClickListener(view -> {
      clickRecorder.recordClick();
      if (overlayCallback != null) overlayCallback.onUserInteraction();
    });

    // The media bridge is attached only when the flag is on and the helper returns a bridge.
    if (FlagsManager.getFlagReader().read(AdFlags.mediaViewBridgeEnabled).booleanValue()) {
      MediaViewBridge mediaViewBridge = mediaHelper.getMediaViewBridge();
      if (mediaViewBridge != null) {
        mediaViewBridge.attachView(adWebView.getView());
      }
    }

    // Both the web view and a wrapper around it are registered on the same executor before the
    // view is attached.
    adWebViewManager.addListener(adWebView, executor);
    adWebViewManager.addListener(new ViewDelegateWrapper(adWebView), executor);
    adWebViewManager.attachView(adWebView.getView());
    // The page can also request active view tracking of itself through this handler, in addition
    // to the direct registration below.
    adWebView.registerHandler("/trackActiveViewUnit",
        (webView, params) -> activeViewTracker.trackActiveViewUnit(adWebView));
    activeViewTracker.register(adWebView);
    // The signals bridge is wired unless the skip flag is set.
    if (!FlagsManager.getFlagReader().read(AdFlags.skipSignalsBridge).booleanValue()) {
      adSignalsBridge.addListener(ViewBinder.of(adWebView), executor);
    }
  }

  public static AdFuture<?> createAdResultFuture(AdWebView adWebView, String str,
      String str2) {
    ResultFuture resultFuture = new ResultFuture();
    // The load listener is set before loadContent, so the result of this load reaches the future.
    adWebView.getViewClient().setLoadListener(new ResultCallbackWrapper(resultFuture));
    adWebView.loadContent(str, str2, null);
    return resultFuture;
  }
}
