/*
 * Coroutine body that writes a prepared byte array to a content Uri in one call and completes with
 * Unit. The Uri is opened through the export view model's context in "wt" mode. The stream is
 * closed after the write whether or not the write throws.
 */
package app.backup;

import app.ui2.SharedHelpersKt;

import android.net.Uri;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportFileWriter extends SuspendLambda implements Function2 {
    public final Uri fileUri;
    public final ExportWizardViewModel exportViewModel;
    public final byte[] payload;

    public ExportFileWriter(ExportWizardViewModel exportWizardViewModel, Uri uri, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.exportViewModel = exportWizardViewModel;
        this.fileUri = uri;
        this.payload = bArr;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ExportFileWriter(this.exportViewModel, this.fileUri, this.payload, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Discards invokeSuspend's return value and returns Unit.
        ExportFileWriter writer = (ExportFileWriter) create((CoroutineScope) obj, (Continuation) obj2);
        writer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);

            OutputStream openOutputStream =
                  exportViewModel.context.getContentResolver().openOutputStream(fileUri, "wt");
            if (openOutputStream == null) {
                // A null stream from the resolver is reported as IllegalStateException.
                throw new IllegalStateException("无法打开文件输出流");
            }
            OutputStream outputStream = openOutputStream;

            byte[] bArr = payload;

            try {
                // The whole payload goes out in a single write call.
                outputStream.write(bArr);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On a write failure the stream is closed together with that failure before it
                    // propagates; on success it is closed below with null.
                    SharedHelpersKt.closeWithSuppressed(outputStream, th);
                }
            }

            SharedHelpersKt.closeWithSuppressed(outputStream, null);

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the suspend body without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
