/*
 * Immutable record of a grant snapshot with nineteen fields, built by GrantSnapshotSerializer
 * after decoding. The constructor takes the serializer's bit mask of seen elements and builds
 * nothing unless all nineteen bits are set. Every field must therefore be present in the input,
 * including the ones whose value may be null. equals, hashCode and toString each walk the fields
 * in declaration order. hashCode treats only usageMeterKind and the four Long fields as possibly
 * null.
 */
package app.settings;

public final class GrantSnapshot {

   /**
    * Shared Companion whose serializer() returns GrantSnapshotSerializer.INSTANCE.
    */
   public static final GrantSnapshotCompanion Companion = new GrantSnapshotCompanion();
   public final String snapshotValidity;
   public final String entitlementState;
   public final String entitlementReason;
   public final String grantKind;
   /**
    * usageMeterKind may be null: the serializer writes it through a nullable string path, and
    * hashCode counts null as 0.
    */
   public final String usageMeterKind;
   public final boolean unlimited;
   /**
    * These four Long fields may hold null. They are written and read through the nullable long
    * path, and each adds 0 to the hash when null.
    */
   public final Long lowBalanceThresholdSeconds;
   public final Long limitSeconds;
   public final Long consumedSeconds;
   public final Long remainingSeconds;
   /**
    * The six long fields from here on are primitives and are encoded as plain longs at indices 10
    * to 15.
    */
   public final long accessValidUntil;
   public final long quotaCycleStartsAt;
   public final long quotaCycleEndsAt;
   public final long grantRevision;
   public final long usageRevision;
   public final long credentialGeneration;
   public final String audience;
   public final String gatewayOriginId;
   public final String renewalCapability;


   /**
    * seen is the decoder's bit mask, with bit 1 << i for element index i, and 524287 is (1 << 19)
    * - 1, the nineteen low bits. For example, input without lowBalanceThresholdSeconds (index 6)
    * gives seen = 524287 - 64 = 524223, which fails the check.
    */
   public GrantSnapshot(int seen, String snapshotValidity, String entitlementState, String entitlementReason, String grantKind, String usageMeterKind, boolean unlimited, Long lowBalanceThresholdSeconds, Long limitSeconds, Long consumedSeconds, Long remainingSeconds, long accessValidUntil, long quotaCycleStartsAt, long quotaCycleEndsAt, long grantRevision, long usageRevision, long credentialGeneration, String audience, String gatewayOriginId, String renewalCapability) {
      // all 19 fields are required
      if(524287 != (seen & 524287)) {
         // b4.O_2.f gets the actual mask, the required mask and the descriptor. If it returns,
         // throw null raises NullPointerException, so a partly filled snapshot is never created.
         b4.O_2.f(seen, 524287, (Z3.f_2)GrantSnapshotSerializer.INSTANCE.d());
         throw null;
      } else {
         // Values are stored as given, without null checks.
         this.snapshotValidity = snapshotValidity;
         this.entitlementState = entitlementState;
         this.entitlementReason = entitlementReason;
         this.grantKind = grantKind;
         this.usageMeterKind = usageMeterKind;
         this.unlimited = unlimited;
         this.lowBalanceThresholdSeconds = lowBalanceThresholdSeconds;
         this.limitSeconds = limitSeconds;
         this.consumedSeconds = consumedSeconds;
         this.remainingSeconds = remainingSeconds;
         this.accessValidUntil = accessValidUntil;
         this.quotaCycleStartsAt = quotaCycleStartsAt;
         this.quotaCycleEndsAt = quotaCycleEndsAt;
         this.grantRevision = grantRevision;
         this.usageRevision = usageRevision;
         this.credentialGeneration = credentialGeneration;
         this.audience = audience;
         this.gatewayOriginId = gatewayOriginId;
         this.renewalCapability = renewalCapability;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GrantSnapshot)) {
         return false;
      } else {
         // Fields are compared in declaration order, and the first difference returns false.
         // Object fields go through D3.l_2.a and primitives through !=.
         GrantSnapshot snapshot = (GrantSnapshot)other;
         if(!D3.l_2.a(this.snapshotValidity, snapshot.snapshotValidity)) {
            return false;
         } else if(!D3.l_2.a(this.entitlementState, snapshot.entitlementState)) {
            return false;
         } else if(!D3.l_2.a(this.entitlementReason, snapshot.entitlementReason)) {
            return false;
         } else if(!D3.l_2.a(this.grantKind, snapshot.grantKind)) {
            return false;
         } else if(!D3.l_2.a(this.usageMeterKind, snapshot.usageMeterKind)) {
            return false;
         } else if(this.unlimited != snapshot.unlimited) {
            return false;
         } else if(!D3.l_2.a(this.lowBalanceThresholdSeconds, snapshot.lowBalanceThresholdSeconds)) {
            return false;
         } else if(!D3.l_2.a(this.limitSeconds, snapshot.limitSeconds)) {
            return false;
         } else if(!D3.l_2.a(this.consumedSeconds, snapshot.consumedSeconds)) {
            return false;
         } else if(!D3.l_2.a(this.remainingSeconds, snapshot.remainingSeconds)) {
            return false;
         } else if(this.accessValidUntil != snapshot.accessValidUntil) {
            return false;
         } else if(this.quotaCycleStartsAt != snapshot.quotaCycleStartsAt) {
            return false;
         } else if(this.quotaCycleEndsAt != snapshot.quotaCycleEndsAt) {
            return false;
         } else if(this.grantRevision != snapshot.grantRevision) {
            return false;
         } else if(this.usageRevision != snapshot.usageRevision) {
            return false;
         } else if(this.credentialGeneration != snapshot.credentialGeneration) {
            return false;
         } else if(!D3.l_2.a(this.audience, snapshot.audience)) {
            return false;
         } else if(!D3.l_2.a(this.gatewayOriginId, snapshot.gatewayOriginId)) {
            return false;
         } else {
            return D3.l_2.a(this.renewalCapability, snapshot.renewalCapability);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses a 31-multiplier chain in which each step folds the next field into the running value.
      // snapshotValidity has hashCode called on it directly, so this method needs it non-null.
      int head = B.a_2.c(B.a_2.c(B.a_2.c(this.snapshotValidity.hashCode() * 31, 31, this.entitlementState), 31, this.entitlementReason), 31, this.grantKind);
      String usageMeterKind = this.usageMeterKind;
      int usageMeterHash;
      // A null usageMeterKind adds 0 before the next multiply by 31.
      if(usageMeterKind == null) {
         usageMeterHash = 0;
      } else {
         usageMeterHash = usageMeterKind.hashCode();
      }

      // c1.a_2.c takes the running value, the multiplier 31 and the boolean unlimited to continue
      // the chain.
      int withUnlimited = c1.a_2.c((head + usageMeterHash) * 31, 31, this.unlimited);
      Long lowBalance = this.lowBalanceThresholdSeconds;
      int lowBalanceHash;
      if(lowBalance == null) {
         lowBalanceHash = 0;
      } else {
         lowBalanceHash = lowBalance.hashCode();
      }

      // Each nullable Long adds its hash or 0, then the total is multiplied by 31. The same step
      // repeats for limitSeconds, consumedSeconds and remainingSeconds.
      int withLowBalance = (withUnlimited + lowBalanceHash) * 31;
      Long limit = this.limitSeconds;
      int limitHash;
      if(limit == null) {
         limitHash = 0;
      } else {
         limitHash = limit.hashCode();
      }

      int withLimit = (withLowBalance + limitHash) * 31;
      Long consumed = this.consumedSeconds;
      int consumedHash;
      if(consumed == null) {
         consumedHash = 0;
      } else {
         consumedHash = consumed.hashCode();
      }

      int withConsumed = (withLimit + consumedHash) * 31;
      Long remaining = this.remainingSeconds;
      int remainingHash = 0;
      if(remaining != null) {
         remainingHash = remaining.hashCode();
      }

      // The six longs are folded with c1.a_2.b, then audience and gatewayOriginId with B.a_2.c.
      int tail = B.a_2.c(B.a_2.c(c1.a_2.b(c1.a_2.b(c1.a_2.b(c1.a_2.b(c1.a_2.b(c1.a_2.b((withConsumed + remainingHash) * 31, 31, this.accessValidUntil), 31, this.quotaCycleStartsAt), 31, this.quotaCycleEndsAt), 31, this.grantRevision), 31, this.usageRevision), 31, this.credentialGeneration), 31, this.audience), 31, this.gatewayOriginId);
      // renewalCapability is added last, with no further multiply.
      return this.renewalCapability.hashCode() + tail;
   }

   @Override
   public String toString() {
      // The printed prefix is DefaultServiceGrantSnapshot rather than the class name; it matches
      // the last segment of the serial name.
      StringBuilder builder = new StringBuilder("DefaultServiceGrantSnapshot(snapshotValidity=");
      builder.append(this.snapshotValidity);
      builder.append(", entitlementState=");
      builder.append(this.entitlementState);
      builder.append(", entitlementReason=");
      builder.append(this.entitlementReason);
      builder.append(", grantKind=");
      builder.append(this.grantKind);
      builder.append(", usageMeterKind=");
      builder.append(this.usageMeterKind);
      builder.append(", unlimited=");
      builder.append(this.unlimited);
      builder.append(", lowBalanceThresholdSeconds=");
      builder.append(this.lowBalanceThresholdSeconds);
      builder.append(", limitSeconds=");
      builder.append(this.limitSeconds);
      builder.append(", consumedSeconds=");
      builder.append(this.consumedSeconds);
      builder.append(", remainingSeconds=");
      builder.append(this.remainingSeconds);
      builder.append(", accessValidUntil=");
      builder.append(this.accessValidUntil);
      builder.append(", quotaCycleStartsAt=");
      builder.append(this.quotaCycleStartsAt);
      builder.append(", quotaCycleEndsAt=");
      builder.append(this.quotaCycleEndsAt);
      builder.append(", grantRevision=");
      builder.append(this.grantRevision);
      builder.append(", usageRevision=");
      builder.append(this.usageRevision);
      builder.append(", credentialGeneration=");
      builder.append(this.credentialGeneration);
      builder.append(", audience=");
      builder.append(this.audience);
      builder.append(", gatewayOriginId=");
      builder.append(this.gatewayOriginId);
      builder.append(", renewalCapability=");
      return B.a_2.o(builder, this.renewalCapability, ")");
   }
}
