/*
 * Reads its rows straight from the shared EqualizerState.presets and selectedIndex and keeps no
 * copy. Whoever changes that list must then call refresh, moveItem, updateItem or removeItem so
 * RecyclerView redraws the right rows. Text colours come from EqualizerState.theme, or white when
 * no theme is set. The Listener must be set before any row is tapped, because the row handlers
 * call it without a null check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bassbooster.equalizer.bass.R;

/**
 * The presets of the band layout in use, in their order, with the selected one marked. A tap selects a row,
 * a long press edits it, and its handle drags it.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {
    public interface Listener {
        void notifyEqualizerChanged();

        void onItemSelected(int position);

        void onItemLongClick(int position);

        void startDrag(RecyclerView.ViewHolder holder);
    }

    private final Context context;
    private Listener listener;

    public PresetAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        notifyItemMoved(from, to);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position indexes EqualizerState.presets directly, so the list must not shrink without a
        // matching notify call.
        Preset preset = EqualizerState.presets.get(position);
        boolean selected = position == EqualizerState.selectedIndex;
        holder.name.setText(preset.getName());
        holder.icon.setImageResource(EqualizerState.getPresetIcon(preset.getType()));
        int textColor = EqualizerState.theme != null ? EqualizerState.theme.getWidgetListItemColor() : Color.WHITE;
        // The selected row takes the theme's bright colour; with no theme it is white like every
        // other row.
        holder.name.setTextColor(selected && EqualizerState.theme != null ? EqualizerState.theme.getBrightColor() : textColor);
        holder.itemView.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before the presets load.
        return EqualizerState.presets == null ? 0 : EqualizerState.presets.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        @SuppressLint("ClickableViewAccessibility")
        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_preset_icon);
            name = view.findViewById(R.id.tv_preset_name);
            // getAdapterPosition is read at tap time, so a dragged row reports its current index;
            // during a layout change it can be NO_POSITION, which is -1.
            view.setOnClickListener(v -> listener.onItemSelected(getAdapterPosition()));
            view.setOnLongClickListener(v -> {
                listener.onItemLongClick(getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            view.findViewById(R.id.img_preset_drag).setOnTouchListener((v, event) -> {
                // Pressing the handle starts the drag, and lifting the finger reports the change
                // through notifyEqualizerChanged.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    listener.startDrag(this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.notifyEqualizerChanged();
                }
                // Returning false leaves the touch event to other handlers.
                return false;
            });
        }
    }
}
