/*
 * Robolectric tests for EQService, the foreground service that owns the audio effects. Each test
 * starts a fresh service, then acts on it the way the system would: by inflating the big
 * notification view and clicking its buttons, or by calling through the binder that onBind
 * returns. Results are checked in three places: the private effect objects inside
 * AudioEffectsManager, read by reflection, the values stored through AudioSettings, and the
 * notification's text. The effect helper is static so other tests reuse it.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.fenvaro.eq.bassbooster.service.EQService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.AudioEffectsManager;
import unnamed.AudioSettings;
import unnamed.EqualizerState;
import unnamed.IEqualizerService;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private EQService service;

    @Before
    public void startService() {
        // create() then startCommand() runs onCreate and onStartCommand with start id 1, which
        // posts the foreground notification the helpers read.
        service = Robolectric.buildService(EQService.class, new Intent(context, EQService.class)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field of AudioEffectsManager by name, such as equalizer, bassBoost or
     * virtualizer, so tests can check the platform effect the service really configured.
     */
    static Object effect(AudioEffectsManager manager, String name) throws Exception {
        Field field = AudioEffectsManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(manager);
    }

    private String bigText(int id) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The big view exists only as RemoteViews; applying it into a throwaway FrameLayout
        // inflates real views whose text can be read.
        View view = notification.bigContentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap on one of the notification's buttons, which sends that button's own PendingIntent. */
    private void press(int button) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        notification.bigContentView.apply(context, new FrameLayout(context)).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startingPostsTheNotificationWithPresetBassAndVirtualizer() {
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("Normal", bigText(R.id.tv_bigNotification_eqTitle));
        // Bass boost and virtualizer strengths run 0..1000, so a stored 500 shows as 50%.
        assertEquals("50%", bigText(R.id.tv_bigNotification_bassTitle));
        assertEquals("50%", bigText(R.id.tv_bigNotification_virTitle));
        assertTrue(service.isEqualizerEnabled());
    }

    @Test
    public void notificationButtonsChangeTheEffectsAndTheSavedSettings() throws Exception {
        // The eq end button steps to the next preset: index 0 (Normal) becomes 1 (Classical),
        // whose first band is 500 millibels.
        press(R.id.img_bigNotification_eqEnd);
        assertEquals(1, EqualizerState.selectedIndex);
        assertEquals(1, AudioSettings.getEqualizerPosition(context));
        assertEquals("Classical", bigText(R.id.tv_bigNotification_eqTitle));
        Equalizer equalizer = (Equalizer) effect(service.equalizer, "equalizer");
        assertEquals(500, equalizer.getBandLevel((short) 0));

        press(R.id.img_bigNotification_eqStart);
        press(R.id.img_bigNotification_eqStart);
        // From index 1, two steps back give 0 and then wrap to 21, the last of 22 presets.
        assertEquals("the first preset steps back to the last", 21, EqualizerState.selectedIndex);

        // Each bass or virtualizer press moves the strength by 10: 500 goes to 510 (shown as 51%),
        // and the virtualizer start button takes 500 to 490.
        press(R.id.img_bigNotification_bassEnd);
        assertEquals(510, ((BassBoost) effect(service.equalizer, "bassBoost")).getRoundedStrength());
        assertEquals(510, AudioSettings.getBassBoost(context));
        assertEquals("51%", bigText(R.id.tv_bigNotification_bassTitle));
        press(R.id.img_bigNotification_virStart);
        assertEquals(490, ((Virtualizer) effect(service.equalizer, "virtualizer")).getRoundedStrength());
        assertEquals(490, AudioSettings.getVirtualizer(context));

        press(R.id.img_bigNotification_eqSwitch);
        assertFalse(service.isEqualizerEnabled());
        press(R.id.img_bigNotification_bassEnd);
        // Bass stays at 510 after the press, with the equalizer switched off.
        assertEquals("buttons do nothing while the equalizer is off", 510, AudioSettings.getBassBoost(context));

        press(R.id.img_bigNotification_close);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theBinderReachesTheEffects() throws Exception {
        // asInterface wraps the service's binder so the test calls the same IEqualizerService
        // methods a bound client would.
        IEqualizerService binder = IEqualizerService.Stub.asInterface(service.onBind(new Intent(context, EQService.class)));
        binder.setBassBoostStrength(300);
        binder.setVirtualizerStrength(700);
        assertEquals(300, ((BassBoost) effect(service.equalizer, "bassBoost")).getRoundedStrength());
        assertEquals(700, ((Virtualizer) effect(service.equalizer, "virtualizer")).getRoundedStrength());
        // Band gains are given in dB and applied in millibels: -4 becomes -400.
        binder.setBandGain(2, -4);
        assertEquals(-400, ((Equalizer) effect(service.equalizer, "equalizer")).getBandLevel((short) 2));

        // A loudness gain of 2550 is capped at 2500 in the controller and in the enhancer.
        binder.setLoudnessGain(2550);
        assertEquals(2500, service.slaveController.targetGain);
        assertEquals(2500f, service.slaveController.enhancer.getTargetGain(), 0f);
        binder.setLoudnessEnabled(false);
        // Disabling loudness sets the enhancer's target gain to 0.
        assertEquals("loudness off keeps no gain", 0f, service.slaveController.enhancer.getTargetGain(), 0f);

        binder.toggleEqualizer();
        assertFalse(binder.isEqualizerEnabled());
        binder.toggleEqualizer();
        assertTrue(binder.isEqualizerEnabled());
    }
}
