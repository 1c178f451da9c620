/*
 * Single-method callback that receives a View through onPost.
 */
package unnamed;

import android.view.View;

public interface PostTarget {
    void onPost(View view);
}
