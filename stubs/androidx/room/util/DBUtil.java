// Stands in for androidx.room.util.DBUtil: runs a query on a database.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(database.DatabaseHandle db, V1.c_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
