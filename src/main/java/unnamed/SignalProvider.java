/*
 * Contract for producing, asynchronously, a string-to-string map of signals for a requested set of
 * keys, given an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public interface SignalProvider {
    AsyncResult<Map<String, String>> getSignals(Context context, Set<String> set);
}
