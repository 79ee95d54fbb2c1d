/*
 * Immutable value naming a non-empty half-open range of offsets inside one page numbered from 1;
 * it is checked on construction and compared by all three fields.
 */
package app.ime;

public final class NativePageSlice {
  public final int nativePage;
  public final int startOffset;
  public final int endOffsetExclusive;

  public NativePageSlice(int nativePage, int startOffset, int endOffsetExclusive) {
    super();
    this.nativePage = nativePage;
    this.startOffset = startOffset;
    this.endOffsetExclusive = endOffsetExclusive;
    if(nativePage < 1) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // startOffset lies in 0 to 8 and endOffsetExclusive in 1 to 9, so one slice covers at most
    // nine offsets; start 0 with end 9 spans all of them.
    if(0 > startOffset || startOffset >= 9) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    if(1 > endOffsetExclusive || endOffsetExclusive >= 10) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // Equal bounds mean an empty range and are refused, e.g. start 4 with end 4; start 4 with end
    // 5 holds one offset.
    if(startOffset >= endOffsetExclusive) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof NativePageSlice)) {
      return false;
    }
    return this.nativePage == ((NativePageSlice)other).nativePage ? this.startOffset == ((NativePageSlice)other).startOffset && this.endOffsetExclusive == ((NativePageSlice)other).endOffsetExclusive : false;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.endOffsetExclusive) + t.h_2.a(this.startOffset, Integer.hashCode(this.nativePage) * 0x1F, 0x1F);
  }

  @Override
  public String toString() {
    return "NativePageSlice(nativePage=" + this.nativePage + ", startOffset=" + this.startOffset + ", endOffsetExclusive=" + this.endOffsetExclusive + ')';
  }
}
