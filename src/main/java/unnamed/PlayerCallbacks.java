package unnamed;

import java.util.ArrayList;

/**
 * Hears of the promoted-apps list once it has loaded.
 */
public interface PlayerCallbacks {
    boolean onAppListLoaded(ArrayList<MediaItem> list);
}
