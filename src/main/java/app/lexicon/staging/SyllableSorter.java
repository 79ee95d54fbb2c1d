package app.lexicon.staging;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import app.keyboard.ui2.ActionRunner;
import app.ui2.ComposeHelpers;
import app.ui2.UiStateLambda;
import java.util.Comparator;

public final class SyllableSorter {
    public static final L3.n_2 LETTERS = new L3.n_2("[a-z]+");
    public static final Set<Character> VOWELS = p3.D_2.D0(new Character[]{'a', 'e', 'i', 'o', 'u', 'v'});
    public static final Comparator KEY_ORDER = kotlin.comparisons.ComparisonsKt.compareBy(new UiStateLambda(14), new UiStateLambda(15), new UiStateLambda(16));
    /**
     * Natural string order; entries that become equal after lowercasing are kept once, so "Ni" and
     * "ni" give a single "ni".
     */
    public final TreeSet sorted;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("[a-z]+(?:'[a-z]+)*");
    }

    public SyllableSorter(LinkedHashSet linkedHashSet) {
        // Lowercase the entries, keep those the filter accepts, and collect them sorted.
        K3.y_2 lowered = K3.o_2.h0(p3.n_2.A0(linkedHashSet), LowercaseMapper.LOWERCASE);
        K3.i_2 filteredSequence = new K3.i_2(lowered, true, new UiStateLambda(13));
        TreeSet treeSet = new TreeSet();
        K3.o_2.m0(filteredSequence, treeSet);
        this.sorted = treeSet;
        o3.a_2.d(new ActionRunner(10, this));
    }
}
