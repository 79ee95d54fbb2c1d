// Stands in for androidx.room.RoomOpenHelper (creates the tables of a new database, runs the migrations on an older one and checks the schema they leave), okhttp3.internal.http.StatusLine (protocol, code, message) and the lazy layout's IntervalList (g = get), which R8 put under one name.
package C;

import androidx.room.migration.Migration;

import java.util.List;

public class Y_2 extends V1.a_2.Callback {
    /** Stands in for RoomOpenHelper.Delegate: what the generated database knows about its tables. */
    public interface Delegate {
        void createAllTables(W1.b_2 db);

        R1.v_2 onValidateSchema(W1.b_2 db);
    }

    public final R1.g_2 configuration;
    public final Delegate delegate;
    /** StatusLine: the response's protocol (an okhttp3 Protocol), code and message. */
    public final Object protocol;
    public final int code;
    public final String message;

    /** The schema version is the one the last of the configured migrations reaches. */
    public Y_2(R1.g_2 configuration, Delegate delegate) {
        super(configuration.migrationContainer.latestVersion());
        this.configuration = configuration;
        this.delegate = delegate;
        this.protocol = null;
        this.code = 0;
        this.message = null;
    }

    /** StatusLine(protocol, code, message) */
    public Y_2(Object protocol, int code, String message) {
        super(0);
        this.configuration = null;
        this.delegate = null;
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    /** The third class R8 merged here, the lazy layout's IntervalList: its intervals in index order. */
    public final List<h_2> intervals = new java.util.ArrayList<>();

    /** IntervalList.get: the interval holding [index]. */
    public h_2 g(int index) {
        int low = 0;
        int high = intervals.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            h_2 interval = intervals.get(mid);
            if (index < interval.a) {
                high = mid - 1;
            } else if (index >= interval.a + interval.b) {
                low = mid + 1;
            } else {
                return interval;
            }
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + intervals.size());
    }

    @Override
    public String toString() {
        if (delegate != null) {
            return super.toString();
        }
        StringBuilder line = new StringBuilder();
        line.append(String.valueOf(protocol).equals("http/1.0") ? "HTTP/1.0" : "HTTP/1.1");
        line.append(' ').append(code).append(' ').append(message);
        return line.toString();
    }

    @Override
    public void onCreate(W1.b_2 db) {
        delegate.createAllTables(db);
    }

    @Override
    public void onUpgrade(W1.b_2 db, int oldVersion, int newVersion) {
        List<Migration> path = configuration.migrationContainer.findMigrationPath(oldVersion, newVersion);
        if (path == null) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        for (Migration migration : path) {
            migration.migrate(db);
        }
        R1.v_2 result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
    }
}
