/*
 * Immutable NoteOutcome holding counts of imported and skipped items, with value equality over
 * both counts, a matching hash and a text form that starts with Done.
 */
package app.quicknote2;

import app.format.StringBuilderHelper;

public final class ImportResult implements NoteOutcome {
    public final int imported;
    public final int skipped;

    public ImportResult(int imported, int skipped) {
        this.imported = imported;
        this.skipped = skipped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        int imported1 = importResult.imported;
        if (imported != imported1) {
            return false;
        }
        // Two results are equal only when both counts match, which keeps equals consistent with
        // hashCode.
        return skipped == importResult.skipped;
    }

    @Override
    public final int hashCode() {
        // Example: imported 3 and skipped 2 give 3 * 31 + 2 = 95.
        return (Integer.hashCode(imported) * 31) + Integer.hashCode(skipped);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Done(imported=").append(imported).append(", skipped="), skipped, ")");
    }
}
