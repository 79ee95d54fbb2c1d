/*
 * Immutable InstallState value holding a model entry, a directory string and a byte count stored
 * as a long, with value equality over all three. Only the model is checked at construction. A
 * sizeBytes of zero or any other value is stored as given.
 */
package app.lanvibex;

import app.collect.Checks;
import strings.StringUtils;

public final class Ready implements InstallState {
    public final LanveVelModel model;
    public final String directory;
    public final long sizeBytes;

    public Ready(LanveVelModel model, String directory, long sizeBytes) {
        Checks.checkParam(model, "model");
        this.model = model;
        this.directory = directory;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) other;
        if (!Checks.areEqual(this.model, ready.model)) {
            return false;
        }
        if (!Checks.areEqual(this.directory, ready.directory)) {
            return false;
        }
        // Sizes are compared exactly as longs, so two states that differ by one byte are unequal.
        if (this.sizeBytes != ready.sizeBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // model and directory are folded together first, then Long.hashCode of sizeBytes is added,
        // so every field equals compares reaches the hash.
        return Long.hashCode(this.sizeBytes) + StringUtils.hashWith((this.model.hashCode() + 0) * 31, 31, this.directory);
    }

    @Override
    public final String toString() {
        return "Ready(model=" + this.model + ", directory=" + this.directory + ", sizeBytes=" + this.sizeBytes + ")";
    }
}
