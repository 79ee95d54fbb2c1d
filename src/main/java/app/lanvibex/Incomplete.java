/*
 * Immutable InstallState value holding a model entry, a directory string and a list named
 * missingFiles, compared field by field. Only the model is checked at construction. The other two
 * fields are dereferenced directly by equals and hashCode, so both must be set before a state is
 * compared or hashed.
 */
package app.lanvibex;

import app.collect.Checks;
import strings.StringUtils;
import java.util.ArrayList;

public final class Incomplete implements InstallState {
    public final LanveVelModel model;
    public final String directory;
    public final ArrayList missingFiles;

    public Incomplete(LanveVelModel model, String directory, ArrayList missingFiles) {
        Checks.checkParam(model, "model");
        this.model = model;
        this.directory = directory;
        this.missingFiles = missingFiles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Incomplete)) {
            return false;
        }
        Incomplete incomplete = (Incomplete) other;
        if (!Checks.areEqual(this.model, incomplete.model)) {
            return false;
        }
        if (!this.directory.equals(incomplete.directory)) {
            return false;
        }
        // List equality is element by element in order, so ["a","b"] and ["b","a"] make two
        // different states.
        if (!this.missingFiles.equals(incomplete.missingFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The model hash times 31 is combined with directory by StringUtils.hashWith, then the
        // list hash is added. This covers exactly the fields equals checks.
        return this.missingFiles.hashCode() + StringUtils.hashWith((this.model.hashCode() + 0) * 31, 31, this.directory);
    }

    @Override
    public final String toString() {
        return "Incomplete(model=" + this.model + ", directory=" + this.directory + ", missingFiles=" + this.missingFiles + ")";
    }
}
