package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * The part of the equalizer service that music players bind to.
 */
public abstract class EqServiceBase {
    /**
     * Called when a player binds; the returned binder is how it talks to the service.
     */
    public abstract IBinder onBind(Intent intent);

    public abstract void onDestroy();

    public abstract void onUnbind(Intent intent);

    public interface EqCallback {
        /** A player asks to take the equalizer over: this app closes its own. */
        void onBindRequested();

        /** A player lets it go: this app's loudness follows its own switch again. */
        void onUnbindRequested();

        /** The equalizer is to open or close; messageType -1 is on/off, -3 a band-layout change. */
        void onEqStatusChanged(boolean isOpen, int messageType);
    }
}
