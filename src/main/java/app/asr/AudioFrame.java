/*
 * Wraps one array of audio bytes as a value object, stored as passed with no copy; hashCode and
 * toString read the array contents, while equals hands both arrays to Intrinsics.areEqual.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class AudioFrame {
    public final byte[] bytes;

    public AudioFrame(byte[] bytes) {
        this.bytes = bytes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFrame)) {
            return false;
        }
        return Intrinsics.areEqual(this.bytes, ((AudioFrame) other).bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        return "Frame(bytes=" + Arrays.toString(this.bytes) + ")";
    }
}
