package app.lexicon;

import androidx.lifecycle.U_2;

/**
 * Where a user term applies: everywhere, or in one target app; stored by wireValue ("global" or
 * "target_app", the kinds the lexicon files read).
 */
public enum ScopeKind {
    Global("global"),
    TargetApp("target_app");

    public static final U_2 Companion = new U_2(1);

    public final String wireValue;

    ScopeKind(String wireValue) {
        this.wireValue = wireValue;
    }
}
