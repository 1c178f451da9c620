/*
 * Keeps one Activity so that each dispatchActivityStarted call can report that same activity as
 * started to whichever lifecycle callbacks it is given.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartNotifier implements ActivityLifecycleConsumer {
    public final Activity activity;

    public ActivityStartNotifier(ActivityComponent activityComponent, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(this.activity);
    }
}
