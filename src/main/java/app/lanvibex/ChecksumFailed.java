/*
 * Immutable InstallState value that ties a model entry and a directory string to a list of
 * entries, with value equality over all three fields. The constructor checks only the model
 * through Checks.checkParam. equals, hashCode and toString all read every field, so two instances
 * built from equal parts act as the same key in a map or set.
 */
package app.lanvibex;

import app.collect.Checks;
import strings.StringUtils;
import java.util.ArrayList;

public final class ChecksumFailed implements InstallState {
    public final LanveVelModel model;
    public final String directory;
    public final ArrayList failures;

    public ChecksumFailed(LanveVelModel model, String directory, ArrayList failures) {
        Checks.checkParam(model, "model");
        this.model = model;
        this.directory = directory;
        this.failures = failures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChecksumFailed)) {
            return false;
        }
        ChecksumFailed checksumFailed = (ChecksumFailed) other;
        if (!Checks.areEqual(this.model, checksumFailed.model)) {
            return false;
        }
        // directory and failures are compared with their own equals, so both must be non-null
        // here. ArrayList.equals matches elements pairwise in order, so the same entries in a
        // different order make the states unequal.
        if (!this.directory.equals(checksumFailed.directory)) {
            return false;
        }
        if (!this.failures.equals(checksumFailed.failures)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field that equals compares feeds the hash, so equal states hash alike. model seeds
        // the accumulator, directory is folded in through StringUtils.hashWith, and the list hash
        // is added last.
        return this.failures.hashCode() + StringUtils.hashWith((this.model.hashCode() + 0) * 31, 31, this.directory);
    }

    @Override
    public final String toString() {
        return "ChecksumFailed(model=" + this.model + ", directory=" + this.directory + ", failures=" + this.failures + ")";
    }
}
