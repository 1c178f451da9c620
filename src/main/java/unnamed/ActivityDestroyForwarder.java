/*
 * Holds one activity and, when handed a set of application lifecycle callbacks, reports only that
 * activity to them as destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyForwarder implements ActivityLifecycleConsumer {

    public final Activity activity;

    public ActivityDestroyForwarder(ActivityComponent component, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchDestroy(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityDestroyed(activity);
    }
}
