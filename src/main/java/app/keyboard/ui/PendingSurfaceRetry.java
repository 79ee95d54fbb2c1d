/*
 * Immutable pair of an epoch number and a rejected flag, compared field by field.
 */
package app.keyboard.ui;

public final class PendingSurfaceRetry {
    public final int epoch;
    public final boolean rejected;

    public PendingSurfaceRetry(int i, boolean z) {
        this.epoch = i;
        this.rejected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSurfaceRetry)) {
            return false;
        }
        PendingSurfaceRetry pendingSurfaceRetry = (PendingSurfaceRetry) obj;
        return this.epoch == pendingSurfaceRetry.epoch && this.rejected == pendingSurfaceRetry.rejected;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the epoch plus Boolean.hashCode of rejected. For example, epoch 2
        // with rejected true gives 62 + 1231 = 1293; with false it gives 62 + 1237 = 1299.
        return Boolean.hashCode(this.rejected) + (Integer.hashCode(this.epoch) * 31);
    }

    @Override
    public final String toString() {
        return "PendingSurfaceRetry(epoch=" + this.epoch + ", rejected=" + this.rejected + ")";
    }
}
