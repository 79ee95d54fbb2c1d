// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: opens the named database file through android.database.sqlite.SQLiteOpenHelper and hands the callback its create, upgrade and open steps.
package W1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class g_2 implements V1.a_2 {
    private final V1.a_2.Callback callback;
    private final SQLiteOpenHelper helper;
    private b_2 wrapped;

    public g_2(Context context, String name, V1.a_2.Callback callback) {
        this.callback = callback;
        // No error handler is passed, so corruption falls to the platform's default handler and
        // the callback is not told, unlike androidx, whose helper reports it to the callback's
        // onCorruption.
        this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                callback.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized b_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) {
            wrapped = new b_2(db);
        }
        return wrapped;
    }

    @Override
    public b_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized void close() {
        helper.close();
        wrapped = null;
    }
}
