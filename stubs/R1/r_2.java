// Stands in for androidx.room.RoomDatabase under its minified name, with the hooks its generated subclass fills in.
package R1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class r_2 extends app.db.DatabaseHandle {
    public final n_2 invalidationTracker;
    public final LinkedHashMap<Class<?>, Object> autoMigrationSpecs = new LinkedHashMap<>();

    public r_2() {
        this.invalidationTracker = c();
    }

    /** createInvalidationTracker() */
    public abstract n_2 c();

    /** createOpenHelper(configuration) */
    public abstract V1.a_2 d(g_2 configuration);

    /** getAutoMigrations(specs) */
    public abstract List e(LinkedHashMap specs);

    /** getRequiredAutoMigrationSpecs() */
    public abstract Set g();

    /** getRequiredTypeConverters() */
    public abstract Map h();

    public V1.a_2 createOpenHelper(g_2 configuration) {
        return d(configuration);
    }

    @SuppressWarnings("unchecked")
    public List<Migration> autoMigrations(LinkedHashMap<Class<?>, Object> specs) {
        return e(specs);
    }

    @SuppressWarnings("unchecked")
    public Set<Class<?>> requiredAutoMigrationSpecs() {
        return g();
    }

    @SuppressWarnings("unchecked")
    public Map<Class<?>, List<Class<?>>> requiredTypeConverters() {
        return h();
    }

    /** The helper itself when it is of the given type, else null (this stand-in wraps no helper in another). */
    public static <T> T unwrapOpenHelper(Class<T> type, V1.a_2 helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    /** beginTransaction() */
    public void b() {
        beginTransaction();
    }

    /** setTransactionSuccessful() */
    public void l() {
        setTransactionSuccessful();
    }

    /** endTransaction() */
    public void i() {
        endTransaction();
    }

    /** query(query, cancellationSignal) */
    public Cursor k(V1.c_2 query, CancellationSignal cancellationSignal) {
        return query(query, cancellationSignal);
    }
}
