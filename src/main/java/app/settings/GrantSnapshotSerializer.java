/*
 * Converts GrantSnapshot to and from a structure of nineteen elements described by one static
 * descriptor. Encoding writes every element in index order, using a plain string, boolean or long
 * write, or a nullable write with a child serializer. Decoding accepts elements in any order and
 * tracks which indices arrived in a bit mask. It passes that mask to the GrantSnapshot
 * constructor, which rejects the result unless all nineteen arrived. c() lists the child
 * serializers in the same index order.
 */
package app.settings;

import app.ui2.AppSupport;

public final class GrantSnapshotSerializer implements b4.y_2 {

   /**
    * INSTANCE is declared and initialized before the static block, so the descriptor below gets a
    * non-null serializer reference. Placed after the block, it would still be null when the block
    * runs.
    */
   public static final GrantSnapshotSerializer INSTANCE = new GrantSnapshotSerializer();
   private static final Z3.f_2 descriptor;


   static {
      // The element count 19 must match the nineteen m(...) calls, and their order fixes indices 0
      // to 18 used by a(), b() and c().
      b4.Q_2 serialDescriptor = new b4.Q_2("com.prirofen.android.data.settings.DefaultServiceGrantSnapshot", (b4.y_2)INSTANCE, 19);
      serialDescriptor.m("snapshotValidity", false);
      serialDescriptor.m("entitlementState", false);
      serialDescriptor.m("entitlementReason", false);
      serialDescriptor.m("grantKind", false);
      serialDescriptor.m("usageMeterKind", false);
      serialDescriptor.m("unlimited", false);
      serialDescriptor.m("lowBalanceThresholdSeconds", false);
      serialDescriptor.m("limitSeconds", false);
      serialDescriptor.m("consumedSeconds", false);
      serialDescriptor.m("remainingSeconds", false);
      serialDescriptor.m("accessValidUntil", false);
      serialDescriptor.m("quotaCycleStartsAt", false);
      serialDescriptor.m("quotaCycleEndsAt", false);
      serialDescriptor.m("grantRevision", false);
      serialDescriptor.m("usageRevision", false);
      serialDescriptor.m("credentialGeneration", false);
      serialDescriptor.m("audience", false);
      serialDescriptor.m("gatewayOriginId", false);
      serialDescriptor.m("renewalCapability", false);
      descriptor = (Z3.f_2)serialDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      GrantSnapshot snapshot = (GrantSnapshot)value;
      D3.l_2.f(snapshot, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      output.v(desc, 0, snapshot.snapshotValidity);
      output.v(desc, 1, snapshot.entitlementState);
      output.v(desc, 2, snapshot.entitlementReason);
      output.v(desc, 3, snapshot.grantKind);
      // usageMeterKind here, and the four Long fields at indices 6 to 9, go through q with a child
      // serializer, the write path that can carry null. The other fields use plain typed writes.
      output.q(desc, 4, b4.b0_2.a, snapshot.usageMeterKind);
      output.c(desc, 5, snapshot.unlimited);
      b4.J_2 longSerializer = b4.J_2.a;
      output.q(desc, 6, longSerializer, snapshot.lowBalanceThresholdSeconds);
      output.q(desc, 7, longSerializer, snapshot.limitSeconds);
      output.q(desc, 8, longSerializer, snapshot.consumedSeconds);
      output.q(desc, 9, longSerializer, snapshot.remainingSeconds);
      output.o(desc, 10, snapshot.accessValidUntil);
      output.o(desc, 11, snapshot.quotaCycleStartsAt);
      output.o(desc, 12, snapshot.quotaCycleEndsAt);
      output.o(desc, 13, snapshot.grantRevision);
      output.o(desc, 14, snapshot.usageRevision);
      output.o(desc, 15, snapshot.credentialGeneration);
      output.v(desc, 16, snapshot.audience);
      output.v(desc, 17, snapshot.gatewayOriginId);
      output.v(desc, 18, snapshot.renewalCapability);
      // w closes the structure opened by encoder.a with the same descriptor.
      output.w(desc);
   }

   @Override
   public Z3.f_2 d() {
      return descriptor;
   }

   @Override
   public X3.a_2[] c() {
      b4.b0_2 stringSerializer = b4.b0_2.a;
      // Nullable slots wrap the base serializer with AppSupport.nullable. The array must follow
      // descriptor order; for example, index 5 holds b4.f_2.a for the boolean unlimited.
      X3.a_2 nullableString = AppSupport.nullable(stringSerializer);
      b4.J_2 longSerializer = b4.J_2.a;
      return new X3.a_2[]{(X3.a_2)stringSerializer, (X3.a_2)stringSerializer, (X3.a_2)stringSerializer, (X3.a_2)stringSerializer, nullableString, (X3.a_2)b4.f_2.a, AppSupport.nullable((X3.a_2)longSerializer), AppSupport.nullable((X3.a_2)longSerializer), AppSupport.nullable((X3.a_2)longSerializer), AppSupport.nullable((X3.a_2)longSerializer), (X3.a_2)longSerializer, (X3.a_2)longSerializer, (X3.a_2)longSerializer, (X3.a_2)longSerializer, (X3.a_2)longSerializer, (X3.a_2)longSerializer, (X3.a_2)stringSerializer, (X3.a_2)stringSerializer, (X3.a_2)stringSerializer};
   }

   @Override
   public Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 input = decoder.y(desc);
      // bit mask of the fields read so far
      int seen = 0;
      // Locals start as null, false or 0. Once the constructor's mask check passes, every one of
      // them has been overwritten by a read.
      String snapshotValidity = null;
      String entitlementState = null;
      String entitlementReason = null;
      String grantKind = null;
      String usageMeterKind = null;
      boolean unlimited = false;
      Long lowBalanceThresholdSeconds = null;
      Long limitSeconds = null;
      Long consumedSeconds = null;
      Long remainingSeconds = null;
      long accessValidUntil = 0L;
      long quotaCycleStartsAt = 0L;
      long quotaCycleEndsAt = 0L;
      long grantRevision = 0L;
      long usageRevision = 0L;
      long credentialGeneration = 0L;
      String audience = null;
      String gatewayOriginId = null;
      String renewalCapability = null;

      boolean running = true;
      while(running) {
         int index = input.f(desc);
         // Each case stores one element and sets bit 1 << index; for example, index 10 sets 1024
         // and index 18 sets 262144. A repeated index overwrites the earlier value and sets the
         // same bit again.
         switch(index) {
         // -1 means no elements remain and ends the loop.
         case -1:
            running = false;
            break;
         case 0:
            snapshotValidity = input.g(desc, 0);
            seen |= 1;
            break;
         case 1:
            entitlementState = input.g(desc, 1);
            seen |= 2;
            break;
         case 2:
            entitlementReason = input.g(desc, 2);
            seen |= 4;
            break;
         case 3:
            grantKind = input.g(desc, 3);
            seen |= 8;
            break;
         case 4:
            // Nullable reads pass input.c the child serializer and the value held so far for that
            // index.
            usageMeterKind = (String)input.c(desc, 4, b4.b0_2.a, usageMeterKind);
            seen |= 16;
            break;
         case 5:
            unlimited = input.A(desc, 5);
            seen |= 32;
            break;
         case 6:
            lowBalanceThresholdSeconds = (Long)input.c(desc, 6, b4.J_2.a, lowBalanceThresholdSeconds);
            seen |= 64;
            break;
         case 7:
            limitSeconds = (Long)input.c(desc, 7, b4.J_2.a, limitSeconds);
            seen |= 128;
            break;
         case 8:
            consumedSeconds = (Long)input.c(desc, 8, b4.J_2.a, consumedSeconds);
            seen |= 256;
            break;
         case 9:
            remainingSeconds = (Long)input.c(desc, 9, b4.J_2.a, remainingSeconds);
            seen |= 512;
            break;
         case 10:
            accessValidUntil = input.x(desc, 10);
            seen |= 1024;
            break;
         case 11:
            quotaCycleStartsAt = input.x(desc, 11);
            seen |= 2048;
            break;
         case 12:
            quotaCycleEndsAt = input.x(desc, 12);
            seen |= 4096;
            break;
         case 13:
            grantRevision = input.x(desc, 13);
            seen |= 8192;
            break;
         case 14:
            usageRevision = input.x(desc, 14);
            seen |= 16384;
            break;
         case 15:
            credentialGeneration = input.x(desc, 15);
            seen |= 32768;
            break;
         case 16:
            audience = input.g(desc, 16);
            seen |= 65536;
            break;
         case 17:
            gatewayOriginId = input.g(desc, 17);
            seen |= 131072;
            break;
         case 18:
            renewalCapability = input.g(desc, 18);
            seen |= 262144;
            break;
         default:
            // Any index outside 0 to 18, other than -1, stops decoding with X3.e_2.
            throw new X3.e_2(index);
         }
      }

      // input.d ends the structure before the snapshot is built, so a missing element only
      // surfaces in the GrantSnapshot constructor.
      input.d(desc);
      return new GrantSnapshot(seen, snapshotValidity, entitlementState, entitlementReason, grantKind, usageMeterKind, unlimited, lowBalanceThresholdSeconds, limitSeconds, consumedSeconds, remainingSeconds, accessValidUntil, quotaCycleStartsAt, quotaCycleEndsAt, grantRevision, usageRevision, credentialGeneration, audience, gatewayOriginId, renewalCapability);
   }
}
