/*
 * Captures an activity and its state bundle at construction, then replays them as a
 * save-instance-state call on whichever lifecycle callbacks are passed to saveState.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards an activity's save-instance-state event to the given lifecycle callbacks.
 */
public final class ActivitySaveStateHook implements ActivityLifecycleConsumer {

    public final Activity activity;
    public final Bundle bundle;

    public ActivitySaveStateHook(ActivityComponent activityComponent, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void saveState(Application.ActivityLifecycleCallbacks callbacks) {
        // Each call passes the same stored activity and bundle, so one instance can notify several
        // callbacks in turn.
        callbacks.onActivitySaveInstanceState(activity, bundle);
    }
}
