// Stands in for androidx.room.TransactionExecutor: the executor a RoomDatabase runs its transactions on, one at a time.
package database;

public interface TransactionExecutor extends java.util.concurrent.Executor {
}
