package bytebuffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {

  /**
   * Moves bytes from this source into sink, at most byteCount of them.
   */
  long read(Buffer sink, long byteCount);

  /** Returns the timeout for this source. */
  Timeout timeout();

  /** Closes this source and releases the resources held by it. */
  @Override void close();
}
