/*
 * Message asking to retire one typing session; the session lease is its only field and alone
 * decides equality, hash and text.
 */
package app.ime;

public final class Retire implements EngineMessage {
  public final TypingViewSessionLease session;

  public Retire(TypingViewSessionLease session) {
    super();
    D3.l_2.f(session, "session");
    this.session = session;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof Retire)) {
      return false;
    }
    return D3.l_2.a(this.session, ((Retire)other).session);
  }

  @Override
  public int hashCode() {
    return this.session.hashCode();
  }

  @Override
  public String toString() {
    return "Retire(session=" + this.session + ")";
  }
}
