// Stands in for androidx.room.RoomDatabase: transactions and queries on the open helper's database, the executors, and the observers told when a write ends.
package database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class DatabaseHandle {
    public V1.a_2 internalOpenHelper;
    public TransactionExecutor transactionExecutor;
    public Executor queryExecutor;
    public List<Object> callbacks;
    public final Map<Class<?>, Object> typeConverters = new java.util.LinkedHashMap<>();
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();
    private final ThreadLocal<Boolean> wrote = new ThreadLocal<>();

    public V1.a_2 openHelper() {
        if (internalOpenHelper == null) {
            throw new IllegalStateException("internalOpenHelper has not been initialized");
        }
        return internalOpenHelper;
    }

    public W1.b_2 database() {
        return openHelper().getWritableDatabase();
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        wrote.set(Boolean.TRUE);
        database().setTransactionSuccessful();
    }

    /** Ends the transaction; when the outermost one ends after a successful write, the observers are told. */
    public void endTransaction() {
        W1.b_2 db = database();
        db.endTransaction();
        // Here every observer runs at once on this thread, and only after setTransactionSuccessful
        // was called on this thread; RoomDatabase instead refreshes its InvalidationTracker after
        // any outermost end and tells only the observers of tables that changed.
        if (!db.inTransaction() && Boolean.TRUE.equals(wrote.get())) {
            wrote.remove();
            notifyObservers();
        }
    }

    public boolean inTransaction() {
        return database().inTransaction();
    }

    public Cursor query(V1.c_2 query, CancellationSignal cancellationSignal) {
        return database().query(query, cancellationSignal);
    }

    public W1.i_2 compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void notifyObservers() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    public boolean isOpen() {
        return internalOpenHelper != null && database().isOpen();
    }

    public void close() {
        if (internalOpenHelper != null) {
            internalOpenHelper.close();
        }
    }
}
