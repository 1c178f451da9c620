/*
 * A Runnable that packs a finished precache's source, cached source and total duration into a
 * string map, then hands it to PrecacheReporter.sendEvent under the name onPrecacheEvent. All
 * values are fixed at construction, so a later run reports them unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PrecacheEventTask implements Runnable {
    public final PrecacheReporter owner;
    public final String src;
    public final String cachedSrc;
    public final long totalDuration;

    public PrecacheEventTask(PrecacheReporter precacheReporter, String src, String cachedSrc, long totalDuration) {
        this.owner = precacheReporter;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void run() {
        Map<String, String> map = new HashMap<>();
        map.put("event", "precacheComplete");
        map.put("src", this.src);
        map.put("cachedSrc", this.cachedSrc);
        // The duration becomes decimal text, so 1500L is sent as "1500". src and cachedSrc go in
        // as given, since HashMap also accepts null values.
        map.put("totalDuration", Long.toString(this.totalDuration));
        PrecacheReporter.sendEvent(this.owner, "onPrecacheEvent", map);
    }
}
