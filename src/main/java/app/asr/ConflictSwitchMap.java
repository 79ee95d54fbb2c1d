/*
 * Builds a static int table sized to the number of OperationState constants. Entries 0 to 4 are
 * filled with 1 to 5 and the rest stay 0. The table is published once the static block finishes.
 */
package app.asr;

// Switch table for OperationState values.
public abstract class ConflictSwitchMap {
    public static final int[] $SwitchMap$app$asr$OperationState;

    static {
        int[] table = new int[OperationState.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that entry and the
        // table is still published.
        try {
            OperationState outcome = OperationState.Conflict;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OperationState outcome = OperationState.Conflict;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            OperationState outcome = OperationState.Conflict;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            OperationState outcome = OperationState.Conflict;
            table[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            OperationState outcome = OperationState.Conflict;
            table[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The field is set only after every entry has been filled.
        $SwitchMap$app$asr$OperationState = table;
    }
}
