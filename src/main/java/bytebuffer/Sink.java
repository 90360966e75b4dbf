package bytebuffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
  /** Moves {@code byteCount} bytes from {@code source} to this sink. */
  void write(Buffer source, long byteCount);

  /** Pushes all buffered bytes to their final destination. */
  @Override void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();

  /** Closes this sink and releases the resources held by it. */
  @Override void close();
}
