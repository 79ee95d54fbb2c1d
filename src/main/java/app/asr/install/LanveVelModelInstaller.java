/*
 * Sets up installation of the default model from packaged app assets into app storage. The
 * constructor resolves paths under filesDir/local-asr/models. With an asset opener and the
 * expected-file table it fills a LayoutSession, which goes with the settings repository to a
 * ModelInstallCoordinator. ensureInstalled runs the install step on the IO dispatcher.
 */
package app.asr.install;

import app.lanvibex.LanveVelModels;

import app.history.dao.LayoutSession;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsRepository;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.util.Map;

import coroutines.IoDispatchers;

import coroutines.CoroutinesKt;

import dispatch.DispatcherKey;

import dispatch.DispatcherHolder;

import kotlin.Pair;

import collections.ByteArrayUtils;

import collections.MapFactory;

import kotlin.coroutines.Continuation;

import files.FileUtils;

public final class LanveVelModelInstaller implements ModelInstaller {
    /**
     * Maps each required model file name to a fixed hex string; the map is handed to the session
     * as its expectedFiles.
     */
    public static final Object EXPECTED_FILES;
    public final ModelInstallCoordinator coordinator;

    static {
        Map mapOf = MapFactory.mapOf(new Pair("model.int8.onnx", "12ca1a2ae7ecf3e0019ef2822307ee0b5cadc9196569e379b4c4026f8205276d"), new Pair("tokens.txt", "f449eb28dc567533d7fa59be34e2abca8784f771850c78a47fb731a31429a1dc"));
        EXPECTED_FILES = mapOf;
    }

    public LanveVelModelInstaller(Context context, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsRepository, "repository");
        String[] strArr = Build.SUPPORTED_ABIS;
        // A null SUPPORTED_ABIS is replaced by an empty array so the copy below never sees null.
        if (strArr == null) {
            strArr = new String[0];
        }
        ByteArrayUtils.copyOf(strArr);
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "local-asr/models");
        AssetManager assets = context.getAssets();
        AssetOpenReference assetOpenReference = new AssetOpenReference(assets);
        Object obj = EXPECTED_FILES;
        Intrinsics.checkNotNullParameter(obj, "expectedFiles");
        // The session's fields hold the models root, the asset opener, the expected files, the
        // final model folder and a staging folder.
        LayoutSession layoutSession = new LayoutSession(0);
        layoutSession.base = file;
        layoutSession.items = assetOpenReference;
        layoutSession.store = obj;
        // Example: with directoryName "m", the target is local-asr/models/m and the staging folder
        // is local-asr/models/.m.packaged-staging, a dot-prefixed sibling in the same root.
        layoutSession.value = FileUtils.resolveChild((File) layoutSession.base, LanveVelModels.defaultModel.directoryName);
        layoutSession.output = FileUtils.resolveChild((File) layoutSession.base, "." + LanveVelModels.defaultModel.directoryName + ".packaged-staging");
        this.coordinator = new ModelInstallCoordinator(settingsRepository, layoutSession);
    }

    @Override // app.asr.install.ModelInstaller
    public final Object ensureInstalled(Continuation continuation) {
        DispatcherHolder dispatcherHolder = IoDispatchers.INSTANCE;
        // The install body runs in RunInstallStepSuspend; withContext suspends the caller until it
        // ends.
        return CoroutinesKt.withContext(DispatcherKey.IO, new RunInstallStepSuspend(this, null), continuation);
    }

    @Override // app.asr.install.ModelInstaller
    public final boolean isInstalled() {
        this.coordinator.getClass();
        return false;
    }
}
