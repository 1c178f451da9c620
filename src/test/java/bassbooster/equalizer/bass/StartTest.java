/*
 * Robolectric tests for LaunchActivity, the activity the launcher intent opens, along its two
 * paths. On the consent path, the Start button stays disabled until the privacy box is checked,
 * either by a tap on the privacy row or by the Accept answer from PrivacyActivity, and Start then
 * opens MainActivity and finishes. On the other path, when a stored privacy flag is present, no
 * consent layout is inflated and a timed countdown opens MainActivity. Started activities and
 * results are read from and fed to Robolectric shadows, since nothing launches by itself.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.eq.bassbooster.activity.LaunchActivity;
import net.fenvaro.eq.bassbooster.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the app's launcher entry, so the test starts LaunchActivity
        // the way the home screen would.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstRunAsksForConsentThenStartOpensTheMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup().get();
        View privacy = activity.findViewById(R.id.ll_privacy);
        Button start = activity.findViewById(R.id.btn_start);
        CheckBox box = activity.findViewById(R.id.cb_privacy);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertFalse("Start waits for the box", start.isEnabled());

        // A click anywhere on the privacy row toggles the box, which enables Start.
        privacy.performClick();
        assertTrue(box.isChecked());
        assertTrue(start.isEnabled());
        start.performClick();

        // After Start, AppHelper.isPrivacyAccepted reads false, the value the countdown test
        // stores to skip the consent layout.
        assertFalse("the choice is stored", AppHelper.isPrivacyAccepted(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyLinkOpensThePolicyWhoseAnswerSetsTheBox() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup().get();
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        privacy.findViewById(R.id.btn_accept).performClick();
        // Robolectric does not return results by itself, so the picker's result code and intent
        // are handed back to the launch screen by hand.
        shadowOf(activity).receiveResult(policy, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_privacy)).isChecked());
    }

    @Test
    public void laterRunsCountDownThenOpenTheMainScreen() {
        // With this flag stored, the launch screen skips consent and only counts down.
        AppHelper.setPrivacyAccepted(RuntimeEnvironment.getApplication(), false);
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup();
        LaunchActivity activity = controller.get();
        assertNull("no consent layout", activity.findViewById(R.id.btn_start));

        // Nothing starts at 3000 ms and MainActivity starts by 3600 ms, so the countdown ends
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull("still counting down", shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
