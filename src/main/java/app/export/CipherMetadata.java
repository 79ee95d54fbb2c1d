/*
 * Holds the algorithm label and IV text of an encrypted payload. The mask-checked constructor is
 * fed by CipherMetadataSerializer, and the one-argument constructor fixes the algorithm to
 * AES-256-GCM.
 */
package app.export;

import strings.StringUtils;

/** The encryption parameters needed to decrypt the payload. */
public final class CipherMetadata {
    public final String algorithm;
    public final String iv;

    public static final CipherMetadataCompanion Companion = new CipherMetadataCompanion();

    public CipherMetadata(int seen, String algorithm, String iv) {
        // Bit 1 marks algorithm as read and bit 2 marks iv; both must be set. So seen 3 passes,
        // while seen 2 (iv only) takes the failing branch, which never returns normally.
        if ((seen & 3) == 3) {
            this.algorithm = algorithm;
            this.iv = iv;
        } else {
            CipherMetadataSerializer cipherMetadataSerializer = CipherMetadataSerializer.INSTANCE;
            b4.O_2.f(seen, 3, cipherMetadataSerializer.d());
            throw null;
        }
    }

    public CipherMetadata(String iv) {
        this.algorithm = "AES-256-GCM";
        this.iv = iv;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CipherMetadata)) {
            return false;
        }
        CipherMetadata cipherMetadata = (CipherMetadata) obj;
        return D3.l_2.a(this.algorithm, cipherMetadata.algorithm) && D3.l_2.a(this.iv, cipherMetadata.iv);
    }

    public int hashCode() {
        // Uses both fields, as equals does, with the algorithm hash weighted by 31.
        return this.iv.hashCode() + this.algorithm.hashCode() * 31;
    }

    public String toString() {
        return StringUtils.appendLast(new StringBuilder("CipherMetadata(algorithm=").append(this.algorithm).append(", iv="), this.iv, ")");
    }
}
