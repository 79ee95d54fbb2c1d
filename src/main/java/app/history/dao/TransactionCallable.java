/*
 * Runs one write against a DAO's database as a Callable, with kind choosing both the DAO type and
 * the work. Kinds 0, 2 and 4 pass an entity to the DAO's upsertAdapter f(), for history, quick
 * notes and user terms. Kinds 1, 3 and any other value bind a string to a DAO delete statement and
 * execute it. Each path calls the database's b() before the write and l() only after it returns,
 * with i() in a finally block; delete paths also pass the statement to d() in an outer finally.
 */
package app.history.dao;

import R1.z_2;

import app.lexicon.UserTerm;
import app.lexicon.UserTermDao;
import app.rime.runtime.QuickNoteUpsertAdapter;
import app.rime.runtime.RimeEntry;
import app.rime.runtime.QuickNoteDao;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.concurrent.Callable;


public final class TransactionCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Arguments arrive as (receiver, kind, argument), unlike ClearTableCallable's (kind, owner).
     * Swapping receiver and argument still compiles but throws ClassCastException in call().
     */
    public TransactionCallable(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // receiver and argument are cast per kind, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    // Upsert kinds take no statement from the DAO; the entity goes straight to the
                    // adapter's f() between b() and l().
                    HistoryDao dao = (HistoryDao) this.receiver;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    database.b();
                    try {
                        ((RoomUpsertAdapter) dao.upsertAdapter).f((ConfigEntry) this.argument);
                        database.l();
                    } finally {
                        database.i();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    HistoryDao dao = (HistoryDao) this.receiver;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    z_2 deleteStatement = (DeleteStatement) dao.deleteSessionStatement;
                    W1.i_2 statement = deleteStatement.a();
                    String sessionId = (String) this.argument;
                    // The same id fills both ? markers, matching the two in DeleteStatement kind
                    // 0's SQL. For id 'abc' that removes 'abc' and its qualifying 'abc:preview'
                    // and 'abc:terminal' rows.
                    statement.z(sessionId, 1);
                    statement.z(sessionId, 2);
                    try {
                        database.b();
                        try {
                            statement.a();
                            database.l();
                        } finally {
                            database.i();
                        }
                    } finally {
                        deleteStatement.d(statement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Quick notes follow the history upsert pattern, but with a RimeEntry entity
                    // and QuickNoteDao's adapter.
                    QuickNoteDao dao = (QuickNoteDao) this.receiver;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    database.b();
                    try {
                        ((QuickNoteUpsertAdapter) dao.upsertAdapter).f((RimeEntry) this.argument);
                        database.l();
                    } finally {
                        database.i();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    QuickNoteDao dao = (QuickNoteDao) this.receiver;
                    z_2 deleteStatement = (DeleteStatement) dao.deleteStatement;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    W1.i_2 statement = deleteStatement.a();
                    // Only one marker is bound. An id matching no row deletes nothing and still
                    // returns Unit.
                    statement.z((String) this.argument, 1);
                    try {
                        database.b();
                        try {
                            statement.a();
                            database.l();
                        } finally {
                            database.i();
                        }
                    } finally {
                        deleteStatement.d(statement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // User terms reuse RoomUpsertAdapter, whose e() binds UserTerm fields when its
                    // tableId is not 0.
                    UserTermDao dao = (UserTermDao) this.receiver;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    database.b();
                    try {
                        ((RoomUpsertAdapter) dao.upsertAdapter).f((UserTerm) this.argument);
                        database.l();
                    } finally {
                        database.i();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Any kind other than 0–4, including negatives, deletes one user term by id.
            default:
                {
                    UserTermDao dao = (UserTermDao) this.receiver;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    z_2 deleteStatement = (DeleteStatement) dao.deleteStatement;
                    W1.i_2 statement = deleteStatement.a();
                    statement.z((String) this.argument, 1);
                    try {
                        database.b();
                        try {
                            statement.a();
                            database.l();
                        } finally {
                            database.i();
                        }
                    } finally {
                        deleteStatement.d(statement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
