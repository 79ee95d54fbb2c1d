/*
 * Builds multi-key orderings by wrapping a comparator and consulting one more key only when it
 * returns 0. Modes 0 to 3 sit on a RankComparator and add a last key for proper noun candidates,
 * rewrite candidates, L3.k_2 values or slot matches. Modes 4 and up wrap another ChainedComparator
 * and add further SlotMatch keys, so nesting instances forms a chain. Every key is compared
 * through ComposeHelpers.compareNullable. Modes 0, 1 and 2 pass the second object first, which
 * reverses their key relative to the SlotMatch keys.
 */
package app.propernoun;

import app.rewrite.RewriteCandidate;
import app.rewrite.Slot;
import app.rewrite.SlotMatch;

import spelling.hints.RankComparator;

import app.ui2.ComposeHelpers;

import java.util.Comparator;

// Falls back to a further key when the delegate reports a tie; mode selects the key.
public final class ChainedComparator implements Comparator {
    /**
     * Fixed at construction; any value above 9 falls to the default branch.
     */
    public final int mode;
    public final Comparator delegate;

    /**
     * Modes 0 to 3 need a RankComparator delegate, and modes 4 and up need another
     * ChainedComparator, so each mode adds one tie-break key to a chain. A delegate of the wrong
     * type throws ClassCastException on compare.
     */
    public ChainedComparator(Comparator comparator, int i) {
        mode = i;
        delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                int result = ((RankComparator) delegate).compare(obj, obj2);
                // Ties are broken on lastSeenAt with the arguments swapped (obj2 before obj), so
                // this key runs opposite to the argument-order keys of modes 3 and up.
                return result == 0 ? ComposeHelpers.compareNullable(Long.valueOf(((ProperNounCandidate) obj2).lastSeenAt), Long.valueOf(((ProperNounCandidate) obj).lastSeenAt)) : result;
            }
            case 1: {
                int result = ((RankComparator) delegate).compare(obj, obj2);
                if (result == 0) {
                    // Compares the Integer field e of each sourceRange, second object first; a
                    // null e is handed to compareNullable as it is.
                    I3.e_2 range2 = ((RewriteCandidate) obj2).sourceRange;
                    Integer end2 = range2.e;
                    I3.e_2 range1 = ((RewriteCandidate) obj).sourceRange;
                    result = ComposeHelpers.compareNullable(end2, range1.e);
                }
                return result;
            }
            case 2: {
                int result = ((RankComparator) delegate).compare(obj, obj2);
                // Tie-break on b().e of each object, again second object first.
                return result == 0
                        ? ComposeHelpers.compareNullable(Integer.valueOf(((L3.k_2) obj2).b().e), Integer.valueOf(((L3.k_2) obj).b().e))
                        : result;
            }
            case 3: {
                int result = ((RankComparator) delegate).compare(obj, obj2);
                // Slot source code is compared in argument order.
                return result == 0 ? ComposeHelpers.compareNullable(Integer.valueOf(((SlotMatch) obj).slot.source.code), Integer.valueOf(((SlotMatch) obj2).slot.source.code))
                        : result;
            }
            // From here the delegate must be another ChainedComparator. For example, a mode-4
            // instance wrapping a mode-3 one orders by rank, then slot source code, then matchKind
            // value.
            case 4: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                return result == 0 ? ComposeHelpers.compareNullable(Integer.valueOf(((SlotMatch) obj).matchKind.value), Integer.valueOf(((SlotMatch) obj2).matchKind.value))
                        : result;
            }
            case 5: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                // Ties are broken by interval start, in argument order.
                return result == 0 ? ComposeHelpers.compareNullable(Integer.valueOf(((SlotMatch) obj).interval.start), Integer.valueOf(((SlotMatch) obj2).interval.start))
                        : result;
            }
            case 6: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                if (result == 0) {
                    Slot slot = ((SlotMatch) obj).slot;
                    Slot slot2 = ((SlotMatch) obj2).slot;
                    // Slot aliases are compared through compareNullable, so a null alias still
                    // gets a defined position.
                    result = ComposeHelpers.compareNullable(slot.alias, slot2.alias);
                }
                return result;
            }
            case 7: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                if (result == 0) {
                    Slot slot = ((SlotMatch) obj).slot;
                    Slot slot2 = ((SlotMatch) obj2).slot;
                    result = ComposeHelpers.compareNullable(slot.canonical, slot2.canonical);
                }
                return result;
            }
            case 8: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                if (result == 0) {
                    Slot slot = ((SlotMatch) obj).slot;
                    Slot slot2 = ((SlotMatch) obj2).slot;
                    // Tie-break on the slots' boundaryPolicy values.
                    result = ComposeHelpers.compareNullable(slot.boundaryPolicy, slot2.boundaryPolicy);
                }
                return result;
            }
            case 9: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                // Tie-break on interval endExclusive, in argument order.
                return result == 0 ? ComposeHelpers.compareNullable(Integer.valueOf(((SlotMatch) obj).interval.endExclusive), Integer.valueOf(((SlotMatch) obj2).interval.endExclusive))
                        : result;
            }
            // Every mode above 9 lands here and breaks ties on the suppressed flag, boxed as
            // Boolean.
            default: {
                int result = ((ChainedComparator) delegate).compare(obj, obj2);
                return result == 0 ? ComposeHelpers.compareNullable(Boolean.valueOf(((SlotMatch) obj).suppressed), Boolean.valueOf(((SlotMatch) obj2).suppressed))
                        : result;
            }
        }
    }
}
