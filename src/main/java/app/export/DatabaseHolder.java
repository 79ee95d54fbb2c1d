/*
 * Holds one VImeDatabase reference, fixed at construction in a final field.
 */
package app.export;

import com.prirofen.android.data.history.VImeDatabase;

public final class DatabaseHolder {
    public final VImeDatabase database;

    public DatabaseHolder(VImeDatabase database) {
        this.database = database;
    }
}
