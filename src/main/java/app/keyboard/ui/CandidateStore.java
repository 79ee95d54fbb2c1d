/*
 * Keeps the latest CandidateSnapshot in a volatile field, and clear and setActiveSession bump
 * version whenever they replace it, so callers can tell that it changed. Both build new snapshots
 * rather than mutating one. candidatesFor reads the field once and, when session, flag and
 * geometry allow, turns the stored entries into TouchEvidence for AppHelpersKt.validateCharScores.
 */
package app.keyboard.ui;

import app.ime.TouchEvidence;
import app.ime.TypingViewSessionLease;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.LetterKeyTouchEvidence;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

    public final class CandidateStore {
        // Starts as the empty snapshot clear() leaves.
        public volatile CandidateSnapshot snapshot = new CandidateSnapshot(null, null, 15);
        public long version;

        public final void clear() {
            // Already empty: returning here leaves version unchanged, so repeated clears count as
            // no change.
            if (this.snapshot.session == null && this.snapshot.geometry == null && !this.snapshot.invalidUntilEmpty && this.snapshot.entries.isEmpty()) {
                return;
            }
            final CandidateSnapshot candidateSnapshot = new CandidateSnapshot(null, null, 15);
            this.snapshot = candidateSnapshot;
            ++this.version;
        }

        public final void setActiveSession(@org.jetbrains.annotations.NotNull final TypingViewSessionLease activeSession) {
            // Mask 2 sets neither 0x1 nor 0x4, so the new session and a true flag are taken, the
            // geometry stays and the entries become empty; candidatesFor answers null for the
            // resulting snapshot.
            this.snapshot = CandidateSnapshot.copy$default(this.snapshot, activeSession, true, kotlin.collections.CollectionsKt.emptyList(), 2);
            ++this.version;
        }

        @org.jetbrains.annotations.Nullable
        public final List candidatesFor(@org.jetbrains.annotations.NotNull final TypingViewSessionLease activeSession, @org.jetbrains.annotations.NotNull final String rawInput) {
            // One read of the volatile field, so every check below sees the same snapshot.
            final CandidateSnapshot candidateSnapshot = this.snapshot;
            if (candidateSnapshot.invalidUntilEmpty || !Objects.equals(candidateSnapshot.session, activeSession)) {
                return null;
            }
            // The geometry only has to be present; its value is not passed on.
            final LetterKeyGeometry geometry = candidateSnapshot.geometry;
            if (geometry == null) {
                return null;
            }
            final List<LetterKeyTouchEvidence> entries = candidateSnapshot.entries;
            List<TouchEvidence> $this$map$iv$iv;
            {
                final Iterable $this$map$iv = entries;
                final Collection destination$iv$iv = new ArrayList(p3.p_2.q0($this$map$iv, 10));
                for (final Object item$iv$iv : $this$map$iv) {
                    final LetterKeyTouchEvidence it = (LetterKeyTouchEvidence) item$iv$iv;
                    // One TouchEvidence per entry, in order; keyIdentity goes through L3.q_2.Z0
                    // and the two offsets carry over unchanged.
                    destination$iv$iv.add(new TouchEvidence(L3.q_2.Z0(it.keyIdentity), it.normalizedOffsetX, it.normalizedOffsetY));
                }
                $this$map$iv$iv = (List) destination$iv$iv;
            }
            return app.ui2.AppHelpersKt.validateCharScores(rawInput, $this$map$iv$iv);
        }
    }
