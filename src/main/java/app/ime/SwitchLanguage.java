/*
 * Message asking to switch a session to another language under an action id, with an optional
 * preceding context. The action id must be at least 1, and all four fields take part in equality
 * and hash.
 */
package app.ime;

public final class SwitchLanguage implements EngineMessage {
  public final TypingViewSessionLease session;
  public final UiLanguage language;
  public final long actionId;
  public final CommitBoundaryContext precedingContext;

  public SwitchLanguage(TypingViewSessionLease session, UiLanguage language, long actionId, CommitBoundaryContext precedingContext) {
    super();
    D3.l_2.f(session, "session");
    this.session = session;
    this.language = language;
    this.actionId = actionId;
    this.precedingContext = precedingContext;
    // Fields are assigned before this check, but a failing check throws, so no instance with
    // actionId 0 or below leaves the constructor.
    if(actionId <= 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof SwitchLanguage)) {
      return false;
    }
    return D3.l_2.a(this.session, ((SwitchLanguage)other).session) ? this.language == ((SwitchLanguage)other).language && this.actionId == ((SwitchLanguage)other).actionId && D3.l_2.a(this.precedingContext, ((SwitchLanguage)other).precedingContext) : false;
  }

  @Override
  public int hashCode() {
    int hash = (this.language.hashCode() + this.session.hashCode() * 0x1F) * 0x1F;
    CommitBoundaryContext precedingContext = this.precedingContext;
    // precedingContext is added after the last multiply, so a null context adds 0 at the end.
    return c1.a_2.b(hash, 0x1F, this.actionId) + (precedingContext == null ? 0 : precedingContext.hashCode());
  }

  @Override
  public String toString() {
    return "SwitchLanguage(session=" + this.session + ", language=" + this.language + ", actionId=" + this.actionId + ", precedingContext=" + this.precedingContext + ')';
  }
}
