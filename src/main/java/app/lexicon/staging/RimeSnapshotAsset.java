/*
 * Holds one snapshot file as a relative path, its raw bytes and an expected hex digest.
 * Construction throws IllegalArgumentException unless the path passes its pattern and the '/' and
 * ".." checks, and unless sha256 matches its pattern and equals RimeSupport.sha256Hex of the
 * bytes. Equality and hash cover all three fields.
 */
package app.lexicon.staging;

import D3.l_2;
import L3.q_2;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * A validated relative asset. Construction verifies the relative path shape and the SHA-256 of its bytes.
 */
public final class RimeSnapshotAsset {

    public final String relativePath;
    /**
     * The array passed in is stored as given, with no copy.
     */
    public final byte[] bytes;
    public final String sha256;

    public RimeSnapshotAsset(String relativePath, String sha256,
                             byte[] bytes)  throws NoSuchAlgorithmException {
        this.relativePath = relativePath;
        this.bytes = bytes;
        this.sha256 = sha256;
        Pattern pathPattern = Pattern.compile("");
        l_2.e(pathPattern, "compile(...)");

        if (!pathPattern.matcher(relativePath).matches()) throw new IllegalArgumentException("Failed requirement.");

        if (q_2.f1(relativePath, '/') || q_2.c1(relativePath, new char[] {}).contains("..")) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            Pattern digestPattern = Pattern.compile("");
            l_2.e(digestPattern, "compile(...)");

            if (!digestPattern.matcher(sha256).matches()) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (!RimeSupport.sha256Hex(bytes).equals(sha256)) {
                    throw new IllegalArgumentException("Snapshot asset digest does not match its bytes");
        }
    }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RimeSnapshotAsset)) {
            return false;
        } else {
            RimeSnapshotAsset that = (RimeSnapshotAsset)other;
            if (!l_2.a(this.relativePath, that.relativePath)) {
                return false;
            } else if (!l_2.a(this.bytes, that.bytes)) {
                   return false;
            } else {
                return l_2.a(this.sha256, that.sha256);
            }
        }
    }

    public final int hashCode() {
        // Arrays.hashCode hashes by content, so two assets with equal bytes in different arrays
        // hash the same.
        int bytesHash = Arrays.hashCode(this.bytes);

        return (bytesHash + this.relativePath.hashCode() * 31) * 31 + this.sha256.hashCode();
    }

    public final String toString() {
        var path = this.relativePath;
        // Prints every byte, so the text grows with the asset size.
        var bytesText = Arrays.toString(this.bytes);
        var digest = this.sha256;

        return "RimeSnapshotAsset(relativePath=" + path + ", bytes=" + bytesText + ", sha256=" + digest + ")";
    }
}
