/*
 * Subclasses implement every tab operation. Only getDisplayName has a body: it shows a stored
 * preset under its stored name unchanged, and a subclass may override it. TabActionCallback lists
 * the calls the tab side makes back to its owner: a change to the presets, editing the custom
 * preset, a selection, applying a preset by index and a long click.
 */
package unnamed;

/**
 * Presents the presets as tabs.
 */
public abstract class BaseTabController {
    public abstract void selectTab(int index);

    public abstract void rebuildTabs();

    public abstract void replaceLastTab(String newName, int selection);

    public abstract void setTabsEnabled(boolean enabled);

    public abstract void notifySelection();

    public abstract void broadcastSelection();

    public abstract void markReady();

    public abstract void restoreTabs();

    public abstract void setTotalEnabled(boolean enabled);

    public abstract void addCustomTab();

    public abstract void updateSelection(int previousPosition, int newPosition);

    public abstract void refreshTabs();

    public abstract void onStop();

    public abstract int getTabCount();

    public abstract void setFocused(boolean focus);

    /** The name a stored preset shows under. */
    public String getDisplayName(String presetName) {
        // The default adds no translation or formatting.
        return presetName;
    }

    public interface TabActionCallback {
        void onPresetsChanged();

        void editCustomPreset();

        void onPresetSelected();

        void applyPreset(int index);

        boolean onTabLongClick();
    }
}
