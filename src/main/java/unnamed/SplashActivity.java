/*
 * Base launcher screen that either shows a privacy-consent step with a start button or runs a
 * timed splash while ads load, then opens the subclass's next activity and finishes. onCreate
 * picks the path: when privacy was already accepted and isPremium is true or the layout mode is
 * nonzero, it shows the layout and waits for onClick; otherwise it loads ads and starts a 3500 ms
 * countdown. integrityOk, from checkNativeKeys, decides whether isAdReady and showAdAndLaunch use
 * the interstitial or the splash ad. The countdown leaves early once an ad is ready, is cancelled
 * on pause and restarted for 1000 ms on resume. Subclasses supply the next activity and the
 * permissions and may override the hooks.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import bassbooster.equalizer.bass.R;

import com.google.android.gms.ads.MobileAds;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.ads.AppOpenAdManager;
import net.fenvaro.android.xmlparser.application.AbstractApplication;

public abstract class SplashActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * When true, no ad is shown from the countdown or the start button; the next activity opens
     * directly. Set from isAdEnabledByDefault in onCreate.
     */
    public boolean splashAdEnabled;
    public RelativeLayout container;
    public LinearLayout privacyLayout;
    public AppCompatCheckBox privacyCheckBox;
    public Button startButton;
    /**
     * The current timer; onPause sets it to null, and that null is what tells onResume to start a
     * new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only on the timed path in onCreate, so pause and resume manage a timer only on that
     * path.
     */
    public boolean timerStarted = false;
    /**
     * Passed as the last argument to loadInterstitial.
     */
    public boolean interstitialEnabled = true;
    /**
     * Length of the first countdown; minus timerTickMillis it is also the remaining-time threshold
     * for leaving early: 3500 - 1000 = 2500, so about one second must pass.
     */
    public long timerTotalMillis = 3500;
    /**
     * Duration of the countdown restarted in onResume, and the minimum wait through the threshold
     * above.
     */
    public long timerTickMillis = 1000;
    /**
     * Ad type code passed to the load calls; recomputed in onCreate as 6 or 4.
     */
    public int adType = 4;
    public boolean privacyFlag = false;
    /**
     * Result of checkNativeKeys. True makes readiness and showing use the interstitial; false
     * makes them use the splash ad and lets loadAds request it.
     */
    public boolean integrityOk = false;

    /**
     * Used only on the consent path; bindViews expects it to contain the container, privacy row,
     * checkbox, policy text and start button ids.
     */
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Activity opened by launchMainActivity when the splash ends.
     */
    public abstract Class getNextActivityClass();

    /**
     * Permissions checked by checkPermissions; null or an empty array means none are required.
     */
    public abstract String[] getPermissions();

    /**
     * Hook called in onCreate after adType is set and before checkNativeKeys and the choice of
     * path.
     */
    public void onPreInit() {
    }

    /**
     * Default for splashAdEnabled; returning true makes every path skip showing an ad.
     */
    public boolean isAdEnabledByDefault() {
        return false;
    }

    /**
     * When false, loadAds skips the interstitial, and with integrityOk true isAdReady always
     * returns false.
     */
    public boolean shouldShowInterstitial() {
        return true;
    }

    /**
     * Ticks every 200 ms. The timer is stored in countDownTimer before start, so onTick can cancel
     * it and onPause can find it.
     */
    public final void startCountdown(long duration) {
        (countDownTimer = new CountDownTimer(duration, 200) {
            // Set once onTick has shown the ad, so onFinish does not launch a second time.
            public boolean finished = false;

            @Override
            public void onTick(long millisUntilFinished) {
                // Leave early once an ad is ready and the minimum wait has passed
                if (!splashAdEnabled && !finished && millisUntilFinished <= timerTotalMillis - timerTickMillis && isAdReady()) {
                    // Cancelling stops further ticks and onFinish. Example: a timer started at
                    // 3500 ms first passes the check at about 2500 ms left, roughly one second in;
                    // a 1000 ms restart from onResume passes on any tick.
                    countDownTimer.cancel();
                    this.finished = true;
                    showAdAndLaunch();
                }
            }

            @Override
            public void onFinish() {
                // Time ran out: open the next activity directly when ads are disabled or none is
                // loaded, otherwise show the ready ad and launch.
                if (this.finished) {
                } else if (splashAdEnabled || !isAdReady()) {
                    launchMainActivity();
                    finish();
                } else {
                    showAdAndLaunch();
                }
            }
        }).start();
    }

    /**
     * Requests only what is not already loaded: the splash ad when integrityOk is false, and the
     * interstitial whenever shouldShowInterstitial is true, whatever integrityOk is.
     */
    public final void loadAds() {
        if (!integrityOk && !AdManager.getInstance().isSplashLoaded()) {
            AdManager.getInstance().loadSplash(this, adType);
        }
        if (shouldShowInterstitial() && !AdManager.getInstance().isInterstitialLoaded()) {
            AdManager.getInstance().loadInterstitial(this, adType, interstitialEnabled);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The privacy screen's request carries its accept result back into the checkbox.
        if (requestCode == PrivacyActivity.REQUEST_CODE && intent != null) {
            // A missing extra reads as false; any change of the box's state reaches
            // onCheckedChanged, which updates the start button.
            boolean accepted = intent.getBooleanExtra("accept", false);
            // privacyCheckBox is assigned only by bindViews on the consent path, so it can be null
            // here.
            if (privacyCheckBox != null) {
                privacyCheckBox.setChecked(accepted);
            }
        }
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the privacy checkbox drives the start button: enabled with its normal text color
        // when checked, disabled with the disabled color otherwise.
        if (compoundButton.getId() == R.id.cb_privacy) {
            startButton.setEnabled(checked);
            startButton.setTextColor(checked ? ContextCompat.getColor(this, R.color.splashButtonTextColor) : ContextCompat.getColor(this, R.color.splashButtonDisableTextColor));
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so it cannot open the next activity after this screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onPause() {
        super.onPause();
        // Cancelled so it cannot fire while paused; clearing the field is the signal onResume
        // checks.
        if ((timerStarted) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onResume() {
        super.onResume();
        // The full 3500 ms is not restarted. Only 1000 ms runs, and since 1000 <= 2500 any tick in
        // it may leave early.
        if (timerStarted && countDownTimer == null) {
            startCountdown(timerTickMillis);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied each time the window regains focus, on API 19 and up.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky, fullscreen and hidden navigation.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Acts only with an AbstractApplication. It initializes the app-open manager, then fetches an
     * ad unless one is already loading or available, so repeated calls do not issue duplicate
     * requests.
     */
    public final void initAppOpenAd() {
        if (getApplication() instanceof AbstractApplication) {
            AbstractApplication abstractApplication = (AbstractApplication) getApplication();
            abstractApplication.initAppOpenAdManager(getApplication());
            if (abstractApplication.getAppOpenAdManager() != null) {
                AppOpenAdManager adManager = abstractApplication.getAppOpenAdManager();
                if (!adManager.isLoading() && !adManager.isAdAvailable()) {
                    adManager.fetchAd();
                }
            }
        }
    }

    /**
     * Must run after setContentView(getLayoutId()). It wires the views and listeners and makes the
     * start button match the checkbox.
     */
    public void bindViews() {
        container = findViewById(R.id.container);
        privacyLayout = findViewById(R.id.ll_privacy);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        TextView textView = findViewById(R.id.tv_privacy_policy);
        startButton = findViewById(R.id.btn_start);
        SpannableStringBuilder policyText = new SpannableStringBuilder();
        String title = getString(R.string.fenvaro_setting_privacypolicy_title);
        policyText.append(title);
        // The whole title is underlined; taps on it reach onClick.
        policyText.setSpan(new UnderlineSpan(), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(policyText);
        startButton.setOnClickListener(this);
        textView.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        privacyCheckBox.setOnCheckedChangeListener(this);
        // The minus sign means not checked. ColorStateList uses the first matching row, so an
        // unchecked box gets the uncheck color and a checked one the check color.
        int[][] states = {new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] colors = {ContextCompat.getColor(this, R.color.splashCheckBoxUnCheckColor), ContextCompat.getColor(this, R.color.splashCheckBoxCheckColor)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(privacyCheckBox, colorStateList);
        // Start is usable only while the box is checked; later changes go through
        // onCheckedChanged.
        startButton.setEnabled(privacyCheckBox.isChecked());
    }

    public void launchMainActivity() {
        startActivity(new Intent(this, getNextActivityClass()));
        // Zero animations make the switch to the next screen immediate.
        overridePendingTransition(0, 0);
    }

    public final boolean isAdReady() {
        // If interstitials are turned off, readiness is false even when one is loaded.
        if (integrityOk) {
            return shouldShowInterstitial() ? AdManager.getInstance().isInterstitialLoaded() : false;
        }
        return AdManager.getInstance().isSplashLoaded();
    }

    // True when all three natively stored keys are empty
    public final boolean checkNativeKeys() {
        boolean keysEmpty = false;
        try {
            if (TextUtils.isEmpty(AbstractApplication.get(4347)) && TextUtils.isEmpty(AbstractApplication.get(4346)) && TextUtils.isEmpty(AbstractApplication.get(4345))) {
                keysEmpty = true;
            }
        } catch (UnsatisfiedLinkError e) {
            // If a native lookup is not linked, an error screen is shown and false is returned.
            NetworkUtils.showNetworkError(this);
        }
        return keysEmpty;
    }

    /**
     * Returns false at the first permission not granted. With no permissions, or below API 23
     * where permissions are granted at install, it returns true.
     */
    public boolean checkPermissions() {
        String[] permissions = getPermissions();
        if (permissions != null && permissions.length != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The next activity is started before the ad is shown, and this screen finishes after. Nothing
     * is shown when integrityOk is true but interstitials are off.
     */
    public final void showAdAndLaunch() {
        launchMainActivity();
        if (integrityOk) {
            if (shouldShowInterstitial()) {
                AdManager.getInstance().showInterstitial();
            }
        } else {
            AdManager.getInstance().showSplash();
        }
        finish();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            // Disabled at once so repeated taps cannot launch twice.
            view.setClickable(false);
            AppHelper.setPrivacyAccepted(this, false);
            // With no ad to show, the ads SDK is initialized muted and ads are requested before
            // moving on; otherwise the ready ad is shown.
            if (splashAdEnabled || !isAdReady()) {
                MobileAds.initialize(getApplicationContext());
                MobileAds.setAppMuted(true);
                loadAds();
                initAppOpenAd();
                launchMainActivity();
                finish();
            } else {
                showAdAndLaunch();
            }
        } else if (view.getId() == R.id.ll_privacy) {
            // A tap anywhere on the privacy row flips the checkbox, which then updates the button.
            privacyCheckBox.toggle();
        } else if (view.getId() == R.id.tv_privacy_policy) {
            try {
                // An exception from opening the policy screen is printed, and the splash stays
                // open.
                PrivacyActivity.start(this, null, privacyFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched again from the launcher while the task already exists: just close
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                finish();
                return;
            }
        }
        // Read before any layout is set; together with isPremium and the layout mode it decides
        // whether the consent screen is shown.
        boolean isPrivacyAccepted = AppHelper.isPrivacyAccepted(this);
        // From API 21 the navigation bar is drawn transparent behind the content; on API 19 and 20
        // it is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Content extends into short-edge display cutouts.
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(attributes);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        checkPermissions();
        splashAdEnabled = isAdEnabledByDefault();
        // Ad type becomes 6 when the application's layout mode is nonzero, otherwise 4.
        adType = getApplication() instanceof AbstractApplication ? ((AbstractApplication) getApplication()).getLayoutMode() != 0 ? 6 : 4 : 4;
        onPreInit();
        // Must come after adType and onPreInit and before loadAds, because loadAds and isAdReady
        // read integrityOk.
        integrityOk = checkNativeKeys();
        boolean isPremium = ContextUtils.isPremium(this);
        boolean defaultLayout = ((AbstractApplication) getApplication()).getLayoutMode() == 0;
        // Consent path: it returns without loading ads or starting the timer and leaves onClick to
        // continue.
        if ((isPremium || !defaultLayout) && isPrivacyAccepted) {
            setContentView(getLayoutId());
            bindViews();
            // Both views are revealed and animated only when neither is visible
            // yet.
            if (privacyLayout.getVisibility() != View.VISIBLE && startButton.getVisibility() != View.VISIBLE) {
                startButton.setVisibility(View.VISIBLE);
                privacyLayout.setVisibility(View.VISIBLE);
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
                startButton.startAnimation(loadAnimation);
                privacyLayout.startAnimation(loadAnimation);
                return;
            }
            return;
        }
        // Timed path: ads load while the 3500 ms countdown runs. timerStarted is set afterwards so
        // pause and resume manage this timer.
        loadAds();
        initAppOpenAd();
        startCountdown(timerTotalMillis);
        timerStarted = true;
    }
}
