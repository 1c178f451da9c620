/*
 * Home-screen on/off switch widget driven by EQService. update draws the switch from the service's
 * enabled state and the theme, and makes a tap send the switch action to the service. clear draws
 * the off look on the general widget background with a different tap action. onUpdate only starts
 * the service if needed, stores the ids and sends a broadcast to registered receivers; it does not
 * build the views itself.
 */
package net.fenvaro.eq.bassbooster.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import bassbooster.equalizer.bass.R;

import net.fenvaro.eq.bassbooster.service.EQService;

import unnamed.ActionNames;
import unnamed.ThemeConfig;
import unnamed.EqualizerState;

public class SwitchWidget extends AppWidgetProvider {
    public static final String TAG = SwitchWidget.class.getSimpleName();
    public static final String ACTION_UPDATE = TAG;

    public static SwitchWidget instance;
    public int[] appWidgetIds = null;

    public static synchronized SwitchWidget getInstance() {
        if (instance == null) {
            instance = new SwitchWidget();
        }
        return instance;
    }

    public void update(EQService context) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_switch);
        // The service serves both as the context and as the source of the on/off state.
        boolean enable = context.isEqualizerEnabled();

        ThemeConfig theme = EqualizerState.theme;
        // With no theme, neither the background nor the switch image is set, and the layout
        // defaults remain.
        if(theme != null){
            mRemoteViews.setInt(R.id.switchBtnBg, "setBackgroundResource", theme.getWidgetSwitchBackground());
        }
        if (enable) {   //状态for on
            if(theme != null){
                mRemoteViews.setImageViewResource(R.id.switchBtn, theme.getWidgetSwitchOnDrawable());
            }
        } else {        //状态for off
            if(theme !=null) {
                mRemoteViews.setImageViewResource(R.id.switchBtn,theme.getWidgetSwitchOffDrawable());
            }
        }

        Intent btnIntent = new Intent(context, EQService.class);
        // The action string comes from ActionNames for this context; the intent is immutable
        // because nothing is filled in later.
        btnIntent.setAction(ActionNames.ActionIds.getInstance(context).getSwitchAction());
        try {
            // If creating the service intent throws, the button gets no click action in these
            // views.
            PendingIntent pendingIntent = PendingIntent.getForegroundService(context, 0, btnIntent, PendingIntent.FLAG_IMMUTABLE);
            mRemoteViews.setOnClickPendingIntent(R.id.switchBtn, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppWidgetManager gm = AppWidgetManager.getInstance(context);
        // Stored ids take priority; otherwise all ids of this provider are looked up.
        if (appWidgetIds != null)
            gm.updateAppWidget(appWidgetIds, mRemoteViews);
        else {
            ComponentName componentName = new ComponentName(context, SwitchWidget.class);
            int[] appWidgetIds = gm.getAppWidgetIds(componentName);
            gm.updateAppWidget(appWidgetIds, mRemoteViews);
        }
    }

    /**
     * Resets the widget to its off look whatever the service state is.
     */
    public void clear(EQService context){
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_switch);
        ThemeConfig theme = EqualizerState.theme;
        if(theme != null){
            // Uses the general widget background, not the switch background that update sets.
            mRemoteViews.setInt(R.id.switchBtnBg, "setBackgroundResource", theme.getWidgetBackground());
            mRemoteViews.setImageViewResource(R.id.switchBtn,theme.getWidgetSwitchOffDrawable());
        }

        Intent btnIntent = new Intent(context, EQService.class);
        // The tap action differs from the switch action that update sets.
        btnIntent.setAction("bassbooster.equalizer.bass_visual");
        try {
            PendingIntent pendingIntent = PendingIntent.getForegroundService(context, 0, btnIntent, PendingIntent.FLAG_IMMUTABLE);
            mRemoteViews.setOnClickPendingIntent(R.id.switchBtn, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppWidgetManager gm = AppWidgetManager.getInstance(context);
        if (appWidgetIds != null)
            gm.updateAppWidget(appWidgetIds, mRemoteViews);
        else {
            ComponentName componentName = new ComponentName(context, SwitchWidget.class);
            // Here the component overload updates every instance of the provider at once.
            gm.updateAppWidget(componentName, mRemoteViews);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

         // Starts the service when it is not running, as a foreground service from Android 8.0 on.
         if(EQService.instance == null){
           if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
               context.startForegroundService(new Intent(context, EQService.class));
           }else{
               context.startService(new Intent(context, EQService.class));
           }
         }

        this.appWidgetIds = appWidgetIds;
        Intent intent = new Intent(TAG);
        intent.setPackage(context.getPackageName());
        // Only receivers registered at runtime get this broadcast, not those declared in the
        // manifest.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(intent);
    }

}
