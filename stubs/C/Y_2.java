// Stands in for androidx.room.RoomOpenHelper (R8 put other classes under this name too): creates the tables of a new database, runs the migrations on an older one and checks the schema they leave.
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

    /** The schema version is the one the last of the configured migrations reaches. */
    public Y_2(R1.g_2 configuration, Delegate delegate) {
        super(configuration.migrationContainer.latestVersion());
        this.configuration = configuration;
        this.delegate = delegate;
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
