/*
 * Holds one history record for export and import: the asrText, enhancedText and outputText
 * strings, the settings and flags stored next to them, and two lists of action strings.
 * HistoryEntryDtoSerializer reads elements into a bitmask and calls the mask constructor. That
 * constructor rejects input lacking any of the first eleven elements and fills the twelve later
 * ones with fixed defaults when they are absent. The plain constructor takes every value and
 * refuses nulls. equals, hashCode and toString all walk the same 23 fields, so a new field has to
 * be added to each of them, to both constructors and to the serializer.
 */
package app.export;

import kotlin.collections.EmptyList;
import hashing.HashHelper;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import strings.StringUtils;

import java.util.List;

public final class HistoryEntryDto {
   /**
    * Lookup point for the serializer; its serializer() returns HistoryEntryDtoSerializer.INSTANCE.
    */
   public static final HistoryEntryDtoCompanion Companion = new HistoryEntryDtoCompanion();
   /**
    * One slot per element index, 23 in all. Only slots 18 (styleGuardActions) and 20
    * (spokenNumberActions) hold a list-of-strings serializer; the other slots stay null because
    * those elements are strings, a long or booleans handled directly. The serializer indexes this
    * array by element number, so reordering elements means moving these entries too.
    */
   public static final KSerializer[] serializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
   /**
    * Fields are declared alphabetically, but constructor arguments, element indices and seenMask
    * bits all follow the serializer's order, which starts at sessionId and ends at llmProviderId.
    */
   public final String asrProviderId;
   public final String asrText;
   public final String cleanV3Policy;
   public final boolean copiedFallback;
   public final long createdAt;
   public final String enhancedText;
   public final String enhancementMode;
   public final boolean inserted;
   public final String llmProviderId;
   public final String outputFormat;
   public final String outputText;
   public final String packageName;
   public final String promptProfile;
   public final String promptStrategy;
   public final String promptVariant;
   public final String runtimeProfile;
   public final String sessionId;
   public final String sessionMode;
   public final boolean spokenNumberApplied;
   public final List spokenNumberActions;
   public final boolean styleGuardApplied;
   public final List styleGuardActions;
   public final String styleGuardProfile;

   /**
    * Called by the deserializer. Bit n of seenMask says element n was read, with sessionId as bit
    * 0 and llmProviderId as bit 22. Arguments whose optional bit is unset are ignored and replaced
    * by defaults, so the decoder may pass null or false for them.
    */
   public HistoryEntryDto(int seenMask, String sessionId, long createdAt, String packageName, String asrText, String enhancedText, String outputText, String enhancementMode, String outputFormat, boolean inserted, boolean copiedFallback, String sessionMode, String promptStrategy, String cleanV3Policy, String runtimeProfile, String promptVariant, String promptProfile, String styleGuardProfile, boolean styleGuardApplied, List styleGuardActions, boolean spokenNumberApplied, List spokenNumberActions, String asrProviderId, String llmProviderId) {
      // The low 11 bits mark the required elements.
      if (2047 != (seenMask & 2047)) {
         // Example: input without outputFormat (bit 7, value 128) gives seenMask & 2047 = 1919, so
         // this throws and no object is built.
         PluginExceptionsKt.throwMissingFieldException(seenMask, 2047, HistoryEntryDtoSerializer.INSTANCE.getDescriptor());
      }

      // Required fields are copied without null checks; the mask test above is what shows they
      // were actually decoded.
      this.sessionId = sessionId;
      this.createdAt = createdAt;
      this.packageName = packageName;
      this.asrText = asrText;
      this.enhancedText = enhancedText;
      this.outputText = outputText;
      this.enhancementMode = enhancementMode;
      this.outputFormat = outputFormat;
      this.inserted = inserted;
      this.copiedFallback = copiedFallback;
      this.sessionMode = sessionMode;
      // Each optional field uses its own bit to choose between the decoded value and a default.
      // These defaults must match the values serialize leaves out, or a write-then-read round trip
      // would change the entry.
      if ((seenMask & 2048) == 0) {
         this.promptStrategy = "CleanTidyV2";
      } else {
         this.promptStrategy = promptStrategy;
      }

      if ((seenMask & 4096) == 0) {
         this.cleanV3Policy = "RetentionFirst";
      } else {
         this.cleanV3Policy = cleanV3Policy;
      }

      if ((seenMask & 8192) == 0) {
         this.runtimeProfile = "Compatible";
      } else {
         this.runtimeProfile = runtimeProfile;
      }

      if ((seenMask & 16384) == 0) {
         this.promptVariant = "unknown";
      } else {
         this.promptVariant = promptVariant;
      }

      if ((seenMask & 32768) == 0) {
         this.promptProfile = "unknown";
      } else {
         this.promptProfile = promptProfile;
      }

      if ((seenMask & 65536) == 0) {
         this.styleGuardProfile = "Disabled";
      } else {
         this.styleGuardProfile = styleGuardProfile;
      }

      // Booleans default to false, the same value serialize compares against before writing them.
      if ((seenMask & 131072) == 0) {
         this.styleGuardApplied = false;
      } else {
         this.styleGuardApplied = styleGuardApplied;
      }

      // An absent action list becomes the shared empty list rather than null, so callers can
      // iterate it without a null check.
      if ((seenMask & 262144) == 0) {
         this.styleGuardActions = EmptyList.INSTANCE;
      } else {
         this.styleGuardActions = styleGuardActions;
      }

      if ((seenMask & 524288) == 0) {
         this.spokenNumberApplied = false;
      } else {
         this.spokenNumberApplied = spokenNumberApplied;
      }

      if ((seenMask & 1048576) == 0) {
         this.spokenNumberActions = EmptyList.INSTANCE;
      } else {
         this.spokenNumberActions = spokenNumberActions;
      }

      // Both provider ids default to "Unknown" with a capital U, while promptVariant and
      // promptProfile default to lowercase "unknown".
      if ((seenMask & 2097152) == 0) {
         this.asrProviderId = "Unknown";
      } else {
         this.asrProviderId = asrProviderId;
      }

      if ((seenMask & 4194304) == 0) {
         this.llmProviderId = "Unknown";
      } else {
         this.llmProviderId = llmProviderId;
      }
   }

   /**
    * For building entries in code: every value must be given and no defaults are applied. Each
    * reference argument is checked first, so a null throws with that parameter's name before any
    * field is set.
    */
   public HistoryEntryDto(String sessionId, long createdAt, String packageName, String asrText, String enhancedText, String outputText, String enhancementMode, String outputFormat, boolean inserted, boolean copiedFallback, String sessionMode, String promptStrategy, String cleanV3Policy, String runtimeProfile, String promptVariant, String promptProfile, String styleGuardProfile, boolean styleGuardApplied, List styleGuardActions, boolean spokenNumberApplied, List spokenNumberActions, String asrProviderId, String llmProviderId) {
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(asrText, "asrText");
      Intrinsics.checkNotNullParameter(enhancedText, "enhancedText");
      Intrinsics.checkNotNullParameter(outputText, "outputText");
      Intrinsics.checkNotNullParameter(enhancementMode, "enhancementMode");
      Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
      Intrinsics.checkNotNullParameter(sessionMode, "sessionMode");
      Intrinsics.checkNotNullParameter(promptStrategy, "promptStrategy");
      Intrinsics.checkNotNullParameter(cleanV3Policy, "cleanV3Policy");
      Intrinsics.checkNotNullParameter(runtimeProfile, "runtimeProfile");
      Intrinsics.checkNotNullParameter(promptVariant, "promptVariant");
      Intrinsics.checkNotNullParameter(promptProfile, "promptProfile");
      Intrinsics.checkNotNullParameter(styleGuardProfile, "styleGuardProfile");
      Intrinsics.checkNotNullParameter(styleGuardActions, "styleGuardActions");
      Intrinsics.checkNotNullParameter(spokenNumberActions, "spokenNumberActions");
      Intrinsics.checkNotNullParameter(asrProviderId, "asrProviderId");
      Intrinsics.checkNotNullParameter(llmProviderId, "llmProviderId");
      this.sessionId = sessionId;
      this.createdAt = createdAt;
      this.packageName = packageName;
      this.asrText = asrText;
      this.enhancedText = enhancedText;
      this.outputText = outputText;
      this.enhancementMode = enhancementMode;
      this.outputFormat = outputFormat;
      this.inserted = inserted;
      this.copiedFallback = copiedFallback;
      this.sessionMode = sessionMode;
      this.promptStrategy = promptStrategy;
      this.cleanV3Policy = cleanV3Policy;
      this.runtimeProfile = runtimeProfile;
      this.promptVariant = promptVariant;
      this.promptProfile = promptProfile;
      this.styleGuardProfile = styleGuardProfile;
      this.styleGuardApplied = styleGuardApplied;
      this.styleGuardActions = styleGuardActions;
      this.spokenNumberApplied = spokenNumberApplied;
      this.spokenNumberActions = spokenNumberActions;
      this.asrProviderId = asrProviderId;
      this.llmProviderId = llmProviderId;
   }

   @Override
   public boolean equals(Object other) {
      // Compares all 23 fields and stops at the first difference. Strings and lists go through
      // Intrinsics.areEqual, which also treats two nulls as equal, while the long and the booleans
      // use !=.
      if (this == other) {
         return true;
      } else if (!(other instanceof HistoryEntryDto)) {
         return false;
      } else {
         HistoryEntryDto dto = (HistoryEntryDto)other;
         if (!Intrinsics.areEqual(this.sessionId, dto.sessionId)) {
            return false;
         } else if (this.createdAt != dto.createdAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageName, dto.packageName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.asrText, dto.asrText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.enhancedText, dto.enhancedText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.outputText, dto.outputText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.enhancementMode, dto.enhancementMode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.outputFormat, dto.outputFormat)) {
            return false;
         } else if (this.inserted != dto.inserted) {
            return false;
         } else if (this.copiedFallback != dto.copiedFallback) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionMode, dto.sessionMode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.promptStrategy, dto.promptStrategy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cleanV3Policy, dto.cleanV3Policy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.runtimeProfile, dto.runtimeProfile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.promptVariant, dto.promptVariant)) {
            return false;
         } else if (!Intrinsics.areEqual(this.promptProfile, dto.promptProfile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.styleGuardProfile, dto.styleGuardProfile)) {
            return false;
         } else if (this.styleGuardApplied != dto.styleGuardApplied) {
            return false;
         } else if (!Intrinsics.areEqual(this.styleGuardActions, dto.styleGuardActions)) {
            return false;
         } else if (this.spokenNumberApplied != dto.spokenNumberApplied) {
            return false;
         } else if (!Intrinsics.areEqual(this.spokenNumberActions, dto.spokenNumberActions)) {
            return false;
         } else if (!Intrinsics.areEqual(this.asrProviderId, dto.asrProviderId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.llmProviderId, dto.llmProviderId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from sessionId's hash times 31, then passes the running value, 31 and each later
      // field to the helper calls, in the same order that equals checks them. sessionId and
      // llmProviderId are dereferenced directly; both constructors give them non-null values for
      // valid input.
      int result = HashHelper.combineLong(this.sessionId.hashCode() * 31, 31, this.createdAt);
      result = StringUtils.combine(result, 31, this.packageName);
      result = StringUtils.combine(result, 31, this.asrText);
      result = StringUtils.combine(result, 31, this.enhancedText);
      result = StringUtils.combine(result, 31, this.outputText);
      result = StringUtils.combine(result, 31, this.enhancementMode);
      result = StringUtils.combine(result, 31, this.outputFormat);
      result = HashHelper.combine(result, 31, this.inserted);
      result = HashHelper.combine(result, 31, this.copiedFallback);
      result = StringUtils.combine(result, 31, this.sessionMode);
      result = StringUtils.combine(result, 31, this.promptStrategy);
      result = StringUtils.combine(result, 31, this.cleanV3Policy);
      result = StringUtils.combine(result, 31, this.runtimeProfile);
      result = StringUtils.combine(result, 31, this.promptVariant);
      result = StringUtils.combine(result, 31, this.promptProfile);
      result = StringUtils.combine(result, 31, this.styleGuardProfile);
      result = HashHelper.combine(result, 31, this.styleGuardApplied);
      // The action lists are mixed in by nesting. combineList takes the list first and the running
      // value second, and its result feeds the next call.
      result = HashHelper.combine(HashHelper.combineList(this.styleGuardActions, result, 31), 31, this.spokenNumberApplied);
      result = StringUtils.combine(HashHelper.combineList(this.spokenNumberActions, result, 31), 31, this.asrProviderId);
      // llmProviderId's hash is added last with no multiplier applied to it.
      return this.llmProviderId.hashCode() + result;
   }

   @Override
   public String toString() {
      // Renders every field as name=value in element order inside "HistoryEntryDto(...)". The full
      // text fields are included, so the result can be long.
      StringBuilder builder = new StringBuilder("HistoryEntryDto(sessionId=");
      builder.append(this.sessionId).append(", createdAt=").append(this.createdAt).append(", packageName=").append(this.packageName).append(", asrText=").append(this.asrText).append(", enhancedText=").append(this.enhancedText).append(", outputText=").append(this.outputText).append(", enhancementMode=").append(this.enhancementMode).append(", outputFormat=").append(this.outputFormat).append(", inserted=").append(this.inserted).append(", copiedFallback=");
      builder.append(this.copiedFallback).append(", sessionMode=").append(this.sessionMode).append(", promptStrategy=").append(this.promptStrategy).append(", cleanV3Policy=").append(this.cleanV3Policy).append(", runtimeProfile=").append(this.runtimeProfile).append(", promptVariant=").append(this.promptVariant).append(", promptProfile=").append(this.promptProfile).append(", styleGuardProfile=").append(this.styleGuardProfile).append(", styleGuardApplied=").append(this.styleGuardApplied).append(", styleGuardActions=");
      // Lists are appended through their own toString.
      builder.append(this.styleGuardActions).append(", spokenNumberApplied=").append(this.spokenNumberApplied).append(", spokenNumberActions=").append(this.spokenNumberActions).append(", asrProviderId=").append(this.asrProviderId).append(", llmProviderId=");
      builder.append(this.llmProviderId).append(")");
      return builder.toString();
   }
}
