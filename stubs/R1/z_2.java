// Stands in for androidx.room.SharedSQLiteStatement: one compiled statement of a database, reused while nobody holds it.
package R1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class z_2 extends app.db.SharedStatement {
    public final r_2 database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private W1.i_2 cached;
    private W1.b_2 cachedOn;

    public z_2(r_2 database) {
        this.database = database;
    }

    /** createQuery(): the SQL of this statement. */
    public abstract String c();

    /** acquire() */
    public W1.i_2 a() {
        W1.b_2 db = database.database();
        if (lock.compareAndSet(false, true)) {
            if (cached == null || cachedOn != db) {
                cached = db.compileStatement(c());
                cachedOn = db;
            }
            return cached;
        }
        return db.compileStatement(c());
    }

    /** release(statement) */
    public void d(W1.i_2 statement) {
        // Room's release only frees the lock for the cached statement, while this stub also clears
        // its bindings and closes any other statement.
        if (statement == cached) {
            statement.clearBindings();
            lock.set(false);
        } else {
            statement.close();
        }
    }

    @Override
    public W1.i_2 acquire() {
        return a();
    }

    @Override
    public void release(app.sqlite.SqlStatement statement) {
        d((W1.i_2) statement);
    }
}
