/*
 * Immutable loading state of the input method that bundles a session lease, language and policy
 * snapshot with a request sequence and optional context data. Both the mask constructor and copy
 * end in the six-argument constructor, so every instance passes its checks: the sequence is never
 * negative and the token is either null or non-empty. Bit flags in the mask constructor and in
 * copy choose between a passed value and a default or current one. equals, hashCode and toString
 * cover all six fields.
 */
package app.ime;

public final class LoadingState implements ImeState {
   public final TypingViewSessionLease session;
   public final UiLanguage language;
   public final EditorPolicySnapshot policy;
   public final long lastRequestSequence;
   public final String contextToken;
   public final ConfirmedContext confirmedContext;

   // Bits of mask select defaults for the sequence (8) and the context token (0x10).
   public LoadingState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, long lastRequestSequence, String contextToken, int mask) {
      // The confirmed context is always null here. Example: mask 0x18 yields sequence 0 and a null
      // token whatever was passed; mask 0 passes both through, so a negative sequence still throws
      // below.
      this(session, language, policy, (mask & 8) != 0 ? 0L : lastRequestSequence, (mask & 0x10) != 0 ? null : contextToken, null);
   }

   /**
    * Fields are assigned before the checks, but when a check throws the caller never receives the
    * object.
    */
   public LoadingState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, long lastRequestSequence, String contextToken, ConfirmedContext confirmedContext) {
      D3.l_2.f(session, "session");
      D3.l_2.f(language, "language");
      D3.l_2.f(policy, "policy");
      this.session = session;
      this.language = language;
      this.policy = policy;
      this.lastRequestSequence = lastRequestSequence;
      this.contextToken = contextToken;
      this.confirmedContext = confirmedContext;
      // Requires lastRequestSequence >= 0; a value of -1 throws IllegalArgumentException.
      boolean condition = false;
      if (lastRequestSequence >= 0L) {
         condition = true;
      }

      if (!condition) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
         // A null token is allowed, but a non-null token of length 0 throws, so an empty token is
         // never stored.
         condition = false;
         if (contextToken != null) {
            condition = false;
            if (contextToken.length() <= 0) {
               condition = true;
            }
         }

         if (condition) {
            throw new IllegalArgumentException("Failed requirement.".toString());
         }
      }
   }

   // Copies the state; bit 0x10 of mask keeps the current context token.
   public static LoadingState copy(LoadingState state, String contextToken, ConfirmedContext confirmedContext, int mask) {
      // Session, language, policy and sequence always come from the original; the confirmed
      // context always comes from the argument, so passing null clears it.
      TypingViewSessionLease session = state.session;
      UiLanguage language = state.language;
      EditorPolicySnapshot policy = state.policy;
      long lastRequestSequence = state.lastRequestSequence;
      String token = (mask & 0x10) != 0 ? state.contextToken : contextToken;
      D3.l_2.f(session, "session");
      D3.l_2.f(language, "language");
      D3.l_2.f(policy, "policy");
      // Goes through the validating constructor, so a passed empty token still throws here.
      return new LoadingState(session, language, policy, lastRequestSequence, token, confirmedContext);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingState)) {
         return false;
      } else {
         LoadingState state = (LoadingState)other;
         if (!D3.l_2.a(this.session, state.session)) {
            return false;
         } else if (this.language != state.language) {
            return false;
         } else if (!D3.l_2.a(this.policy, state.policy)) {
            return false;
         } else if (this.lastRequestSequence != state.lastRequestSequence) {
            return false;
         } else if (!D3.l_2.a(this.contextToken, state.contextToken)) {
            return false;
         } else {
            return D3.l_2.a(this.confirmedContext, state.confirmedContext);
         }
      }
   }

   @Override
   public final int hashCode() {
      int sessionHash = this.session.hashCode();
      int languageHash = this.language.hashCode();
      int policyHash = this.policy.hashCode();
      // A null token and a null confirmed context each contribute 0 to the hash.
      int contextHash = 0;
      int sequenceHash = Long.hashCode(this.lastRequestSequence);
      String token = this.contextToken;
      int tokenHash;
      if (token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      ConfirmedContext context = this.confirmedContext;
      if (context != null) {
         contextHash = context.hashCode();
      }

      // Folds the six field hashes with multiplier 31 in the same order that equals compares them.
      return ((((sessionHash * 31 + languageHash) * 31 + policyHash) * 31 + sequenceHash) * 31 + tokenHash) * 31 + contextHash;
   }

   @Override
   public final String toString() {
      return "Loading(session="
         + this.session
         + ", language="
         + this.language
         + ", policy="
         + this.policy
         + ", lastRequestSequence="
         + this.lastRequestSequence
         + ", contextToken="
         + this.contextToken
         + ", confirmedContext="
         + this.confirmedContext
         + ")";
   }
}
