/*
 * Adapts a Downsampler to decode bitmaps from ParcelFileDescriptor sources. Both methods pass
 * straight through, so the Downsampler alone decides which descriptors are handled and how images
 * are sized. The options are ignored by handles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
   public final Downsampler downsampler;

   public FileDescriptorBitmapDecoder(Downsampler downsampler) {
      this.downsampler = downsampler;
   }

   @Override
   public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height, Options options) throws IOException {
      return this.downsampler.decode(source, width, height, options);
   }

   @Override
   public boolean handles(ParcelFileDescriptor source, Options options) {
      return this.downsampler.handles(source);
   }
}
