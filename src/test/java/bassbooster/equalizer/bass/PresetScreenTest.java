/*
 * Robolectric tests drive the preset list screen, reached the way a user reaches it: a long press
 * on the first tab of the main screen. openFromMainScreen captures the intent that press starts
 * and builds PresetActivity from it, because Robolectric records started activities without
 * launching them. The tests then check that picking, dragging, renaming and deleting rows reach
 * the equalizer service, the main screen's tabs and the stored presets read back through
 * EqualizerDataHolder. Preset state lives in static EqualizerState fields, so each assertion reads
 * it straight after driving the UI and draining the main looper.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.activity.PresetActivity;
import net.fenvaro.eq.bassbooster.service.EQService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.EqualizerDataHolder;
import unnamed.EqualizerState;
import unnamed.Preset;

@RunWith(RobolectricTestRunner.class)
public class PresetScreenTest {

    private static PresetActivity openFromMainScreen(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout_content);
        // No interstitial shows, so a long press opens the preset screen at once.
        tabs.getTabAt(0).view.performLongClick();
        // The long press starts the preset screen for a result; the test reads the recorded
        // request instead of a running activity.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PresetActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, and visible() attaches the window so RecyclerView
        // lays out rows and findViewHolderForAdapterPosition can return holders.
        PresetActivity presets = Robolectric.buildActivity(PresetActivity.class, intent).setup().visible().get();
        // Runs tasks posted to the main thread during start-up, such as the list's first layout,
        // before callers look up rows.
        shadowOf(Looper.getMainLooper()).idle();
        return presets;
    }

    private static void rename(String name) {
        // The long press on a row shows a dialog; the latest one shown is the rename dialog with
        // one EditText and a positive button that confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ControlsTest.find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the store write and any list refresh run before the caller reads the stored name.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectingAPresetAppliesItInTheServiceAndOnTheMainScreen() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        PresetActivity screen = openFromMainScreen(main);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 22 rows, one for each built-in preset the store loads at start.
        assertEquals(22, list.getAdapter().getItemCount());

        // Row 2 is Dance; a click applies it, so the service's equalizer and the main screen's tab
        // both move to index 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ControlsTest.drawFrames(main, 30);
        assertEquals(2, EqualizerState.selectedIndex);
        TabLayout tabs = main.findViewById(R.id.tab_layout_content);
        assertEquals(2, tabs.getSelectedTabPosition());
        // The band levels are read from the service's own android Equalizer, in millibels, so 600
        // is +6 dB.
        Equalizer equalizer = (Equalizer) ServiceTest.effect(EQService.instance.equalizer, "equalizer");
        assertEquals("Dance starts at +6 dB", 600, equalizer.getBandLevel((short) 0));
    }

    @Test
    public void draggingReordersAndTheOrderIsKept() {
        PresetActivity screen = openFromMainScreen(MainScreenTest.openMainScreen());
        // Swapping rows 0 and 1 must also rewrite their stored order, so a fresh store loads
        // Classical before Normal.
        screen.onItemMove(0, 1);
        List<Preset> stored = new EqualizerDataHolder(screen).loadPresets();
        assertEquals("Classical", stored.get(0).getName());
        assertEquals("Normal", stored.get(1).getName());
    }

    @Test
    public void onlyUserPresetsCanBeRenamedOrDeleted() {
        MainActivity main = MainScreenTest.openMainScreen();
        EqualizerDataHolder store = new EqualizerDataHolder(main);
        Preset mine = new Preset();
        mine.setName("Mine");
        mine.setBandGains(new int[]{1, 2, 3, 4, 5});
        mine.setBandStates(new int[]{1, 1, 1, 1, 1});
        // Type -1 is the value these tests give a user preset; the rename and delete checks below
        // depend on it.
        mine.setType(-1);
        int id = store.insert(mine);
        store.update(id, -1);
        // Reloads the static preset list so the screen opened next shows the new preset; after
        // update(id, -1) it loads first, ahead of the built-ins.
        EqualizerState.loadPresets(main);
        PresetActivity screen = openFromMainScreen(main);
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        // With the user preset at row 0, built-in Flat moves from row 3 to row 4; its rename is
        // refused and the stored name stays.
        list.findViewHolderForAdapterPosition(4).itemView.performLongClick();
        rename("Not flat");
        assertEquals("Flat", store.loadPresets().get(4).getName());

        // Row 0 is the user preset, so the same dialog does rename it.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rename("Mine too");
        assertEquals("Mine too", store.loadPresets().get(0).getName());

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, store.loadPresets().size());
        assertEquals(22, list.getAdapter().getItemCount());

        // Drains any list update left from the removal, so the holder looked up next belongs to
        // the list as it now stands.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 is now a built-in preset again; deleting it is refused and the count stays at 22.
        list.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("a built-in preset stays", 22, store.loadPresets().size());
    }
}
