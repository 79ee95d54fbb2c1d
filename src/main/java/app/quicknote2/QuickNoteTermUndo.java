/*
 * Immutable value holding termId, canonical, alias and a created flag, compared and hashed field
 * by field. The seen-mask constructor serves QuickNoteTermUndoSerializer, and the other one serves
 * direct construction.
 */
package app.quicknote2;

public final class QuickNoteTermUndo {
   public static final ManifestCompanion Companion = new ManifestCompanion();
   public final String termId;
   public final String canonical;
   public final String alias;
   public final boolean created;

   // Deserialization constructor: all four fields must be present.
   public QuickNoteTermUndo(int seen, String termId, String canonical, String alias, boolean created) {
      // Each of the low four bits of seen marks one field. Example: seen 7 fails, while 15 or 31
      // pass, because bits above the low four are masked off.
      if (15 == (seen & 0xf)) {
         this.termId = termId;
         this.canonical = canonical;
         this.alias = alias;
         this.created = created;
      } else {
         b4.O_2.f(seen, 15, QuickNoteTermUndoSerializer.INSTANCE.getDescriptor());
         // If b4.O_2.f returns, throw null raises a NullPointerException, so no object is ever
         // built from a partial mask.
         throw null;
      }
   }

   public QuickNoteTermUndo(String termId, String canonical, String alias, boolean created) {
      D3.l_2.f(termId, "termId");
      this.termId = termId;
      this.canonical = canonical;
      this.alias = alias;
      this.created = created;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof QuickNoteTermUndo)) {
         return false;
      } else {
         QuickNoteTermUndo other = (QuickNoteTermUndo)o;
         String otherTermId = other.termId;
         if (!D3.l_2.a(this.termId, otherTermId)) {
            return false;
         } else if (!D3.l_2.a(this.canonical, other.canonical)) {
            return false;
         } else if (!D3.l_2.a(this.alias, other.alias)) {
            return false;
         } else {
            return this.created == other.created;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds termId, canonical and alias with 31 through B.a_2.c, then adds created's hash. This
      // covers the same four fields that equals compares.
      int hash = B.a_2.c(B.a_2.c(this.termId.hashCode() * 31, 31, this.canonical), 31, this.alias);
      return Boolean.hashCode(this.created) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("QuickNoteTermUndo(termId=").append(this.termId).append(", canonical=").append(this.canonical).append(", alias=").append(this.alias).append(", created=");
      return c1.a_2.k(builder, this.created, ")");
   }
}
