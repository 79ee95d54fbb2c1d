/*
 * Each test opens SettingsRepository instances over one temp preferences file. A write goes
 * through one instance and the first value of flow is read through a fresh one, so what is checked
 * is what reached the file. The tests cover the defaults, an update made through updateSettings,
 * and a stored state name that cannot be mapped.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.lanvibex.DownloadState;
import datastore.DataStores;
import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The local model install metadata store (SettingsRepository over its preferences file). */
public class InstallMetadataStoreTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own directory and
     * file.
     */
    private final File file;

    public InstallMetadataStoreTest() throws Exception {
        file = new File(Files.createTempDirectory("install").toFile(), "install.preferences_pb");
    }

    /**
     * Each call opens a new repository; the only thing the instances share is the file.
     */
    private SettingsRepository store() {
        return new SettingsRepository(DataStores.create(() -> file));
    }

    /**
     * runBlocking waits for the first value of the repository's flow and casts it to the metadata
     * type.
     */
    private LanveVelModelInstallMetadata read(SettingsRepository store) throws InterruptedException {
        return (LanveVelModelInstallMetadata) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, caller) -> FlowKt.first(store.flow, caller));
    }

    @Test
    public void aStartedDownloadIsKeptAndReadBackByANewStore() throws Exception {
        LanveVelModelInstallMetadata fresh = read(store());
        // An empty file reads as download id −1 and NotInstalled.
        assertEquals(-1L, fresh.lastDownloadId);
        assertEquals(DownloadState.NotInstalled, fresh.downloadState);
        SettingsRepository store = store();
        // updateSettings as its Java callers run it: the edit resumes the caller's frame.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, caller) -> store.updateSettings(current -> {
            // The installed-model fields are copied from the current value. The download fields
            // are replaced, including download id 42 and the Downloading state.
            LanveVelModelInstallMetadata m = (LanveVelModelInstallMetadata) current;
            return new LanveVelModelInstallMetadata(m.installedModelId, m.installedModelVersion, m.installedRuntimeVersion,
                    m.installedSizeBytes, m.lastVerifiedAtEpochMs, 42L, "zh-small", "3", "sherpa-onnx-1.13.0-arm64",
                    "/models/zh-small.zip", "{}", false, DownloadState.Downloading, ActivationMode.None, "");
        }, new u3.c_2(caller) {
            // This override hands back the result it is given, unchanged.
            @Override
            public Object o(Object result) {
                return result;
            }
        }));
        LanveVelModelInstallMetadata kept = read(store());
        assertEquals(42L, kept.lastDownloadId);
        assertEquals(DownloadState.Downloading, kept.downloadState);
        // hasPendingInstall reads true once Downloading has been stored and read back.
        assertTrue(kept.hasPendingInstall);
    }

    @Test
    public void aStateNameNoLongerKnownReadsAsNotInstalled() throws Exception {
        SettingsRepository store = store();
        // "Paused" is written straight under downloadStateKey, bypassing the repository. The read
        // must fall back to NotInstalled rather than fail.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, caller) -> a.a_2.p(store.dataStore, (prefs, c) -> {
            ((A1.c_2) prefs).e(LanveVelPreferenceKeys.downloadStateKey, "Paused");
            return kotlin.Unit.INSTANCE;
        }, caller));
        assertEquals(DownloadState.NotInstalled, read(store()).downloadState);
    }
}
