/*
 * Keeps a non-null Context for file work. deleteModelFiles hands a DeleteModelFilesCoroutine to
 * withContext and suspends the caller until the deletion finishes.
 */
package app.asr.install;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import coroutines.CoroutinesKt;
import dispatch.DispatcherKey;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    /** Deletes the model's folder (DeleteModelFilesCoroutine) on the IO dispatcher. */
    public final Object deleteModelFiles(String modelName, Continuation continuation) {
        return CoroutinesKt.withContext(DispatcherKey.IO, new DeleteModelFilesCoroutine(modelName, this, null), continuation);
    }
}
