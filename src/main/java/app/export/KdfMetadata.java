/*
 * Describes how an export file's key was derived: the algorithm name, the iteration count and the
 * salt string. One constructor fills in defaults for new exports. The other is the one
 * KdfMetadataSerializer calls after reading, and it checks which fields arrived.
 */
package app.export;

import D3.l_2;

import hashing.HashUtils;
import strings.StringUtils;

/**
 * KDF (Key Derivation Function) metadata carried on an exported file.
 */
public final class KdfMetadata {
    public static final KdfMetadataCompanion Companion = new KdfMetadataCompanion();

    /** Algorithm identifier. */
    public final String algorithm;

    /** Number of iterations. */
    public final int iterations;

    /** Salt for PBKDF2, as a string. */
    public final String salt;

    public KdfMetadata(int mask, int iterations, String algorithm, String salt) {
        // The mask must have bits 1, 2 and 4 all set, one per field read; for example, a mask of 5
        // (algorithm and salt but no iterations) fails this check.
        if (7 != (mask & 7)) {
            b4.O_2.f(mask, 7, KdfMetadataSerializer.INSTANCE.d());
            throw null;
        }
        this.algorithm = algorithm;
        this.iterations = iterations;
        this.salt = salt;
    }

    /**
     * Creates KDF metadata with defaults (PBKDF2-HMAC-SHA256,
     * 600 000 iterations) and the given salt.
     */
    public KdfMetadata(String salt) {
        // The defaults cover only algorithm and iterations; the salt must always be supplied.
        this.algorithm = "PBKDF2-HMAC-SHA256";
        this.iterations = 600000;
        this.salt = salt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KdfMetadata)) return false;
        KdfMetadata o = (KdfMetadata) other;
        if (!l_2.a(algorithm, o.algorithm)) return false;
        if (iterations != o.iterations) return false;
        if (!l_2.a(salt, o.salt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on salt and algorithm directly, so either one being null throws
        // NullPointerException.
        return salt.hashCode() + HashUtils.mixInt(iterations, algorithm.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KdfMetadata(algorithm=");
        sb.append(algorithm);
        sb.append(", iterations=");
        sb.append(iterations);
        sb.append(", salt=");
        return StringUtils.appendAndBuild(sb, salt, ")");
    }
}
