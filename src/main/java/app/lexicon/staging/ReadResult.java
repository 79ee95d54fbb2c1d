/*
 * Pairs the packs read with the diagnostics collected while reading them, as a value compared on
 * packs first and diagnostics second.
 */
package app.lexicon.staging;

import D3.l_2;

import java.util.List;

/**
 * The packs read together with the diagnostics gathered while reading them.
 */
public final class ReadResult {

    public final List packs;
    public final List diagnostics;

    public ReadResult(List packs, List diagnostics) {
        this.packs = packs;
        this.diagnostics = diagnostics;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadResult)) {
            return false;
        } else {
            ReadResult that = (ReadResult)other;
            if (!l_2.a(this.packs, that.packs)) {
                return false;
            } else {
                return l_2.a(this.diagnostics, that.diagnostics);
            }
        }
    }

    public final int hashCode() {
        // The packs hash times 31 plus the diagnostics hash. Both lists are dereferenced here, so
        // hashing needs them non-null.
        return this.diagnostics.hashCode() + this.packs.hashCode() * 31;
    }

    public final String toString() {
        return "ReadResult(packs=" + this.packs + ", diagnostics=" + this.diagnostics + ")";
    }
}
