/*
 * Lazily copies entries into a read-only map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SnapshotMap {
    public final Map<String, String> entries = new HashMap();
    public Map<String, String> snapshot;

    public final synchronized Map<String, String> getSnapshot() {
        // The copy is made on the first call and reused afterwards, so later edits to entries do
        // not appear in it.
        if (this.snapshot == null) {
            this.snapshot = Collections.unmodifiableMap(new HashMap(this.entries));
        }
        return this.snapshot;
    }
}
