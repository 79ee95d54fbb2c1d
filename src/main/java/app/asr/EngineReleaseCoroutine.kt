package app.asr

import app.engine.SpeechEngine
import app.lanvibex.LanveVelGeminiEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun TerminalEngineManager.releaseEngine(
    scope: CoroutineScope,
    engine: SpeechEngine,
    generation: Long,
): Job =
    scope.launch {
        // A failed cast to LanveVelGeminiEngine also lands in onFailure and keeps the engine.
        runCatching {
            (engine as LanveVelGeminiEngine).close()
        }.onSuccess {
            eventLogger.log("terminal_engine_released", emptyMap())
        }.onFailure {
            // Keep the engine for a later release unless a newer generation took its place.
            synchronized(lock) {
                // A filled slot or a changed closeGeneration means something newer took over.
                if (terminalEngine == null && closeGeneration == generation) {
                    terminalEngine = engine
                }
            }
        }
    }
