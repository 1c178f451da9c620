/*
 * Robolectric tests that drive the main screen's controls, with touch events and with direct
 * listener calls. Each test checks the result in up to three places: the effects of the running
 * EQService, the values saved in settings or presets, and the views. Every test opens the screen
 * through MainScreenTest.openMainScreen and reads effects through ServiceTest.effect. The helpers
 * turn, drag and drawFrames make up the touch path: events go to the activity or the view, and a
 * frame is drawn after each step, since the views pass on values as they draw.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService;
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;
import net.fenvaro.eq.bassbooster.view.FirstVolumeView;
import net.fenvaro.eq.bassbooster.view.VolumeView;
import net.fenvaro.eq.bassbooster.view.third.VolumeSeekBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AudioSettings;
import unnamed.BoostView;
import unnamed.EqualizerBandController;
import unnamed.EqualizerDataHolder;
import unnamed.EqualizerFragment;
import unnamed.EqualizerState;
import unnamed.LoudnessController;
import unnamed.Preset;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * Depth-first search in child order that tests the view itself first, so the first match in
     * layout order wins; it returns null when the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs every main-looper task that is already due without moving the clock, so work posted by
     * a listener call is done before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bandsDialsAndLoudnessReachTheService() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        EQService service = EQService.instance;
        EqualizerBandController bands = (EqualizerBandController) main.equalizerFragment.equalizerController;

        // The band bar's listener is called directly with 7 and no touch; the equalizer then holds
        // 7 dB as 700 millibels.
        bands.bandSeekBars[1].seekBarListener.onProgressChanged(7, false, false);
        idle();
        Equalizer equalizer = (Equalizer) ServiceTest.effect(service.equalizer, "equalizer");
        assertEquals(700, equalizer.getBandLevel((short) 1));

        // With band 1 switched off, the effect keeps that band at zero, and the selected preset
        // stores 0 in that band's state.
        bands.bandSwitches[1].setChecked(false);
        idle();
        assertEquals("a band switched off plays flat", 0, equalizer.getBandLevel((short) 1));
        Preset saved = new EqualizerDataHolder(main).loadPresets().get(EqualizerState.selectedIndex);
        assertEquals(0, saved.getBandStates()[1]);

        // A finger turned round each control's drawn centre: down to nothing, then up by a quarter of its sweep.
        turn(main, main.findViewById(R.id.bassBooster), 405, 135);
        turn(main, main.findViewById(R.id.bassBooster), 135, 201);
        // Bass strength is read both from the service's BassBoost effect and from the saved
        // setting, on a 0 to 1000 scale.
        assertEquals(250, ((BassBoost) ServiceTest.effect(service.equalizer, "bassBoost")).getRoundedStrength(), 30);
        assertEquals(250, AudioSettings.getBassBoost(main), 30);
        // A full turn from 135 to 405 must drive the virtualizer to exactly 1000, with no
        // tolerance.
        turn(main, main.findViewById(R.id.virtualizer), 135, 405);
        assertEquals(1000, ((Virtualizer) ServiceTest.effect(service.equalizer, "virtualizer")).getRoundedStrength());
        assertEquals(1000, AudioSettings.getVirtualizer(main));

        // The loudness stays heard at the value the finger leaves.
        int before = LoudnessController.LoudnessPrefs.getGain(main);
        // A turn of 126 degrees is expected to add half of the maximum gain, within 300; the
        // enhancer's target only has to come within 100 of the saved gain.
        turn(main, main.findViewById(R.id.volumeView), 144, 270);
        int gain = LoudnessController.LoudnessPrefs.getGain(main);
        assertEquals(before + LoudnessController.LoudnessPrefs.getMaxGain() / 2, gain, 300);
        assertEquals(gain, service.slaveController.enhancer.getTargetGain(), 100);
    }

    /** A finger put down on a control at one angle (degrees clockwise from 3 o'clock) and drawn round to another. */
    static void turn(MainActivity main, View control, int from, int to) {
        // Window coordinates are used because the events go through the activity's
        // dispatchTouchEvent and are routed like real touches.
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The finger circles the centre at a distance of 35% of the control's shorter side.
        float radius = Math.min(control.getWidth(), control.getHeight()) * 0.35f;
        int step = to > from ? 3 : -3;
        // The loop stops only when angle lands exactly on to + step, so from and to must differ by
        // a multiple of 3. For example, 405 to 135 gives 91 events: the first is ACTION_DOWN, the
        // last ACTION_UP and the rest ACTION_MOVE.
        for (int angle = from; angle != to + step; angle += step) {
            int action = angle == from ? MotionEvent.ACTION_DOWN : angle == to ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event time in milliseconds equals the degrees travelled, so a 270-degree turn spans
            // 270 ms. The y coordinate adds the sine because screen y grows downward, which makes
            // rising angles clockwise.
            main.dispatchTouchEvent(MotionEvent.obtain(0, Math.abs(angle - from), action,
                    at[0] + control.getWidth() / 2f + radius * (float) Math.cos(Math.toRadians(angle)),
                    at[1] + control.getHeight() / 2f + radius * (float) Math.sin(Math.toRadians(angle)), 0));
            drawFrames(main, 1);
        }
        // One more frame after ACTION_UP lets the control report the value it was released at.
        drawFrames(main, 1);
    }

    /** Frames of the screen: the band sliders tell their value as they draw. */
    static void drawFrames(MainActivity main, int frames) {
        // The window must already be laid out, because createBitmap rejects a zero width or
        // height.
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            // Each frame advances the paused main looper by 16 ms before drawing, so animations
            // and delayed posts move on at about 60 frames a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    /** A finger put down on a view, moved once by (dx, dy) and lifted there, a frame drawn after each step. */
    static void drag(MainActivity main, View view, float x, float y, float dx, float dy) {
        // Coordinates here are in the view's own frame, because the events go straight to
        // view.dispatchTouchEvent; the event times are 0, 10 and 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        drawFrames(main, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        drawFrames(main, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Five frames after lifting give the view time to settle and report its final value.
        drawFrames(main, 5);
    }

    @Test
    public void slidersStayWhereTheFingerLeavesThem() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        EQService service = EQService.instance;
        // Sixty frames, about a second of looper time, let the band bars lay out and draw before
        // thumbRect and pixelsPerDb are read.
        drawFrames(main, 60);
        EqualizerSeekBar band = (EqualizerSeekBar) ((EqualizerBandController) main.equalizerFragment.equalizerController).bandSeekBars[2];
        int db = band.currentDb;
        // Starting on the thumb's top edge and moving up by 4 dB's worth of pixels must raise the
        // band by exactly 4 dB. The effect holds this as (db + 4) * 100 millibels, so 2 dB becomes
        // 600.
        drag(main, band, band.getWidth() / 2f, band.thumbRect.top, 0, -4 * band.pixelsPerDb);
        assertEquals(db + 4, band.currentDb);
        assertEquals((db + 4) * 100, ((Equalizer) ServiceTest.effect(service.equalizer, "equalizer")).getBandLevel((short) 2));

        // Theme 3's loudness bar: the gain kept on release is the one heard, and both are where the finger stopped.
        ThemeTest.pick(main, R.id.img_theme_icon03, true);
        // These frames let the new theme's layout draw before its bar is looked up.
        drawFrames(main, 5);
        VolumeSeekBarView bar = main.findViewById(R.id.volumeSb_boost);
        int gain = bar.getValue();
        // The drag starts at the slider's right edge and moves 1000 gain units times
        // horizontalScale pixels, so the value must rise by 1000, within 20.
        drag(main, bar, bar.sliderRect.right, bar.getHeight() / 2f, 1000 * bar.horizontalScale, 0);
        assertEquals(gain + 1000, bar.getValue(), 20);
        // The saved gain must equal the bar's value exactly, while the enhancer's target may
        // differ from it by up to 100.
        assertEquals(bar.getValue(), LoudnessController.LoudnessPrefs.getGain(main));
        assertEquals(bar.getValue(), service.slaveController.enhancer.getTargetGain(), 100);

        ThemeTest.pick(main, R.id.img_theme_icon04, true);
        drawFrames(main, 5);
        VolumeView fourth = main.findViewById(R.id.volumeView);
        gain = fourth.getValue();
        // Theme 4's view is dragged the other way, 1000 units down, scaled by its own scale field.
        drag(main, fourth, fourth.thumbBounds.right, fourth.getHeight() / 2f, -1000 * fourth.scale, 0);
        assertEquals(gain - 1000, fourth.getValue(), 20);
        assertEquals(fourth.getValue(), LoudnessController.LoudnessPrefs.getGain(main));
        assertEquals(fourth.getValue(), service.slaveController.enhancer.getTargetGain(), 100);
    }

    @Test
    public void theLoudnessKnobSwitchesThePowerOnATapOnly() {
        MainActivity main = MainScreenTest.openMainScreen();
        EQService service = EQService.instance;
        FirstVolumeView knob = main.findViewById(R.id.volumeView);
        float x = knob.getWidth() / 2f, y = knob.getHeight() / 2f;
        // A press that the system cancels must not toggle the power; only a DOWN followed by an UP
        // at the same point counts as a tap.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        drawFrames(main, 1);
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, x, y, 0));
        drawFrames(main, 2);
        assertTrue("a press taken back leaves the equalizer on", service.isEqualizerEnabled());

        knob.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, x, y, 0));
        drawFrames(main, 1);
        // The UP completes a tap, which turns off the equalizer that was on after opening.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y, 0));
        drawFrames(main, 2);
        assertFalse(service.isEqualizerEnabled());
    }

    @Test
    public void aPresetTabAppliesItsGains() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        TabLayout tabs = main.findViewById(R.id.tab_layout_content);
        // Selecting tab 2 selects the preset at index 2, and the 60 frames let that choice reach
        // the service.
        tabs.getTabAt(2).select();
        drawFrames(main, 60);
        assertEquals(2, EqualizerState.selectedIndex);
        Equalizer equalizer = (Equalizer) ServiceTest.effect(EQService.instance.equalizer, "equalizer");
        assertEquals("Dance starts at +6 dB", 600, equalizer.getBandLevel((short) 0));
    }

    /**
     * The first EditText in the dialog's view tree is taken as the name field.
     */
    private static EditText nameField(Dialog dialog) {
        return find(dialog.getWindow().getDecorView(), EditText.class);
    }

    @Test
    public void customBandsAreSavedAsAPresetThatCanBeRenamedAndDeleted() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        EqualizerBandController bands = (EqualizerBandController) main.equalizerFragment.equalizerController;
        TabLayout tabs = main.findViewById(R.id.tab_layout_content);
        // This is the preset count before the test; the new Custom tab and the preset saved from
        // it are found at this index.
        int presets = EqualizerState.presets.size();

        // The user drags the first band up to the top: the bands match no preset, so a Custom tab appears.
        EqualizerSeekBar bar = (EqualizerSeekBar) bands.bandSeekBars[0];
        float x = bar.getWidth() / 2f;
        float y = bar.thumbRect.top;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        drawFrames(main, 2);
        // At y = -1000, far above the bar, the band clamps at its top value, which the saved
        // preset later holds as 15.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, -1000, 0));
        drawFrames(main, 2);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, -1000, 0));
        drawFrames(main, 2);
        // Thread.sleep lets real time pass, which idling the paused looper does not do; the frames
        // after it run whatever became due.
        Thread.sleep(500);
        drawFrames(main, 20);
        // An index of -1 means the bands match no stored preset, which is the state that adds the
        // extra tab.
        assertEquals(-1, EqualizerState.selectedIndex);
        assertEquals(presets + 1, tabs.getTabCount());

        // Tapping the Custom tab again names it.
        tabs.getTabAt(presets).select();
        // Selecting the Custom tab when it is already selected opens the naming dialog;
        // getLatestDialog returns the most recent dialog shown.
        Dialog save = ShadowDialog.getLatestDialog();
        nameField(save).setText("Mine");
        ((AlertDialog) save).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawFrames(main, 20);
        // Saving turns Custom into a preset at the old tab's index, so the count rises by one and
        // that preset becomes the selection.
        assertEquals(presets + 1, EqualizerState.presets.size());
        Preset mine = new EqualizerDataHolder(main).loadPresets().get(presets);
        assertEquals("Mine", mine.getName());
        assertEquals(15, mine.getBandGains()[0]);
        assertEquals(presets, EqualizerState.selectedIndex);

        // Tapping a user preset's tab again edits it.
        tabs.getTabAt(presets).select();
        // A different dialog object, the editor, must open for a user preset, and the same
        // name-field lookup works on it.
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor != save);
        nameField(editor).setText("Mine too");
        ((AlertDialog) editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawFrames(main, 5);
        assertEquals("Mine too", new EqualizerDataHolder(main).loadPresets().get(presets).getName());

        // The editor's neutral button deletes the preset, which brings both the stored list and
        // the tabs back to the original count.
        tabs.getTabAt(presets).select();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        drawFrames(main, 5);
        assertEquals(presets, new EqualizerDataHolder(main).loadPresets().size());
        assertEquals(presets, tabs.getTabCount());
    }

    /** Whether an effect of the service exists and is on. */
    private static boolean on(String name) throws Exception {
        // When the service has no effect of that name, it counts as off.
        AudioEffect effect = (AudioEffect) ServiceTest.effect(EQService.instance.equalizer, name);
        return effect != null && effect.getEnabled();
    }

    @Test
    public void theBandModeSwitchLeavesOnlyThatModesEqualizer() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        View tenBands = main.findViewById(R.id.isChangedTen);
        assertTrue(on("equalizer"));
        tenBands.setPressed(true);
        // Each click flips the band mode: the ten-band mode runs the dynamicsProcessing effect
        // with the equalizer off, and the second click swaps them back.
        tenBands.performClick();
        idle();
        assertTrue(on("dynamicsProcessing"));
        assertFalse(on("equalizer"));
        tenBands.performClick();
        idle();
        assertTrue(on("equalizer"));
        assertFalse(on("dynamicsProcessing"));
    }

    @Test
    public void aVolumeKeyShowsThePanel() {
        MainActivity main = MainScreenTest.openMainScreen();
        // onKeyDown is called directly with volume up, and the panel it shows is reached through
        // the activity's volumeController.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        BoostView panel = main.volumeController.boostView;
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
