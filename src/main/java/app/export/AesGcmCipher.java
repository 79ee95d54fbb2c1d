/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, using a caller-supplied key and an IV
 * that must be exactly 12 bytes, with a 128-bit tag. Each static call builds its own Cipher, so
 * calls share no state. encrypt hides checked exceptions behind sneakyThrow, while decrypt
 * declares them.
 */
package app.export;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM/NoPadding encryption and decryption with a 12-byte IV and a 128-bit tag.
 */
public final class AesGcmCipher {

    private static final String ALGORITHM = "AES/GCM/NoPadding";
    private static final int TAG_BITS = 128;
    private static final int IV_BYTES = 12;

    public final SecureRandom secureRandom = new SecureRandom();

    public static byte[] decrypt(SecretKeySpec key, byte[] iv, byte[] ciphertextWithTag)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The IV length is checked before any Cipher lookup, so a wrong-length IV fails with
        // IllegalArgumentException whatever the key is.
        if (iv.length != IV_BYTES) throw new IllegalArgumentException("IV must be " + IV_BYTES + " bytes, got " + iv.length);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        // The input is ciphertext with the 16-byte tag at its end, as encrypt returns it; if the
        // tag does not match, doFinal throws instead of returning data.
        return cipher.doFinal(ciphertextWithTag);
    }

    public static byte[] encrypt(SecretKeySpec key, byte[] iv, byte[] plaintext) {
        try {
            if (iv.length != IV_BYTES) {
                throw new IllegalArgumentException("IV must be " + IV_BYTES + " bytes, got " + iv.length);
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            // The output is the plaintext length plus 16 tag bytes; for example, 100 bytes in
            // gives 116 bytes out.
            return cipher.doFinal(plaintext);
        } catch (Throwable thrown) {
            // Every throwable, including the IllegalArgumentException above, is rethrown as the
            // same object, so callers see its original type even though encrypt declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
