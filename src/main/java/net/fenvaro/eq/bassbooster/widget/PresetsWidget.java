/*
 * Home-screen widget that shows a preset list whose rows come from UpdateService through a remote
 * adapter. onUpdate starts EQService if it is not running, stores the widget ids, broadcasts its
 * TAG action within the app and then redraws. update builds the views from the current theme,
 * sends row taps to EQService through a shared intent template and background taps to
 * MainActivity, then pushes the views to the stored ids, or to every widget of this provider when
 * none are stored.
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

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService;
import net.fenvaro.eq.bassbooster.service.UpdateService;

import unnamed.ThemeConfig;
import unnamed.EqualizerState;

public class PresetsWidget extends AppWidgetProvider {
    public static final String TAG = PresetsWidget.class.getSimpleName();
    public static final String ACTION_UPDATE = TAG;

    public static PresetsWidget instance;
    /**
     * Ids from the last onUpdate on this object; when null, update looks up all ids itself.
     */
    public int[] appWidgetIds = null;

    /**
     * Lazily created shared instance, separate from the objects that receive onUpdate.
     */
    public static synchronized PresetsWidget getInstance() {
        if (instance == null) {
            instance = new PresetsWidget();
        }
        return instance;
    }

    public void update(final Context context) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_presets_list);

        Intent intent = new Intent(context, UpdateService.class);
        // The ids are passed to the list service as an extra and may be null.
        intent.putExtra("widgetIds", appWidgetIds);
        mRemoteViews.setRemoteAdapter(R.id.widget_list, intent);

        ThemeConfig theme = EqualizerState.theme;
        // Without a theme the layout keeps its default background and title image.
        if(theme!=null){
            /** 设置布局背景 */
            mRemoteViews.setInt(R.id.contentLayout, "setBackgroundResource", theme.getWidgetBigBackground());
            /** 设置标题图片 */
            mRemoteViews.setImageViewResource(R.id.im_list_view_title,theme.getEqImage());
        }

        //列表项点击时发给服务的预设意图模板
        Intent presetIntent = new Intent(context, EQService.class);
        presetIntent.setAction("bassbooster.equalizer.bass_preset");
        PendingIntent pendingIntent;
        try {
            // The template must be mutable so each row's fill-in intent can add its own data; if
            // creating it throws, the rows get no click target.
            pendingIntent = PendingIntent.getForegroundService(context, 0, presetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            mRemoteViews.setPendingIntentTemplate(R.id.widget_list, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent mainIntent = new Intent(context, MainActivity.class);
        mRemoteViews.setOnClickPendingIntent(R.id.contentLayout, PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE));

        AppWidgetManager gm =  AppWidgetManager.getInstance(context);
        try {
            // Stored ids are updated and their lists reloaded; otherwise every placed widget is
            // updated, and the reload is skipped when none exist.
            if (appWidgetIds != null){
                gm.updateAppWidget(appWidgetIds, mRemoteViews);
                // The list of every id is told to reload its data.
                gm.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list);
            }
            else {
                ComponentName componentName = new ComponentName(context, getClass());
                int[] ids = gm.getAppWidgetIds(componentName);
                gm.updateAppWidget(ids, mRemoteViews);
                if (ids.length > 0) {
                    gm.notifyAppWidgetViewDataChanged(ids, R.id.widget_list);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Starts the service when it is not running, as a foreground service from Android 8.0 on.
        if (EQService.instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, EQService.class));
            }else {
                context.startService(new Intent(context, EQService.class));
            }
        }

        this.appWidgetIds = appWidgetIds;
        // The broadcast is limited to this app's package.
        Intent intent = new Intent(TAG);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        update(context);
    }

}
