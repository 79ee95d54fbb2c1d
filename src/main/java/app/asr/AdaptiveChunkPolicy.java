/*
 * Immutable value naming a chunk size policy with a target byte count and a maximum byte count;
 * equality, hashing and the text form all use the same three fields.
 */
package app.asr;

import strings.StringUtils;
import hashing.HashUtils;

public final class AdaptiveChunkPolicy {
    public final String name;
    public final int targetBytes;
    public final int maxBytes;

    /**
     * Arguments come as target, maximum, then name, which is not the field order. Any int values
     * are accepted, including a target above the maximum.
     */
    public AdaptiveChunkPolicy(int i, int i2, String str) {
        this.name = str;
        this.targetBytes = i;
        this.maxBytes = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptiveChunkPolicy)) {
            return false;
        }
        AdaptiveChunkPolicy otherChunkPolicy = (AdaptiveChunkPolicy) obj;
        if (!this.name.equals(otherChunkPolicy.name)) {
            return false;
        }
        if (this.targetBytes != otherChunkPolicy.targetBytes) {
            return false;
        }
        return this.maxBytes == otherChunkPolicy.maxBytes;
    }

    @Override
    public final int hashCode() {
        // All three fields that equals compares feed this hash (name, then targetBytes, then
        // maxBytes), so equal policies always hash alike.
        return Integer.hashCode(this.maxBytes) + HashUtils.mixIntHash(this.targetBytes, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AdaptiveChunkPolicy(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", targetBytes=");
        stringBuilder.append(this.targetBytes);
        stringBuilder.append(", maxBytes=");
        // The labels are appended in field order, so the text reads name, targetBytes, then
        // maxBytes.
        return StringUtils.finishWithInt(stringBuilder, this.maxBytes, ")");
    }
}
