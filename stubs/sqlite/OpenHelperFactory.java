// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (R8-merged; the kind picks the role): the database's open helper is the framework one, W1.g_2.
package sqlite;

public class OpenHelperFactory {
    public final int kind;

    public OpenHelperFactory(int kind) {
        this.kind = kind;
    }
}
