/*
 * One Comparator whose behaviour is picked by the int kind given at construction. Each case casts
 * both arguments to the type that case expects and compares a single key through
 * ComposeHelpers.compareNullable. Callers must pair a kind with elements of the matching type, or
 * compare throws ClassCastException. Cases that pass the right item first run opposite to the same
 * key compared left first.
 */
package spelling.hints;

import D3.l_2;

import L3.x_2;

import app.ui2.ComposeHelpers;

import text.RegexMatch;

import app.propernoun.ProperNounCandidate;

import app.lexicon.TermOption;
import app.lexicon.UserLexiconV3WireEntry;
import app.lexicon.UserTerm;

import app.rewrite.PhoneOccurrence;
import app.rewrite.RewriteCandidate;
import app.rewrite.SingleLetterOutputOccurrence;
import app.rewrite.SlotMatch;

import o3.i_2;

import ranking.RankedItem;

import app.rewrite.Span;

import java.util.Comparator;
import java.util.Map;

public final class RankComparator implements Comparator {
    public final int kind;
    public RankComparator(int kind) {
        this.kind = kind;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        // Any kind not listed, including negative values and values above 26, falls to the
        // RankedItem default.
        switch (this.kind) {
            case 0:
                Map.Entry a = (Map.Entry) o1;
                Map.Entry b = (Map.Entry) o2;
                // Compares only the MistakeKind values, by ordinal, so MissingLetter entries
                // precede SwappedLetters entries. Entries with the same kind tie here, which
                // TieBreakComparator resolves through the keys.
                return ComposeHelpers.compareNullable(((MistakeKind) a.getValue()).ordinal(), ((MistakeKind) b.getValue()).ordinal());
            case 1:
            // Kinds 1 and 7 share this comparison on TermOption.rank.
            case 7: {
                TermOption left = (TermOption) o1;
                TermOption right = (TermOption) o2;
                return ComposeHelpers.compareNullable(left.rank, right.rank);
            }
            case 2: {
                ProperNounCandidate left = (ProperNounCandidate) o1;
                ProperNounCandidate right = (ProperNounCandidate) o2;
                // Right first: for counts 5 and 2, compare(five, two) becomes compareNullable(2,
                // 5), which is the reverse of the rank cases.
                return ComposeHelpers.compareNullable(right.count, left.count);
            }
            case 3: {
                ProperNounCandidate left = (ProperNounCandidate) o1;
                ProperNounCandidate right = (ProperNounCandidate) o2;
                // Cases 3 and 4 are mirror images on lastSeenAt.
                return ComposeHelpers.compareNullable(right.lastSeenAt, left.lastSeenAt);
            }
            case 4: {
                ProperNounCandidate left = (ProperNounCandidate) o1;
                ProperNounCandidate right = (ProperNounCandidate) o2;
                return ComposeHelpers.compareNullable(left.lastSeenAt, right.lastSeenAt);
            }
            case 5: {
                i_2 leftPair = (i_2) o1;
                i_2 rightPair = (i_2) o2;
                // Reads the UserLexiconV3WireEntry held in field e of each pair; the byte loop
                // then matches case 6.
                UserLexiconV3WireEntry leftEntry = (UserLexiconV3WireEntry) leftPair.e;
                String leftId = leftEntry.id;
                UserLexiconV3WireEntry rightEntry = (UserLexiconV3WireEntry) rightPair.e;
                String rightId = rightEntry.id;
                byte[] aBytes = x_2.e0(leftId);
                byte[] bBytes = x_2.e0(rightId);
                int size = Math.min(aBytes.length, bBytes.length);
                // Unsigned byte-wise comparison, shorter id first on a common prefix
                for (int i = 0; i < size; i++) {
                    // Example: 0x41 against 0xC3 compares 65 with 195, where signed bytes would
                    // give 65 against -61 and flip the result.
                    int cmp = l_2.g(aBytes[i] & 0xff, bBytes[i] & 0xff);
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return l_2.g(aBytes.length, bBytes.length);
            }
            case 6: {
                // Same id ordering as case 5, on bare entries instead of pairs.
                UserLexiconV3WireEntry leftEntry = (UserLexiconV3WireEntry) o1;
                UserLexiconV3WireEntry rightEntry = (UserLexiconV3WireEntry) o2;
                String leftId = leftEntry.id;
                String rightId = rightEntry.id;
                byte[] aBytes = x_2.e0(leftId);
                byte[] bBytes = x_2.e0(rightId);
                int size = Math.min(aBytes.length, bBytes.length);
                for (int i = 0; i < size; i++) {
                    int cmp = l_2.g(aBytes[i] & 0xff, bBytes[i] & 0xff);
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return l_2.g(aBytes.length, bBytes.length);
            }
            case 8: {
                UserTerm left = (UserTerm) o1;
                UserTerm right = (UserTerm) o2;
                // useCount with the right item first, opposite to rank order.
                return ComposeHelpers.compareNullable(right.useCount, left.useCount);
            }
            case 9: {
                SingleLetterOutputOccurrence left = (SingleLetterOutputOccurrence) o1;
                SingleLetterOutputOccurrence right = (SingleLetterOutputOccurrence) o2;
                // Orders occurrences by where their match range starts.
                return ComposeHelpers.compareNullable(left.match.range().getStart(), right.match.range().getStart());
            }
            case 10: {
                Span left = (Span) o1;
                Span right = (Span) o2;
                // Case 15 repeats this ordering, and cases 16, 21 and 23 reverse it by passing the
                // right start first.
                return ComposeHelpers.compareNullable(left.start, right.start);
            }
            case 11: {
                RewriteCandidate left = (RewriteCandidate) o1;
                I3.g_2 leftRange = left.sourceRange;
                l_2.c(leftRange);
                // Only the start of each candidate's sourceRange decides the order.
                Integer leftStart = leftRange.getStart();
                RewriteCandidate right = (RewriteCandidate) o2;
                I3.g_2 rightRange = right.sourceRange;
                l_2.c(rightRange);
                Integer rightStart = rightRange.getStart();
                return ComposeHelpers.compareNullable(leftStart, rightStart);
            }
            case 12: {
                RegexMatch left = (RegexMatch) o1;
                RegexMatch right = (RegexMatch) o2;
                return ComposeHelpers.compareNullable(left.range().getStart(), right.range().getStart());
            }
            case 13: {
                String left = (String) o1;
                String right = (String) o2;
                // Right length first. Cases 13, 14, 17, 18, 19, 22 and 26 all compare strings this
                // way, so lengths 5 and 3 become compareNullable(3, 5).
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 14: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 15: {
                Span left = (Span) o1;
                Span right = (Span) o2;
                return ComposeHelpers.compareNullable(left.start, right.start);
            }
            case 16: {
                Span left = (Span) o1;
                Span right = (Span) o2;
                return ComposeHelpers.compareNullable(right.start, left.start);
            }
            case 17: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 18: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 19: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 20: {
                SlotMatch left = (SlotMatch) o1;
                SlotMatch right = (SlotMatch) o2;
                // The lengths of the two slot aliases decide, right first, as with the string
                // cases.
                return ComposeHelpers.compareNullable(right.slot.alias.length(), left.slot.alias.length());
            }
            case 21: {
                Span left = (Span) o1;
                Span right = (Span) o2;
                return ComposeHelpers.compareNullable(right.start, left.start);
            }
            case 22: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            case 23: {
                Span left = (Span) o1;
                Span right = (Span) o2;
                return ComposeHelpers.compareNullable(right.start, left.start);
            }
            case 24: {
                PhoneOccurrence left = (PhoneOccurrence) o1;
                PhoneOccurrence right = (PhoneOccurrence) o2;
                // The starts of the PhoneOccurrence ranges decide, right first.
                return ComposeHelpers.compareNullable(right.range.getStart(), left.range.getStart());
            }
            case 25: {
                i_2 left = (i_2) o1;
                i_2 right = (i_2) o2;
                // Field d of each pair must hold an Integer, or the cast throws.
                return ComposeHelpers.compareNullable((Integer) left.d, (Integer) right.d);
            }
            case 26: {
                String left = (String) o1;
                String right = (String) o2;
                return ComposeHelpers.compareNullable(right.length(), left.length());
            }
            default:
                // RankedItem.score, left first.
                return ComposeHelpers.compareNullable(((RankedItem) o1).score, ((RankedItem) o2).score);
        }
    }
}
