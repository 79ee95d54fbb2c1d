/*
 * Holds one typing session lease, a letter-key geometry, a flag and a list of
 * LetterKeyTouchEvidence entries as one immutable value. CandidateStore replaces its whole
 * snapshot with new instances instead of changing one, so a reader sees all four fields together.
 * Equality and hash cover all four fields, and the entries are compared as ordered lists.
 */
package app.keyboard.ui;

import app.ime.TypingViewSessionLease;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.LetterKeyTouchEvidence;
import java.util.List;
import java.util.Objects;

    public final class CandidateSnapshot {
        @org.jetbrains.annotations.Nullable
        public final TypingViewSessionLease session;

        @org.jetbrains.annotations.Nullable
        public final LetterKeyGeometry geometry;
        /**
         * When true, CandidateStore.candidatesFor answers null for this snapshot whatever the
         * session and geometry are.
         */
        public final boolean invalidUntilEmpty;

        @org.jetbrains.annotations.NotNull
        public final List<LetterKeyTouchEvidence> entries;

        public CandidateSnapshot(@org.jetbrains.annotations.Nullable final TypingViewSessionLease session, @org.jetbrains.annotations.Nullable final LetterKeyGeometry geometry,
                          final boolean invalidUntilEmpty, @org.jetbrains.annotations.NotNull final List<LetterKeyTouchEvidence> entries) {

            this.session = session;
            this.geometry = geometry;
            this.invalidUntilEmpty = invalidUntilEmpty;
            this.entries = entries;
        }

        /**
         * Bit 0x1 of mask drops the session and bit 0x2 drops the geometry, while the flag is
         * always false and the entries empty; with mask 15, as CandidateStore passes, both are
         * null, which gives the empty snapshot.
         */
        public CandidateSnapshot(TypingViewSessionLease session, LetterKeyGeometry geometry, int mask) {
            this((mask & 1) != 0 ? null : session, (mask & 2) != 0 ? null : geometry, false,
                    kotlin.collections.CollectionsKt.emptyList());
        }

        /** Copies {@code snapshot}; the geometry is always kept, bits 1 and 4 of {@code mask} keep session and flag. */
        public static CandidateSnapshot copy$default(CandidateSnapshot snapshot, TypingViewSessionLease session,
                                                     boolean invalidUntilEmpty, List<LetterKeyTouchEvidence> entries, int mask) {
            final TypingViewSessionLease newSession = (mask & 1) != 0 ? snapshot.session : session;
            final LetterKeyGeometry geometry = snapshot.geometry;
            // The entries have no mask bit: the passed list is always used, so a copy never
            // carries the old entries over.
            final boolean newInvalidUntilEmpty = (mask & 4) != 0 ? snapshot.invalidUntilEmpty : invalidUntilEmpty;
            return new CandidateSnapshot(newSession, geometry, newInvalidUntilEmpty, entries);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CandidateSnapshot)) {
                return false;
            }
            CandidateSnapshot other = (CandidateSnapshot) o;
            // Entries compare with List.equals, so the same evidence in another order makes a
            // different snapshot.
            return Objects.equals(session, other.session)
                    && Objects.equals(geometry, other.geometry)
                    && invalidUntilEmpty == other.invalidUntilEmpty
                    && Objects.equals(entries, other.entries);
        }

        @Override
        public final int hashCode() {
            int result = session == null ? 0 : session.hashCode();
            result = result * 31 + (geometry == null ? 0 : geometry.hashCode());
            result = result * 31 + Boolean.hashCode(invalidUntilEmpty);
            return result * 31 + entries.hashCode();
        }

        @Override
        public final String toString() {
            return "Snapshot(session=" + session + ", geometry=" + geometry + ", invalidUntilEmpty=" + invalidUntilEmpty
                    + ", entries=" + entries + ")";
        }
    }
