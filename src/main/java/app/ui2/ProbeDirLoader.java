/*
 * Coroutine body that checks whether a local ASR model is installed in a fixed folder under the
 * app's files directory. It returns AsrModel.isModelInstalled's result as its value.
 */
package app.ui2;

import android.content.Context;

import app.lanvibex.AsrModel;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 在协程中检查本地 ASR probe 模型目录下的文件。
 */
public final class ProbeDirLoader extends SuspendLambda implements Function2 {
    public final Context context;

    public ProbeDirLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it with Unit, so one call
        // performs one check.
        return ((ProbeDirLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same Context and takes the new continuation.
        return new ProbeDirLoader(context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any file access.
        ResultKt.throwOnFailure(obj);
        List requiredModelFiles = AsrModel.requiredModelFiles;
        return AsrModel.isModelInstalled(new File(context.getFilesDir(), "local-asr/probes/zipformer-small-e2382758"));
    }
}
