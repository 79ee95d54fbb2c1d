// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper: opens the one database file of a RoomDatabase.
package V1;

public interface a_2 {
    W1.b_2 getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    void close();

    /** Stands in for SupportSQLiteOpenHelper.Callback: what to do when the file is created, upgraded or opened. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(W1.b_2 db) {
        }

        public abstract void onCreate(W1.b_2 db);

        public abstract void onUpgrade(W1.b_2 db, int oldVersion, int newVersion);

        public void onDowngrade(W1.b_2 db, int oldVersion, int newVersion) {
            throw new IllegalStateException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }

        public void onOpen(W1.b_2 db) {
        }
    }
}
