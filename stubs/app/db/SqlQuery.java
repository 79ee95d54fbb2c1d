// Stands in for androidx.room.RoomSQLiteQuery under an invented name.
package app.db;

public class SqlQuery extends androidx.room.RoomSQLiteQuery {
    protected SqlQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }
}
