package unnamed;

import java.util.Map;

/**
 * Forwards the "onGcacheInfoEvent" event with its info map to the host.
 */
public final class GcacheInfoEventTask implements Runnable {
    /**
     * The event is sent to this host when the task runs.
     */
    public final EventDispatcher host;
    public final Map info;

    public GcacheInfoEventTask(EventDispatcher host, Map info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public final void run() {
        this.host.dispatchEvent("onGcacheInfoEvent", info);
    }
}
