package bytebuffer;

/**
 * A collection of unused segments, kept as a singly-linked stack. The pool holds at most
 * {@code MAX_SIZE} bytes; access to it is synchronized on this class.
 */
public final class SegmentPool {
  /** The maximum number of bytes to pool. */
  static final long MAX_SIZE = 64 * 1024; // 64 KiB.

  /** Singly-linked list of segments. */
  public static Segment head;

  /** Total bytes in this pool. Synchronized by SegmentPool.class. */
  public static long byteCount;

  /**
   * Pops a pooled segment. When the pool is empty it allocates a fresh one, outside the lock.
   */
  public static Segment take() {
    synchronized (SegmentPool.class) {
      if (head != null) {
        Segment result = head;
        head = result.next;
        result.next = null;
        byteCount -= Segment.SIZE;
        return result;
      }
    }
    return new Segment(); // Pool is empty.
  }

  public static void recycle(Segment segment) {
    // Only unlinked segments may enter, since next is reused as the stack link.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    if (segment.shared) return; // This segment cannot be recycled.
    synchronized (SegmentPool.class) {
      // 64 KiB holds at most 8 segments of 8192 bytes. Further segments are not kept.
      if (byteCount + Segment.SIZE > MAX_SIZE) return; // Pool is full.
      byteCount += Segment.SIZE;
      segment.next = head;
      // Reset so the next take() hands out an empty segment.
      segment.pos = segment.limit = 0;
      head = segment;
    }
  }
}
