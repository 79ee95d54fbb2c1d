/*
 * Message recording the choice of a candidate in a session, with a candidate id, an action id, a
 * suffix, an optional preceding context and a caret offset counted from the end. The constructor
 * puts no range on actionId or caretFromEnd, so 0 and negatives are kept. SwitchLanguage, by
 * contrast, refuses an actionId below 1.
 */
package app.ime;

public final class SelectCandidate implements EngineMessage {
  public final TypingViewSessionLease session;
  public final String candidateId;
  public final long actionId;
  public final String suffix;
  public final CommitBoundaryContext precedingContext;
  public final int caretFromEnd;

  public SelectCandidate(TypingViewSessionLease session, String candidateId, long actionId, String suffix, CommitBoundaryContext precedingContext, int caretFromEnd) {
    super();
    D3.l_2.f(session, "session");
    D3.l_2.f(candidateId, "candidateId");
    D3.l_2.f(suffix, "suffix");
    this.session = session;
    this.candidateId = candidateId;
    this.actionId = actionId;
    this.suffix = suffix;
    this.precedingContext = precedingContext;
    this.caretFromEnd = caretFromEnd;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof SelectCandidate)) {
      return false;
    }
    // Session is compared first and short-circuits the rest; all six fields must match.
    return D3.l_2.a(this.session, ((SelectCandidate)other).session) ? D3.l_2.a(this.candidateId, ((SelectCandidate)other).candidateId) && this.actionId == ((SelectCandidate)other).actionId && D3.l_2.a(this.suffix, ((SelectCandidate)other).suffix) && D3.l_2.a(this.precedingContext, ((SelectCandidate)other).precedingContext) && this.caretFromEnd == ((SelectCandidate)other).caretFromEnd : false;
  }

  @Override
  public int hashCode() {
    int hash = B.a_2.c(c1.a_2.b(B.a_2.c(this.session.hashCode() * 0x1F, 0x1F, this.candidateId), 0x1F, this.actionId), 0x1F, this.suffix);
    CommitBoundaryContext precedingContext = this.precedingContext;
    // A null precedingContext adds 0, and caretFromEnd is added last, after the final multiply by
    // 31.
    return Integer.hashCode(this.caretFromEnd) + (hash + (precedingContext == null ? 0 : precedingContext.hashCode())) * 0x1F;
  }

  @Override
  public String toString() {
    return "SelectCandidate(session=" + this.session + ", candidateId=" + this.candidateId + ", actionId=" + this.actionId + ", suffix=" + this.suffix + ", precedingContext=" + this.precedingContext + ", caretFromEnd=" + this.caretFromEnd + ')';
  }
}
