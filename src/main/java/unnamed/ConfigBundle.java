/*
 * Constructed from an AppConfig and a PrefsStore, and declares no fields.
 */
package unnamed;

public class ConfigBundle {
    public ConfigBundle(AppConfig config, PrefsStore prefs) {
    }
}
