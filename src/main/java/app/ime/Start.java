/*
 * Message opening a session with its editor policy snapshot and an optional language to resume in;
 * equality, hash and text cover all three fields.
 */
package app.ime;

public final class Start implements EngineMessage {
  public final TypingViewSessionLease session;
  public final EditorPolicySnapshot policy;
  public final UiLanguage resumeLanguage;

  public Start(TypingViewSessionLease session, EditorPolicySnapshot policy, UiLanguage resumeLanguage) {
    super();
    this.session = session;
    this.policy = policy;
    this.resumeLanguage = resumeLanguage;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof Start)) {
      return false;
    }
    if(!D3.l_2.a(this.session, ((Start)other).session)) {
      return false;
    }
    // Session and policy must both match before resumeLanguage is compared.
    return D3.l_2.a(this.policy, ((Start)other).policy) ? this.resumeLanguage == ((Start)other).resumeLanguage : false;
  }

  @Override
  public int hashCode() {
    int hash = (this.policy.hashCode() + this.session.hashCode() * 0x1F) * 0x1F;
    UiLanguage resumeLanguage = this.resumeLanguage;
    // A null resumeLanguage adds 0 to the hash, and equals compares it with ==, so two nulls
    // match.
    return hash + (resumeLanguage == null ? 0 : resumeLanguage.hashCode());
  }

  @Override
  public String toString() {
    return "Start(session=" + this.session + ", policy=" + this.policy + ", resumeLanguage=" + this.resumeLanguage + ')';
  }
}
