/*
 * Supplies the rows of a home-screen widget's preset list. onGetViewFactory gives each request a
 * PresetListFactory bound to the widget ids from the intent. The factory fills its preset list in
 * onCreate and reloads it in every onDataSetChanged. getViewAt builds one row per preset and marks
 * a row as selected when its position equals the stored equalizer position. Tapping a row sends a
 * fill-in intent to EQService with the preset id, the row position and the widget ids.
 */
package net.fenvaro.eq.bassbooster.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import bassbooster.equalizer.bass.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioSettings;
import unnamed.DrawableTinter;
import unnamed.EqualizerDataHolder;
import unnamed.EqualizerState;
import unnamed.Preset;
import unnamed.ThemeConfig;

public class UpdateService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // When the extra is absent, the fallback is a one-element array holding the single id 0,
        // so the factory and every click intent still carry a non-null array.
        int[] appWidgetIds = intent.getIntArrayExtra("widgetIds");
        if (appWidgetIds == null) {
            appWidgetIds = new int[1];
        }
        return new PresetListFactory(this.getApplicationContext(), appWidgetIds);
    }

    public class PresetListFactory implements RemoteViewsFactory {
        public final Context context;
        public ArrayList<Preset> presets;
        public int selectedIndex;
        public int[] widgetIds;

        public PresetListFactory(Context context, int[] appWidgetIds) {
            this.context = context;
            widgetIds = appWidgetIds;
            // Looper.prepare throws if the thread already has a Looper, so one is prepared only
            // when none exists.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }

        @Override
        public int getCount() {
            // The list is null before onCreate and after onDestroy, so the count is 0 in those
            // states instead of failing.
            return presets == null ? 0 : presets.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_preset_item);
            remoteView.setTextViewText(R.id.titleTxt, presets.get(position).getName());
            ThemeConfig config = EqualizerState.theme;
            // Icon, text colour and background are styled only when a theme is loaded; otherwise
            // the row keeps the layout's defaults.
            if (config != null) {
                int presetIcon = EqualizerState.getPresetIcon(presets.get(position).getType());
                Drawable drawable = DrawableTinter.Instance.tint(context.getResources(), presetIcon, config.getWidgetListItemColor());
                // The selected row uses the untinted icon resource. Other rows use the icon tinted
                // with the theme's list-item colour, and fall back to the plain resource when
                // tinting returns null.
                if (position == selectedIndex) {
                    remoteView.setImageViewResource(R.id.img_widget_itemIcon, presetIcon);
                } else if (drawable != null) {
                    Bitmap bitmap = DrawableTinter.Instance.toBitmap(drawable);
                    remoteView.setImageViewBitmap(R.id.img_widget_itemIcon, bitmap);
                } else {
                    remoteView.setImageViewResource(R.id.img_widget_itemIcon, presetIcon);
                }
                remoteView.setTextColor(R.id.titleTxt, position == selectedIndex ? Color.parseColor("#FFFFFF") : config.getWidgetListItemColor());
                remoteView.setInt(R.id.itemLayout, "setBackgroundResource", position == selectedIndex ? config.getWidgetItemBackground() : config.getWidgetItemUnselectedBackground());
            }
            Intent clickIntent = new Intent(context, EQService.class);
            clickIntent.setAction("bassbooster.equalizer.bass_preset");
            clickIntent.putExtra("id", presets.get(position).getId());
            clickIntent.putExtra("pos", position);
            clickIntent.putExtra("widgetIds", widgetIds);
            // This fill-in intent is merged into the pending intent template set on the widget's
            // collection, so its extras tell EQService which row was tapped.
            remoteView.setOnClickFillInIntent(R.id.itemLayout, clickIntent);

            return remoteView;
        }

        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public void onCreate() {
            List<Preset> presetList = EqualizerState.presets;
            // A non-empty in-memory preset list is copied into the factory's own list. An empty or
            // missing list falls back to loading the presets from storage.
            if (presetList != null && presetList.size() > 0) {
                presets = new ArrayList<>();
                presets.addAll(EqualizerState.presets);
            } else {
                EqualizerDataHolder equalizerHolder = new EqualizerDataHolder(context);
                // The cast requires loadPresets to return an ArrayList.
                presets = (ArrayList<Preset>) equalizerHolder.loadPresets();
            }
            selectedIndex = AudioSettings.getEqualizerPosition(context);
        }

        @Override
        public void onDataSetChanged() {
            if (presets != null) {
                presets.clear();
            }
            presets = null;
            EqualizerDataHolder equalizerHolder = new EqualizerDataHolder(context);
            // Unlike onCreate, a data change always reloads from storage, so the rows reflect the
            // saved presets and the current selected position.
            presets = (ArrayList<Preset>) equalizerHolder.loadPresets();
            selectedIndex = AudioSettings.getEqualizerPosition(context);
            Log.e("widget-datachange", "==" + selectedIndex);
        }

        @Override
        public void onDestroy() {
            if (presets != null) {
                presets.clear();
            }
            presets = null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, which hasStableIds reports as stable.
            return position;
        }

    }
}
