/*
 * Reasoning and output counts from one call; describe turns them into a single key=value log line.
 * describe sets receivedThinking true when any reasoning characters arrived. When none did, it
 * sets the flag only if the reasoning token count is positive. Both return paths print the same
 * fields, so the flag is the only difference between them.
 */
package app.asr2;

public final class OrganizeThinkingDiagnostics {

   /**
    * Null when no token count is known; describe treats null as zero for the flag but prints it as
    * null.
    */
   public final Long reasoningTokens;
   public final int reasoningCharacters;
   public final int outputCharacters;


   public OrganizeThinkingDiagnostics(Long reasoningTokens, int reasoningCharacters, int outputCharacters) {
      this.reasoningTokens = reasoningTokens;
      this.reasoningCharacters = reasoningCharacters;
      this.outputCharacters = outputCharacters;
   }

   public final String describe(ThinkingPurpose purpose, ProviderKind control, long elapsedMillis) {
      D3.l_2.f(purpose, "purpose");
      D3.l_2.f(control, "control");
      Long tokens = this.reasoningTokens;
      int characters = this.reasoningCharacters;
      long tokenCount = 0L;
      boolean receivedThinking;
      // Example: characters 0 with tokens null gives tokenCount 0 and receivedThinking=false;
      // characters 0 with tokens 12, or characters 5 with any tokens, gives true.
      if(characters <= 0) {
         if(tokens != null) {
            tokenCount = tokens.longValue();
         }

         if(tokenCount <= 0L) {
            receivedThinking = false;
            return "purpose=" + purpose.label + " elapsedMillis=" + elapsedMillis + " thinkingControl=" + control.label + " receivedThinking=" + receivedThinking + " reasoningTokens=" + tokens + " reasoningCharacters=" + characters + " outputCharacters=" + this.outputCharacters;
         }
      }

      receivedThinking = true;
      return "purpose=" + purpose.label + " elapsedMillis=" + elapsedMillis + " thinkingControl=" + control.label + " receivedThinking=" + receivedThinking + " reasoningTokens=" + tokens + " reasoningCharacters=" + characters + " outputCharacters=" + this.outputCharacters;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OrganizeThinkingDiagnostics)) {
         return false;
      } else {
         OrganizeThinkingDiagnostics diagnostics = (OrganizeThinkingDiagnostics)other;
         if(!D3.l_2.a(this.reasoningTokens, diagnostics.reasoningTokens)) {
            return false;
         } else if(this.reasoningCharacters != diagnostics.reasoningCharacters) {
            return false;
         } else if(this.outputCharacters != diagnostics.outputCharacters) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      Long tokens = this.reasoningTokens;
      int tokensHash;
      // A null token count hashes as 0, the same as a Long of 0, although equals still tells the
      // two apart.
      if(tokens == null) {
         tokensHash = 0;
      } else {
         tokensHash = tokens.hashCode();
      }

      return Integer.hashCode(this.outputCharacters) + t.h_2.a(this.reasoningCharacters, tokensHash * 31, 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OrganizeThinkingDiagnostics(reasoningTokens=");
      builder.append(this.reasoningTokens);
      builder.append(", reasoningCharacters=");
      builder.append(this.reasoningCharacters);
      builder.append(", outputCharacters=");
      return B.a_2.m(builder, this.outputCharacters, ")");
   }
}
