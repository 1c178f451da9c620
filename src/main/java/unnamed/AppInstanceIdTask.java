/*
 * A Runnable that reads a string through a call chain starting at zzp.zzku() and hands it to the
 * stored callback, with success or failure decided by whether the string is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzp;

public final class AppInstanceIdTask implements Runnable {
    public final InstanceIdCallback callback;

    public AppInstanceIdTask(AppInstanceIdSource appInstanceIdSource, InstanceIdCallback instanceIdCallback) {
        this.callback = instanceIdCallback;
    }

    @Override
    public final void run() {
        InstanceIdCallback instanceIdCallback = this.callback;
        String tmp = zzp.zzku().r().zzyl().c();
        // TextUtils.isEmpty treats null and "" alike, so both reach onFailure with a plain
        // Exception that carries no message.
        if (TextUtils.isEmpty(tmp)) {
            instanceIdCallback.onFailure(new Exception());
        } else {
            instanceIdCallback.onSuccess(tmp);
        }
    }
}
