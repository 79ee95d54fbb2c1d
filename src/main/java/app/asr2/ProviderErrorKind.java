/*
 * Five coarse failure categories for provider calls; serializerLazy wraps a lambda that builds the
 * enum serializer from values() under a fixed serial name.
 */
package app.asr2;

public enum ProviderErrorKind {
    Authentication,
    Quota,
    Network,
    Server,
    Other;

    public static final ProviderErrorKindCompanion Companion = new ProviderErrorKindCompanion();
    public static final Object serializerLazy = o3.a_2.c(o3.g_2.PUBLICATION, () -> new b4.u_2("com.prirofen.android.providers.ProviderFailureReason", values()));
}
