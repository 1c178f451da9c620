/*
 * Drives a home-screen widget with an equalizer switch button and twelve spectrum bars. The
 * service calls update or clear, which build a RemoteViews from the theme in EqualizerState, wire
 * the button to EQService and the bar area to MainActivity, and send it through pushUpdate. While
 * the equalizer is on and playing, a Handler loop repaints the bars with random heights every 500
 * ms. The animating flag stops update from starting a second loop, and clear, onDisabled and
 * onDeleted cancel it. onUpdate starts EQService if it has no instance, stores the widget ids and
 * broadcasts TAG inside the package.
 */
package net.fenvaro.eq.bassbooster.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import bassbooster.equalizer.bass.R;

import java.util.Random;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService;

import unnamed.ActionNames;
import unnamed.EqualizerState;
import unnamed.ThemeConfig;

public class SwitchWidgetVisual extends AppWidgetProvider {

    public final static String TAG = SwitchWidgetVisual.class
            .getSimpleName();
    /**
     * Broadcast inside the package whenever widgets are removed; ACTION_VISUAL is the same string.
     */
    public final static String DELETE_ACTION = TAG + "_DELETE13";
    /**
     * The same string that onUpdate broadcasts.
     */
    public static final String ACTION_UPDATE = TAG;
    public static final String ACTION_VISUAL = DELETE_ACTION;
    /**
     * Null means pushUpdate targets every widget of this provider class; onUpdate sets it.
     */
    public int[] appWidgetIds = null;

    /**
     * Bound to the looper of the thread that creates the instance, so every animation frame runs
     * on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Lazily filled by getInstance.
     */
    public static SwitchWidgetVisual instance;
    /**
     * Set by update and clear; the runnable and pushUpdate read it, so one of those must run
     * before the loop starts.
     */
    public EQService service;

    public Random random = new Random();
    /**
     * Bar ids in on-screen order; the runnable treats them as three groups of four.
     */
    public int[] barIds = new int[]{R.id.tv_widget1, R.id.tv_widget2, R.id.tv_widget3, R.id.tv_widget4,
            R.id.tv_widget5, R.id.tv_widget6, R.id.tv_widget7, R.id.tv_widget8, R.id.tv_widget9,
            R.id.tv_widget10, R.id.tv_widget11, R.id.tv_widget12};

    public boolean animating = false;

    // Redraws the bars with random levels and reschedules itself every 500 ms
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ThemeConfig themeConfig = EqualizerState.theme;
                // Set here as well as by the caller, so any run of the loop marks the animation
                // as active.
                animating = true;
                RemoteViews rv = new RemoteViews(service.getPackageName(),
                        R.layout.widget_switch_visual);
                rv.setInt(R.id.widgetSwitchVisualBg, "setBackgroundResource", themeConfig.getWidgetSpectrumBackground());
                rv.setImageViewResource(R.id.switchBtn, themeConfig.getWidgetSwitchOnDrawable());
                if (random == null)
                    random = new Random();

                // Each group lights bar i when i >= its threshold, so each group lights 0 to 4
                // bars. For example, red = 1 lights indexes 1 to 3, blue = 4 lights all of 4 to 7,
                // and green = 12 lights none.
                int red = random.nextInt(5);
                int blue = random.nextInt(5) + 4;
                int green = random.nextInt(5) + 8;
                int colorOn = themeConfig.getWidgetSpectrumOnIcon();
                int colorOff = themeConfig.getWidgetSpectrumOffIcon();
                for (int i = 0; i < barIds.length; i++) {
                    if (i < 4)
                        rv.setImageViewResource(barIds[i], i >= red ? colorOn : colorOff);
                    else if (i < 8) {
                        rv.setImageViewResource(barIds[i], i >= blue ? colorOn : colorOff);
                    } else {
                        rv.setImageViewResource(barIds[i], i >= green ? colorOn : colorOff);
                    }
                    pushUpdate(rv);
                }
                pushUpdate(rv);
                // The loop repeats until removeCallbacks cancels it or an exception skips this
                // repost.
                handler.postDelayed(animationRunnable, 500);
            } catch (RuntimeException e) {
                // Also covers a null theme or service, which ends the loop because the repost is
                // skipped; the flag is cleared so that the next update starts it again.
                animating = false;
                e.printStackTrace();
            }
        }
    };

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized SwitchWidgetVisual getInstance() {
        if (instance == null) {
            instance = new SwitchWidgetVisual();
        }
        return instance;
    }

    /**
     * Records the service for later frames. With a null theme no drawables are set, but the click
     * targets are still wired and the animation state is still updated.
     */
    public void update(EQService service) {
        this.service = service;
        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.widget_switch_visual);
        boolean isEqualizerEnabled = service.isEqualizerEnabled();
        ThemeConfig themeConfig = EqualizerState.theme;
        if (themeConfig != null) {
            rv.setInt(R.id.widgetSwitchVisualBg, "setBackgroundResource", themeConfig.getWidgetSpectrumBackground());
            rv.setImageViewResource(R.id.switchBtn,
                    isEqualizerEnabled ? themeConfig.getWidgetSwitchOnDrawable() : themeConfig.getWidgetSwitchOffDrawable());
            // The bars are forced off only when they will not animate; otherwise the running loop
            // paints them.
            if (!isEqualizerEnabled || !service.isPlaying()) {
                for (int i = 0; i < barIds.length; i++) {
                    rv.setImageViewResource(barIds[i], themeConfig.getWidgetSpectrumOffIcon());
                }
            }
        }
        // The loop starts only when the equalizer is enabled, music is playing and no loop is
        // running. Every other case cancels any pending frame and clears the flag.
        if (isEqualizerEnabled) {
            if (service.isPlaying()) {
                if (!animating) {
                    animating = true;
                    // post rather than postDelayed, so the first frame is drawn at once.
                    handler.post(animationRunnable);
                }
            } else {
                handler.removeCallbacks(animationRunnable);
                animating = false;
            }
        } else {
            handler.removeCallbacks(animationRunnable);
            animating = false;
        }

        Intent switchIntent = new Intent(service, EQService.class);
        switchIntent.setAction(ActionNames.ActionIds.getInstance(service).getSwitchAction());
        // Any exception while creating the pending intent is logged, and the button is left
        // without a click action.
        try {
            rv.setOnClickPendingIntent(R.id.switchBtn,
                    PendingIntent.getForegroundService(service, 0, switchIntent, PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the bars opens MainActivity.
        rv.setOnClickPendingIntent(
                R.id.barLayout,
                PendingIntent.getActivity(service, 0, new Intent(service, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));

        pushUpdate(rv);
    }

    /**
     * Shows the off look whatever the service state is. The loop is cancelled first so that no
     * pending frame repaints lit bars over it.
     */
    public void clear(EQService service) {
        this.service = service;
        RemoteViews rv = new RemoteViews(service.getPackageName(), R.layout.widget_switch_visual);
        handler.removeCallbacks(animationRunnable);
        animating = false;
        ThemeConfig themeConfig = EqualizerState.theme;
        if (themeConfig != null) {
            rv.setInt(R.id.widgetSwitchVisualBg, "setBackgroundResource", themeConfig.getWidgetSpectrumBackground());
            rv.setImageViewResource(R.id.switchBtn, themeConfig.getWidgetSwitchOffDrawable());
            for (int i = 0; i < barIds.length; i++) {
                rv.setImageViewResource(barIds[i], themeConfig.getWidgetSpectrumOffIcon());
            }
        }
        Intent switchIntent = new Intent(service, EQService.class);
        // This action is a fixed string, not the one update takes from ActionNames.
        switchIntent.setAction("bassbooster.equalizer.bass_visual");
        try {
            PendingIntent pi = PendingIntent.getForegroundService(service, 0, switchIntent, PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.switchBtn, pi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rv.setOnClickPendingIntent(
                R.id.barLayout,
                PendingIntent.getActivity(service, 0,
                        new Intent(service, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));

        pushUpdate(rv);
    }

    /**
     * Errors are caught along with exceptions, so a failed push never escapes into the animation
     * loop.
     */
    public void pushUpdate(RemoteViews views) {
        try {
            // Update specific list of appWidgetIds if given,
            // otherwise default to all
            final AppWidgetManager gm = AppWidgetManager.getInstance(service);
            if (appWidgetIds != null) {
                gm.updateAppWidget(appWidgetIds, views);
            } else {
                gm.updateAppWidget(
                        gm.getAppWidgetIds(new ComponentName(service, getClass())),
                        views);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (java.lang.Error error) {
            error.printStackTrace();
        }

    }

    /**
     * Runs when the last widget of this provider is removed.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        context.sendBroadcast(new Intent(DELETE_ACTION).setPackage(context
                .getPackageName()));
        handler.removeCallbacks(animationRunnable);
        animating = false;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        context.sendBroadcast(new Intent(DELETE_ACTION).setPackage(context
                .getPackageName()));
        handler.removeCallbacks(animationRunnable);
        animating = false;
    }

    /**
     * Before starting the service, API 26 and later need startForegroundService.
     * FLAG_RECEIVER_REGISTERED_ONLY limits the TAG broadcast to receivers registered at runtime.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (EQService.instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, EQService.class));
            } else {
                context.startService(new Intent(context, EQService.class));
            }
        }
        this.appWidgetIds = appWidgetIds;
        Intent intent = new Intent(TAG);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }
}
