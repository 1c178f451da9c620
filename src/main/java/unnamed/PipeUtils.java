/*
 * Turns an InputStream into a readable ParcelFileDescriptor. It creates a pipe, hands the stream
 * and the write end to a PipeWriter on the shared ThreadPools executor, and returns the read end
 * at once.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class PipeUtils {
    public static ParcelFileDescriptor pipeFrom(InputStream str) throws IOException {
        ParcelFileDescriptor[] pipes = ParcelFileDescriptor.createPipe();
        ParcelFileDescriptor read = pipes[0];
        ParcelFileDescriptor write = pipes[1];
        // The stream is copied into the write end in the background
        PipeWriter task = new PipeWriter(str, write);
        Executor executor = ThreadPools.executor;
        executor.execute(task);
        // Returned before the copy completes, so the caller reads the data as the background task
        // writes it.
        return read;
    }
}
