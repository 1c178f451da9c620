// Stand-in for the maker's native banner factory (ads are not rebuilt here): there is no banner layout to show.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class NativeAdFactory {
    public static class Provider {
        public static LinearLayout createAdLayout(Activity activity) {
            return null;
        }
    }
}
