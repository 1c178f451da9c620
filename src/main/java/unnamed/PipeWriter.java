/*
 * Copies an InputStream into a ParcelFileDescriptor in 8192-byte chunks until read returns -1.
 * Try-with-resources closes the stream and, through AutoCloseOutputStream, the descriptor, even
 * after an IOException, which is only logged.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PipeWriter implements Runnable {
    public final InputStream in;
    public final ParcelFileDescriptor out;

    public PipeWriter(InputStream in, ParcelFileDescriptor out) {
        this.in = in;
        this.out = out;
    }

    @Override
    public void run() {
        try (InputStream input = in; OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            DebugLog.error(e);
        }
    }
}
