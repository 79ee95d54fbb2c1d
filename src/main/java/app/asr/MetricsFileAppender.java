/*
 * Suspend block that appends a byte array to clean-wait-metrics.jsonl inside the TraceLogger's
 * directory and rotates that file to clean-wait-metrics.jsonl.1 when it would grow too large. Any
 * Exception from creating the directory, moving the file or writing is swallowed, so an I/O
 * failure here does not reach the caller.
 */
package app.asr;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.CloseableKt;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MetricsFileAppender extends SuspendLambdaBase implements Action2 {
    public final byte[] $data;
    public final TraceLogger $store;

    public MetricsFileAppender(TraceLogger traceLogger, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.$store = traceLogger;
        this.$data = bArr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetricsFileAppender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MetricsFileAppender(this.$store, this.$data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // Every writer takes TraceLogger.LOCK. This makes the size check, rotation and append
            // one step, so no other append can slip between the check and the move.
            synchronized (TraceLogger.LOCK) {
                // The directory is created on every run, so a deleted directory comes back. mkdirs
                // returning false for an existing directory is ignored.
                this.$store.file.mkdirs();
                File file = new File(this.$store.file, "clean-wait-metrics.jsonl");
                // Rotate the file once the append would push it past 1 MiB.
                if (((long) this.$data.length) + file.length() > 1048576L) {
                    // REPLACE_EXISTING overwrites any earlier .1 file, so only one rotated file is
                    // kept.
                    Files.move(file.toPath(), new File(this.$store.file, "clean-wait-metrics.jsonl.1").toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // Append mode keeps existing lines and creates the file if the move just took it
                // away.
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                try {
                    fileOutputStream.write(this.$data);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th);
                    }
                }
                // On success the stream is closed with no pending error.
                CloseableKt.closeFinally(fileOutputStream, null);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
