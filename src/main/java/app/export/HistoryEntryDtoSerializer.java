/*
 * Converts HistoryEntryDto to and from kotlinx.serialization's structured form, using one shared
 * instance and a descriptor of 23 named elements. serialize always writes the first eleven
 * elements and writes the later twelve only under the conditions shown. deserialize reads elements
 * in whatever order the decoder reports, records each index it sees as a bit, and hands that mask
 * to HistoryEntryDto's mask constructor, which enforces the required elements and fills defaults.
 * Element index, descriptor order, serializers slot, mask bit and constructor argument position
 * must all agree; changing one means changing all of them.
 */
package app.export;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

public final class HistoryEntryDtoSerializer implements GeneratedSerializer {
   public static final HistoryEntryDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      // The instance is created before the descriptor because the descriptor is built around it.
      HistoryEntryDtoSerializer instance = new HistoryEntryDtoSerializer();
      INSTANCE = instance;
      // The count 23 must equal the number of addElement calls below; the string is the serial
      // name given to this type.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.prirofen.android.data.export.HistoryEntryDto", instance, 23);
      // The boolean marks an element as optional: false for the eleven elements every input must
      // carry, true for those that HistoryEntryDto fills with a default when absent. An element's
      // index is its position in this list, starting at 0 for sessionId.
      serialDescriptor.addElement("sessionId", false);
      serialDescriptor.addElement("createdAt", false);
      serialDescriptor.addElement("packageName", false);
      serialDescriptor.addElement("asrText", false);
      serialDescriptor.addElement("enhancedText", false);
      serialDescriptor.addElement("outputText", false);
      serialDescriptor.addElement("enhancementMode", false);
      serialDescriptor.addElement("outputFormat", false);
      serialDescriptor.addElement("inserted", false);
      serialDescriptor.addElement("copiedFallback", false);
      serialDescriptor.addElement("sessionMode", false);
      serialDescriptor.addElement("promptStrategy", true);
      serialDescriptor.addElement("cleanV3Policy", true);
      serialDescriptor.addElement("runtimeProfile", true);
      serialDescriptor.addElement("promptVariant", true);
      serialDescriptor.addElement("promptProfile", true);
      serialDescriptor.addElement("styleGuardProfile", true);
      serialDescriptor.addElement("styleGuardApplied", true);
      serialDescriptor.addElement("styleGuardActions", true);
      serialDescriptor.addElement("spokenNumberApplied", true);
      serialDescriptor.addElement("spokenNumberActions", true);
      serialDescriptor.addElement("asrProviderId", true);
      serialDescriptor.addElement("llmProviderId", true);
      descriptor = serialDescriptor;
   }

   @Override
   public void serialize(d4.v_2 encoder, Object value) {
      // A value that is not a HistoryEntryDto fails the cast before anything is written.
      Intrinsics.checkNotNullParameter((HistoryEntryDto) value, "value");
      SerialDescriptor serialDescriptor = descriptor;
      d4.v_2 composite = encoder.a(serialDescriptor);
      // Elements 0 to 10 are written unconditionally in index order, matching the required flags
      // in the descriptor.
      composite.v(serialDescriptor, 0, ((HistoryEntryDto) value).sessionId);
      composite.o(serialDescriptor, 1, ((HistoryEntryDto) value).createdAt);
      composite.v(serialDescriptor, 2, ((HistoryEntryDto) value).packageName);
      composite.v(serialDescriptor, 3, ((HistoryEntryDto) value).asrText);
      composite.v(serialDescriptor, 4, ((HistoryEntryDto) value).enhancedText);
      composite.v(serialDescriptor, 5, ((HistoryEntryDto) value).outputText);
      composite.v(serialDescriptor, 6, ((HistoryEntryDto) value).enhancementMode);
      composite.v(serialDescriptor, 7, ((HistoryEntryDto) value).outputFormat);
      composite.c(serialDescriptor, 8, ((HistoryEntryDto) value).inserted);
      composite.c(serialDescriptor, 9, ((HistoryEntryDto) value).copiedFallback);
      composite.v(serialDescriptor, 10, ((HistoryEntryDto) value).sessionMode);
      // Optional elements are written only when forced or when they differ from their defaults.
      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).promptStrategy, "CleanTidyV2")) {
         composite.v(serialDescriptor, 11, ((HistoryEntryDto) value).promptStrategy);
      }

      // Example: an entry whose promptStrategy is "CleanTidyV2" and whose cleanV3Policy is
      // "RetentionFirst" writes neither element unless the composite check on the left returns
      // true. On reading, their bits stay unset and HistoryEntryDto restores exactly those values,
      // so the entry survives the round trip unchanged.
      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).cleanV3Policy, "RetentionFirst")) {
         composite.v(serialDescriptor, 12, ((HistoryEntryDto) value).cleanV3Policy);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).runtimeProfile, "Compatible")) {
         composite.v(serialDescriptor, 13, ((HistoryEntryDto) value).runtimeProfile);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).promptVariant, "unknown")) {
         composite.v(serialDescriptor, 14, ((HistoryEntryDto) value).promptVariant);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).promptProfile, "unknown")) {
         composite.v(serialDescriptor, 15, ((HistoryEntryDto) value).promptProfile);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).styleGuardProfile, "Disabled")) {
         composite.v(serialDescriptor, 16, ((HistoryEntryDto) value).styleGuardProfile);
      }

      // Booleans are compared against false, their default, so false is written only when the left
      // check returns true.
      if (composite.x(serialDescriptor) || ((HistoryEntryDto) value).styleGuardApplied) {
         composite.c(serialDescriptor, 17, ((HistoryEntryDto) value).styleGuardApplied);
      }

      // Any empty list equals EmptyList.INSTANCE under List.equals, so an empty ArrayList is
      // skipped as well and comes back as the shared empty list.
      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).styleGuardActions, EmptyList.INSTANCE)) {
         // The list goes through the list-of-strings serializer kept in slot 18 of
         // HistoryEntryDto.serializers.
         composite.r(serialDescriptor, 18, HistoryEntryDto.serializers[18], ((HistoryEntryDto) value).styleGuardActions);
      }

      if (composite.x(serialDescriptor) || ((HistoryEntryDto) value).spokenNumberApplied) {
         composite.c(serialDescriptor, 19, ((HistoryEntryDto) value).spokenNumberApplied);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).spokenNumberActions, EmptyList.INSTANCE)) {
         composite.r(serialDescriptor, 20, HistoryEntryDto.serializers[20], ((HistoryEntryDto) value).spokenNumberActions);
      }

      // Defaults compared here must stay identical to those in HistoryEntryDto's mask constructor,
      // including case: "Unknown" here, "unknown" for promptVariant and promptProfile.
      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).asrProviderId, "Unknown")) {
         composite.v(serialDescriptor, 21, ((HistoryEntryDto) value).asrProviderId);
      }

      if (composite.x(serialDescriptor) || !Intrinsics.areEqual(((HistoryEntryDto) value).llmProviderId, "Unknown")) {
         composite.v(serialDescriptor, 22, ((HistoryEntryDto) value).llmProviderId);
      }

      composite.w(serialDescriptor);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = HistoryEntryDto.serializers;
      // Locals start as null, 0 or false. For optional elements that never arrive, the constructor
      // discards these placeholders; for required ones, its mask check throws before they are
      // used.
      String sessionId = null;
      String packageName = null;
      String asrText = null;
      String enhancedText = null;
      String outputText = null;
      String enhancementMode = null;
      String outputFormat = null;
      String sessionMode = null;
      String promptStrategy = null;
      String cleanV3Policy = null;
      String runtimeProfile = null;
      String promptVariant = null;
      String promptProfile = null;
      String styleGuardProfile = null;
      List styleGuardActions = null;
      List spokenNumberActions = null;
      String asrProviderId = null;
      String llmProviderId = null;
      long createdAt = 0L;
      boolean copiedFallback = false;
      boolean styleGuardApplied = false;
      boolean spokenNumberApplied = false;
      boolean inserted = false;
      boolean reading = true;
      // Bit n is set once element n has been read; bits 0 to 10 are the required ones the
      // constructor checks.
      int seenMask = 0;

      while (reading) {
         // The decoder may report elements in any order and may skip optional ones; -1 ends the
         // loop.
         int index = composite.decodeElementIndex(serialDescriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               sessionId = composite.decodeStringElement(serialDescriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               createdAt = composite.decodeLongElement(serialDescriptor, 1);
               seenMask |= 2;
               break;
            case 2:
               packageName = composite.decodeStringElement(serialDescriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               asrText = composite.decodeStringElement(serialDescriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               enhancedText = composite.decodeStringElement(serialDescriptor, 4);
               seenMask |= 16;
               break;
            case 5:
               outputText = composite.decodeStringElement(serialDescriptor, 5);
               seenMask |= 32;
               break;
            case 6:
               enhancementMode = composite.decodeStringElement(serialDescriptor, 6);
               seenMask |= 64;
               break;
            case 7:
               outputFormat = composite.decodeStringElement(serialDescriptor, 7);
               seenMask |= 128;
               break;
            case 8:
               inserted = composite.decodeBooleanElement(serialDescriptor, 8);
               seenMask |= 256;
               break;
            case 9:
               copiedFallback = composite.decodeBooleanElement(serialDescriptor, 9);
               seenMask |= 512;
               break;
            case 10:
               sessionMode = composite.decodeStringElement(serialDescriptor, 10);
               seenMask |= 1024;
               break;
            case 11:
               promptStrategy = composite.decodeStringElement(serialDescriptor, 11);
               seenMask |= 2048;
               break;
            case 12:
               cleanV3Policy = composite.decodeStringElement(serialDescriptor, 12);
               seenMask |= 4096;
               break;
            case 13:
               runtimeProfile = composite.decodeStringElement(serialDescriptor, 13);
               seenMask |= 8192;
               break;
            case 14:
               promptVariant = composite.decodeStringElement(serialDescriptor, 14);
               seenMask |= 16384;
               break;
            case 15:
               promptProfile = composite.decodeStringElement(serialDescriptor, 15);
               seenMask |= 32768;
               break;
            case 16:
               styleGuardProfile = composite.decodeStringElement(serialDescriptor, 16);
               seenMask |= 65536;
               break;
            case 17:
               styleGuardApplied = composite.decodeBooleanElement(serialDescriptor, 17);
               seenMask |= 131072;
               break;
            case 18:
               // Uses the same slot-18 list serializer that serialize writes with, so reading and
               // writing agree on the element's shape.
               styleGuardActions = (List)composite.decodeSerializableElement(serialDescriptor, 18, serializers[18], styleGuardActions);
               seenMask |= 262144;
               break;
            case 19:
               spokenNumberApplied = composite.decodeBooleanElement(serialDescriptor, 19);
               seenMask |= 524288;
               break;
            case 20:
               spokenNumberActions = (List)composite.decodeSerializableElement(serialDescriptor, 20, serializers[20], spokenNumberActions);
               seenMask |= 1048576;
               break;
            case 21:
               asrProviderId = composite.decodeStringElement(serialDescriptor, 21);
               seenMask |= 2097152;
               break;
            case 22:
               llmProviderId = composite.decodeStringElement(serialDescriptor, 22);
               seenMask |= 4194304;
               break;
            default:
               // An index outside 0 to 22 aborts decoding with UnknownFieldException carrying that
               // index.
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the entry is built, so a missing required field is reported
      // only after all present elements have been consumed.
      composite.endStructure(serialDescriptor);
      // seenMask comes first; the other arguments follow element order, not the order in which the
      // locals are declared.
      return new HistoryEntryDto(seenMask, sessionId, createdAt, packageName, asrText, enhancedText, outputText, enhancementMode, outputFormat, inserted, copiedFallback, sessionMode, promptStrategy, cleanV3Policy, runtimeProfile, promptVariant, promptProfile, styleGuardProfile, styleGuardApplied, styleGuardActions, spokenNumberApplied, spokenNumberActions, asrProviderId, llmProviderId);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = HistoryEntryDto.serializers;
      KSerializer styleGuardActionsSerializer = serializers[18];
      KSerializer spokenNumberActionsSerializer = serializers[20];
      return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, styleGuardActionsSerializer, BooleanSerializer.INSTANCE, spokenNumberActionsSerializer, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
