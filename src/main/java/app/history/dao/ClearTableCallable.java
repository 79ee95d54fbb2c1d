/*
 * Empties a whole table as a Callable, using the statement held in the DAO's clearStatement field
 * and the DAO's database. Both branches follow the same sequence: take a statement through a(),
 * call the database's b(), execute the statement, then call l(). Nested finally blocks still reach
 * i() and then d(statement) when execution throws. On success the result is kotlin.Unit, so
 * callers learn nothing about how many rows went.
 */
package app.history.dao;

import R1.z_2;

import app.lexicon.UserTermDao;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.concurrent.Callable;


/**
 * kind 0 clears through HistoryDao, any other value through UserTermDao; owner must be the
 * matching type or the cast throws.
 */
public final class ClearTableCallable implements Callable {
    /**
     * Only 0 is tested; a negative or any other value takes the UserTermDao branch.
     */
    public final int kind;
    public final Object owner;

    public ClearTableCallable(int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    HistoryDao dao = (HistoryDao) this.owner;
                    // The casts throw ClassCastException if clearStatement is not a
                    // DeleteStatement or database is not a VImeDatabase_Impl.
                    z_2 clearStatement = (DeleteStatement) dao.clearStatement;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    W1.i_2 statement = clearStatement.a();
                    try {
                        database.b();
                        try {
                            statement.a();
                            database.l();
                        } finally {
                            database.i();
                        }
                    } finally {
                        clearStatement.d(statement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    UserTermDao dao = (UserTermDao) this.owner;
                    z_2 clearStatement = (DeleteStatement) dao.clearStatement;
                    R1.r_2 database = (VImeDatabase_Impl) dao.database;
                    W1.i_2 statement = clearStatement.a();
                    try {
                        database.b();
                        try {
                            statement.a();
                            database.l();
                        } finally {
                            database.i();
                        }
                    } finally {
                        clearStatement.d(statement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
