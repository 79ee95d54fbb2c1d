/*
 * Immutable metadata for a rewrite's ASR step: source, optional local model id, admission decision
 * and reason, matched and missing required-context counts, audio duration, latency and fallback
 * reason. Only source is required. A second constructor fills defaults from a bitmask, and equals,
 * hashCode and toString cover all nine fields.
 */
package app.asr2;

public final class RewriteAsrMetadata {

   /**
    * Boxed so that either value can be null, which is also what the masked constructor supplies as
    * the default.
    */
   public final Long asrLatencyMs;
   public final Long audioDurationMs;
   public final String fallbackReason;
   public final String localModelId;
   public final String admissionDecision;
   public final String admissionReason;
   public final int requiredContextMatchedCount;
   public final int requiredContextMissingCount;
   /**
    * Checked at construction; it is the only field hashCode reads without a null test.
    */
   public final String source;

   public RewriteAsrMetadata(String source, String localModelId, String admissionDecision, String admissionReason, int requiredContextMatchedCount, int requiredContextMissingCount, Long audioDurationMs, Long asrLatencyMs, String fallbackReason) {
      D3.l_2.f(source, "source");
      this.source = source;
      this.localModelId = localModelId;
      this.admissionDecision = admissionDecision;
      this.admissionReason = admissionReason;
      this.requiredContextMatchedCount = requiredContextMatchedCount;
      this.requiredContextMissingCount = requiredContextMissingCount;
      this.audioDurationMs = audioDurationMs;
      this.asrLatencyMs = asrLatencyMs;
      this.fallbackReason = fallbackReason;
   }

   // Bits of defaultsMask select which arguments fall back to their defaults
   public RewriteAsrMetadata(String source, String localModelId, String admissionDecision, String admissionReason, int requiredContextMatchedCount, int requiredContextMissingCount, Long audioDurationMs, Long asrLatencyMs, String fallbackReason, int defaultsMask) {
      // Bit 1 is never checked, so source always passes through. Bits 2 to 0x100 map in order to
      // the eight following parameters, giving null for objects and 0 for counts. Example: mask
      // 0x30 keeps every value except the two context counts, which become 0; mask 0x1FE replaces
      // all eight.
      this(source, (defaultsMask & 2) != 0 ? null : localModelId, (defaultsMask & 4) != 0 ? null : admissionDecision,
            (defaultsMask & 8) != 0 ? null : admissionReason, (defaultsMask & 0x10) != 0 ? 0 : requiredContextMatchedCount,
            (defaultsMask & 0x20) != 0 ? 0 : requiredContextMissingCount, (defaultsMask & 0x40) != 0 ? null : audioDurationMs,
            (defaultsMask & 0x80) != 0 ? null : asrLatencyMs, (defaultsMask & 0x100) != 0 ? null : fallbackReason);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RewriteAsrMetadata)) {
         return false;
      } else {
         RewriteAsrMetadata metadata = (RewriteAsrMetadata)other;
         if(!D3.l_2.a(this.source, metadata.source)) {
            return false;
         } else if(!D3.l_2.a(this.localModelId, metadata.localModelId)) {
            return false;
         } else if(!D3.l_2.a(this.admissionDecision, metadata.admissionDecision)) {
            return false;
         } else if(!D3.l_2.a(this.admissionReason, metadata.admissionReason)) {
            return false;
         } else if(this.requiredContextMatchedCount != metadata.requiredContextMatchedCount) {
            return false;
         } else if(this.requiredContextMissingCount != metadata.requiredContextMissingCount) {
            return false;
         } else if(!D3.l_2.a(this.audioDurationMs, metadata.audioDurationMs)) {
            return false;
         } else if(!D3.l_2.a(this.asrLatencyMs, metadata.asrLatencyMs)) {
            return false;
         } else if(!D3.l_2.a(this.fallbackReason, metadata.fallbackReason)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // A 31-multiplier chain that starts from source. Each null field adds 0 before the next
      // multiply, and fallbackReason is added last with no further multiply.
      int hash = this.source.hashCode() * 31;
      String localModelId = this.localModelId;
      hash = (hash + (localModelId == null ? 0 : localModelId.hashCode())) * 31;
      String admissionDecision = this.admissionDecision;
      hash = (hash + (admissionDecision == null ? 0 : admissionDecision.hashCode())) * 31;
      String admissionReason = this.admissionReason;
      hash = (hash + (admissionReason == null ? 0 : admissionReason.hashCode())) * 31;
      hash = t.h_2.a(this.requiredContextMatchedCount, hash, 31);
      hash = t.h_2.a(this.requiredContextMissingCount, hash, 31);
      Long audioDurationMs = this.audioDurationMs;
      hash = (hash + (audioDurationMs == null ? 0 : audioDurationMs.hashCode())) * 31;
      Long asrLatencyMs = this.asrLatencyMs;
      hash = (hash + (asrLatencyMs == null ? 0 : asrLatencyMs.hashCode())) * 31;
      String fallbackReason = this.fallbackReason;
      return hash + (fallbackReason != null ? fallbackReason.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RewriteAsrMetadata(source=");
      builder.append(this.source);
      builder.append(", localModelId=");
      builder.append(this.localModelId);
      builder.append(", admissionDecision=");
      builder.append(this.admissionDecision);
      builder.append(", admissionReason=");
      builder.append(this.admissionReason);
      builder.append(", requiredContextMatchedCount=");
      builder.append(this.requiredContextMatchedCount);
      builder.append(", requiredContextMissingCount=");
      builder.append(this.requiredContextMissingCount);
      builder.append(", audioDurationMs=");
      builder.append(this.audioDurationMs);
      builder.append(", asrLatencyMs=");
      builder.append(this.asrLatencyMs);
      builder.append(", fallbackReason=");
      return B.a_2.o(builder, this.fallbackReason, ")");
   }
}
