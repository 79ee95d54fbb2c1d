/*
 * Immutable metadata record of twenty-five values for a captured recording: identity and timing,
 * audio format and size, mode and prompt settings, model, language and provider ids, an error
 * type, a policy origin and a raw list of operations. copy derives a new record in which only ten
 * fields can differ, each taken from its argument or from the source according to a bit mask. It
 * then runs D3.l_2.f on the result's strings, enums and list before constructing. equals, hashCode
 * and toString all walk the fields in constructor order, which differs from the declaration order
 * here.
 */
package app.asr;

import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import java.util.List;

public final class PendingVoiceArtifactMetadata {
   /**
    * reason is declared first but sits at position 22 in the constructor, the order that equals,
    * hashCode and toString follow.
    */
   public final AsrErrorType reason;
   /**
    * schemaVersion is always carried from the source by copy and is the first field equals tests.
    */
   public final int schemaVersion;
   public final String sessionId;
   /**
    * copy always keeps the source's createdAtMs, while expiresAtMs can be replaced or kept through
    * bit 8.
    */
   public final long createdAtMs;
   public final long expiresAtMs;
   /**
    * sampleRateHz, channels and encoding are never changed by copy.
    */
   public final int sampleRateHz;
   public final int channels;
   public final String encoding;
   /**
    * capturedBytes and durationMs are independent here; copy can replace either one without the
    * other, and nothing in this class derives one from the other.
    */
   public final long capturedBytes;
   public final long durationMs;
   public final String sessionMode;
   public final String enhancementMode;
   public final String outputFormat;
   public final String promptStrategy;
   public final String cleanV3Policy;
   public final String runtimeProfile;
   public final String promptVariant;
   public final String promptProfile;
   public final ProcessingRoute lanveVelMode;
   public final String lanveVelModelId;
   public final String asrLanguage;
   public final String asrProviderId;
   public final String llmProviderId;
   /**
    * asrServiceSource is the only field hashCode treats as nullable, and the only reference field
    * copy never passes to D3.l_2.f.
    */
   public final PolicyOrigin asrServiceSource;
   /**
    * A raw List: equals compares it through D3.l_2.a, and hashCode calls the list's own hashCode.
    */
   public final List officialOperations;

   /**
    * Stores all twenty-five values as passed, without checks; this parameter order is what copy's
    * mask bits and the generated methods follow.
    */
   public PendingVoiceArtifactMetadata(int schemaVersion, String sessionId, long createdAtMs, long expiresAtMs,
                                       int sampleRateHz, int channels, String encoding, long capturedBytes,
                                       long durationMs, String sessionMode, String enhancementMode, String outputFormat,
                                       String promptStrategy, String cleanV3Policy, String runtimeProfile,
                                       String promptVariant, String promptProfile, ProcessingRoute lanveVelMode,
                                       String lanveVelModelId, String asrLanguage, String asrProviderId,
                                       String llmProviderId, AsrErrorType reason, PolicyOrigin asrServiceSource,
                                       List officialOperations) {
      this.schemaVersion = schemaVersion;
      this.sessionId = sessionId;
      this.createdAtMs = createdAtMs;
      this.expiresAtMs = expiresAtMs;
      this.sampleRateHz = sampleRateHz;
      this.channels = channels;
      this.encoding = encoding;
      this.capturedBytes = capturedBytes;
      this.durationMs = durationMs;
      this.sessionMode = sessionMode;
      this.enhancementMode = enhancementMode;
      this.outputFormat = outputFormat;
      this.promptStrategy = promptStrategy;
      this.cleanV3Policy = cleanV3Policy;
      this.runtimeProfile = runtimeProfile;
      this.promptVariant = promptVariant;
      this.promptProfile = promptProfile;
      this.lanveVelMode = lanveVelMode;
      this.lanveVelModelId = lanveVelModelId;
      this.asrLanguage = asrLanguage;
      this.asrProviderId = asrProviderId;
      this.llmProviderId = llmProviderId;
      this.reason = reason;
      this.asrServiceSource = asrServiceSource;
      this.officialOperations = officialOperations;
   }

   /**
    * Copies source, replacing ten of its fields. Each set bit in mask means "keep the source
    * value" for that parameter. The bit number is the parameter's position in the constructor:
    * expiresAtMs 3 (8), capturedBytes 7 (128), durationMs 8 (256), sessionMode 9 (512),
    * promptStrategy 12 (4096), promptVariant 15 (32768), promptProfile 16 (65536), lanveVelMode 17
    * (131072), reason 22 (4194304), officialOperations 24 (16777216). Example: mask 136 = 8|128
    * keeps the source expiry and byte count and takes every other argument as passed. Inserting a
    * constructor parameter shifts these bits.
    */
   public static PendingVoiceArtifactMetadata copy(PendingVoiceArtifactMetadata source, long expiresAtMs, long capturedBytes, long durationMs, String sessionMode, String promptStrategy, String promptVariant, String promptProfile, ProcessingRoute lanveVelMode, AsrErrorType reason, List officialOperations, int mask) {
      // Every replaceable value is resolved before any D3.l_2.f call. Example: mask 20971520 =
      // 4194304|16777216 keeps the source's reason and officialOperations and takes the other
      // eight arguments.
      if ((mask & 8) != 0) {
         expiresAtMs = source.expiresAtMs;
      }

      if ((mask & 128) != 0) {
         capturedBytes = source.capturedBytes;
      }

      if ((mask & 256) != 0) {
         durationMs = source.durationMs;
      }

      if ((mask & 512) != 0) {
         sessionMode = source.sessionMode;
      }

      if ((mask & 4096) != 0) {
         promptStrategy = source.promptStrategy;
      }

      if ((mask & 32768) != 0) {
         promptVariant = source.promptVariant;
      }

      if ((mask & 65536) != 0) {
         promptProfile = source.promptProfile;
      }

      if ((mask & 131072) != 0) {
         lanveVelMode = source.lanveVelMode;
      }

      if ((mask & 4194304) != 0) {
         reason = source.reason;
      }

      if ((mask & 16777216) != 0) {
         officialOperations = source.officialOperations;
      }

      // These checks cover each string, enum and list of the result except asrServiceSource, so
      // kept source values are checked along with passed arguments.
      D3.l_2.f(source.sessionId, "sessionId");
      D3.l_2.f(source.encoding, "encoding");
      D3.l_2.f(sessionMode, "sessionMode");
      D3.l_2.f(source.enhancementMode, "enhancementMode");
      D3.l_2.f(source.outputFormat, "outputFormat");
      D3.l_2.f(promptStrategy, "promptStrategy");
      D3.l_2.f(source.cleanV3Policy, "cleanV3Policy");
      D3.l_2.f(source.runtimeProfile, "runtimeProfile");
      D3.l_2.f(promptVariant, "promptVariant");
      D3.l_2.f(promptProfile, "promptProfile");
      D3.l_2.f(lanveVelMode, "lanveVelMode");
      D3.l_2.f(source.lanveVelModelId, "lanveVelModelId");
      D3.l_2.f(source.asrLanguage, "asrLanguage");
      D3.l_2.f(source.asrProviderId, "asrProviderId");
      D3.l_2.f(source.llmProviderId, "llmProviderId");
      D3.l_2.f(reason, "reason");
      D3.l_2.f(officialOperations, "officialOperations");
      // Fifteen fields always come from source: schemaVersion, sessionId, createdAtMs,
      // sampleRateHz, channels, encoding, enhancementMode, outputFormat, cleanV3Policy,
      // runtimeProfile, lanveVelModelId, asrLanguage, asrProviderId, llmProviderId and
      // asrServiceSource.
      return new PendingVoiceArtifactMetadata(
         source.schemaVersion,
         source.sessionId,
         source.createdAtMs,
         expiresAtMs,
         source.sampleRateHz,
         source.channels,
         source.encoding,
         capturedBytes,
         durationMs,
         sessionMode,
         source.enhancementMode,
         source.outputFormat,
         promptStrategy,
         source.cleanV3Policy,
         source.runtimeProfile,
         promptVariant,
         promptProfile,
         lanveVelMode,
         source.lanveVelModelId,
         source.asrLanguage,
         source.asrProviderId,
         source.llmProviderId,
         reason,
         source.asrServiceSource,
         officialOperations
      );
   }

   /**
    * Only four fields have getters; the rest are read through their public final fields.
    */
   public final String getAsrLanguage() {
      return this.asrLanguage;
   }

   public final PolicyOrigin getAsrServiceSource() {
      return this.asrServiceSource;
   }

   public final ProcessingRoute getLanveVelMode() {
      return this.lanveVelMode;
   }

   public final String getLanveVelModelId() {
      return this.lanveVelModelId;
   }

   /**
    * Enum fields (lanveVelMode, reason, asrServiceSource) are compared by identity. Numeric fields
    * are compared by value.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingVoiceArtifactMetadata)) {
         return false;
      } else {
         PendingVoiceArtifactMetadata metadata = (PendingVoiceArtifactMetadata)other;
         // Fields are tested in constructor order and the first mismatch returns false; strings
         // and the list go through D3.l_2.a.
         if (this.schemaVersion != metadata.schemaVersion) {
            return false;
         } else if (!D3.l_2.a(this.sessionId, metadata.sessionId)) {
            return false;
         } else if (this.createdAtMs != metadata.createdAtMs) {
            return false;
         } else if (this.expiresAtMs != metadata.expiresAtMs) {
            return false;
         } else if (this.sampleRateHz != metadata.sampleRateHz) {
            return false;
         } else if (this.channels != metadata.channels) {
            return false;
         } else if (!D3.l_2.a(this.encoding, metadata.encoding)) {
            return false;
         } else if (this.capturedBytes != metadata.capturedBytes) {
            return false;
         } else if (this.durationMs != metadata.durationMs) {
            return false;
         } else if (!D3.l_2.a(this.sessionMode, metadata.sessionMode)) {
            return false;
         } else if (!D3.l_2.a(this.enhancementMode, metadata.enhancementMode)) {
            return false;
         } else if (!D3.l_2.a(this.outputFormat, metadata.outputFormat)) {
            return false;
         } else if (!D3.l_2.a(this.promptStrategy, metadata.promptStrategy)) {
            return false;
         } else if (!D3.l_2.a(this.cleanV3Policy, metadata.cleanV3Policy)) {
            return false;
         } else if (!D3.l_2.a(this.runtimeProfile, metadata.runtimeProfile)) {
            return false;
         } else if (!D3.l_2.a(this.promptVariant, metadata.promptVariant)) {
            return false;
         } else if (!D3.l_2.a(this.promptProfile, metadata.promptProfile)) {
            return false;
         } else if (this.lanveVelMode != metadata.lanveVelMode) {
            return false;
         } else if (!D3.l_2.a(this.lanveVelModelId, metadata.lanveVelModelId)) {
            return false;
         } else if (!D3.l_2.a(this.asrLanguage, metadata.asrLanguage)) {
            return false;
         } else if (!D3.l_2.a(this.asrProviderId, metadata.asrProviderId)) {
            return false;
         } else if (!D3.l_2.a(this.llmProviderId, metadata.llmProviderId)) {
            return false;
         } else if (this.reason != metadata.reason) {
            return false;
         } else if (this.asrServiceSource != metadata.asrServiceSource) {
            return false;
         } else {
            return D3.l_2.a(this.officialOperations, metadata.officialOperations);
         }
      }
   }

   /**
    * Each field is folded as result*31+next in constructor order. Example: schemaVersion 1 starts
    * the result at 1, and a sessionId hash h then gives 31+h.
    */
   public final int hashCode() {
      int result = Integer.hashCode(this.schemaVersion);
      result = result * 31 + this.sessionId.hashCode();
      result = result * 31 + Long.hashCode(this.createdAtMs);
      result = result * 31 + Long.hashCode(this.expiresAtMs);
      // sampleRateHz and channels are added as raw ints, the same values Integer.hashCode would
      // return.
      result = result * 31 + this.sampleRateHz;
      result = result * 31 + this.channels;
      result = result * 31 + this.encoding.hashCode();
      result = result * 31 + Long.hashCode(this.capturedBytes);
      result = result * 31 + Long.hashCode(this.durationMs);
      result = result * 31 + this.sessionMode.hashCode();
      result = result * 31 + this.enhancementMode.hashCode();
      result = result * 31 + this.outputFormat.hashCode();
      result = result * 31 + this.promptStrategy.hashCode();
      result = result * 31 + this.cleanV3Policy.hashCode();
      result = result * 31 + this.runtimeProfile.hashCode();
      result = result * 31 + this.promptVariant.hashCode();
      result = result * 31 + this.promptProfile.hashCode();
      result = result * 31 + this.lanveVelMode.hashCode();
      result = result * 31 + this.lanveVelModelId.hashCode();
      result = result * 31 + this.asrLanguage.hashCode();
      result = result * 31 + this.asrProviderId.hashCode();
      result = result * 31 + this.llmProviderId.hashCode();
      result = result * 31 + this.reason.hashCode();
      PolicyOrigin serviceSource = this.asrServiceSource;
      // Here a null asrServiceSource contributes 0; every other reference field is dereferenced,
      // so a null in any of them makes hashCode throw NullPointerException.
      result = result * 31 + (serviceSource == null ? 0 : serviceSource.hashCode());
      return result * 31 + this.officialOperations.hashCode();
   }

   /**
    * Prints all twenty-five fields in constructor order, with officialOperations shown through the
    * list's own string form.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("PendingVoiceArtifactMetadata(schemaVersion=");
      builder.append(this.schemaVersion);
      builder.append(", sessionId=");
      builder.append(this.sessionId);
      builder.append(", createdAtMs=");
      builder.append(this.createdAtMs);
      builder.append(", expiresAtMs=");
      builder.append(this.expiresAtMs);
      builder.append(", sampleRateHz=");
      builder.append(this.sampleRateHz);
      builder.append(", channels=");
      builder.append(this.channels);
      builder.append(", encoding=");
      builder.append(this.encoding);
      builder.append(", capturedBytes=");
      builder.append(this.capturedBytes);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", sessionMode=");
      builder.append(this.sessionMode);
      builder.append(", enhancementMode=");
      builder.append(this.enhancementMode);
      builder.append(", outputFormat=");
      builder.append(this.outputFormat);
      builder.append(", promptStrategy=");
      builder.append(this.promptStrategy);
      builder.append(", cleanV3Policy=");
      builder.append(this.cleanV3Policy);
      builder.append(", runtimeProfile=");
      builder.append(this.runtimeProfile);
      builder.append(", promptVariant=");
      builder.append(this.promptVariant);
      builder.append(", promptProfile=");
      builder.append(this.promptProfile);
      builder.append(", lanveVelMode=");
      builder.append(this.lanveVelMode);
      builder.append(", lanveVelModelId=");
      builder.append(this.lanveVelModelId);
      builder.append(", asrLanguage=");
      builder.append(this.asrLanguage);
      builder.append(", asrProviderId=");
      builder.append(this.asrProviderId);
      builder.append(", llmProviderId=");
      builder.append(this.llmProviderId);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", asrServiceSource=");
      builder.append(this.asrServiceSource);
      builder.append(", officialOperations=");
      builder.append(this.officialOperations);
      builder.append(")");
      return builder.toString();
   }
}
