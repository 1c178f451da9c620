/*
 * Robolectric tests for choosing a theme in NewSelectThemeActivity and for the spectrum of the
 * fourth theme. pick walks the whole for-result round trip: it captures the picker request from
 * the main screen, builds the picker, taps a theme and then OK or cancel, and hands the picker's
 * result back to the main screen. Only the fourth theme's layout contains the visualizer view. The
 * spectrum test adds a Visualizer shadow and then checks, through the view's private levels array,
 * that bars rise on loud FFT data and fall once music stops.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.widget.CompoundButton;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.activity.NewSelectThemeActivity;
import net.fenvaro.eq.bassbooster.view.fourth.VariousThemeVisualizerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.EqualizerState;
import unnamed.SettingsReader;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * themeView is the id of a theme icon in the picker; ok chooses between confirming and
     * finishing without confirming.
     */
    static void pick(MainActivity main, int themeView, boolean ok) {
        main.findViewById(R.id.theme_main_img).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewSelectThemeActivity.class.getName(), request.intent.getComponent().getClassName());
        NewSelectThemeActivity picker = Robolectric.buildActivity(NewSelectThemeActivity.class, request.intent).setup().get();
        picker.findViewById(themeView).performClick();
        if (ok) {
            picker.findViewById(R.id.btn_theme_ok).performClick();
        } else {
            picker.finish();
        }
        // Delivers the picker's result as the system would; after a cancel the main screen gets
        // the picker's result code and a null intent.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedThemeShowsItsLayoutAndIsKept() {
        MainActivity main = MainScreenTest.openMainScreen();
        assertNull(main.findViewById(R.id.varTvv_content_visualizer));

        pick(main, R.id.img_theme_icon04, true);
        // Icon 04 maps to theme index 3, counted from 0.
        assertEquals(3, EqualizerState.themeIndex);
        assertNotNull("theme 4 has the visualizer", main.findViewById(R.id.varTvv_content_visualizer));
        assertEquals(EqualizerState.themes.get(3), EqualizerState.theme);
        // The index is also saved, so a new start reads theme 3.
        assertEquals(3, SettingsReader.getThemeIndex(main));

        pick(main, R.id.img_theme_icon02, false);
        assertEquals("cancelling keeps the theme", 3, EqualizerState.themeIndex);
        assertNotNull(main.findViewById(R.id.varTvv_content_visualizer));
    }

    /** Whether any bar of the spectrum stands. */
    private static boolean barsStand(VariousThemeVisualizerView spectrum) throws Exception {
        Field levels = VariousThemeVisualizerView.class.getDeclaredField("levels");
        levels.setAccessible(true);
        // levels holds one byte per bar; any value above 0 means that bar stands.
        for (byte level : (byte[]) levels.get(spectrum)) {
            if (level > 0) return true;
        }
        return false;
    }

    /** The capture sizes that a device's Visualizer reports and Robolectric's does not. */
    @Implements(Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Without a capture size range the main screen's Visualizer could not choose a size;
            // 128 matches the FFT buffer fed below.
            return new int[]{128, 1024};
        }
    }

    @Test
    @Config(shadows = DeviceVisualizer.class)
    public void theFourthThemesSpectrumRisesWithTheMusicAndRestsWhenItStops() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        // Capturing the output mix needs RECORD_AUDIO, so it is granted before the visualizer is
        // switched on.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        pick(main, R.id.img_theme_icon04, true);
        CompoundButton visualizer = main.findViewById(R.id.isVisualizer);
        // The switch is marked pressed before the click, as a finger press would leave it.
        visualizer.setPressed(true);
        visualizer.performClick();
        MainScreenTest.musicPlays(true);

        // The output mix's spectrum, as the Visualizer hands it over: loud in every bin.
        VariousThemeVisualizerView spectrum = main.findViewById(R.id.varTvv_content_visualizer);
        byte[] fft = new byte[128];
        Arrays.fill(fft, (byte) 100);
        // The callback is called directly with a null Visualizer; 44100 is passed as the sampling
        // rate.
        spectrum.onFftDataCapture(null, fft, 44100);
        assertTrue(barsStand(spectrum));

        MainScreenTest.musicPlays(false);
        // Stopping the music must clear the levels, not just stop new data.
        assertFalse("the bars rest once the music stops", barsStand(spectrum));
    }
}
