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
    public final UserTermDao keyProvider;
    public final UserTermRepository userTermStore;
    public final HistoryDao historyStore;

    /**
     * The four references are stored exactly as passed, with no null checks. Any field may be null
     * if the caller passes null.
     */
    public ExportServices(ServiceStateSource settingsStore, UserTermDao keyProvider,
                          UserTermRepository userTermStore, HistoryDao historyStore) {
        this.settingsStore = settingsStore;
        this.keyProvider = keyProvider;
        this.userTermStore = userTermStore;
        this.historyStore = historyStore;
    }

}
