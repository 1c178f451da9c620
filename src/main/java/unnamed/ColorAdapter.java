/*
 * Shows color swatches from a caller-owned list in a RecyclerView, with an optional "add" tile
 * before them. When a listener is set, the adapter shows one extra row at position 0 for adding.
 * Each later row then maps to list index position minus one. With no listener, rows map one to one
 * and no add tile appears. Taps go to the listener by adapter position. A delete button shows only
 * in deletable mode when more than two colors exist. In deletable mode, a touch-down on a swatch
 * is also reported to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bassbooster.equalizer.bass.R;

import com.fenvaro.marquee.view.MarqueeCircleColorView;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind.
     */
    public ArrayList<ColorItem> colors;
    public OnColorActionListener listener;
    /**
     * Read only in onBindViewHolder, and setDeletable does not notify, so rows already bound keep
     * their old delete button and touch state until they are rebound.
     */
    public boolean deletable = false;

    public ColorAdapter(Context context, ArrayList<ColorItem> colors, OnColorActionListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    public interface OnColorActionListener {
        void onDeleteClicked(View view, int position);

        void onItemTouchDown(RecyclerView.ViewHolder viewHolder);

        void onItemSelected(int position);

        void onAddClicked(int position);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marquee_adapter_color, parent, false);
        return new ColorViewHolder(view);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setListener(OnColorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder holder, int position) {
        int visible = View.GONE;
        // with a listener set, the first item is the "add color" entry
        if (position == 0 && listener != null) {
            holder.addImage.setVisibility(View.VISIBLE);
            holder.deleteImage.setVisibility(View.GONE);
            // Formats the fill color as eight hex digits with alpha first, then replaces the alpha
            // pair with 0F to get a faint tint of the same hue, e.g. FF2196F3 becomes #0F2196F3.
            String color = String.format("%08X", MarqueeConfig.getFillColor());
            color = "#0F" + color.substring(2);
            holder.colorView.setSolidColor(Color.parseColor(color));
            // A recycled holder may still carry a swatch's touch listener, so it is cleared here
            // and the add tile never reports a touch-down.
            holder.colorView.setOnTouchListener(null);
        }else {
            holder.addImage.setVisibility(View.INVISIBLE);
            holder.deleteImage.setVisibility(View.VISIBLE);
            // This overrides the previous line, so the delete button shows only in deletable mode
            // with more than two colors.
            holder.deleteImage.setVisibility(deletable && colors.size() > 2 ? View.VISIBLE : visible);
            // Skips the add tile's slot when a listener is present, e.g. position 3 then shows
            // colors.get(2).
            holder.colorView.setColor(Color.parseColor(
                    colors.get(listener != null ? position - 1 : position).getColorHex()));
            if (deletable) {
                holder.colorView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                            listener.onItemTouchDown(holder);
                        }
                        // Returning false leaves the event unconsumed, so the swatch's click
                        // listener still gets the tap.
                        return false;
                    }
                });
            } else {
                holder.colorView.setOnTouchListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile only while a listener is set; setListener does not itself
        // notify the view of this count change.
        return listener != null ? colors.size() + 1 : colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView addImage;
        public final MarqueeCircleColorView colorView;
        public final ImageView deleteImage;

        public ColorViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(ViewIds.img_color_add);
            // The icon is tinted once, when the holder is created, so holders that already exist
            // keep their tint if the fill color changes later.
            addImage.setImageDrawable(DrawableTinter.Instance.tint(itemView.getResources(), DrawableIds.ic_icon_addcolor, MarqueeConfig.getFillColor()));
            colorView = itemView.findViewById(ViewIds.marqueeCircleColorView);
            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Position 0 is the add tile whenever a listener exists; other rows pass
                        // the adapter position, which is the list index plus one.
                        if (getAdapterPosition() == 0) {
                            listener.onAddClicked(getAdapterPosition());
                        } else {
                            listener.onItemSelected(getAdapterPosition());
                        }
                    }
                }
            });
            deleteImage = itemView.findViewById(ViewIds.deleteImg);
            deleteImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Sends the adapter position, not the list index, so with a listener set
                        // the caller must subtract one.
                        listener.onDeleteClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }

}
