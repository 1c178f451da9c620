package unnamed;

/**
 * Presents the title bar: the menu button and the equalizer's power button.
 */
public abstract class TitleBarController {
    public abstract void apply();

    /**
     * Calls back into whoever owns the title bar; onSwitchChanged gets the power button's new
     * state.
     */
    public interface TitleBarListener {
        void openMenu();

        void onSwitchChanged(boolean checked);
    }
}
