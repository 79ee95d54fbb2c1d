// Stands in for androidx.room.InvalidationTracker: the tables a database tells its observers about (database.DatabaseHandle keeps the observers).
package R1;

import java.util.Map;

public class n_2 {
    public final r_2 database;
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tableNames;

    public n_2(r_2 database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}
