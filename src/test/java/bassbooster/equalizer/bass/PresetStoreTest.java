/*
 * Tests for the preset store read through the PresetManager interface and backed by
 * EqualizerDataHolder. It covers the built-in presets the application loads on start, the life of
 * a user preset (insert, rename, band switch, reorder, delete), refusals for built-ins and for a
 * swap with an unknown row, and the separate ten-band table chosen when process-wide settings
 * enable it. The store returns counts of changed rows, so the tests check 1 for a hit and 0 for a
 * refusal.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppSettings;
import unnamed.EqualizerDataHolder;
import unnamed.EqualizerState;
import unnamed.Preset;
import unnamed.PresetManager;
import unnamed.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class PresetStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a user preset of the given band count: every gain 0, every band state 1 (on), type
     * -1.
     */
    private static Preset userPreset(String name, int bands) {
        Preset preset = new Preset();
        preset.setName(name);
        preset.setBandGains(new int[bands]);
        int[] states = new int[bands];
        java.util.Arrays.fill(states, 1);
        preset.setBandStates(states);
        preset.setType(-1);
        return preset;
    }

    /**
     * Linear search by id; returns null when no preset has it, so a caller can tell a deleted row
     * apart.
     */
    private static Preset byId(List<Preset> presets, int id) {
        for (Preset preset : presets) {
            if (preset.getId() == id) return preset;
        }
        return null;
    }

    /**
     * The test calls nothing before reading EqualizerState, so these values must already be loaded
     * by application start-up.
     */
    @Test
    public void startLoadsTheThemeAndTheBuiltInFiveBandPresets() {
        assertNotNull(EqualizerState.theme);
        assertEquals(0, EqualizerState.themeIndex);
        assertEquals(22, EqualizerState.presets.size());
        Preset first = EqualizerState.presets.get(0);
        assertEquals("Normal", first.getName());
        assertArrayEquals(new int[]{3, 0, 0, 0, 3}, first.getBandGains());
        for (Preset preset : EqualizerState.presets) {
            assertEquals(5, preset.getBandGains().length);
            // Every built-in preset has five gains, each within -15..15.
            for (int gain : preset.getBandGains()) assertTrue(Math.abs(gain) <= 15);
        }
    }

    @Test
    public void userPresetsCanBeRenamedSwitchedReorderedAndDeleted() {
        PresetManager store = new EqualizerDataHolder(context);
        int id = store.insert(userPreset("Mine", 5));
        assertTrue(id > 0);
        assertEquals(1, store.update(id, id));
        assertEquals(1, store.renamePreset(id, "Mine again"));
        // Argument 0 is the new state and 2 the band index: states {1,1,1,1,1} become {1,1,0,1,1}.
        assertEquals(1, store.saveBandState(id, 0, 2));

        List<Preset> presets = store.loadPresets();
        // A new user preset loads last, after the 22 built-ins.
        Preset mine = presets.get(presets.size() - 1);
        assertEquals("Mine again", mine.getName());
        assertArrayEquals(new int[]{1, 1, 0, 1, 1}, mine.getBandStates());

        Preset first = presets.get(0);
        // Each row takes the other's order value; true means both rows were updated, so Mine now
        // loads first and Normal last.
        assertTrue(store.swapOrder(first.getId(), mine.getOrder(), mine.getId(), first.getOrder()));
        presets = store.loadPresets();
        assertEquals("Mine again", presets.get(0).getName());
        assertEquals("Normal", presets.get(presets.size() - 1).getName());

        assertEquals(1, store.deletePreset(id));
        // Deleting the one user preset brings the count back to 22.
        assertEquals(22, store.loadPresets().size());
    }

    @Test
    public void builtInPresetsRefuseRenameAndDelete() {
        PresetManager store = new EqualizerDataHolder(context);
        // Index 3 of the built-ins is Flat; both calls change 0 rows and the name survives.
        int builtIn = store.loadPresets().get(3).getId();
        assertEquals(0, store.renamePreset(builtIn, "Other"));
        assertEquals(0, store.deletePreset(builtIn));
        assertEquals("Flat", byId(store.loadPresets(), builtIn).getName());
    }

    @Test
    public void swappingWithAMissingRowChangesNothing() {
        PresetManager store = new EqualizerDataHolder(context);
        Preset first = store.loadPresets().get(0);
        // Row 12345 does not exist, so the swap reports false and the first row keeps its place
        // rather than taking order 99 alone.
        assertFalse(store.swapOrder(first.getId(), 99, 12345, first.getOrder()));
        assertEquals("Normal", store.loadPresets().get(0).getName());
    }

    @Test
    public void theTenBandLayoutUsesItsOwnTable() {
        // These settings are process-wide singletons; build() applies them, and the finally block
        // resets them even when an assertion fails, so later tests see the five-band layout.
        AppSettings.getInstance().setSupported(true);
        SettingsManager.INSTANCE.setSupportPresets(true);
        SettingsManager.INSTANCE.build();
        try {
            PresetManager store = new EqualizerDataHolder(context);
            List<Preset> presets = store.loadPresets();
            // The ten-band table holds 16 built-in presets, each with ten gains.
            assertEquals(16, presets.size());
            assertEquals(10, presets.get(0).getBandGains().length);
            int id = store.insert(userPreset("Ten", 10));
            // Band 9 is the last of ten, so the state array's last entry becomes 0.
            assertEquals(1, store.saveBandState(id, 0, 9));
            assertEquals(0, byId(store.loadPresets(), id).getBandStates()[9]);
            assertEquals(17, store.loadPresets().size());
        } finally {
            AppSettings.getInstance().setSupported(false);
            SettingsManager.INSTANCE.setSupportPresets(false);
            SettingsManager.INSTANCE.build();
        }
    }
}
