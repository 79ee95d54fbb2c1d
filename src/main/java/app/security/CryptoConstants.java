package app.security;

/**
 * Limits of the signature code. LIMIT is the most bytes a signed message may have once the payload
 * and its suffix are joined: the int range, the bound the join in CatalogVerifier checks against.
 */
public final class CryptoConstants {
    public static final int LIMIT = Integer.MAX_VALUE;

    private CryptoConstants() {
    }
}
