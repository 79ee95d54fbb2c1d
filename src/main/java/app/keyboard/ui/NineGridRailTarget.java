/*
 * Value object for a rail target: a digit segment, a cursor position, a base hint list and an
 * optional selected-letters string. All four fields take part in equals, hashCode and toString.
 */
package app.keyboard.ui;

import app.collect.Checks;
import hashing.HashUtils;
import hashing.HashHelper;
import java.util.List;

public final class NineGridRailTarget {
    public final List baseHints;
    public final int cursor;
    public final String segmentDigits;
    public final String selectedLetters;

    public NineGridRailTarget(int i, String str, String str2, List list) {
        // baseHints goes through Checks.checkParam under that name; the other fields are stored as
        // given.
        Checks.checkParam(list, "baseHints");
        this.segmentDigits = str;
        this.cursor = i;
        this.baseHints = list;
        this.selectedLetters = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NineGridRailTarget)) {
            return false;
        }
        NineGridRailTarget nineGridRailTarget = (NineGridRailTarget) obj;
        return Checks.equal(this.segmentDigits, nineGridRailTarget.segmentDigits) && this.cursor == nineGridRailTarget.cursor && Checks.equal(this.baseHints, nineGridRailTarget.baseHints) && Checks.equal(this.selectedLetters, nineGridRailTarget.selectedLetters);
    }

    @Override
    public final int hashCode() {
        // segmentDigits is dereferenced here, so it must be non-null for hashing, while a null
        // selectedLetters adds 0. The cursor is folded in with 31 times the segment hash, and the
        // list hash is chained on top.
        int hashList = HashHelper.hashList(this.baseHints, HashUtils.combine(this.cursor, this.segmentDigits.hashCode() * 31, 31), 31);
        String str = this.selectedLetters;
        return hashList + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "NineGridRailTarget(segmentDigits=" + this.segmentDigits + ", cursor=" + this.cursor + ", baseHints=" + this.baseHints + ", selectedLetters=" + this.selectedLetters + ")";
    }
}
