/*
 * Describes a one-shot vibration by its duration in milliseconds and its amplitude, compared and
 * hashed by value.
 */
package vibration;

import app.ime.ui.SettingsComposables;

import strings.StringUtils;

public final class SingleVibration extends SettingsComposables {
    public final long durationMs;
    public final int amplitude;

    public SingleVibration(long j, int i) {
        this.durationMs = j;
        this.amplitude = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleVibration)) {
            return false;
        }
        SingleVibration singleVibration = (SingleVibration) obj;
        // Equal only when both duration and amplitude match exactly.
        return this.durationMs == singleVibration.durationMs && this.amplitude == singleVibration.amplitude;
    }

    @Override
    public final int hashCode() {
        long j = this.durationMs;
        // Folds the long duration into an int by xoring its halves, then adds the amplitude: 20 ms
        // at 160 gives 20 times 31 plus 160, which is 780.
        return Integer.hashCode(this.amplitude) + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Single(durationMs=");
        sb.append(this.durationMs);
        sb.append(", amplitude=");
        return StringUtils.buildWithString(sb, this.amplitude, ")");
    }
}
