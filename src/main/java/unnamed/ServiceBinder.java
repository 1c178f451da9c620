/*
 * Starts EQService and binds a ServiceConnection to it, returning a ServiceHandle that keeps the
 * context and connection together so unbindFromService can release that same binding later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.core.content.ContextCompat;

import net.fenvaro.eq.bassbooster.service.EQService;

/**
 * Starts the equalizer service and binds the screen to it.
 */
public class ServiceBinder {
    public static class ServiceHandle {
        public final Context context;
        public final ServiceConnection connection;

        ServiceHandle(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    /** Null when the service cannot be bound. */
    public static ServiceHandle bindToService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, EQService.class);
        // The start comes before the bind so the service runs on its own, not only while bound;
        // Android then expects it to call startForeground soon.
        ContextCompat.startForegroundService(context, intent);
        // A false result from bindService yields null instead of a handle.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return new ServiceHandle(context, connection);
        }
        return null;
    }

    public static void unbindFromService(ServiceHandle handle) {
        // A null handle throws NullPointerException; unbinding a connection that is not bound
        // throws IllegalArgumentException.
        handle.context.unbindService(handle.connection);
    }
}
