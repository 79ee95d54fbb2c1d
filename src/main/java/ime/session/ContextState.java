package ime.session;

import app.ime.ConfirmedContext;
import java.util.List;

/** A confirmed context the libime engine tracks: the confirmation, its context words and the pinyin it was typed as. */
public final class ContextState {
    public final ConfirmedContext context;
    public final List candidates;
    public final String pinyin;

    public ContextState(ConfirmedContext context, List candidates, String pinyin) {
        this.context = context;
        this.candidates = candidates;
        this.pinyin = pinyin;
    }

    public final ConfirmedContext getContext() {
        return context;
    }

    public final String getPinyin() {
        return pinyin;
    }
}
