/*
 * Opens the main screen as a launcher tap would, for this class and the other test classes.
 * openMainScreen walks through the splash screen to the intent that screen starts, wires a created
 * EQService to bindService, and returns a visible, focused MainActivity. musicPlays marks playback
 * as started or stopped. The one test here checks the screen's fragments and that the menu button
 * opens the drawer.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import net.fenvaro.eq.bassbooster.activity.LaunchActivity;
import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity openMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The privacy flag is set to not accepted on each call, so every call starts the splash
        // screen from the same state.
        AppHelper.setPrivacyAccepted(context, false);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // 3600 ms of looper time let the splash screen's timed work run before the activity it
        // started is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The service the screen binds to, as the system would connect it.
        EQService service = Robolectric.buildService(EQService.class).create().get();
        // Any bindService call for EQService receives this service's binder, so the screen
        // connects to it as it would on a device.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, EQService.class), service.onBind(new Intent(context, EQService.class)));
        // The intent the splash screen started opens MainActivity, and visible() with
        // windowFocusChanged(true) leave it drawn and focused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Music starts or stops, and the service's poll of the player state has run. */
    static void musicPlays(boolean playing) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(playing);
        // The looper clock moves only through idleFor, and the sleep moves real time, so 300 ms of
        // real time sit between two 700 ms looper advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void mainScreenOpensFromTheLauncherAndItsMenuButtonOpensTheDrawer() {
        MainActivity main = openMainScreen();
        assertNotNull(main.equalizerFragment.getView());
        assertNotNull(main.findViewById(R.id.tab_layout_content));
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        main.findViewById(R.id.img_menuBtn).performClick();
        // Frames of the drawer's slide, as the screen would draw them.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's settling slide, and each call follows 16 ms of
            // looper time.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertNotNull(main.menuFragment.getView());
    }
}
