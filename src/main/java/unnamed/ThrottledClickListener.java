package unnamed;

import android.view.View;

/**
 * A custom OnClickListener that ignores clicks arriving within the minimum interval
 * (in milliseconds) after the last accepted click.
 */
public class ThrottledClickListener implements View.OnClickListener {
    public ClickCallback listener;
    public long lastClickTime = 0;
    public long minIntervalMillis = 1000;

    public ThrottledClickListener(ClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > minIntervalMillis) {
            if (listener != null) {
                listener.onClicked(v);
            }
            // Updated even when listener is null, so the throttle window still starts from every
            // accepted click.
            lastClickTime = currentClickTime;
        }
    }

    public interface ClickCallback {
        void onClicked(View view);
    }
}
