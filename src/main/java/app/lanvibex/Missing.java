/*
 * Immutable InstallState value holding only a model entry and a directory string, with value
 * equality over both. Only the model is checked at construction.
 */
package app.lanvibex;

import app.collect.Checks;

public final class Missing implements InstallState {
    public final LanveVelModel model;
    public final String directory;

    public Missing(LanveVelModel model, String directory) {
        Checks.checkParam(model, "model");
        this.model = model;
        this.directory = directory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Missing)) {
            return false;
        }
        Missing missing = (Missing) other;
        if (!Checks.areEqual(this.model, missing.model)) {
            return false;
        }
        if (!Checks.areEqual(this.directory, missing.directory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals compares directory through Checks.areEqual, but this line calls
        // directory.hashCode directly, so directory must be non-null before hashing.
        return this.directory.hashCode() + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Missing(model=" + this.model + ", directory=" + this.directory + ")";
    }
}
