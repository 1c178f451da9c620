package unnamed;

/**
 * What dragging and swiping a preset row does to the list.
 */
public class PresetListAdapter {
    public interface Listener {
        boolean onItemMove(int fromPosition, int toPosition);

        void onItemDeleted(int position);
    }
}
