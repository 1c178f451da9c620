/*
 * Robolectric tests of the edge light. Play-state broadcasts show or hide the main screen's sweep
 * view, and leaving the screen while the light shows hands it to a floating-window service when
 * overlays are allowed. Each test opens the screen through mainScreen, which clears the record of
 * services started during opening, so getNextStartedService and getNextStoppedService see only
 * what the test itself caused.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvaro.marquee.MarqueeFloatingWindowService;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import unnamed.ActionNames;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends the play-state action named by ActionNames, limited to this app's package, then idles
     * so the receiver has run before any check.
     */
    private void playing(boolean playing) {
        context.sendBroadcast(new Intent(ActionNames.ActionIds.getPlayStateAction(context))
                .setPackage(context.getPackageName()).putExtra("isPlaying", playing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen; the services it started are no longer looked at. */
    private static MainActivity mainScreen() {
        MainActivity main = MainScreenTest.openMainScreen();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        return main;
    }

    @Test
    public void theEdgeLightShowsWhileMusicPlays() {
        MainActivity main = mainScreen();
        playing(true);
        assertEquals(View.VISIBLE, main.sweepView.getVisibility());
        playing(false);
        assertEquals(View.GONE, main.sweepView.getVisibility());
    }

    @Test
    public void leavingWithTheEdgeLightOnCarriesItInAFloatingWindowUntilTheScreenShowsItAgain() {
        MainActivity main = mainScreen();
        // Overlay permission is granted before leaving, and music is playing, so the back press
        // must start the floating window's service.
        ShadowSettings.setCanDrawOverlays(true);
        playing(true);
        main.onBackPressed();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MarqueeFloatingWindowService.class.getName(), started.getComponent().getClassName());

        // The system lists the window's service as running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, MarqueeFloatingWindowService.class);
        // With the window's service listed as running, opening the main screen again must stop
        // that service.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        mainScreen();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MarqueeFloatingWindowService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void noFloatingWindowWithoutThePermission() {
        MainActivity main = mainScreen();
        playing(true);
        // The permission is removed after play starts and before leaving, and then no service may
        // start.
        ShadowSettings.setCanDrawOverlays(false);
        main.onBackPressed();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
