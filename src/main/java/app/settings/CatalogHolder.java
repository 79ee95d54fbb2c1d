/*
 * Keeps the catalog that every lookup resolves against, starting as EmptyCatalog, along with a
 * revision counter that observers follow through revisions.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.flow.EventBus;
import app.flow.EventBusFactory;
import app.flow.EventFlow;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CatalogHolder {
    public static final AtomicReference current = new AtomicReference<>(EmptyCatalog.INSTANCE);
    public static final EventBus revision = EventBusFactory.create(0L);
    public static final EventFlow revisions = new EventFlow(revision);

    public static void publish(VerifiedCatalog verifiedCatalog) {
        ProviderResolver andSet = (ProviderResolver) current.getAndSet(verifiedCatalog);
        EventBus eventBus = revision;
        // Bumps the revision by one after the swap, so observers only see the change once the new
        // catalog is current.
        eventBus.emit(null, ((Number) eventBus.getValue()).longValue() + 1L);
        Intrinsics.checkNotNull(andSet);
    }
}
