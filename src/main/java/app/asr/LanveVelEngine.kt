/*
 * Prepares local speech recognition. ensureRuntime checks that the offline recognizer runtime is
 * packaged and that the default model verifies. transcribe first finishes a stop job on the IO
 * dispatcher, then takes a lease on that model from the shared cache.
 */
package app.asr

import app.lanvibex.LanveVelModel
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.LanveVelModels
import app.lanvibex.LeasedProviderCache
import app.lanvibex.AsrException
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrLease
import app.settings.ServiceStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LanveVelEngine(
    private val verifier: LanveVelModelVerifier,
    private val cache: LeasedProviderCache,
    private val stateSource: ServiceStateSource,
) {
    private val model: LanveVelModel = LanveVelModels.defaultModel

    suspend fun transcribe(): AsrLease {
        // Suspends until the stop job finishes, so the lease below is taken only afterwards.
        withContext(Dispatchers.IO, EngineStopJob(this, null) as suspend CoroutineScope.() -> Unit)
        val provider = stateSource.loadState().llmModel.ifBlank { null }
        // The lease's model is the provider named, else the default model's own id.
        return cache.acquireLease(model, provider ?: model.modelId)
    }

    fun ensureRuntime() {
        try {
            // Passing false loads the class without running its static initialisers, so this only
            // tests that the class is present.
            Class.forName("com.k2fsa.sherpa.onnx.OfflineRecognizer", false, LanveVelEngine::class.java.classLoader)
        } catch (_: ClassNotFoundException) {
            throw AsrException(AsrErrorCode.RuntimeUnavailable, "Local ASR runtime is not packaged", null, null, null, 44)
        }
        verifier.requireVerified(model)
    }
}
