/*
 * Binds a PostTarget to a View so that run() passes that view to the target's onPost.
 */
package unnamed;

import android.view.View;

public final class ViewPostRunnable implements Runnable {

    public final PostTarget target;

    public final View view;

    public ViewPostRunnable(PostTarget target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        this.target.onPost(this.view);
    }
}
