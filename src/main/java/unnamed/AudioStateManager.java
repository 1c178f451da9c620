/*
 * dispatchEvent turns a flat string array into a map and passes it with the event name to the
 * manager's dispatcher.
 */
package unnamed;

public class AudioStateManager {
    public EventDispatcher dispatcher;

    /**
     * args holds key, value pairs: ["a","1","b"] gives {a=1}. An odd last key is dropped, and a
     * repeated key keeps its last value. manager.dispatcher must be set before this is called.
     */
    public static void dispatchEvent(AudioStateManager manager, String event, String[] args) {
        java.util.Map<String, String> info = new java.util.HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            info.put(args[i], args[i + 1]);
        }
        manager.dispatcher.dispatchEvent(event, info);
    }
}
