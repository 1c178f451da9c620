package unnamed;

/**
 * App-wide switches. enabled turns the debug log on; MyApplication turns it off in the main process.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
