/*
 * Describes one file to place in a workspace: its relative path, its content bytes and a SHA-256
 * string. Equality, hashing and toString cover all three fields. toString prints the whole byte
 * content through Arrays.toString.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import hashing.HashHelper;

import java.util.Arrays;

public final class RimeBootstrapAsset {
    public final byte[] bytes;
    public final String relativePath;
    public final String sha256;

    /**
     * Arguments come in the order path, hash, bytes, which differs from the field order.
     */
    public RimeBootstrapAsset(String str, String str2, byte[] bArr) {
        this.relativePath = str;
        this.bytes = bArr;
        this.sha256 = str2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RimeBootstrapAsset)) {
            return false;
        }
        RimeBootstrapAsset rimeBootstrapAsset = (RimeBootstrapAsset) other;
        // Intrinsics.areEqual on arrays falls back to Object.equals, so two assets are equal only
        // when they share the same byte array instance. hashCode hashes the content, which agrees
        // with that rule.
        if (Intrinsics.areEqual(this.relativePath, rimeBootstrapAsset.relativePath) && Intrinsics.areEqual(this.bytes, rimeBootstrapAsset.bytes) && Intrinsics.areEqual(this.sha256, rimeBootstrapAsset.sha256)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.relativePath.hashCode() * 31;
        int hashCode2 = (Arrays.hashCode(this.bytes) + hashCode) * 31;
        return this.sha256.hashCode() + hashCode2;
    }

    public final String toString() {
        String relativePath = this.relativePath;
        String bytesString = Arrays.toString(this.bytes);
        StringBuilder builderAppend = new StringBuilder("RimeBootstrapAsset(relativePath=");
        HashHelper.appendAll(builderAppend, relativePath, ", bytes=", bytesString, ", sha256=");
        return StringUtils.finishBuilder(builderAppend, this.sha256, ")");
    }
}
