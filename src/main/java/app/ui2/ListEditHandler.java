/*
 * Packs three callbacks into one Function1: the constructor's parameter order fixes mode, and
 * invoke runs only that mode's branch. Modes 0 and 1 derive a list from the stored source with
 * helper calls and pass it to the stored Function1. Mode 2 matches a typing request against each
 * nine-grid pronunciation of an IndexedEntry. It returns a ChineseLexicon fixture built from exact
 * matches, or from prefix matches as a fallback, or else null.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ime.MatchKind;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingQueryVariant;
import app.ime.TypingSuggestionRequest;
import app.lexicon.staging.ChineseLexicon;
import app.lexicon.staging.IndexedEntry;
import app.lexicon.staging.MatchMode;
import app.lexicon.staging.NineGridPronunciationSource;
import app.lexicon.staging.QueryMatcher;
import kotlin.jvm.functions.Function1;

public final class ListEditHandler implements Function1 {
    /**
     * The constructor sets this: (int, List, Function1) gives 0, (Function1, List, int) gives 1
     * and (ChineseLexicon, int, TypingSuggestionRequest) gives 2.
     */
    public final int mode;
    /**
     * A row position in modes 0 and 1; mode 2 only compares it with 2 to decide whether the prefix
     * fallback may run.
     */
    public final int index;
    /**
     * source and callback are held as Object because their types follow mode: a List and a
     * Function1 in modes 0 and 1, the ChineseLexicon and the TypingSuggestionRequest in mode 2. A
     * mismatched pairing fails with ClassCastException in invoke.
     */
    public final Object source;
    public final Object callback;

    public ListEditHandler(ChineseLexicon chineseLexicon, int i, TypingSuggestionRequest typingSuggestionRequest) {
        this.mode = 2;
        this.source = chineseLexicon;
        this.index = i;
        this.callback = typingSuggestionRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                G.X_2 x_2 = (G.X_2) obj;
                D3.l_2.f(x_2, "$this$KeyboardActions");
                List list = (List) this.source;
                int iLastIndex = p3.o_2.i0(list);
                int i = this.index;
                // For any index that differs from what i0 returns for the list, the callback is
                // not called and Unit is still returned.
                if (i == iLastIndex) {
                    // Enter on the last line appends an empty entry
                    ArrayList appended = p3.n_2.X0(list, "");
                    ((Function1) this.callback).invoke(appended);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                D3.l_2.f(str, "value");
                int i2 = this.index;
                // Only the ArrayList returned by k1 is written, and set throws
                // IndexOutOfBoundsException when index is negative or not below that list's size.
                ArrayList arrayList = p3.n_2.k1((List) this.source);
                arrayList.set(i2, L3.x_2.k0(str, "\n", "", false));
                ((Function1) this.callback).invoke(arrayList);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                IndexedEntry indexedEntry = (IndexedEntry) obj;
                D3.l_2.f(indexedEntry, "indexed");
                ArrayList arrayList = new ArrayList();
                // Every pronunciation's matcher classifies the same queryInput. A null MatchMode
                // drops that pronunciation; otherwise its mode and pinyin key are kept together in
                // arrayList.
                Iterator it = indexedEntry.nineGridPronunciations.iterator();
                while (it.hasNext()) {
                    NineGridPronunciationSource next = (NineGridPronunciationSource) it.next();
                    QueryMatcher queryMatcher = next.matcher;
                    TypingSuggestionRequest typingSuggestionRequest = (TypingSuggestionRequest) this.callback;
                    String str2 = typingSuggestionRequest.queryInput;
                    TypingQueryVariant queryVariant = typingSuggestionRequest.resolveQueryVariant();
                    // classify gets false only when the resolved variant's matchKind is
                    // SyllableHint, and true for every other kind.
                    boolean z = queryVariant.matchKind != MatchKind.SyllableHint;
                    MatchMode matchModeClassify = queryMatcher.classify(str2, z);
                    o3.i_2 matchToHint = null;
                    if (matchModeClassify != null) {
                        String pinyinText = next.pinyinKey;
                        matchToHint = new o3.i_2(matchModeClassify, new TypingCandidatePinyinKey(pinyinText));
                    }
                    if (matchToHint != null) {
                        arrayList.add(matchToHint);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    // arrayList is filtered into a new list rather than consumed, because the
                    // prefix fallback scans it again.
                    if (((MatchMode) ((o3.i_2) next2).d) == MatchMode.Exact) {
                        arrayList2.add(next2);
                    }
                }
                ArrayList arrayList3 = new ArrayList(p3.p_2.q0(arrayList2, 10));
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    TypingCandidatePinyinKey typingCandidatePinyinKey = (TypingCandidatePinyinKey) ((o3.i_2) it3.next()).e;
                    // Keys are rebuilt from their value strings, and a missing key or value leaves
                    // a null element in the list that sharedSyllable receives.
                    String str3 = typingCandidatePinyinKey != null ? typingCandidatePinyinKey.value : null;
                    arrayList3.add(str3 != null ? new TypingCandidatePinyinKey(str3) : null);
                }
                boolean zIsEmpty = arrayList3.isEmpty();
                ChineseLexicon chineseLexicon = (ChineseLexicon) this.source;
                Object result = null;
                // Any exact key wins and prefix matches are not consulted. Example:
                // classifications Exact, Prefix and null yield one exact key and a buildFixture
                // call with false.
                if (!zIsEmpty) {
                    chineseLexicon.getClass();
                    result = ChineseLexicon.buildFixture(indexedEntry, false, ChineseLexicon.sharedSyllable(arrayList3));
                } else if (this.index >= 2) {
                    // No exact match: fall back to prefix matches once enough keys are typed
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        Object next4 = it4.next();
                        if (((MatchMode) ((o3.i_2) next4).d) == MatchMode.Prefix) {
                            arrayList4.add(next4);
                        }
                    }
                    ArrayList arrayList5 = new ArrayList(p3.p_2.q0(arrayList4, 10));
                    Iterator it5 = arrayList4.iterator();
                    while (it5.hasNext()) {
                        TypingCandidatePinyinKey prefixKey = (TypingCandidatePinyinKey) ((o3.i_2) it5.next()).e;
                        String str4 = prefixKey != null ? prefixKey.value : null;
                        arrayList5.add(str4 != null ? new TypingCandidatePinyinKey(str4) : null);
                    }
                    // An empty prefix list is set to null, so buildFixture is skipped rather
                    // than called with no syllables.
                    if (arrayList5.isEmpty()) {
                        arrayList5 = null;
                    }
                    if (arrayList5 != null) {
                        chineseLexicon.getClass();
                        // Prefix fixtures are built with true. Example: two Prefix classifications
                        // with index 1 return null, while with index 3 they give a fixture from
                        // both keys.
                        result = ChineseLexicon.buildFixture(indexedEntry, true, ChineseLexicon.sharedSyllable(arrayList5));
                    }
                }
                // Null comes back when no key is exact and either index is below 2 or no key is a
                // prefix, so callers must accept a null result.
                return result;
            }
        }
    }

    public ListEditHandler(Function1 function1, List list, int i) {
        this.mode = 1;
        this.callback = function1;
        this.source = list;
        this.index = i;
    }

    public ListEditHandler(int i, List list, Function1 function1) {
        this.mode = 0;
        this.index = i;
        this.source = list;
        this.callback = function1;
    }
}
