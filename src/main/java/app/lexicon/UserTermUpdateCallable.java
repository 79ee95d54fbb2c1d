/*
 * Executes the DAO's helperFive statement once inside a database transaction, with the stored id
 * and string bound, and returns Unit.
 */
package app.lexicon;

import app.db.DatabaseHandle;

import app.db.SharedStatement;

import app.history.dao.DeleteStatement;

import app.sqlite.SqlStatement;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserTermUpdateCallable implements Callable {
    public final UserTermDao dao;
    public final long id;
    public final String value;

    public UserTermUpdateCallable(UserTermDao userTermDao, long id, String value) {
        this.dao = userTermDao;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object call() {
        UserTermDao dao = this.dao;
        DatabaseHandle database = (VImeDatabase_Impl) dao.database;
        // Needs a DAO from the database constructor, whose helperFive is a DeleteStatement.
        SharedStatement sharedSQLiteStatement = (DeleteStatement) dao.helperFive;
        SqlStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        supportSQLiteStatement.bindLong(this.id, 1);
        supportSQLiteStatement.bindString(this.value, 2);
        // The inner finally ends the transaction, which rolls back unless setTransactionSuccessful
        // was reached. The outer one hands the statement back to helperFive, even when beginning
        // the transaction or running the update throws.
        try {
            database.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
        return Unit.INSTANCE;
    }
}
