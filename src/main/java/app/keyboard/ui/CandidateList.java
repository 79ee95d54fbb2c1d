/*
 * Wraps one ArrayList whose contents depend on how it was built: lexicon packs behind the
 * suggestion lookups, alternating header names and values, path command objects, or t.C_2 values
 * drawn from a vector. Lookups first narrow the packs with visibleCandidates, then either fold the
 * per-pack answers into a sum, a maximum or an ordered set, or pass the packs to toCandidates,
 * which gathers, filters and orders candidates. Methods that read items cast them to their own
 * role's type, so using a list in the wrong role fails at runtime.
 */
package app.keyboard.ui;

import app.ui2.AsrSettingsUi;
import app.ui2.UiStateLambda;
import app.keyboard.ComparatorAdapter;
import app.ime.LocalPredictionMode;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.lexicon.staging.OrderingComparator;
import app.lexicon.staging.PackAction;
import app.lexicon.staging.RimeLexiconCandidateGroup;
import app.lexicon.staging.RimeLexiconPack;
import app.lexicon.staging.SuggestionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

// One list holder shared by several roles; the kind tells which constructor made it.
public final class CandidateList implements p3.y_2, SuggestionSource, t.r_2
{
    public final int kind;
    /**
     * Kept as passed in rather than copied, so a caller that still holds the list sees every
     * change and can cause changes.
     */
    public final ArrayList items;
    
    public CandidateList(final int kind, final ArrayList items) {
        this.kind = kind;
        this.items = items;
    }
    
    /**
     * Kind 3 pack list. Throws IllegalArgumentException when the list is empty, and also when the
     * collection D0 builds from the pack ids differs in size from items, which is this same list.
     */
    public CandidateList(final ArrayList arrayList) {
        this.kind = 3;
        this.items = arrayList;
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        final ArrayList list = new ArrayList(p3.p_2.q0(arrayList, 10));
        final Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            list.add(((RimeLexiconPack)iterator.next()).id);
        }
        if (p3.n_2.D0(list).size() == this.items.size()) {
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
    
    /**
     * Starts empty; kind 6 preallocates 32 slots, kind 4 preallocates 20 and other kinds use the
     * default, which only sizes the backing array.
     */
    public CandidateList(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.items = new ArrayList();
                break;
            }
            case 6: {
                this.items = new ArrayList(32);
                break;
            }
            case 4: {
                this.items = new ArrayList(20);
                break;
            }
            case 1: {
                this.items = new ArrayList();
                break;
            }
        }
    }
    
    /**
     * Kind 7: one t.C_2 per index from U(0, vector.b()), in index order, each holding both floats
     * and vector.a(index); get reads them back by position.
     */
    public CandidateList(final float firstValue, final float secondValue, final t.q_2 vector) {
        this.kind = 7;
        final I3.e_2 range = F3.a_2.U(0, vector.b());
        final ArrayList list = new ArrayList(p3.p_2.q0(range, 10));
        final I3.f_2 iterator = range.iterator();
        while (iterator.f) {
            final int index = iterator.b();
            list.add(new t.C_2(firstValue, secondValue, vector.a(index)));
        }
        this.items = list;
    }
    
    /**
     * Static and uses no instance state. Each pack becomes a RimeLexiconCandidateGroup built from
     * its id, priority, source and the List packAction returns; the groups then go through d1 with
     * a ComparatorAdapter around OrderingComparator(8), and that order is the order in which their
     * candidates are gathered.
     */
    public static List toCandidates(final ArrayList list, final Function1 packAction) {
        final ArrayList list2 = new ArrayList(p3.p_2.q0(list, 10));
        for (final RimeLexiconPack rimeLexiconPack : (ArrayList<RimeLexiconPack>)list) {
            final String id = rimeLexiconPack.id;
            final List list3 = (List)packAction.invoke(rimeLexiconPack);
            list2.add(new RimeLexiconCandidateGroup(id, rimeLexiconPack.priority, rimeLexiconPack.source, list3));
        }
        final Iterable iterable = p3.n_2.d1(list2, new ComparatorAdapter(21, new OrderingComparator(8)));
        final ArrayList list4 = new ArrayList();
        for (final RimeLexiconCandidateGroup rimeLexiconCandidateGroup : (Iterable<RimeLexiconCandidateGroup>)iterable) {
            final Iterable candidates = rimeLexiconCandidateGroup.candidates;
            final ArrayList list5 = new ArrayList();
            for (final Object next : candidates) {
                // Reference comparison: a candidate stays only if its source is the very instance
                // the group declared, so candidates tagged with another source are dropped.
                if (((TypingCandidate)next).source == rimeLexiconCandidateGroup.declaredSource) {
                    list5.add(next);
                }
            }
            p3.t_2.s0(list4, list5);
        }
        // The gathered list is passed to mergeEvidence as both arguments; the merged result then
        // goes through A0, a K3.c_2 step with UiStateLambda(26), and n0.
        return K3.o_2.n0(new K3.c_2(p3.n_2.A0(AsrSettingsUi.mergeEvidence(list4, list4)), new UiStateLambda(26), 0));
    }
    
    public final void clear() {
        this.items.clear();
    }
    
    public final void close() {
        this.items.add(q0.j.c);
    }
    
    /**
     * Each path method appends one new command object holding its arguments, in call order and
     * with no checks; close alone appends the shared q0.j.c instance.
     */
    public final void cubicTo(final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        this.items.add(new q0.k_2(n, n2, n3, n4, n5, n6));
    }
    
    @Override
    public final Object g(final Object o) {
        switch (this.kind) {
            default: {
                return (String)o;
            }
            case 2: {
                return (String)o;
            }
        }
    }
    
    @Override
    public final t.B_2 get(final int index) {
        return (t.C_2)this.items.get(index);
    }
    
    public final void horizontalTo(final float n) {
        this.items.add(new q0.A_2(n));
    }
    
    public final void lineTo(final float n, final float n2) {
        this.items.add(new q0.n_2(n, n2));
    }
    
    public final void moveTo(final float n, final float n2) {
        this.items.add(new q0.m_2(n, n2));
    }
    
    public final void quadTo(final float n, final float n2, final float n3, final float n4) {
        this.items.add(new q0.p_2(n, n2, n3, n4));
    }
    
    public final void relCubicTo(final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        this.items.add(new q0.s_2(n, n2, n3, n4, n5, n6));
    }
    
    public final void relLineToX(final float n) {
        this.items.add(new q0.l_2(n));
    }
    
    public final void relLineToY(final float n) {
        this.items.add(new q0.t_2(n));
    }
    
    public final void relMoveTo(final float n, final float n2) {
        this.items.add(new q0.u_2(n, n2));
    }
    
    public final void relQuadTo(final float n, final float n2, final float n3, final float n4) {
        this.items.add(new q0.x_2(n, n2, n3, n4));
    }
    
    public final void verticalTo(final float n) {
        this.items.add(new q0.z_2(n));
    }
    
    /**
     * Always appends two entries, name and then the value after s1 and toString, which keeps names
     * at even positions as removeHeader and buildHeaders expect.
     */
    public final void addHeader(final String name, final String value) {
        D3.l_2.f(name, "name");
        D3.l_2.f(value, "value");
        final ArrayList items = this.items;
        items.add(name);
        items.add(L3.q_2.s1(value).toString());
    }
    
    /**
     * Copies items in stored order into a new String array; a non-String item makes toArray throw
     * ArrayStoreException.
     */
    public final f4.n_2 buildHeaders() {
        return new f4.n_2((String[])this.items.toArray(new String[0]));
    }
    
    // Items hold name/value pairs; both entries of every matching pair go.
    public final void removeHeader(final String name) {
        int i = 0;
        while (true) {
            final ArrayList items = this.items;
            if (i >= items.size()) {
                return;
            }
            // Only even positions are compared, ignoring case, so a value equal to the name is
            // never taken for a name. Items must have even length, or a match in the last slot
            // sends the second remove out of range.
            if (name.equalsIgnoreCase((String)items.get(i))) {
                items.remove(i);
                items.remove(i);
                // The next pair has slid into position i, so stepping back 2 before the +2
                // re-checks that index. Example: [a,1,A,2,b,3] with name a removes at 0, removes
                // A,2 at 0 again, then b fails and i reaches 2, the end.
                i -= 2;
            }
            i += 2;
        }
    }
    
    /**
     * Returns a new list in stored order and leaves items untouched; every item must be a
     * RimeLexiconPack.
     */
    public final ArrayList visibleCandidates(final boolean includeFullLocal) {
        final ArrayList list = new ArrayList();
        for (final Object o : this.items) {
            final RimeLexiconPack rimeLexiconPack = (RimeLexiconPack)o;
            // A pack shows only when enabled. A personalized pack also needs includeFullLocal.
            if (rimeLexiconPack.enabled && (!rimeLexiconPack.personalized || includeFullLocal)) {
                list.add(o);
            }
        }
        return list;
    }
    
    @Override
    public final List findAssociations(final TypingSuggestionRequest typingSuggestionRequest) {
        D3.l_2.f(typingSuggestionRequest, "request");
        // Personalized packs join only when the request's capability is FullLocal; findCandidates
        // follows the same rule with FilterLambda kind 4 instead of 3.
        return toCandidates(this.visibleCandidates(typingSuggestionRequest.suggestionCapability == LocalPredictionMode.FullLocal), new FilterLambda(typingSuggestionRequest, 3));
    }
    
    @Override
    public final int countEntries(final UiLanguage uiLanguage, final String s) {
        D3.l_2.f(uiLanguage, "language");
        D3.l_2.f(s, "rawInput");
        // Sums over enabled, non-personalized packs into an int; with no such pack the result is
        // 0.
        final Iterator iterator = this.visibleCandidates(false).iterator();
        int n = 0;
        while (iterator.hasNext()) {
            n += ((RimeLexiconPack)iterator.next()).lexicon.countEntries(uiLanguage, s);
        }
        return n;
    }
    
    @Override
    public final List findCandidates(final TypingSuggestionRequest typingSuggestionRequest) {
        D3.l_2.f(typingSuggestionRequest, "request");
        return toCandidates(this.visibleCandidates(typingSuggestionRequest.suggestionCapability == LocalPredictionMode.FullLocal), new FilterLambda(typingSuggestionRequest, 4));
    }
    
    @Override
    public final List findPhrases(final UiLanguage uiLanguage, final String s) {
        D3.l_2.f(uiLanguage, "language");
        D3.l_2.f(s, "confirmedToken");
        // Like findSentences it skips personalized packs; the two differ only in the PackAction
        // kind, 1 here and 0 there.
        return toCandidates(this.visibleCandidates(false), new PackAction(uiLanguage, s, 1));
    }
    
    @Override
    public final List findSentences(final UiLanguage uiLanguage, final String s) {
        D3.l_2.f(uiLanguage, "language");
        D3.l_2.f(s, "rawInput");
        return toCandidates(this.visibleCandidates(false), new PackAction(uiLanguage, s, 0));
    }
    
    @Override
    public final Set findUniqueWords(final UiLanguage uiLanguage, final String s) {
        D3.l_2.f(uiLanguage, "language");
        D3.l_2.f(s, "text");
        final Iterator iterator = this.visibleCandidates(false).iterator();
        // A LinkedHashSet keeps insertion order and holds each equal word once, so repeats across
        // packs collapse.
        final LinkedHashSet set = new LinkedHashSet();
        while (iterator.hasNext()) {
            p3.t_2.s0(set, (Iterable)((RimeLexiconPack)iterator.next()).lexicon.findUniqueWords(uiLanguage, s));
        }
        return set;
    }
    
    @Override
    public final Iterator w() {
        switch (this.kind) {
            case 2: {
                return this.items.iterator();
            }
            default: {
                return this.items.iterator();
            }
        }
    }
    
    /**
     * Returns the largest count any enabled non-personalized pack reports, or 0 when there is
     * none. A later pack replaces the best only when strictly greater, so ties keep the earlier
     * one; counts 2, 5, 3 give 5, and a lone negative count is returned as is.
     */
    @Override
    public final int countSyllables(final String digits) {
        D3.l_2.f(digits, "digits");
        final int fallback = 0;
        final Iterator iterator = this.visibleCandidates(false).iterator();
        Integer best;
        if (!iterator.hasNext()) {
            best = null;
        }
        else {
            best = ((RimeLexiconPack)iterator.next()).lexicon.countSyllables(digits);
            while (iterator.hasNext()) {
                final Integer next = ((RimeLexiconPack)iterator.next()).lexicon.countSyllables(digits);
                if (((Comparable)best).compareTo((Object)next) < 0) {
                    best = next;
                }
            }
        }
        return best != null ? best.intValue() : fallback;
    }
    
    /**
     * Same maximum rule and fallback of 0 as countSyllables, applied to countMatches.
     */
    @Override
    public final int countMatches(final UiLanguage uiLanguage, final String s) {
        D3.l_2.f(uiLanguage, "language");
        D3.l_2.f(s, "text");
        final int fallback = 0;
        final Iterator iterator = this.visibleCandidates(false).iterator();
        Integer best;
        if (!iterator.hasNext()) {
            best = null;
        }
        else {
            best = ((RimeLexiconPack)iterator.next()).lexicon.countMatches(uiLanguage, s);
            while (iterator.hasNext()) {
                final Integer next = ((RimeLexiconPack)iterator.next()).lexicon.countMatches(uiLanguage, s);
                if (((Comparable)best).compareTo((Object)next) < 0) {
                    best = next;
                }
            }
        }
        return best != null ? best.intValue() : fallback;
    }
}
