/*
 * Holds the description of a local ASR model in final fields: its identity and runtime details,
 * the directory it lives in under the verifier's root, the files that must exist there, their
 * expected SHA-256 values, and a thread count and warm-up flag. LanveVelModelVerifier reads
 * directoryName, requiredFiles and checksums to decide the install state, and it uses modelId in
 * its error messages. equals, hashCode and toString cover all thirteen fields.
 */
package app.lanvibex;

import hashing.HashUtils;
import hashing.HashHelper;
import java.util.List;
import java.util.Map;
import strings.StringUtils;

public final class LanveVelModel {
    /**
     * Appears in verifier error messages; toString prints it under the label id.
     */
    public final String modelId;

    public final String displayName;

    public final String runtime;

    public final String version;

    /**
     * Resolved against the verifier's rootDir; the model counts as Missing when that path is not a
     * directory.
     */
    public final String directoryName;

    public final List languages;

    /**
     * Names resolved inside the model directory; each must be a regular file or the model is
     * Incomplete, with the absent names kept in list order.
     */
    public final List<String> requiredFiles;

    public final ModelStatus mainPackageStatus;

    public final Constraint mainPackagePath;

    public final String notes;

    /**
     * File name to expected SHA-256 hex, checked only after every required file exists and matched
     * ignoring case.
     */
    public final Map checksums;
    /**
     * Set to 2 by the secondary constructor when defaultsMask has bit 2048.
     */
    public final int inferenceThreads;
    public final boolean warmUpDecode;

    /**
     * Every reference parameter passes through D3.l_2.f with its own name before any field is set;
     * the two primitives are stored as given.
     */
    public LanveVelModel(String id, String displayName, String runtime, String version, String directoryName, List languages, List requiredFiles, ModelStatus mainPackageStatus, Constraint mainPackagePath, String notes, Map checksums, int inferenceThreads, boolean warmUpDecode) {
        D3.l_2.f(id, "id");
        D3.l_2.f(displayName, "displayName");
        D3.l_2.f(runtime, "runtime");
        D3.l_2.f(version, "version");
        D3.l_2.f(directoryName, "directoryName");
        D3.l_2.f(languages, "languages");
        D3.l_2.f(requiredFiles, "requiredFiles");
        D3.l_2.f(mainPackageStatus, "mainPackageStatus");
        D3.l_2.f(mainPackagePath, "mainPackagePath");
        D3.l_2.f(notes, "notes");
        D3.l_2.f(checksums, "checksums");
        this.modelId = id;
        this.displayName = displayName;
        this.runtime = runtime;
        this.version = version;
        this.directoryName = directoryName;
        this.languages = languages;
        this.requiredFiles = requiredFiles;
        this.mainPackageStatus = mainPackageStatus;
        this.mainPackagePath = mainPackagePath;
        this.notes = notes;
        this.checksums = checksums;
        this.inferenceThreads = inferenceThreads;
        this.warmUpDecode = warmUpDecode;
    }

    // Uses empty checksums; the mask selects the defaults for inferenceThreads and warmUpDecode
    public LanveVelModel(String id, String displayName, String runtime, String version, String directoryName, List languages, List requiredFiles, ModelStatus mainPackageStatus, Constraint mainPackagePath, String notes, int inferenceThreads, int defaultsMask) {
        // Example: defaultsMask 2048 with inferenceThreads 4 gives 2 threads and warmUpDecode
        // false; defaultsMask 6144 (2048 | 4096) gives 2 threads and true; with 0 the passed count
        // is kept and warm-up is off.
        this(id, displayName, runtime, version, directoryName, languages, requiredFiles, mainPackageStatus, mainPackagePath, notes, p3.w_2.d, (defaultsMask & 2048) != 0 ? 2 : inferenceThreads, (defaultsMask & 4096) != 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelModel)) {
            return false;
        }
        LanveVelModel lanveVelModel = (LanveVelModel) obj;
        if (!D3.l_2.a(this.modelId, lanveVelModel.modelId)) {
            return false;
        }
        if (!D3.l_2.a(this.displayName, lanveVelModel.displayName)) {
            return false;
        }
        if (!D3.l_2.a(this.runtime, lanveVelModel.runtime)) {
            return false;
        }
        if (!D3.l_2.a(this.version, lanveVelModel.version)) {
            return false;
        }
        if (!D3.l_2.a(this.directoryName, lanveVelModel.directoryName)) {
            return false;
        }
        if (!D3.l_2.a(this.languages, lanveVelModel.languages)) {
            return false;
        }
        if (!D3.l_2.a(this.requiredFiles, lanveVelModel.requiredFiles)) {
            return false;
        }
        // mainPackageStatus and mainPackagePath are compared with != rather than D3.l_2.a, so they
        // match only when both sides hold the same instance.
        if (this.mainPackageStatus != lanveVelModel.mainPackageStatus) {
            return false;
        }
        if (this.mainPackagePath != lanveVelModel.mainPackagePath) {
            return false;
        }
        if (!D3.l_2.a(this.notes, lanveVelModel.notes)) {
            return false;
        }
        if (!D3.l_2.a(this.checksums, lanveVelModel.checksums)) {
            return false;
        }
        if (this.inferenceThreads != lanveVelModel.inferenceThreads) {
            return false;
        }
        return this.warmUpDecode == lanveVelModel.warmUpDecode;
    }

    @Override
    public final int hashCode() {
        // Folds the thirteen fields that equals compares, in the same order. It starts from
        // modelId.hashCode() * 31 and ends by adding Boolean.hashCode(warmUpDecode), which is 1231
        // for true and 1237 for false.
        return HashUtils.hashInt(this.inferenceThreads, (this.checksums.hashCode() + StringUtils.combine((this.mainPackagePath.hashCode() + ((this.mainPackageStatus.hashCode() + HashHelper.hashList(this.requiredFiles, HashHelper.hashList(this.languages, StringUtils.combine(StringUtils.combine(StringUtils.combine(StringUtils.combine(this.modelId.hashCode() * 31, 31, this.displayName), 31, this.runtime), 31, this.version), 31, this.directoryName), 31), 31)) * 31)) * 31, 31, this.notes)) * 31, 31) + Boolean.hashCode(this.warmUpDecode);
    }

    @Override
    public final String toString() {
        // The field modelId is printed as id=.
        return HashHelper.finishString(new StringBuilder("LanveVelModel(id=").append(this.modelId).append(", displayName=").append(this.displayName).append(", runtime=").append(this.runtime).append(", version=").append(this.version).append(", directoryName=").append(this.directoryName).append(", languages=").append(this.languages).append(", requiredFiles=").append(this.requiredFiles).append(", mainPackageStatus=").append(this.mainPackageStatus).append(", mainPackagePath=").append(this.mainPackagePath).append(", notes=").append(this.notes).append(", checksums=").append(this.checksums).append(", inferenceThreads=").append(this.inferenceThreads).append(", warmUpDecode="), this.warmUpDecode, ")");
    }
}
