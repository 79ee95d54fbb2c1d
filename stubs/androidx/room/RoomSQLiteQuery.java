// Stands in for androidx.room.RoomSQLiteQuery: a query's SQL and the values bound to its placeholders.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery implements V1.c_2 {
    private final String sql;
    private final Object[] args;

    protected RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /**
     * A new query is built on every call, whereas Room takes one from a shared pool by argument
     * count and returns it there on release.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    @Override
    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return args.length - 1;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < args.length; index++) {
            Object value = args[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }

    /** Hands the query back; its bound values are dropped. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
