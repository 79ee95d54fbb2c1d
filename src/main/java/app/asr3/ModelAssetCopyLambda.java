/*
 * Copies a model's required files from the app's bundled assets into private storage, but only
 * when the bundled id asset names this exact model. It runs as a coroutine body with no suspension
 * points. invoke builds a fresh instance through create, sharing the same holder and model, then
 * runs invokeSuspend once. The id asset is read and trimmed, and any read error or blank text ends
 * the work. After that, each missing required file is streamed from the asset of the same relative
 * name to its place under the model directory.
 */
package app.asr3;

import app.files.FilePaths;

import app.asr.install.ContextHolder;

import app.lanvibex.LanveVelModel;

import app.runtime.RuntimeHelpers;

import strings.StringUtils;

import app.ui2.AsrSettingsUi;

import app.ui2.SharedHelpersKt;

import app.ui2.TextStreams;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class ModelAssetCopyLambda extends SuspendLambda implements Function2 {
    public final ContextHolder contextWrapper;
    public final LanveVelModel modelSpec;

    public ModelAssetCopyLambda(ContextHolder realtimeClient, LanveVelModel lanveVelModel, Continuation continuation) {
        super(2, continuation);
        this.contextWrapper = realtimeClient;
        this.modelSpec = lanveVelModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is always created before the body runs, so one instance can be invoked
        // repeatedly.
        return ((ModelAssetCopyLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelAssetCopyLambda(this.contextWrapper, this.modelSpec, continuation);
    }

    // Copies the bundled model files into app storage when the packaged model id matches this model.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object objB;
        RuntimeHelpers.throwOnFailure(obj);
        ContextHolder realtimeClientContextWrapper = this.contextWrapper;
        // Throws a NullPointerException here if the holder is null, before any asset is touched.
        realtimeClientContextWrapper.getClass();
        Context context = realtimeClientContextWrapper.context;
        try {
            InputStream inputStreamOpen = context.getAssets().open("local_asr_packaged_model_id.txt");
            Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            try {
                // Trimming lets the id asset end with a newline: text " model-a\n" becomes
                // "model-a", which then matches a modelId of "model-a".
                objB = StringUtils.trim(TextStreams.readText(bufferedReader)).toString();
            } catch (Throwable th) {
                SharedHelpersKt.closeWithSuppressed(bufferedReader, th);
                throw th;
            }
            // The reader is closed on both paths. On failure it is closed before the throwable
            // reaches the outer catch, which turns it into a failure value.
            SharedHelpersKt.closeWithSuppressed(bufferedReader, null);
        } catch (Throwable th) {
            objB = RuntimeHelpers.createFailure(th);
        }
        // A missing or unreadable id asset is treated the same as no packaged model, so the method
        // just returns.
        if (objB instanceof Result.Failure) {
            objB = null;
        }
        String str = (String) objB;
        if (str == null || StringUtils.isBlank(str)) {
            str = null;
        }
        Unit unit = Unit.INSTANCE;
        if (str == null) {
            return unit;
        }
        LanveVelModel lanveVelModel = this.modelSpec;
        // The comparison is exact and case-sensitive, so a packaged id for another model leaves
        // storage untouched.
        if (!str.equals(lanveVelModel.modelId)) {
            return unit;
        }
        // Targets are laid out as filesDir/local-asr/models/<directoryName>/<required file>, while
        // the source asset is opened by the bare required-file name from the asset root.
        File file = new File(context.getFilesDir(), "local-asr/models/" + lanveVelModel.directoryName);
        for (String str2 : (List<String>) lanveVelModel.requiredFiles) {
            File fileA0 = FilePaths.resolve(file, str2);
            // Only missing files are copied; copy failures are ignored.
            if (!fileA0.isFile()) {
                try {
                    File parentFile = fileA0.getParentFile();
                    if (parentFile != null) {
                        // This creates nested folders for names that contain subdirectories. The
                        // result of mkdirs is not checked, so a failure only shows up when the
                        // output stream is opened.
                        parentFile.mkdirs();
                    }
                    InputStream inputStreamOpen2 = context.getAssets().open(str2);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(fileA0);
                        try {
                            Intrinsics.checkNotNull(inputStreamOpen2);
                            // Copies in 8192-byte chunks. The output stream is closed first and
                            // then the input stream, each even when the copy throws.
                            AsrSettingsUi.copyStream(inputStreamOpen2, fileOutputStream, 8192);
                        } catch (Throwable th) {
                            SharedHelpersKt.closeWithSuppressed(fileOutputStream, th);
                            throw th;
                        }
                        SharedHelpersKt.closeWithSuppressed(fileOutputStream, null);
                    } catch (Throwable th2) {
                        SharedHelpersKt.closeWithSuppressed(inputStreamOpen2, th2);
                        throw th2;
                    }
                    SharedHelpersKt.closeWithSuppressed(inputStreamOpen2, null);
                } catch (Throwable th3) {
                    // The failure is dropped and the loop moves on to the next file. A partly
                    // written target is removed so later runs copy it again.
                    fileA0.delete();
                    RuntimeHelpers.createFailure(th3);
                }
            }
        }
        return unit;
    }
}
