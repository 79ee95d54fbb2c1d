/*
 * Value that pairs a list named middle with an optional byte array named tail. Equality, hashing
 * and the text form cover both.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;

public final class Split {
    public final ArrayList middle;
    public final byte[] tail;

    public Split(ArrayList arrayList, byte[] bArr) {
        this.middle = arrayList;
        this.tail = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Split)) {
            return false;
        }
        Split split = (Split) obj;
        if (!this.middle.equals(split.middle)) {
            return false;
        }
        // areEqual falls back to the array's own equals, so tails match only when they are the
        // same array or both null. hashCode hashes contents, which identical arrays always share.
        if (!Intrinsics.areEqual(this.tail, split.tail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.middle.hashCode() * 31;
        byte[] bArr = this.tail;
        // A null tail adds 0.
        return hashCode + (bArr == null ? 0 : Arrays.hashCode(bArr));
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each byte value, or null when there is no tail.
        String arrays = Arrays.toString(this.tail);
        return "Split(middle=" + this.middle + ", tail=" + arrays + ")";
    }
}
