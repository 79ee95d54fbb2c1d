/*
 * Value for one entry on the candidate syllable rail. It holds a display label, the query text the
 * entry stands for, its RailKind, a count stored as leadingRawConsumed, and a selected flag.
 * equals compares all five fields, and hashCode combines the same five, so equal items hash alike.
 * toString prints each field by name.
 */
package app.keyboard.ui;

import strings.StringUtils;
import hashing.HashHelper;

public final class CandidateSyllableRailItem {
   public final String label;
   public final String queryInput;
   public final RailKind kind;
   public final int leadingRawConsumed;
   public final boolean selected;

   /**
    * leadingRawConsumed is stored with no range check, unlike the ordinals in CandidateSlotSource.
    * Only label and queryInput are passed to D3.l_2.f with their names.
    */
   public CandidateSyllableRailItem(String label, String queryInput, RailKind kind, int leadingRawConsumed, boolean selected) {
      D3.l_2.f(label, "label");
      D3.l_2.f(queryInput, "queryInput");
      this.label = label;
      this.queryInput = queryInput;
      this.kind = kind;
      this.leadingRawConsumed = leadingRawConsumed;
      this.selected = selected;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CandidateSyllableRailItem)) {
         return false;
      } else {
         CandidateSyllableRailItem that = (CandidateSyllableRailItem)other;
         if (!D3.l_2.a(this.label, that.label)) {
            return false;
         } else if (!D3.l_2.a(this.queryInput, that.queryInput)) {
            return false;
         } else if (this.kind != that.kind) {
            return false;
         } else if (this.leadingRawConsumed != that.leadingRawConsumed) {
            return false;
         } else {
            // selected takes part in equality, so the same entry with and without selection counts
            // as two different items.
            return this.selected == that.selected;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from label's hash times 31 and folds in queryInput through StringUtils.mixHash.
      // kind, leadingRawConsumed and selected are then added in that order.
      int hash = StringUtils.mixHash(this.label.hashCode() * 31, 31, this.queryInput);
      hash = (this.kind.hashCode() + hash) * 31;
      hash = t.h_2.a(this.leadingRawConsumed, hash, 31);
      return Boolean.hashCode(this.selected) + hash;
   }

   @Override
   public String toString() {
      return HashHelper.finishToString(new StringBuilder("CandidateSyllableRailItem(label=").append(this.label).append(", queryInput=")
            .append(this.queryInput).append(", kind=").append(this.kind).append(", leadingRawConsumed=").append(this.leadingRawConsumed).append(", selected="),
            this.selected, ")");
   }
}
