/*
 * Registers itself for a codec's rendered-frame callbacks and passes each one to the renderer, but
 * only while the renderer still holds this instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Handler;

@TargetApi(23)
public final class RenderedFrameListener implements MediaCodec.OnFrameRenderedListener {
    public final VideoRenderer renderer;

    public RenderedFrameListener(VideoRenderer renderer, MediaCodec codec) {
        this.renderer = renderer;
        // The no-argument Handler uses the calling thread's Looper, so that thread must have one,
        // and callbacks arrive on it.
        codec.setOnFrameRenderedListener(this, new Handler());
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // Only the listener currently registered on the renderer is forwarded
        if (this == renderer.frameRenderedListener) {
            renderer.handleFrameRendered();
        }
    }
}
