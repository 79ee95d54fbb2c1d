/*
 * Computes the engine's lazily derived values, chosen by kind: kind 0 builds the set of nine-grid
 * key sequences of the syllables, kind 1 finds the length of the longest such sequence, and any
 * other kind finds the length of the longest syllable. The engine wraps one instance per kind in a
 * Lazy, so each value is computed on first access. Kind 1 reads the kind 0 result through the
 * engine's nineGrids field, which forces that set to be built first.
 */
package app.lexicon.staging;

import app.ime.InputMethod;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DerivedValue implements Function0 {
    public final int kind;
    public final PinyinSpellingEngine owner;

    public DerivedValue(PinyinSpellingEngine owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Iterable<String> items = owner.syllables;
                // The HashSet keeps one copy of each key sequence, so spellings that normalize to
                // the same digits appear once.
                HashSet<String> dest = new HashSet<>();

                for (String item : items) {
                    String mapped = InputMethod.NineGrid.normalize(item);
                    dest.add(mapped);
                }

                return dest;
            case 1:
                // longest nine-grid key sequence
                Iterator<String> iter = ((Iterable<String>) owner.nineGrids.getValue()).iterator();
                Integer maxVal = null;

                if (iter.hasNext()) {
                    // The first element sets the starting maximum, and later elements replace it
                    // only when strictly longer; lengths 2, 5, 3 give 5.
                    maxVal = (int) iter.next().length();

                    while (iter.hasNext()) {
                        int len = (int) iter.next().length();
                        if (maxVal.compareTo(len) < 0) {
                            maxVal = len;
                        }
                    }
                }

                // An empty set leaves maxVal null, and the result is 0.
                return maxVal != null ? maxVal.intValue() : 0;
            default:
                // longest syllable spelling
                iter = owner.syllables.iterator();
                maxVal = null;

                if (iter.hasNext()) {
                    maxVal = (int) iter.next().length();

                    while (iter.hasNext()) {
                        int len = (int) iter.next().length();
                        if (maxVal.compareTo(len) < 0) {
                            maxVal = len;
                        }
                    }
                }

                return maxVal != null ? maxVal.intValue() : 0;
        }
    }
}
