/*
 * Receives a signal, named by a string key, together with its SignalData.
 */
package unnamed;

public interface SignalClient {
    void handleSignal(String key, SignalData data);
}
