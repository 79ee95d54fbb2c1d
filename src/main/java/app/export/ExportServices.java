/*
 * Immutable holder that passes four stores around as one argument.
 */
package app.export;

import app.history.dao.HistoryDao;
import app.lexicon.UserTermDao;
import app.lexicon.UserTermRepository;
import app.settings.ServiceStateSource;

/**
 * The dependencies an export service needs, bundled as one object.
 */
public final class ExportServices {

    public final ServiceStateSource settingsStore;
    /**
     * Typed as UserTermDao despite the name keyProvider.
     */
    public final UserTermDao keyProvider;
    public final HistoryDao historyStore;
    public final UserTermRepository userTermStore;

    public ExportServices(ServiceStateSource settingsStore, UserTermDao keyProvider,
                          HistoryDao historyStore, UserTermRepository userTermStore) {
        // The parameter order is settings, UserTermDao, HistoryDao, UserTermRepository; fields are
        // assigned by name, so the differing assignment order has no effect.
        this.settingsStore = settingsStore;
        this.keyProvider = keyProvider;
        this.userTermStore = userTermStore;
        this.historyStore = historyStore;
    }

}
