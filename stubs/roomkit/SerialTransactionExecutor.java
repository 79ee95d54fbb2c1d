// Stands in for androidx.room.TransactionExecutor as the Room builder makes it: runs the tasks it gets one after another on a background thread.
package roomkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialTransactionExecutor implements database.TransactionExecutor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread worker = new Thread(runnable, "room-transaction");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
