// Stands in for androidx.sqlite.db.SupportSQLiteStatement under its readable name; W1.i_2 is the working one.
package app.sqlite;

public interface SqlStatement {
    void bindLong(long value, int index);

    void bindString(String value, int index);

    int executeUpdateDelete();
}
