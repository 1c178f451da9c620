package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.activity.NewSelectThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EqualizerState;
import unnamed.SettingsReader;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static void pick(MainActivity main, int themeView, boolean ok) {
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
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedThemeShowsItsLayoutAndIsKept() {
        MainActivity main = MainScreenTest.openMainScreen();
        assertNull(main.findViewById(R.id.varTvv_content_visualizer));

        pick(main, R.id.img_theme_icon04, true);
        assertEquals(3, EqualizerState.presetIndex);
        assertNotNull("theme 4 has the visualizer", main.findViewById(R.id.varTvv_content_visualizer));
        assertEquals(EqualizerState.themes.get(3), EqualizerState.theme);
        assertEquals(3, SettingsReader.getThemeIndex(main));

        pick(main, R.id.img_theme_icon02, false);
        assertEquals("cancelling keeps the theme", 3, EqualizerState.presetIndex);
        assertNotNull(main.findViewById(R.id.varTvv_content_visualizer));
    }
}
