package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Dispatches the paused event of the kept activity to lifecycle callbacks.
 */
public final class ActivityLifecycleAdapter implements ActivityLifecycleConsumer {
    /**
     * The paused event is always reported for this activity; the component argument is not stored.
     */
    public final Activity activity;

    public ActivityLifecycleAdapter(ActivityComponent activityComponent, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchPaused(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPaused(activity);
    }
}
