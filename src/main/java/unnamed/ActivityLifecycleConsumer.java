package unnamed;

import android.app.Application;

/**
 * Hands one activity event to a lifecycle callback; each consumer forwards the one event it carries.
 */
public interface ActivityLifecycleConsumer {
    default void dispatchDestroy(Application.ActivityLifecycleCallbacks callbacks) {
    }

    default void dispatchPaused(Application.ActivityLifecycleCallbacks callbacks) {
    }

    default void saveState(Application.ActivityLifecycleCallbacks callbacks) {
    }

    default void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks) {
    }
}
