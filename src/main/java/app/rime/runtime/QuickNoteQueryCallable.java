package app.rime.runtime;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.navigation.NoteUiUtils;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one quick_notes query of QuickNoteDao (or of RimeRuntime's quick-note role): kind 1 returns every row
 * as a list of RimeEntry, kind 2 the first row or null. The statement is released when this callable is collected,
 * so it can be run again for every change of the table.
 */
public final class QuickNoteQueryCallable implements Callable {
    public final Object database;
    public final R1.w_2 statement;
    public final int kind;

    public QuickNoteQueryCallable(QuickNoteDao dao, R1.w_2 statement, int kind) {
        this.database = dao.database;
        this.statement = statement;
        this.kind = kind;
    }

    /** RimeRuntime's quick-note role hands its database (primary) straight in. */
    public QuickNoteQueryCallable(VImeDatabase_Impl database, R1.w_2 statement, int kind) {
        this.database = database;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database, this.statement, false, null);
        try {
            int idColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "id");
            int updatedAtColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int payloadColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "payload");
            if (this.kind == 2) {
                return cursor.moveToFirst() ? new RimeEntry(cursor.getString(idColumn), cursor.getLong(updatedAtColumn), cursor.getString(payloadColumn)) : null;
            }
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new RimeEntry(cursor.getString(idColumn), cursor.getLong(updatedAtColumn), cursor.getString(payloadColumn)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
