/*
 * Robolectric tests for the three home screen widgets, run against a live EQService and
 * Robolectric's widget manager. Widgets are checked by the resource id each ImageView's drawable
 * was created from, compared with the current theme's widget icons. A tap on a widget view starts
 * the service through its PendingIntent; the test catches that start and hands the intent to the
 * running service, since Robolectric only records it. For the presets widget, rows come from
 * UpdateService's RemoteViewsFactory, and a row tap is sent as the start command the list template
 * would send.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import net.fenvaro.eq.bassbooster.service.EQService;
import net.fenvaro.eq.bassbooster.service.UpdateService;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidgetVisual;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import unnamed.EqualizerState;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private EQService service;
    private ShadowAppWidgetManager widgets;

    @Before
    public void start() {
        // Starts the service with start id 1 before any widget exists, so widget updates and taps
        // find it running.
        service = Robolectric.buildService(EQService.class, new Intent(context, EQService.class)).create().startCommand(0, 1).get();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int image(View view, int id) {
        // Returns the drawable's source resource id, which Robolectric records, so images can be
        // compared by id.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The tap's intent reaches the service as the system would start it. */
    private void tap(View view) {
        view.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Start id 2 follows the 1 used by start().
        service.onStartCommand(started, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether any bar lights over a few of the animation's 500 ms frames. */
    private boolean barsLit(int id) {
        // Three sample bars out of the widget's row; if any shows the on icon, the spectrum is
        // animating.
        int[] bars = {R.id.tv_widget4, R.id.tv_widget8, R.id.tv_widget12};
        for (int frame = 0; frame < 5; frame++) {
            // Each pass advances the clock by one 500 ms frame, five frames, 2500 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (int bar : bars) {
                if (image(widgets.getViewFor(id), bar) == EqualizerState.theme.getWidgetSpectrumOnIcon()) return true;
            }
        }
        return false;
    }

    @Test
    public void theSwitchWidgetShowsAndTogglesTheEqualizer() {
        int id = widgets.createWidget(SwitchWidget.class, R.layout.widget_switch);
        shadowOf(Looper.getMainLooper()).idle();
        // The equalizer is on after start, so the switch shows the theme's on drawable.
        assertEquals(EqualizerState.theme.getWidgetSwitchOnDrawable(), image(widgets.getViewFor(id), R.id.switchBtn));

        tap(widgets.getViewFor(id).findViewById(R.id.switchBtn));
        assertFalse(service.isEqualizerEnabled());
        assertEquals(EqualizerState.theme.getWidgetSwitchOffDrawable(), image(widgets.getViewFor(id), R.id.switchBtn));
    }

    @Test
    public void theVisualWidgetAnimatesWhileMusicPlaysAndTogglesTheEqualizer() throws Exception {
        int id = widgets.createWidget(SwitchWidgetVisual.class, R.layout.widget_switch_visual);
        shadowOf(Looper.getMainLooper()).idle();
        int off = EqualizerState.theme.getWidgetSpectrumOffIcon();
        // Before music plays, bar 1 shows the off icon.
        assertEquals("no music, no bars", off, image(widgets.getViewFor(id), R.id.tv_widget1));

        MainScreenTest.musicPlays(true);
        assertTrue(service.isPlaying());
        assertTrue("bars light while music plays", barsLit(id));

        tap(widgets.getViewFor(id).findViewById(R.id.switchBtn));
        assertFalse(service.isEqualizerEnabled());
        // After the toggle, none of the three bars lights during the five frames.
        assertFalse("the equalizer is off: no bars", barsLit(id));
    }

    @Test
    public void thePresetsWidgetListsThePresetsAndARowAppliesOne() throws Exception {
        widgets.createWidget(PresetsWidget.class, R.layout.widget_presets_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Creating UpdateService directly gives the factory the widget's list would use.
        UpdateService list = Robolectric.buildService(UpdateService.class).create().get();
        RemoteViewsService.RemoteViewsFactory rows = list.onGetViewFactory(new Intent(context, UpdateService.class));
        // onCreate loads the rows; 22 matches the built-in preset count.
        rows.onCreate();
        assertEquals(22, rows.getCount());
        RemoteViews row = rows.getViewAt(2);
        View dance = row.apply(context, new FrameLayout(context));
        assertEquals("Dance", ((TextView) dance.findViewById(R.id.titleTxt)).getText().toString());

        // A row's tap carries its position to the service through the list's template.
        service.onStartCommand(new Intent(context, EQService.class).setAction("bassbooster.equalizer.bass_preset").putExtra("pos", 2), 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Equalizer equalizer = (Equalizer) ServiceTest.effect(service.equalizer, "equalizer");
        assertEquals(600, equalizer.getBandLevel((short) 0));
        // The factory rebuilds its rows so the new selection shows; the selected row's title is
        // opaque white, 0xFFFFFFFF.
        rows.onDataSetChanged();
        View selected = rows.getViewAt(2).apply(context, new FrameLayout(context));
        assertEquals(0xFFFFFFFF, ((TextView) selected.findViewById(R.id.titleTxt)).getCurrentTextColor());
    }
}
