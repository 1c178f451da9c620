/*
 * Binds an EqualizerDataSource to BaseDataHolder, and prepare does nothing.
 */
package unnamed

import android.content.Context

class EqualizerDataHolder(context: Context) : BaseDataHolder(context, EqualizerDataSource(context)) {
    override fun prepare(context: Context) {
        // Nothing to prepare.
    }
}
