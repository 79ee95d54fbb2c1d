/*
 * Suspend block that removes one model's folder from app storage. The given name is looked up in
 * the model catalog. A match with a directory name supplies the folder name; otherwise the name
 * itself is used. The folder under filesDir/local-asr/models is then deleted recursively.
 */
package app.asr.install;

import functions.Action2;

import strings.StringUtils;

import app.lanvibex.LanveVelModels;

import app.lanvibex.LanveVelModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import tasks.SuspendLambdaBase;

import files.FileUtils;

import java.io.File;

public final class DeleteModelFilesCoroutine extends SuspendLambdaBase implements Action2 {
    public final String $modelName;
    public final ContextHolder this$0;

    public DeleteModelFilesCoroutine(String str, ContextHolder contextHolder, Continuation continuation) {
        super(2, continuation);
        this.$modelName = str;
        this.this$0 = contextHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the caller's continuation and runs it at once;
        // invokeSuspend here only ever returns Unit, so returning unit directly gives the same
        // value.
        DeleteModelFilesCoroutine deleteModelFilesCoroutine = (DeleteModelFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteModelFilesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteModelFilesCoroutine(this.$modelName, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        String str;
        ResultKt.throwOnFailure(obj);
        LanveVelModel defaultModel = LanveVelModels.defaultModel;
        string = this.$modelName;
        // Example: name "x" matching a model whose directoryName is "x-dir" deletes
        // local-asr/models/x-dir; with no match, or a null directoryName, local-asr/models/x is
        // deleted.
        LanveVelModel findById = LanveVelModels.findById(string);
        if (findById != null && (str = findById.directoryName) != null) {
            string = str;
        }
        // An empty name would make the path resolve to the models root itself, so blank names skip
        // the deletion.
        if (!StringUtils.isBlank(string)) {
            FileUtils.deleteRecursively(new File(this.this$0.context.getFilesDir(), "local-asr/models/" + string));
        }
        return Unit.INSTANCE;
    }
}
