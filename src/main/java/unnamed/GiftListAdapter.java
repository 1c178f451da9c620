/*
 * Binds a list of MediaItem entries to RecyclerView rows inflated from item_gift_list, filling in
 * the title, the description, an optional new badge and an icon fetched through ImageLoader.
 * setItems replaces the whole list, and onBindViewHolder reads it by position through getItem.
 * Each view holder forwards clicks on the whole row and on the install button to one shared
 * OnItemClickListener, passing the clicked view and the row's adapter position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import bassbooster.equalizer.bass.R;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {
    public List<MediaItem> items = new ArrayList<>();
    public OnItemClickListener listener;

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder holder, int position) {
        MediaItem item = getItem(position);
        if (item != null) {
            holder.titleView.setText(item.getTitle());
            holder.descriptionView.setText(item.getDescription());
            holder.descriptionView.setSelected(true);
            // Only the first five rows (positions 0 to 4) can show the badge, and only if
            // AppHelper.isNew says so for the package. Position 5 and later always hide it.
            if (position >= 5) {
                holder.newBadge.setVisibility(View.GONE);
            } else {
                holder.newBadge.setVisibility(AppHelper.isNew(item.getPackageName()) ? View.VISIBLE : View.GONE);
            }
            // Icons are cached per package name under iconCacheDir. The row is cleared first; a
            // bitmap that arrives after the row was bound to another item is dropped.
            holder.iconView.setImageDrawable(null);
            holder.iconView.setTag(item.getPackageName());
            ImageLoader.loadImage(item.getIconUrl(), AppHelper.iconCacheDir + item.getPackageName(), new ImageLoader.Callback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // A null bitmap is ignored, so the row keeps the empty image set before the
                    // load.
                    if (bitmap != null && item.getPackageName().equals(holder.iconView.getTag())) {
                        holder.iconView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    public MediaItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MediaItem> items) {
        // The given list is kept by reference, not copied. notifyDataSetChanged makes every
        // visible row rebind against it.
        this.items = items;
        notifyDataSetChanged();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout rootLayout;
        public AppCompatImageView iconView;
        public AppCompatImageView newBadge;
        public AppCompatButton installButton;
        public TextView titleView;
        public TextView descriptionView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(ResourceIds.rl_item);
            iconView = itemView.findViewById(ResourceIds.iv_icon);
            newBadge = itemView.findViewById(ResourceIds.iv_new);
            installButton = itemView.findViewById(ResourceIds.btn_install);
            titleView = itemView.findViewById(ResourceIds.tv_title);
            descriptionView = itemView.findViewById(ResourceIds.tv_description);

            // Both clickable views share this holder as their listener, so the receiver tells them
            // apart by the view argument.
            rootLayout.setOnClickListener(this);
            installButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after binding still receives clicks,
            // and with none set clicks are dropped. getAdapterPosition can be
            // RecyclerView.NO_POSITION while the row is being removed, and it is passed on
            // unchanged.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
