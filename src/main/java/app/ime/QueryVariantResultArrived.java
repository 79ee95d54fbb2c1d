/*
 * Message carrying an engine result for a query variant together with the request sequence it is
 * expected to answer, compared and hashed by both fields.
 */
package app.ime;

public final class QueryVariantResultArrived implements EngineMessage {
  public final TypingEngineResult result;
  public final long expectedRequestSequence;

  public QueryVariantResultArrived(TypingEngineResult result, long expectedRequestSequence) {
    super();
    this.result = result;
    this.expectedRequestSequence = expectedRequestSequence;
    // The sequence must be at least 1, and only a result for page 0 is accepted; a null result
    // fails with a NullPointerException at the page read.
    if(expectedRequestSequence <= 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    if(result.page != 0) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof QueryVariantResultArrived)) {
      return false;
    }
    return D3.l_2.a(this.result, ((QueryVariantResultArrived)other).result) ? this.expectedRequestSequence == ((QueryVariantResultArrived)other).expectedRequestSequence : false;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.expectedRequestSequence) + this.result.hashCode() * 0x1F;
  }

  @Override
  public String toString() {
    return "QueryVariantResultArrived(result=" + this.result + ", expectedRequestSequence=" + this.expectedRequestSequence + ')';
  }
}
