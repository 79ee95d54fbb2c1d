/*
 * Immutable value of ten fields: four status flags plus a liveness flag, a session id, local and
 * on-screen text, a captured audio length in milliseconds and a preview model id. equals, hashCode
 * and toString each cover all ten fields, following the constructor's parameter order rather than
 * the field declaration order.
 */
package app.asr;

public final class EndSnapshot {
   public final boolean cloudApplied;
   public final boolean cloudMessage;
   public final boolean draftInvalidated;
   public final boolean live;
   public final String localText;
   public final String previewModelId;
   public final String screenText;
   public final String sessionId;
   public final boolean translationSuspended;
   public final long capturedAudioMs;

   /**
    * Parameters are stored as passed with no checks, and any of the four strings may be null.
    */
   public EndSnapshot(boolean live, String sessionId, boolean draftInvalidated, boolean cloudApplied, boolean cloudMessage, boolean translationSuspended, String localText, String screenText, long capturedAudioMs, String previewModelId) {
      this.live = live;
      this.sessionId = sessionId;
      this.draftInvalidated = draftInvalidated;
      this.cloudApplied = cloudApplied;
      this.cloudMessage = cloudMessage;
      this.translationSuspended = translationSuspended;
      this.localText = localText;
      this.screenText = screenText;
      this.capturedAudioMs = capturedAudioMs;
      this.previewModelId = previewModelId;
   }

   /**
    * Booleans and capturedAudioMs are compared directly and the four strings through D3.l_2.a; the
    * first differing field returns false.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EndSnapshot)) {
         return false;
      } else {
         EndSnapshot snapshot = (EndSnapshot)other;
         if (this.live != snapshot.live) {
            return false;
         } else if (!D3.l_2.a(this.sessionId, snapshot.sessionId)) {
            return false;
         } else if (this.draftInvalidated != snapshot.draftInvalidated) {
            return false;
         } else if (this.cloudApplied != snapshot.cloudApplied) {
            return false;
         } else if (this.cloudMessage != snapshot.cloudMessage) {
            return false;
         } else if (this.translationSuspended != snapshot.translationSuspended) {
            return false;
         } else if (!D3.l_2.a(this.localText, snapshot.localText)) {
            return false;
         } else if (!D3.l_2.a(this.screenText, snapshot.screenText)) {
            return false;
         } else if (this.capturedAudioMs != snapshot.capturedAudioMs) {
            return false;
         } else {
            return D3.l_2.a(this.previewModelId, snapshot.previewModelId);
         }
      }
   }

   public final int hashCode() {
      int result = Boolean.hashCode(this.live);
      // A null string field contributes 0 to the hash.
      int sessionIdHash = this.sessionId == null ? 0 : this.sessionId.hashCode();

      // Fields are folded as result*31+next in constructor order. Example: live=true and
      // sessionId=null give 1231*31+0 = 38161 before draftInvalidated is added.
      result = ((result * 31 + sessionIdHash) * 31 + Boolean.hashCode(this.draftInvalidated)) * 31 + Boolean.hashCode(this.cloudApplied);
      result = (result * 31 + Boolean.hashCode(this.cloudMessage)) * 31 + Boolean.hashCode(this.translationSuspended);
      int localTextHash = this.localText == null ? 0 : this.localText.hashCode();

      result = (result * 31 + localTextHash) * 31;
      int screenTextHash = this.screenText == null ? 0 : this.screenText.hashCode();

      // Long.hashCode mixes the upper and lower 32 bits of capturedAudioMs into the result.
      result = ((result + screenTextHash) * 31 + Long.hashCode(this.capturedAudioMs)) * 31;
      int previewModelIdHash = this.previewModelId == null ? 0 : this.previewModelId.hashCode();

      return result + previewModelIdHash;
   }

   /**
    * Prints every field in constructor order, and a null string appears as the text null.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("EndSnapshot(live=");
      builder.append(this.live);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", draftInvalidated=");
      builder.append(this.draftInvalidated);
      builder.append(", cloudApplied=");
      builder.append(this.cloudApplied);
      builder.append(", cloudMessage=");
      builder.append(this.cloudMessage);
      builder.append(", translationSuspended=");
      builder.append(this.translationSuspended);
      builder.append(", localText=");
      builder.append(this.localText);
      builder.append(", screenText=");
      builder.append(this.screenText);
      builder.append(", capturedAudioMs=");
      builder.append(this.capturedAudioMs);
      builder.append(", previewModelId=");
      builder.append(this.previewModelId);
      builder.append(")");
      return builder.toString();
   }
}
