/*
 * Immutable value recording where a candidate slot came from: its slot position, the MatchChannel
 * that produced it, a variant index and a provenance list. The constructor checks these together
 * and throws IllegalArgumentException on a bad combination. equals, hashCode and toString all use
 * every field.
 */
package app.keyboard.ui;

import java.util.List;

public final class CandidateSlotSource {
   public final int slotOrdinal;
   public final MatchChannel source;
   public final int variantOrdinal;
   public final List provenance;

   /**
    * There are three rules: slotOrdinal must be at least 0, and variantOrdinal at least -1. A
    * Literal source must also have variantOrdinal exactly -1 and an empty provenance. For example,
    * (0, Literal, 2, empty list) fails the third rule, and (-1, any, -1, empty list) fails the
    * first.
    */
   public CandidateSlotSource(int slotOrdinal, MatchChannel source, int variantOrdinal, List provenance) {
      D3.l_2.f(provenance, "provenance");
      this.slotOrdinal = slotOrdinal;
      this.source = source;
      this.variantOrdinal = variantOrdinal;
      this.provenance = provenance;
      if (slotOrdinal < 0) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else if (variantOrdinal < -1) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else if (source == MatchChannel.Literal && (variantOrdinal != -1 || !provenance.isEmpty())) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CandidateSlotSource)) {
         return false;
      } else {
         CandidateSlotSource that = (CandidateSlotSource)other;
         if (this.slotOrdinal != that.slotOrdinal) {
            return false;
         } else if (this.source != that.source) {
            return false;
         } else if (this.variantOrdinal != that.variantOrdinal) {
            return false;
         } else {
            return D3.l_2.a(this.provenance, that.provenance);
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Integer.hashCode(this.slotOrdinal) * 31;
      hash = (this.source.hashCode() + hash) * 31;
      // Folds in all four fields that equals compares, so two equal sources always produce the
      // same hash.
      hash = t.h_2.a(this.variantOrdinal, hash, 31);
      return this.provenance.hashCode() + hash;
   }

   @Override
   public String toString() {
      return "CandidateSlotSource(slotOrdinal=" + this.slotOrdinal + ", source=" + this.source + ", variantOrdinal=" + this.variantOrdinal + ", provenance=" + this.provenance + ")";
   }
}
