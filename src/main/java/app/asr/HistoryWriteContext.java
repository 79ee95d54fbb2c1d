/*
 * Immutable value of nine fields: a session id, a creation time, a package name, two flags, three
 * mode values and a rewrite trace. equals, hashCode and toString each cover every field in
 * constructor order, while the fields are declared in a different order.
 */
package app.asr;

import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.asr.SessionMode;

public final class HistoryWriteContext {
   public final long createdAt;
   public final boolean isPasswordTarget;
   public final boolean saveEligibleAtStart;
   public final String packageName;
   public final String sessionId;
   public final OutputFormat outputFormat;
   public final OutputMode enhancementMode;
   public final RewriteSessionTrace rewriteTrace;
   public final SessionMode sessionMode;

   /**
    * Values are stored as passed, with no checks in the constructor.
    */
   public HistoryWriteContext(String sessionId, long createdAt, String packageName, boolean isPasswordTarget, boolean saveEligibleAtStart, SessionMode sessionMode, OutputMode enhancementMode, OutputFormat outputFormat, RewriteSessionTrace rewriteTrace) {
      this.sessionId = sessionId;
      this.createdAt = createdAt;
      this.packageName = packageName;
      this.isPasswordTarget = isPasswordTarget;
      this.saveEligibleAtStart = saveEligibleAtStart;
      this.sessionMode = sessionMode;
      this.enhancementMode = enhancementMode;
      this.outputFormat = outputFormat;
      this.rewriteTrace = rewriteTrace;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HistoryWriteContext)) {
         return false;
      } else {
         // sessionMode, enhancementMode and outputFormat are compared with != (reference
         // identity); the two strings and rewriteTrace go through D3.l_2.a.
         HistoryWriteContext context = (HistoryWriteContext)other;
         if (!D3.l_2.a(this.sessionId, context.sessionId)) {
            return false;
         } else if (this.createdAt != context.createdAt) {
            return false;
         } else if (!D3.l_2.a(this.packageName, context.packageName)) {
            return false;
         } else if (this.isPasswordTarget != context.isPasswordTarget) {
            return false;
         } else if (this.saveEligibleAtStart != context.saveEligibleAtStart) {
            return false;
         } else if (this.sessionMode != context.sessionMode) {
            return false;
         } else if (this.enhancementMode != context.enhancementMode) {
            return false;
         } else if (this.outputFormat != context.outputFormat) {
            return false;
         } else {
            return D3.l_2.a(this.rewriteTrace, context.rewriteTrace);
         }
      }
   }

   public final int hashCode() {
      // hashCode calls hashCode on sessionId, packageName, the three modes and rewriteTrace
      // directly, so it needs all six to be non-null. Example: with sessionId hash h and createdAt
      // 0 the partial result is h*31.
      int result = ((this.sessionId.hashCode() * 31 + Long.hashCode(this.createdAt)) * 31 + this.packageName.hashCode()) * 31
         + Boolean.hashCode(this.isPasswordTarget);
      // Each later field is folded the same way, as result*31 plus its hash.
      result = result * 31 + Boolean.hashCode(this.saveEligibleAtStart);
      result = result * 31 + this.sessionMode.hashCode();
      result = result * 31 + this.enhancementMode.hashCode();
      result = result * 31 + this.outputFormat.hashCode();
      return result * 31 + this.rewriteTrace.hashCode();
   }

   /**
    * Lists all nine fields in constructor order, using each value's own string form.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("HistoryWriteContext(sessionId=");
      builder.append(this.sessionId);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", packageName=");
      builder.append(this.packageName);
      builder.append(", isPasswordTarget=");
      builder.append(this.isPasswordTarget);
      builder.append(", saveEligibleAtStart=");
      builder.append(this.saveEligibleAtStart);
      builder.append(", sessionMode=");
      builder.append(this.sessionMode);
      builder.append(", enhancementMode=");
      builder.append(this.enhancementMode);
      builder.append(", outputFormat=");
      builder.append(this.outputFormat);
      builder.append(", rewriteTrace=");
      builder.append(this.rewriteTrace);
      builder.append(")");
      return builder.toString();
   }
}
