/*
 * Builds a row of equalizer band items, each a label, a decibel seek bar and a switch inflated
 * from one item layout, and drives a popup view from seek gestures. createBands sizes every
 * per-band array to EqBands.getBandCount(), empties bandLayout and refills it. It places the bands
 * in reverse order when AppSettings reports support, and in band order otherwise. The seek
 * callbacks show the popup, update its bounds and hide it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import bassbooster.equalizer.bass.R;

import com.fenvaro.eqlibrary.view.EqHorizontalLinearLayoutCompat;

import net.fenvaro.eq.bassbooster.view.EqPressedView;

public class EqPressedBandLayout extends EqualizerBandController {

    /**
     * createBands neither creates nor replaces this popup; only the seek callbacks below touch it.
     */
    public final EqPressedView pressedView;

    public EqPressedBandLayout(
            Context context,
            ViewGroup root,
            EqHorizontalLinearLayoutCompat horizontalLayout,
            EqPressedView pressedView,
            EqViewHost.EqualizerListener listener) {

        super(context, root, horizontalLayout, listener);
        this.pressedView = pressedView;
    }

    @Override
    public void createBands() {

        // Each call allocates new arrays sized to the current band count. dbValues and
        // enabledFlags start zero-filled, and this method does not fill them in.
        this.bandLabels = new TextView[EqBands.getBandCount()];
        bandSeekBars = new DecibelSeekBar[EqBands.getBandCount()];
        bandSwitches = new SwitchCompat[EqBands.getBandCount()];

        dbValues = new int[EqBands.getBandCount()];
        this.enabledFlags = new int[EqBands.getBandCount()];

        // Clearing first keeps a second call from adding a duplicate set of items after the old
        // ones.
        bandLayout.removeAllViews();

        if (AppSettings.getInstance().getSupported()) {

            // Bands are added in reverse order
            for (int i = EqBands.getBandCount() - 1; i >= 0; i--) {

                // Inflating with a null parent returns the item without the layout params its XML
                // root would supply, so params are built and set just below.
                LinearLayout item =
                        (LinearLayout) LayoutInflater.from(context)
                                .inflate(R.layout.eq_lib_item_layout04, null);

                LinearLayoutCompat.LayoutParams params =
                        new LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );

                params.gravity = Gravity.CENTER;

                item.setLayoutParams(params);

                if (bandLabels != null) {

                    // The item layout must hold the label, seek bar and switch as children 0, 1
                    // and 2, or these casts fail.
                    bandLabels[i] = (TextView) item.getChildAt(0);

                    bandLabels[i].setText(
                            EqBands.getBandLabel(i)
                    );
                }

                bandSeekBars[i] =
                        (DecibelSeekBar) item.getChildAt(1);

                // The tag holds the band index, not the on-screen position, so it stays correct in
                // either layout order.
                bandSeekBars[i].setTag(i);
                bandSeekBars[i].setGlobal(true);

                bandSwitches[i] = (SwitchCompat) item.getChildAt(2);

                // Inserting at count - 1 - i reverses the row. With 5 bands, band 4 goes in at 0,
                // then band 3 at 1, and so on, giving bands 4, 3, 2, 1, 0 from first child to
                // last.
                bandLayout.addView(
                        item,
                        EqBands.getBandCount() - 1 - i
                );
            }

        } else {

            for (int i = 0; i < EqBands.getBandCount(); i++) {

                LinearLayout item =
                        (LinearLayout) LayoutInflater.from(context)
                                .inflate(R.layout.eq_lib_item_layout04, null);

                LinearLayoutCompat.LayoutParams params =
                        new LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );

                params.gravity = Gravity.CENTER;

                item.setLayoutParams(params);

                if (bandLabels != null) {

                    bandLabels[i] = (TextView) item.getChildAt(0);

                    bandLabels[i].setText(
                            EqBands.getBandLabel(i)
                    );
                }

                bandSeekBars[i] =
                        (DecibelSeekBar) item.getChildAt(1);

                bandSeekBars[i].setTag(i);
                bandSeekBars[i].setGlobal(true);

                bandSwitches[i] = (SwitchCompat) item.getChildAt(2);

                // Band i lands at child i, so with 5 bands the row reads 0 to 4.
                bandLayout.addView(
                        item,
                        i
                );
            }
        }
    }

    @Override
    public void onBandSeek(
            int index,
            int dbValue,
            float x,
            float y
    ) {
        // Index is the band index set in rebuildBands; dbValue and thumb position place the
        // popup.
        pressedView.show(
                index,
                dbValue,
                x,
                y
        );
    }

    @Override
    public void onBandSeekEnd() {
        pressedView.hide();
    }

    @Override
    public void onBandTouchMove(
            float x,
            float top,
            float center,
            float bottom
    ) {
        // The track's top, centre and bottom on screen are passed on unchanged.
        pressedView.updateBounds(
                x,
                top,
                center,
                bottom
        );
    }
}
