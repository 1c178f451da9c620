package unnamed;

/**
 * Presents the title bar: the menu button and the equalizer's power button.
 */
public abstract class EffectController {
    public abstract void apply();

    public interface EffectListener {
        void openMenu();

        void onSwitchChanged(boolean checked);
    }
}
