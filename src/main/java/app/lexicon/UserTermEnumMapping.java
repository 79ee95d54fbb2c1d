/*
 * Builds, on first load, a table from PronunciationState ordinal to switch case label.
 */
package app.lexicon;

import androidx.lifecycle.U_2;

public abstract class UserTermEnumMapping {
    /**
     * Indexed by ordinal, so ordinals 0, 1 and 2 hold labels 1, 2 and 3. Each assignment is
     * guarded, so a NoSuchFieldError leaves that entry 0, which matches no case label.
     */
    public static final int[] $SwitchMap$app$lexicon$PronunciationState;

    // Maps enum ordinals to switch case labels.
    static {
        int[] pronunciationStates = new int[PronunciationState.values().length];
        try {
            pronunciationStates[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            U_2 companion = PronunciationState.Companion;
            pronunciationStates[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            U_2 companion = PronunciationState.Companion;
            pronunciationStates[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$lexicon$PronunciationState = pronunciationStates;
        int[] scopeKinds = new int[ScopeKind.values().length];
        try {
            scopeKinds[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            U_2 companion = ScopeKind.Companion;
            scopeKinds[1] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
