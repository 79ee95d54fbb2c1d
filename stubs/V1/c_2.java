// Stands in for androidx.sqlite.db.SupportSQLiteQuery: an SQL text with the values it binds.
package V1;

public interface c_2 {
    String getSql();

    void bindTo(android.database.sqlite.SQLiteProgram program);
}
