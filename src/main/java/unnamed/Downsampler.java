/*
 * Decodes a file descriptor into a full-size bitmap, since the sample size is 1, and wraps it in a
 * Resource. handles() accepts any source whose stat size is not zero, including -1, which
 * ParcelFileDescriptor reports when the size is unknown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

public class Downsampler {
    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height, Options options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inSampleSize = 1;
        return new Resource<>(BitmapFactory.decodeFileDescriptor(source.getFileDescriptor(), null, bounds));
    }

    public boolean handles(ParcelFileDescriptor source) {
        return source.getStatSize() != 0;
    }
}
