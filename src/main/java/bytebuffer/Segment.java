package bytebuffer;

/**
 * A segment of a buffer.
 *
 * <p>Each segment in a buffer is a doubly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 * <p>Each segment in the pool is a singly-linked list node referencing the rest of segments in the
 * pool.
 *
 * <p>The underlying byte arrays of segments may be shared between buffers and byte strings. When a
 * segment's byte array is shared the segment may not be recycled. Only a segment that owns its
 * byte array may append to it, writing data at {@code limit} and beyond. Positions, limits, prev,
 * and next references are not shared.
 */
public final class Segment {
  /** The size of all segments in bytes. */
  static final int SIZE = 8192;

  /**
   * Never reassigned. Other segments and byte strings may reference the same array, so only an
   * owning segment may write into it.
   */
  public final byte[] data;

  /** The next byte of application data byte to read in this segment. */
  public int pos;

  /** The first byte of available data ready to be written to. */
  public int limit;

  /** True if other segments or byte strings use the same byte array. */
  public boolean shared;

  /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
  public boolean owned;

  /** Next segment in a linked or circularly-linked list. */
  public Segment next;

  /** Previous segment in a circularly-linked list. */
  public Segment prev;

  public Segment() {
    this.data = new byte[SIZE];
    this.owned = true;
    this.shared = false;
  }

  /**
   * Wraps an existing array. pos and limit bound the readable bytes, and the two flags decide
   * whether this segment may append or be recycled.
   */
  public Segment(byte[] data, int pos, int limit, boolean shared, boolean owned) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owned = owned;
  }

  /**
   * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
   * list is now empty.
   */
  public Segment pop() {
    // Computed before unlinking, because a segment alone in its list points to itself, and
    // removing it leaves the list empty.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    // Clearing both links lets SegmentPool.recycle accept this segment.
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment in the circularly-linked list. Returns the pushed
   * segment.
   */
  public Segment push(Segment segment) {
    segment.prev = this;
    segment.next = next;
    // next.prev must be set before next is overwritten, or the old successor would be lost.
    next.prev = segment;
    next = segment;
    return segment;
  }

  /** Marks this segment as shared and returns a new, non-owning segment over the same bytes. */
  public Segment sharedCopy() {
    // The original is marked too, so neither copy is recycled or compacted while the other still
    // reads the array.
    shared = true;
    return new Segment(data, pos, limit, true /* shared */, false /* owned */);
  }

  /** Moves {@code byteCount} bytes from this segment to {@code sink}. */
  public void writeTo(Segment sink, int byteCount) {
    // Only an owning segment may have bytes appended at limit.
    if (!sink.owned) throw new IllegalArgumentException();
    if (sink.limit + byteCount > SIZE) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      // Even after compaction, the unread bytes plus byteCount must fit in SIZE.
      if (sink.limit + byteCount - sink.pos > SIZE) throw new IllegalArgumentException();
      // Compaction moves unread bytes to index 0. With pos 8000, limit 8100 and byteCount 200, the
      // total 8300 exceeds 8192. The 100 bytes shift to 0..100, limit becomes 100, and the write
      // ends at 300.
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }
}
