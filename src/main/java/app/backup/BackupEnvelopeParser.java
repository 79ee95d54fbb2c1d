/*
 * Coroutine body that parses only the outer envelope of a backup file and returns its format
 * version, creation time, app version and platform as EnvelopeMetadata. It does not use the
 * password or the ciphertext. It shares ConfigImporter.parseEnvelope with BackupDecryptor, so both
 * see the same envelope rules.
 */
package app.backup;

import app.export.ConfigEnvelope;
import app.export.ConfigImporter;
import app.export.EnvelopeMetadata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackupEnvelopeParser extends SuspendLambda implements Function2 {
    public final byte[] fileBytes;
    public final ImportViewModel viewModel;

    public BackupEnvelopeParser(ImportViewModel importViewModel, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.fileBytes = bArr;
        this.viewModel = importViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model and bytes into a fresh instance bound to the
        // continuation.
        return new BackupEnvelopeParser(this.viewModel, this.fileBytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupEnvelopeParser) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConfigImporter configImporter = this.viewModel.importer;
        // Dereferences the importer so that a null importer fails with NullPointerException before
        // the bytes are used.
        configImporter.getClass();
        byte[] bArr = this.fileBytes;

        // Exceptions from parsing are not caught here and propagate to whoever runs this
        // coroutine.
        ConfigEnvelope parseEnvelope = configImporter.parseEnvelope(bArr);

        return new EnvelopeMetadata(
                parseEnvelope.formatVersion,
                parseEnvelope.createdAt,
                parseEnvelope.appVersion, parseEnvelope.platform);
    }
}
