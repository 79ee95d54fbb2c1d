/*
 * Holds a multi-step vibration as parallel timing and amplitude arrays, stored as given without
 * copying.
 */
package vibration;

import app.ime.ui.SettingsComposables;

import strings.StringUtils;

import java.util.Arrays;

public final class WaveformVibration extends SettingsComposables {
    public final int[] amplitudes;
    public final long[] timings;

    public WaveformVibration(long[] jArr, int[] iArr) {
        this.timings = jArr;
        this.amplitudes = iArr;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing use identity, so two instances with identical arrays are still
        // unequal.
        return this == obj;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        // Prints the array contents rather than array references.
        return StringUtils.concat("Waveform(timings=", Arrays.toString(this.timings), ", amplitudes=", Arrays.toString(this.amplitudes), ")");
    }
}
