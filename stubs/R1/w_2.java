// Stands in for androidx.room.RoomSQLiteQuery under its minified name.
package R1;

public class w_2 extends app.db.SqlQuery {
    protected w_2(String sql, int argCount) {
        super(sql, argCount);
    }

    /** acquire(sql, argCount) */
    public static w_2 a(String sql, int argCount) {
        return new w_2(sql, argCount);
    }

    /** bindString(index, value), value first as the minified calls pass it. */
    public void z(String value, int index) {
        if (value == null) {
            bindNull(index);
        } else {
            bindString(index, value);
        }
    }
}
