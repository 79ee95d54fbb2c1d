/*
 * ProviderResolver with no entries, shared through one INSTANCE: after the null check on id,
 * resolve returns null for every ProviderId.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCatalog implements ProviderResolver {

    public static final EmptyCatalog INSTANCE = new EmptyCatalog();

    @Override
    public final Capabilities resolve(ProviderId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return null;
    }
}
