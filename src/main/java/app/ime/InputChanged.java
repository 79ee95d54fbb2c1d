/*
 * Message reporting new raw input for a typing session, with its request sequence, input method
 * and optional query variant, touch evidence and provisional sequence. The main constructor
 * refuses a provisional sequence outside the earlier sequences. It also refuses a query variant
 * unless the method is NineGrid and the variant's queryInput normalizes the same as rawInput. The
 * mask constructor fills in defaults from two flag bits, and equals and hashCode cover all seven
 * fields.
 */
package app.ime;

import java.util.List;

public final class InputChanged implements EngineMessage {
  public final TypingViewSessionLease session;
  public final long requestSequence;
  public final String rawInput;
  public final InputMethod inputCode;
  public final TypingQueryVariant queryVariant;
  public final List touchEvidence;
  public final Long provisionalSequence;

  public InputChanged(TypingViewSessionLease session, long requestSequence, String rawInput, InputMethod inputCode, TypingQueryVariant queryVariant, List touchEvidence, Long provisionalSequence) {
    super();
    D3.l_2.f(session, "session");
    D3.l_2.f(rawInput, "rawInput");
    D3.l_2.f(inputCode, "inputCode");
    this.session = session;
    this.requestSequence = requestSequence;
    this.rawInput = rawInput;
    this.inputCode = inputCode;
    this.queryVariant = queryVariant;
    this.touchEvidence = touchEvidence;
    this.provisionalSequence = provisionalSequence;
    // A provisional sequence must lie in 1 until requestSequence.
    if(provisionalSequence != null) {
      I3.h_2 allowed;
      // For requestSequence 5 only 1 to 4 pass; for requestSequence 1 nothing passes, so any
      // provisional sequence throws.
      if(requestSequence <= Long.MIN_VALUE) {
        allowed = I3.j.g;
      } else {
        allowed = new I3.j(1, requestSequence - 1L);
      }
      long provisional = provisionalSequence;
      if(allowed.d > provisional || provisional > allowed.e) {
        throw new IllegalArgumentException("Failed requirement.");
      }
    }
    // A non-null variant with any method but NineGrid throws, as does a variant whose queryInput
    // does not normalize the same as rawInput.
    if(queryVariant != null && (inputCode != InputMethod.NineGrid || !inputCode.sameNormalized(queryVariant.queryInput, rawInput))) {
      throw new IllegalArgumentException("InputChanged query variant must project onto the nine-grid raw input");
    }
  }

  public InputChanged(TypingViewSessionLease session, long requestSequence, String rawInput, InputMethod inputCode, TypingQueryVariant queryVariant, int mask) {
    // Bit 8 of mask replaces inputCode with Pinyin and bit 16 drops the variant; touch evidence
    // and provisional sequence are always null. Setting 8 without 16 while passing a variant
    // therefore fails the variant check, while mask 24 gives Pinyin with no variant.
    this(session, requestSequence, rawInput, (mask & 8) == 0 ? inputCode : InputMethod.Pinyin, ((mask & 16) == 0 ? queryVariant : null), null, null);
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof InputChanged)) {
      return false;
    }
    return D3.l_2.a(this.session, ((InputChanged)other).session) ? this.requestSequence == ((InputChanged)other).requestSequence && D3.l_2.a(this.rawInput, ((InputChanged)other).rawInput) && this.inputCode == ((InputChanged)other).inputCode && D3.l_2.a(this.queryVariant, ((InputChanged)other).queryVariant) && D3.l_2.a(this.touchEvidence, ((InputChanged)other).touchEvidence) && D3.l_2.a(this.provisionalSequence, ((InputChanged)other).provisionalSequence) : false;
  }

  @Override
  public int hashCode() {
    int hash = (this.inputCode.hashCode() + B.a_2.c(c1.a_2.b(this.session.hashCode() * 0x1F, 0x1F, this.requestSequence), 0x1F, this.rawInput)) * 0x1F;
    TypingQueryVariant queryVariant = this.queryVariant;
    int sequenceHash = 0;
    // Each nullable field adds 0 when null, before the next multiply by 31.
    int withVariant = (hash + (queryVariant == null ? 0 : queryVariant.hashCode())) * 0x1F;
    List touchEvidence = this.touchEvidence;
    int withEvidence = (withVariant + (touchEvidence == null ? 0 : touchEvidence.hashCode())) * 0x1F;
    Long provisionalSequence = this.provisionalSequence;
    if(provisionalSequence != null) {
      sequenceHash = provisionalSequence.hashCode();
    }
    return withEvidence + sequenceHash;
  }

  @Override
  public String toString() {
    return "InputChanged(session=" + this.session + ", requestSequence=" + this.requestSequence + ", rawInput=" + this.rawInput + ", inputCode=" + this.inputCode + ", queryVariant=" + this.queryVariant + ", touchEvidence=" + this.touchEvidence + ", provisionalSequence=" + this.provisionalSequence + ')';
  }
}
