/*
 * Presents the first byteCount bytes of a Buffer as an immutable byte string without copying them.
 * It keeps references to the buffers' segment arrays plus a directory of offsets. The constructor
 * marks every used segment shared, and write hands the same arrays back to a buffer as shared,
 * non-owning segments. getByte, size, equals, hashCode and rangeEquals read the arrays in place
 * through segmentIndex, while the other content methods first flatten everything with toByteArray.
 */
package bytebuffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
  /**
   * One entry per piece, each the whole backing array of a buffer segment; the bytes used start at
   * the matching position recorded in directory.
   */
  public final transient byte[][] segments;
  /**
   * The first segments.length entries are exclusive end offsets within this byte string, strictly
   * increasing because no piece is empty; the second half holds each piece's start pos in its
   * array. For pieces of 3 and 5 bytes with byteCount 6 it is {3, 6, pos0, pos1}.
   */
  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    // Both loops follow next until offset reaches byteCount, so the buffer must hold at least
    // byteCount bytes from head onward.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    int offset = 0;
    int segmentCount = 0;

    // Compute how many segments we need.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      // An empty segment would repeat an end offset in directory and break the binary search in
      // segmentIndex.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. Illegal!
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];

    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += s.limit - s.pos;
      // The last segment may hold more than is wanted: with 3 and 5 bytes and byteCount 6 the
      // second end offset becomes 6, not 8.
      if (offset > byteCount) {
        offset = byteCount; // Only the first byteCount bytes belong to this byte string.
      }
      directory[segmentCount] = offset;
      directory[segments.length + segmentCount] = s.pos;
      // SegmentPool.recycle skips shared segments and writeTo will not shift a shared sink's
      // bytes, so these arrays are neither pooled for reuse nor moved under this byte string.
      s.shared = true;
      segmentCount++;
    }
  }

  /**
   * b, i, q, o, substring and toString each copy every byte into a new contiguous ByteString
   * first, so each call costs a full copy.
   */
  @Override public String b() {
    return toByteString().b();
  }

  @Override public String i() {
    return toByteString().i();
  }

  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public String q() {
    return toByteString().q();
  }

  @Override public ByteString o() {
    return toByteString().o();
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public byte getByte(int pos) {
    // The last end offset is the total size, so pos is bounds-checked before the search.
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    // Example: with ends {3, 6}, pos 4 lies in piece 1, which starts at offset 3, so the byte is
    // at index 1 + pos1 of that array.
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public byte[] toByteArray() {
    int start = 0;
    final byte[] result = new byte[directory[segments.length - 1]];
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentIndex = directory[s];
      System.arraycopy(segments[s], segmentPos, result, start, nextSegmentIndex - start);
      start = nextSegmentIndex;
    }
    return result;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString && ((ByteString) o).size() == size()
        && rangeEquals(/*offset=*/ 0, (ByteString) o, /*otherOffset=*/ 0, size())) {
      return true;
    } else {
      return false;
    }
  }

  /** Returns the index of the segment that holds the byte at {@code pos}. */
  public final int segmentIndex(int pos) {
    // Searches for pos + 1 because end offsets are exclusive: pos 2 finds end 3 exactly at index
    // 0, while pos 3 misses 4 and the insertion point 1, recovered by ~i, names the second piece.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public int hashCode() {
    // The result is cached in hashCode, with 0 meaning not yet computed, so a content hash of
    // exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result != 0) return result;

    result = 1;
    for (int s = 0, pos = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int end = directory[s];
      // limit maps this piece's byte-string range from pos up to end onto indices of its array,
      // starting at segmentPos.
      for (int i = segmentPos, limit = end - pos + segmentPos; i < limit; i++) {
        result = 31 * result + segment[i];
      }
      pos = end;
    }
    return hashCode = result;
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    // Only this side's range is checked here; other's bounds are left to its own byte[]
    // rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false;

    int segment = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      int segmentPos = directory[segments.length + segment];
      // This evaluates to directory[segment], the piece's end offset; the min below stops it at
      // the end of the compared range.
      int size = directory[segment] - segmentOffset + segmentOffset;
      size = Math.min(size, offset + byteCount);
      // limit is the array index where comparison starts in this piece. Example with ends {3, 6},
      // offset 2, byteCount 3: piece 0 compares 1 byte from pos0 + 2, then piece 1 compares 2
      // bytes from pos1.
      int limit = segmentPos + (offset - segmentOffset);
      if (!other.rangeEquals(otherOffset, segments[segment], limit, size - offset)) {
        return false;
      }
      byteCount -= size - offset;
      otherOffset += size - offset;
      offset = size;
      segment++;
    }

    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Unlike the ByteString overload, both ranges are checked here before any array is read.
    if (offset < 0 || offset > size() - byteCount || otherOffset < 0
        || otherOffset > other.length - byteCount) {
      return false;
    }

    int segment = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      int segmentPos = directory[segments.length + segment];
      int size = directory[segment] - segmentOffset + segmentOffset;
      size = Math.min(size, offset + byteCount);
      int limit = segmentPos + (offset - segmentOffset);
      if (!Util.arrayRangeEquals(segments[segment], limit, other, otherOffset, size - offset)) {
        return false;
      }
      byteCount -= size - offset;
      otherOffset += size - offset;
      offset = size;
      segment++;
    }

    return true;
  }

  @Override public void write(Buffer buffer) {
    int offset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentIndex = directory[s];
      // Shared and non-owned, so writeTo throws if the piece is used as a sink and
      // SegmentPool.recycle returns without pooling it.
      Segment segment =
          new Segment(segments[s], segmentPos, segmentPos + (nextSegmentIndex - offset),
              /* shared= */ true, /* owned= */ false);
      if (buffer.head == null) {
        // An empty buffer gets a one-element circular list; otherwise pushing after head.prev
        // appends at the tail, keeping byte order.
        buffer.head = segment.next = segment.prev = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      offset = nextSegmentIndex;
    }
    // offset now equals the last end offset, the total size.
    buffer.size += offset;
  }

  @Override public String toString() {
    return toByteString().toString();
  }
}
