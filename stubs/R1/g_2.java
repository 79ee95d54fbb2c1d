// Stands in for androidx.room.DatabaseConfiguration: what the builder hands the generated database (context, migrations, journal mode ...).
package R1;

import android.content.Context;

import java.util.List;
import java.util.Set;

import roomkit.MigrationRegistry;

/**
 * Room's DatabaseConfiguration carries more than this, such as the database name and the query
 * executors; here b and context hold the same Context.
 */
public class g_2 {
    /** The context (minified name). */
    public final Object b;
    public final Context context;
    public final Object openHelperFactory;
    public final MigrationRegistry migrationContainer;
    public final List<Object> callbacks;
    public final int journalMode;
    public final Set<Integer> migrationsNotRequiredFrom;
    public final List<Object> typeConverters;
    public final List<Object> autoMigrationSpecs;

    public g_2(Context context, Object openHelperFactory, MigrationRegistry migrationContainer, List<Object> callbacks,
            int journalMode, Set<Integer> migrationsNotRequiredFrom, List<Object> typeConverters, List<Object> autoMigrationSpecs) {
        this.b = context;
        this.context = context;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
        this.migrationsNotRequiredFrom = migrationsNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }
}
