package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Launch screen that either waits out a countdown while ads load or shows a privacy consent step
 * first.
 */
public abstract class SplashActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public boolean splashAdEnabled;
    public RelativeLayout container;
    public LinearLayout privacyLayout;
    public AppCompatCheckBox privacyCheckBox;
    public Button startButton;
    public CountDownTimer countDownTimer;
    public boolean timerStarted = false;
    public boolean interstitialEnabled = true;
    /**
     * Total wait is 3500 ms; an early exit is allowed once 1000 ms of it have passed.
     */
    public long timerTotalMillis = 3500;
    public long timerTickMillis = 1000;
    public int adType = 4;
    public boolean privacyFlag = false;
    public boolean integrityOk = false;

    public static boolean isSplashAdEnabled(SplashActivity activity) {
        return activity.splashAdEnabled;
    }

    public static boolean checkAdReady(SplashActivity activity) {
        return activity.isAdReady();
    }

    public static CountDownTimer getTimer(SplashActivity activity) {
        return activity.countDownTimer;
    }

    public static void runAdAndLaunch(SplashActivity activity) {
        activity.showAdAndLaunch();
    }

    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    public abstract Class getNextActivityClass();

    public abstract String[] getPermissions();

    public void onPreInit() {
    }

    public boolean isAdEnabledByDefault() {
        return false;
    }

    public boolean shouldShowInterstitial() {
        return true;
    }

    public final void startCountdown(long duration) {
        (countDownTimer = new CountDownTimer(duration, 200) {
            public boolean finished = false;

            @Override
            public void onTick(long millisUntilFinished) {
                // Leave early once an ad is ready and the minimum wait has passed
                if (!splashAdEnabled && !finished && millisUntilFinished <= timerTotalMillis - timerTickMillis && isAdReady()) {
                    getTimer(SplashActivity.this).cancel();
                    // Marks the launch as done so onFinish does not launch a second time.
                    this.finished = true;
                    runAdAndLaunch(SplashActivity.this);
                }
            }

            @Override
            public void onFinish() {
                // Already launched from onTick; nothing left to do.
                if (this.finished) {
                } else if (splashAdEnabled || !isAdReady()) {
                    launchMainActivity();
                    finish();
                } else {
                    runAdAndLaunch(SplashActivity.this);
                }
            }
        }).start();
    }

    public final void loadAds() {
        // When integrityOk is true the splash ad is not loaded; only the interstitial path
        // applies.
        if (!integrityOk && !AdManager.getInstance().isSplashLoaded()) {
            AdManager.getInstance().loadSplash(this, adType);
        }
        if (shouldShowInterstitial() && !AdManager.getInstance().isInterstitialLoaded()) {
            AdManager.getInstance().loadInterstitial(this, adType, interstitialEnabled);
        }
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 272 carries the privacy screen's accept result back into the checkbox.
        if (i == 272 && intent != null) {
            boolean booleanExtra = intent.getBooleanExtra("accept", false);
            CheckBox checkBox = privacyCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(booleanExtra);
            }
        }
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton.getId() == R.id.cb_privacy) {
            startButton.setEnabled(z);
            startButton.setTextColor(z ? ContextCompat.getColor(this, R.color.splashButtonTextColor) : ContextCompat.getColor(this, R.color.splashButtonDisableTextColor));
        }
    }

    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }

    public void onPause() {
        super.onPause();
        // Dropping the timer to null lets onResume tell that it must restart.
        if ((timerStarted) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onResume() {
        super.onResume();
        if (timerStarted && countDownTimer == null) {
            // Restarts with only the tick length, 1000 ms by default, rather than the full wait.
            startCountdown(timerTickMillis);
        }
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z && Build.VERSION.SDK_INT >= 19) {
            // 5894 combines immersive sticky, fullscreen and hidden navigation flags.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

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

    public void bindViews() {
        container = findViewById(R.id.container);
        privacyLayout = findViewById(R.id.ll_privacy);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        TextView textView = findViewById(R.id.tv_privacy_policy);
        startButton = findViewById(R.id.btn_start);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String string = getString(R.string.fenvaro_setting_privacypolicy_title);
        spannableStringBuilder.append(string);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, string.length(), 33);
        textView.setText(spannableStringBuilder);
        startButton.setOnClickListener(this);
        textView.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        privacyCheckBox.setOnCheckedChangeListener(this);
        // The two states are unchecked and checked, matched by index to the two colors below.
        int[][] iArr = {new int[]{-16842912}, new int[]{16842912}};
        int[] iArr2 = {ContextCompat.getColor(this, R.color.splashCheckBoxUnCheckColor), ContextCompat.getColor(this, R.color.splashCheckBoxCheckColor)};
        ColorStateList colorStateList = new ColorStateList(iArr, iArr2);
        CompoundButtonCompat.setButtonTintList(privacyCheckBox, colorStateList);
        // Start stays disabled until the privacy box is checked.
        startButton.setEnabled(privacyCheckBox.isChecked());
    }

    public void launchMainActivity() {
        startActivity(new Intent(this, getNextActivityClass()));
        overridePendingTransition(0, 0);
    }

    public final boolean isAdReady() {
        // With integrityOk true, readiness depends on the interstitial path; otherwise on the
        // splash ad.
        if (integrityOk) {
            return shouldShowInterstitial() ? AdManager.getInstance().isInterstitialLoaded() : false;
        }
        return AdManager.getInstance().isSplashLoaded();
    }

    // True when all three natively stored keys are empty
    public final boolean checkNativeKeys() {
        // Defaults to false, which is also the result when the native library cannot be linked.
        boolean z = false;
        try {
            if (TextUtils.isEmpty(AbstractApplication.get(4347)) && TextUtils.isEmpty(AbstractApplication.get(4346)) && TextUtils.isEmpty(AbstractApplication.get(4345))) {
                z = true;
            }
        } catch (UnsatisfiedLinkError e) {
            NetworkUtils.showNetworkError(this);
        }
        return z;
    }

    public boolean checkPermissions() {
        String[] permissions = getPermissions();
        // Runtime permissions exist only from API 23; earlier, or with none requested, this
        // reports granted.
        if (permissions != null && permissions.length != 0 && Build.VERSION.SDK_INT >= 23) {
            for (String checkSelfPermission : permissions) {
                if (ContextCompat.checkSelfPermission(this, checkSelfPermission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void showAdAndLaunch() {
        // The next screen is started before the ad is shown, so the ad appears over it and this
        // screen then closes.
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
            // Blocks repeated taps from launching twice.
            view.setClickable(false);
            AppHelper.setPrivacyAccepted(this, false);
            // Without a ready ad, ads are initialized and loaded here, then the next screen opens
            // directly.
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
            privacyCheckBox.toggle();
        } else if (view.getId() == R.id.tv_privacy_policy) {
            try {
                PrivacyActivity.start(this, null, privacyFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launched again from the launcher while the task already exists: just close
        if ((getIntent().getFlags() & 4194304) != 0) {
            if ("android.intent.action.MAIN".equals(getIntent().getAction())) {
                finish();
                return;
            }
        }
        boolean isPrivacyAccepted = AppHelper.isPrivacyAccepted(this);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // 134217728 is the translucent navigation flag; Integer.MIN_VALUE requests drawing
            // system bar backgrounds.
            window.clearFlags(134217728);
            window.getDecorView().setSystemUiVisibility(768);
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Mode 1 lets content extend into short-edge display cutouts.
                attributes.layoutInDisplayCutoutMode = 1;
                getWindow().setAttributes(attributes);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(134217728, 134217728);
        }
        checkPermissions();
        splashAdEnabled = isAdEnabledByDefault();
        // Ad type becomes 6 when the application's layout mode is nonzero, otherwise 4.
        adType = getApplication() instanceof AbstractApplication ? ((AbstractApplication) getApplication()).getLayoutMode() != 0 ? 6 : 4 : 4;
        onPreInit();
        integrityOk = checkNativeKeys();
        boolean isPremium = ContextUtils.isPremium(this);
        // This cast is unchecked, unlike the guarded cast above it.
        boolean z2 = ((AbstractApplication) getApplication()).getLayoutMode() == 0;
        // These cases show the consent layout and skip the countdown; all others load ads and
        // start the timer.
        if ((isPremium || !z2) && isPrivacyAccepted) {
            setContentView(getLayoutId());
            bindViews();
            // 0 is View.VISIBLE; both views are revealed and animated only when neither is visible
            // yet.
            if (privacyLayout.getVisibility() != 0 && startButton.getVisibility() != 0) {
                startButton.setVisibility(0);
                privacyLayout.setVisibility(0);
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
                startButton.startAnimation(loadAnimation);
                privacyLayout.startAnimation(loadAnimation);
                return;
            }
            return;
        }
        loadAds();
        initAppOpenAd();
        startCountdown(timerTotalMillis);
        // Set after starting so onPause and onResume manage the timer from here on.
        timerStarted = true;
    }
}
