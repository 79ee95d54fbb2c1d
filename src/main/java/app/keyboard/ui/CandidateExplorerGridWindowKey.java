/*
 * Value key for a candidate explorer grid window. Two keys are equal only when generation, raw
 * input, filter, column count, cell width and font scale all match. hashCode mixes the same six
 * fields in the same order, so the key can be used in hash-based maps and sets. All fields are
 * final and set once in the constructor.
 */
package app.keyboard.ui;

import kotlin.jvm.internal.Intrinsics;

/** Identifies a candidate explorer grid window by generation, query, filter and layout metrics. */
public final class CandidateExplorerGridWindowKey {
    public final long generation;
    public final String rawInput;
    public final CompositionState filter;
    public final int columns;
    public final int cellWidthPx;
    public final float fontScale;

    public CandidateExplorerGridWindowKey(long l, String string, CompositionState compositionState, int n, int n2, float f) {
        // A null rawInput or filter is rejected here with an exception, so equals, hashCode and
        // toString can use both fields without null checks.
        Intrinsics.checkNotNullParameter((Object)string, (String)"rawInput");
        Intrinsics.checkNotNullParameter((Object)compositionState, (String)"filter");
        this.generation = l;
        this.rawInput = string;
        this.filter = compositionState;
        this.columns = n;
        this.cellWidthPx = n2;
        this.fontScale = f;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CandidateExplorerGridWindowKey)) {
            return false;
        }
        object = (CandidateExplorerGridWindowKey)object;
        if (generation != ((CandidateExplorerGridWindowKey)object).generation) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)rawInput, (Object)((CandidateExplorerGridWindowKey)object).rawInput)) {
            return false;
        }
        // The filter is compared by reference rather than with equals, so two distinct filter
        // objects make the keys differ even if they hold equal values.
        if (filter != ((CandidateExplorerGridWindowKey)object).filter) {
            return false;
        }
        if (columns != ((CandidateExplorerGridWindowKey)object).columns) {
            return false;
        }
        if (cellWidthPx != ((CandidateExplorerGridWindowKey)object).cellWidthPx) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based Float.hashCode used below.
        return Float.compare(fontScale, ((CandidateExplorerGridWindowKey)object).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 mixing in field order. For example, generation 1 and
        // rawInput "a" give (1*31 + 97)*31 = 3968 before the filter's hash is added.
        int hash = (Long.hashCode(this.generation) * 31 + this.rawInput.hashCode()) * 31;
        hash = (this.filter.hashCode() + hash) * 31;
        hash = (Integer.hashCode(this.columns) + hash) * 31;
        hash = (Integer.hashCode(this.cellWidthPx) + hash) * 31;
        return Float.hashCode(this.fontScale) + hash;
    }

    @Override
    public final String toString() {
        long l = this.generation;
        String string = this.rawInput;
        CompositionState compositionState = this.filter;
        int n = this.columns;
        int n2 = this.cellWidthPx;
        float f = this.fontScale;
        StringBuilder stringBuilder = new StringBuilder("CandidateExplorerGridWindowKey(generation=");
        stringBuilder.append(l);
        stringBuilder.append(", rawInput=");
        stringBuilder.append(string);
        stringBuilder.append(", filter=");
        stringBuilder.append(compositionState);
        stringBuilder.append(", columns=");
        stringBuilder.append(n);
        stringBuilder.append(", cellWidthPx=");
        stringBuilder.append(n2);
        stringBuilder.append(", fontScale=");
        stringBuilder.append(f);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
