/*
 * Robolectric tests for SwitchButton, a two-state image button driven through its onTouch handler.
 * With savePreference and a preferenceTitle given in XML attributes, the button reads its start
 * state from the setting_preference SharedPreferences (true when no value is stored), writes each
 * toggle back under that key and tells its change listener. Without attributes it starts off and
 * stores nothing.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;


import net.fenvaro.eq.bassbooster.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    /**
     * Sends a press and a release at (1, 1) straight to onTouch, without a real touch pipeline;
     * the pair counts as one tap.
     */
    private static void tap(SwitchButton button) {
        button.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.onTouch(button, MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void persistedToggleIsReadBackByTheNextButton() {
        Context context = RuntimeEnvironment.getApplication();
        // The attributes turn on persistence under the key loud_enabled and name the on and off
        // drawables.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.savePreference, "true")
                .addAttribute(R.attr.preferenceTitle, "loud_enabled")
                .addAttribute(R.attr.onImage, "@drawable/btn_vol_03_on")
                .addAttribute(R.attr.offImage, "@drawable/btn_vol_03_off")
                .build();
        SwitchButton button = new SwitchButton(context, attrs);
        assertTrue("nothing stored reads as on", button.isShow);
        // onBitmap holds the resource id of the on drawable rather than a decoded bitmap.
        assertEquals(R.drawable.btn_vol_03_on, button.onBitmap);

        List<Boolean> heard = new ArrayList<>();
        button.setOnchangeListener(heard::add);
        tap(button);

        assertFalse(button.isShow);
        // One tap gives exactly one callback, carrying the new state false.
        assertEquals(List.of(false), heard);
        assertFalse(context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .getBoolean("loud_enabled", true));
        // A second button built with the same attributes reads the stored false back.
        assertFalse(new SwitchButton(context, attrs).isShow);
    }

    @Test
    public void withoutPersistenceNothingIsStoredAndStateStartsOff() {
        Context context = RuntimeEnvironment.getApplication();
        SwitchButton button = new SwitchButton(context, null);
        assertFalse(button.isShow);
        tap(button);
        assertTrue(button.isShow);
        // Without attributes no key is written, not even the default preference_title.
        assertFalse(context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                .contains("preference_title"));
    }
}
