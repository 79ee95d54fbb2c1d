package app.rime.runtime;

import com.prirofen.android.data.history.VImeDatabase_Impl;

/**
 * The quick_notes table's insert adapter: writes a RimeEntry, replacing the row with the same id.
 */
public final class QuickNoteUpsertAdapter extends R1.i_2 {
    public QuickNoteUpsertAdapter(VImeDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `quick_notes` (`id`,`updatedAt`,`payload`) VALUES (?,?,?)";
    }

    @Override
    public final void e(W1.i_2 statement, Object entity) {
        RimeEntry entry = (RimeEntry) entity;
        statement.z(entry.id, 1);
        statement.K(entry.timestamp, 2);
        statement.z(entry.payload, 3);
    }
}
