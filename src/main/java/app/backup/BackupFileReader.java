/*
 * Coroutine body that reads the file behind a content Uri into memory under a 10485760-byte (10240
 * KB) limit. It first asks the content resolver for the _size column and rejects a file reported
 * as too large before opening it. Because that size may be missing,
 * ImportViewModel.readStreamLimited enforces the limit again on the bytes actually read. Both the
 * cursor and the stream go through closeWithSuppressed on success and on failure, together with
 * the failure when there is one.
 */
package app.backup;

import app.ui2.SharedHelpersKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackupFileReader extends SuspendLambda implements Function2 {
    public final ImportViewModel viewModel;
    public final Uri fileUri;

    public BackupFileReader(ImportViewModel importViewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = importViewModel;
        this.fileUri = uri;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BackupFileReader(this.viewModel, this.fileUri, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((BackupFileReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Uri uri = this.fileUri;
            ImportViewModel importViewModel = this.viewModel;
            Context context = importViewModel.context;
            // Size reported by the provider; stays -1 when unknown or when the query fails.
            long reportedSize = -1L;
            try {
                // Queries only the _size column; a null cursor leaves the size unknown.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
                if (cursor != null) {
                    long querySize;
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex("_size");
                            // A missing column or a NULL value yields -1 rather than 0, so the
                            // size check below is skipped instead of seeing a false small size.
                            if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                                querySize = cursor.getLong(columnIndex);
                            } else {
                                querySize = -1L;
                            }
                        } else {
                            querySize = -1L;
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            SharedHelpersKt.closeWithSuppressed(cursor, e);
                        }
                    }
                    SharedHelpersKt.closeWithSuppressed(cursor, null);
                    reportedSize = querySize;
                }
            } catch (Exception ignored) {
            }
            // For example, a reported 20971520 bytes exceeds 10485760, and the message shows
            // 20971520 / 1024 = 20480 KB. Exactly 10485760 is allowed.
            if (reportedSize > 10485760L) {
                throw new IllegalStateException(("\u6587\u4ef6\u592a\u5927\uff08" + reportedSize / 1024
                        + " KB > 10240 KB \u4e0a\u9650\uff09\u3002\u914d\u7f6e\u5bfc\u51fa\u6587\u4ef6\u4e0d\u5e94\u8d85\u8fc7 10240 KB\u3002")
                        .toString());
            }
            // openInputStream may return null, which becomes an IllegalStateException instead of a
            // later NullPointerException.
            InputStream openInputStream = context.getContentResolver().openInputStream(this.fileUri);
            if (openInputStream == null) {
                throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6587\u4ef6");
            }
            byte[] bytes;
            try {
                // The limit is checked again here because the reported size can be absent.
                bytes = ImportViewModel.readStreamLimited(importViewModel, openInputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    SharedHelpersKt.closeWithSuppressed(openInputStream, th);
                }
            }
            SharedHelpersKt.closeWithSuppressed(openInputStream, null);
            // Returns the bytes, trimmed to the length actually read.
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the suspend body without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
