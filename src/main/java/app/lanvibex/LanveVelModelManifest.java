/*
 * Immutable manifest holding an int format number, two strings and a list of model artifacts,
 * built from decoded input. ManifestCompanion.serializer returns the codec. childSerializers
 * follows the constructor's field order, and only the fourth slot, the models list, carries an
 * element serializer; the three scalar slots are null. The constructor receives a bit mask of the
 * fields actually read and refuses to build an object unless all four are flagged.
 */
package app.lanvibex;

import app.collect.Checks;
import strings.StringUtils;
import app.serial.SerialCodec;
import app.serialsupport.ListElementSerializer;
import app.serialsupport.SerialErrors;
import java.util.List;

public final class LanveVelModelManifest {
    public static final ManifestCompanion Companion = new ManifestCompanion();

    /**
     * Index order must stay aligned with the field order the codec's descriptor uses, since slot 3
     * is what decodes each element of models.
     */
    public static final SerialCodec[] childSerializers = {null, null, null, new ListElementSerializer(LanveVelModelArtifactSerializer.INSTANCE)};
    public final int formatVersion;
    public final String generatedAt;
    public final List models;
    public final String runtimeVersion;

    public LanveVelModelManifest(int seen, int formatVersion, String generatedAt, String runtimeVersion, List models) {
        // All four fields must have been present in the serialized form.
        if (15 != (seen & 15)) {
            // Bit i of seen marks field i as read. For example, seen = 7 (binary 0111) lacks bit
            // 3, so 7 & 15 = 7 is not 15 and the fourth field, models, counts as missing. Bits
            // above the low four are ignored, so seen = 31 still passes.
            SerialErrors.throwMissingFields(seen, 15, LanveVelModelManifestSerializer.INSTANCE.descriptor());
            // If the call above ever returns, throw null raises a NullPointerException, so
            // construction can never continue past a missing field.
            throw null;
        }
        this.formatVersion = formatVersion;
        this.generatedAt = generatedAt;
        this.runtimeVersion = runtimeVersion;
        this.models = models;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelModelManifest)) {
            return false;
        }
        LanveVelModelManifest lanveVelModelManifest = (LanveVelModelManifest) other;
        if (this.formatVersion != lanveVelModelManifest.formatVersion) {
            return false;
        }
        if (!Checks.areEqual(this.generatedAt, lanveVelModelManifest.generatedAt)) {
            return false;
        }
        if (!Checks.areEqual(this.runtimeVersion, lanveVelModelManifest.runtimeVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.models, lanveVelModelManifest.models)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // formatVersion seeds the hash, generatedAt and runtimeVersion are folded in with
        // multiplier 31, and the models list hash is added last. These are the same four fields
        // equals compares.
        int iC = StringUtils.hashWith(StringUtils.hashWith(Integer.hashCode(this.formatVersion) * 31, 31, this.generatedAt), 31, this.runtimeVersion);
        return this.models.hashCode() + iC;
    }

    @Override
    public final String toString() {
        return "LanveVelModelManifest(formatVersion=" + this.formatVersion + ", generatedAt=" + this.generatedAt + ", runtimeVersion=" + this.runtimeVersion + ", models=" + this.models + ")";
    }
}
