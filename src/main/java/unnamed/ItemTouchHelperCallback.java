/*
 * Keeps its own DragCallback so the drag and swipe switches can be changed after construction, and
 * ItemTouchHelper reads them from it when a gesture starts. Moves and swipes reach the preset
 * list's listener as adapter positions.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags preset rows up and down to reorder them, and swipes them away when that is enabled.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper {
    private final DragCallback callback;

    public ItemTouchHelperCallback(PresetListAdapter.Listener listener) {
        // The callback is built first and passed through the private constructor, because super
        // must be called first and the field needs the same object.
        this(new DragCallback(listener));
    }

    private ItemTouchHelperCallback(DragCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        callback.longPressDrag = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        callback.swipe = enabled;
    }

    static class DragCallback extends ItemTouchHelper.Callback {
        final PresetListAdapter.Listener listener;
        boolean longPressDrag = true;
        boolean swipe = true;

        DragCallback(PresetListAdapter.Listener listener) {
            this.listener = listener;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // The flags always allow vertical drags and swipes to either side, so only the two
            // switches decide whether a gesture starts.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            // The listener's result decides whether the row counts as moved; false leaves it in
            // place.
            return listener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // getAdapterPosition can return NO_POSITION (-1) if the data changed before layout,
            // and the listener receives that value unchanged.
            listener.onItemDeleted(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDrag;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipe;
        }
    }
}
