/*
 * Holds a token string, its expiresAt time and a role, and is built by
 * DefaultServiceRoleTokenSerializer.
 */
package app.settings;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DefaultServiceRoleToken {
    public static final DefaultServiceRoleTokenCompanion Companion = new DefaultServiceRoleTokenCompanion();
    public final String token;
    public final long expiresAt;
    public final String role;

    public DefaultServiceRoleToken(int flags, long expiresAt, String token, String role) {
        // Bits 1, 2 and 4 mark token, expiresAt and role as decoded. With flags 5, for example,
        // expiresAt is missing, 5 & 7 is 5 rather than 7, and construction fails with a
        // missing-field error.
        if (7 != (flags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, DefaultServiceRoleTokenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.expiresAt = expiresAt;
        this.role = role;
    }
}
