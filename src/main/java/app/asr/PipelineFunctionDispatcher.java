/*
 * Implements a two-argument function whose behavior is fixed by caseIndex at construction. Each
 * case casts both arguments to its own types. One case returns a key or field of an item, others
 * are step functions over elements that carry a running value, one renders a note page, and the
 * default parses one tab-separated dictionary line into a DictionaryEntry, or null.
 */
package app.asr;

import app.keyboard.ui.CandidateSyllableRailItem;

import app.callout.NotePageItem;

import app.quicknote2.NoteHtml;

import app.lexicon.staging.DictionaryEntry;
import app.lexicon.staging.RimeCandidateProvider;
import app.lexicon.staging.UserLexiconStaging;

import app.ime.TypingCandidate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PipelineFunctionDispatcher implements C3.d_2 {
    /**
     * Only the argument types of the chosen case are valid. Other types throw ClassCastException,
     * and a null Integer first throws NullPointerException when it is unboxed.
     */
    public final int caseIndex;

    public PipelineFunctionDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object k(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int count = 0;
        switch (this.caseIndex) {
            // Cases 0 and 6 only require that both arguments are non-null, and return Unit.
            case 0:
                String unusedName = (String) first;
                Map unusedFields = (Map) second;
                Intrinsics.checkNotNullParameter(unusedName, "<unused var>");
                Intrinsics.checkNotNullParameter(unusedFields, "<unused var>");
                return unit;
            // Cases 1 to 5 unbox first and ignore its value. Each returns something taken from
            // second: the candidate key, the item's queryInput, or the pair's d field.
            case 1:
                ((Integer) first).intValue();
                TypingCandidate candidate = (TypingCandidate) second;
                Intrinsics.checkNotNullParameter(candidate, "candidate");
                return TypingCandidate.candidateKey(candidate);
            case 2:
                ((Integer) first).intValue();
                CandidateSyllableRailItem item = (CandidateSyllableRailItem) second;
                Intrinsics.checkNotNullParameter(item, "item");
                return item.queryInput;
            case 3:
                ((Integer) first).intValue();
                CandidateSyllableRailItem railItem = (CandidateSyllableRailItem) second;
                Intrinsics.checkNotNullParameter(railItem, "item");
                return railItem.queryInput;
            case 4:
                ((Integer) first).intValue();
                o3.i_2 pair = (o3.i_2) second;
                Intrinsics.checkNotNullParameter(pair, "item");
                return pair.d;
            case 5:
                ((Integer) first).intValue();
                o3.i_2 entryPair = (o3.i_2) second;
                Intrinsics.checkNotNullParameter(entryPair, "item");
                return entryPair.d;
            case 6:
                String ignoredName = (String) first;
                Map ignoredFields = (Map) second;
                Intrinsics.checkNotNullParameter(ignoredName, "<unused var>");
                Intrinsics.checkNotNullParameter(ignoredFields, "<unused var>");
                return unit;
            case 7:
                Boolean flag = (Boolean) first;
                flag.booleanValue();
                s3.g_2 element = (s3.g_2) second;
                return flag;
            case 8:
                return ((s3.i_2) first).g((s3.g_2) second);
            case 9:
                return ((s3.i_2) first).g((s3.g_2) second);
            // Adds one for every element, whatever its type; for example, a running count of 2
            // becomes 3.
            case 10:
                int counted = (Integer) first;
                s3.g_2 countedElement = (s3.g_2) second;
                return counted + 1;
            // The result changes only when the element is a ThreadContextElement. A running value
            // of 0 becomes that element itself, an Integer n becomes n+1, and a non-Integer counts
            // as 1 and becomes 2. Trace: 0 with elements A and B gives A, then 2.
            case 11:
                s3.g_2 candidateElement = (s3.g_2) second;
                if (candidateElement instanceof kotlinx.coroutines.ThreadContextElement) {
                    Integer previousCount = first instanceof Integer ? (Integer) first : null;
                    int inCount = previousCount != null ? previousCount : 1;
                    if (inCount == 0) {
                        first = candidateElement;
                    } else {
                        first = inCount + 1;
                    }
                }
                return first;
            // Keeps the first non-null marker. Until there is one, it takes the next element if
            // that is a ThreadContextElement, otherwise null.
            case 12:
                kotlinx.coroutines.ThreadContextElement marker = (kotlinx.coroutines.ThreadContextElement) first;
                s3.g_2 nextElement = (s3.g_2) second;
                return marker == null ? nextElement instanceof kotlinx.coroutines.ThreadContextElement ? (kotlinx.coroutines.ThreadContextElement) nextElement : null : marker;
            // buffer.d is read as the next slot and then incremented. b and c receive the previous
            // state from updateThreadContext and the element at that same slot, so the two arrays
            // stay parallel. Both arrays need room for the slot, or an
            // ArrayIndexOutOfBoundsException is thrown.
            case 13:
                T3.x_2 buffer = (T3.x_2) first;
                s3.g_2 bufferedElement = (s3.g_2) second;
                if (bufferedElement instanceof kotlinx.coroutines.ThreadContextElement) {
                    kotlinx.coroutines.ThreadContextElement threadElement = (kotlinx.coroutines.ThreadContextElement) bufferedElement;
                    Object oldState = threadElement.updateThreadContext(buffer.a);
                    int slot = buffer.d;
                    buffer.b[slot] = oldState;
                    buffer.d = 1 + slot;
                    buffer.c[slot] = threadElement;
                }
                return buffer;
            // Passes the item's rawLines with "\n" as separator through p3.n_2.P0, then renders
            // the result with NoteHtml.textOf.
            case 14:
                ((Integer) first).getClass();
                NotePageItem data = (NotePageItem) second;
                Intrinsics.checkNotNullParameter(data, "item");
                String css = NoteHtml.fullCss;
                return NoteHtml.textOf(p3.n_2.P0(data.rawLines, "\n", null, null, null, 62));
            // Lines rejected by the I0 check or the f1 check with '#' return null. Otherwise the
            // line is broken into columns on the tab character. The first column, trimmed by s1,
            // is the word; the second is the code; the third is the weight.
            default:
                int lineIndex = (Integer) first;
                String line = (String) second;
                Intrinsics.checkNotNullParameter(line, "line");
                L3.n_2 regex = RimeCandidateProvider.NAME_PATTERN;
                DictionaryEntry entry = null;
                if (!L3.q_2.I0(line) && !L3.q_2.f1(line, '#')) {
                    List columns = L3.q_2.c1(line, new char[]{'\t'});
                    String firstColumn = (String) p3.n_2.K0(columns);
                    if (firstColumn != null) {
                        firstColumn = L3.q_2.s1(firstColumn).toString();
                    }
                    String word = firstColumn == null ? "" : firstColumn;
                    // An empty word also returns null, so no entry exists without a word.
                    if (word.length() != 0) {
                        String code = (String) p3.n_2.L0(1, columns);
                        if (code == null) {
                            code = "";
                        }
                        // The key is normalized from the code as written. The syllables come from
                        // a lowercased, trimmed copy split by WHITESPACE, with zero-length parts
                        // dropped.
                        String normalizeKey = UserLexiconStaging.normalizeKey(code);
                        String lowerCase = code.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        Iterable parts = RimeCandidateProvider.WHITESPACE.k(L3.q_2.s1(lowerCase).toString());
                        ArrayList syllables = new ArrayList();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                syllables.add(part);
                            }
                        }
                        // The weight stays at 0 when the third column is missing or q0 gives null.
                        // For example, a third column of "7" gives a count of 7.
                        String weightColumn = (String) p3.n_2.L0(2, columns);
                        if (weightColumn != null) {
                            String trim = L3.q_2.s1(weightColumn).toString();
                            if (trim != null) {
                                Integer intOrNull = L3.x_2.q0(trim);
                                if (intOrNull != null) {
                                    count = intOrNull.intValue();
                                }
                            }
                        }
                        entry = new DictionaryEntry(lineIndex, word, normalizeKey, syllables, count);
                    }
                }
                return entry;
        }
    }
}
