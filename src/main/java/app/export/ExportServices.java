package app.export;

import app.history.dao.LayoutSession;
import app.ime.text.InputConnectionHelper;
import app.lexicon.UserTermDao;
import app.settings.ServiceStateSource;

/**
 * The dependencies an export service needs, bundled as one object.
 */
public final class ExportServices {

    public final ServiceStateSource settingsStore;
    public final UserTermDao keyProvider;
    public final LayoutSession userTermStore;
    public final InputConnectionHelper historyStore;

    /**
     * The four references are stored exactly as passed, with no null checks. Any field may be null
     * if the caller passes null.
     */
    public ExportServices(ServiceStateSource settingsStore, UserTermDao keyProvider,
                          LayoutSession userTermStore, InputConnectionHelper historyStore) {
        this.settingsStore = settingsStore;
        this.keyProvider = keyProvider;
        this.userTermStore = userTermStore;
        this.historyStore = historyStore;
    }

}
