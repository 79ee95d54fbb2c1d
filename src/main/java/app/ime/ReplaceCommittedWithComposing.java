/*
 * Request value with a positive request sequence, a non-negative committed length and text.
 * EditorTracker.submitPost reads its sequence through getRequestSequence to let each sequence
 * through once.
 */
package app.ime;

public final class ReplaceCommittedWithComposing implements SequencedRequest {
  public final long requestSequence;
  public final int committedLength;
  public final String text;

  /**
   * Arguments run sequence, text, length, which differs from the field and toString order.
   */
  public ReplaceCommittedWithComposing(long requestSequence, String text, int committedLength) {
    super();
    this.requestSequence = requestSequence;
    this.committedLength = committedLength;
    this.text = text;
    if(requestSequence <= 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // A committed length of 0 is allowed; only negatives throw here, as does a sequence of 0 or
    // less above.
    if(committedLength < 0) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  @Override
  public long getRequestSequence() {
    return this.requestSequence;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ReplaceCommittedWithComposing)) {
      return false;
    }
    if(this.requestSequence != ((ReplaceCommittedWithComposing)other).requestSequence) {
      return false;
    }
    if(this.committedLength != ((ReplaceCommittedWithComposing)other).committedLength) {
      return false;
    }
    return D3.l_2.a(this.text, ((ReplaceCommittedWithComposing)other).text);
  }

  @Override
  public int hashCode() {
    // Combines sequence, length and text with multiplier 31, covering the same fields equals
    // checks.
    return this.text.hashCode() + t.h_2.a(this.committedLength, Long.hashCode(this.requestSequence) * 0x1F, 0x1F);
  }

  @Override
  public String toString() {
    return "ReplaceCommittedWithComposing(requestSequence=" + this.requestSequence + ", committedLength=" + this.committedLength + ", text=" + this.text + ')';
  }
}
