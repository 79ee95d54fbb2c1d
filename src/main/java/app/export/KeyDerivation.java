/*
 * Derives a 256-bit AES key from a password using PBKDF2 over HMAC-SHA256, after checking the salt
 * length and the iteration count.
 */
package app.export;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import D3.l_2;

import hashing.HashHelper;

/**
 * PBKDF2WithHmacSHA256 key derivation for export files.
 */
public final class KeyDerivation {
    public final SecureRandom random = new SecureRandom();

    public static SecretKeySpec deriveKey(char[] password, byte[] salt, int iterations) {
        try {
            l_2.f(password, "password");
            // Only 32-byte salts are accepted; a 16-byte salt fails with "salt must be 32 bytes,
            // got 16".
            if (salt.length != 32) {
                String message = HashHelper.concat("salt must be 32 bytes, got ", salt.length);
                throw new IllegalArgumentException(message.toString());
            }
            if (iterations < 1) {
                String message = HashHelper.concat("iterations must be ≥ 1, got ", iterations);
                throw new IllegalArgumentException(message.toString());
            }
            // A key length of 256 bits yields 32 encoded bytes, which is the AES-256 key size.
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, 256);
            try {
                byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).getEncoded();
                try {
                    return new SecretKeySpec(encoded, "AES");
                } finally {
                    // SecretKeySpec keeps its own copy of the key bytes, so wiping the derived
                    // array here leaves the returned key intact.
                    l_2.c(encoded);
                    for (int i = 0; i < encoded.length; i++) {
                        encoded[i] = 0;
                    }
                }
            } finally {
                // Clears the spec's copy of the password even when derivation fails; this method
                // does not clear the caller's array.
                keySpec.clearPassword();
            }
        } catch (Throwable thrown) {
            // Checked failures from SecretKeyFactory, such as an unavailable algorithm, propagate
            // unwrapped without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
