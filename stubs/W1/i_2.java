// Stands in for androidx.sqlite.db.SupportSQLiteStatement (its framework form), over android.database.sqlite.SQLiteStatement.
package W1;

import android.database.sqlite.SQLiteStatement;

public class i_2 implements app.sqlite.SqlStatement {
    public final SQLiteStatement statement;

    public i_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindString(index, value); a null value binds NULL. */
    public void z(String value, int index) {
        // A null value binds NULL here, while the androidx framework statement hands it to
        // SQLiteProgram.bindString, which throws IllegalArgumentException.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** bindLong(index, value). */
    public void K(long value, int index) {
        statement.bindLong(index, value);
    }

    /** bindNull(index). */
    public void x(int index) {
        statement.bindNull(index);
    }

    /** executeUpdateDelete(). */
    public int a() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void bindLong(long value, int index) {
        K(value, index);
    }

    @Override
    public void bindString(String value, int index) {
        z(value, index);
    }

    @Override
    public int executeUpdateDelete() {
        return a();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public void close() {
        statement.close();
    }
}
