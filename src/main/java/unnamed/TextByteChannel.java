/*
 * Writable, flushable, closable byte channel adding int, text and text-range writes that each
 * return a TextByteChannel.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.nio.channels.WritableByteChannel;

public interface TextByteChannel extends Closeable, Flushable, WritableByteChannel {
    TextByteChannel writeInt(int n);
    TextByteChannel writeText(String text);
    TextByteChannel writeRange(String text, int startPos, int endPos);
}
