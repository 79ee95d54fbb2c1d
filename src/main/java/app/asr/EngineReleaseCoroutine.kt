package app.asr

import app.asr2.ChatTransport as SpeechEngine
import app.asr.TerminalDecoder as TerminalEngineManager
import app.lanvibex.AsrQualityStep as LanveVelGeminiEngine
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
            (engine as LanveVelGeminiEngine).check()
        }.onSuccess {
            eventLogger("terminal_engine_released", emptyMap())
        }.onFailure {
            // Keep the engine for a later release unless a newer generation took its place.
            synchronized(lock) {
                // A filled slot or a changed resultCount means something newer took over.
                if (terminalResult == null && resultCount == generation) {
                    terminalResult = engine
                }
            }
        }
    }
