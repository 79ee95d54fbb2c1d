/*
 * Turns each value from an upstream flow into what the downstream collector receives, with kind
 * choosing the conversion. Most kinds reduce settings, recording or session state to smaller
 * values or rounded copies. Kind 5 only filters, and kind 8 builds a ranked candidate summary.
 * Kinds above 14 unwrap a store result or throw. The mapper keeps no state beyond its constructor
 * arguments.
 */
package app.asr

import app.keyboard.ComparatorAdapter
import app.keyboard.ui.AdaptiveSettings
import app.keyboard.ui.FullKeyboardDogfoodSpellingSettings
import app.propernoun.Segment as CandidateSource
import app.propernoun.ChainedComparator
import app.propernoun.ProperNounRepositoryImpl as PreferenceKeys
import app.propernoun.ProperNounCandidate
import app.propernoun.TermStatus
import app.propernoun.CandidateStorage.parseCandidates
import app.asr.SessionSnapshot as SessionUiState
import app.asr2.ChatMessage
import app.quicknote2.QuickNoteRecordingState
import app.recording.RecordingStatus
import app.settings.AppSettings
import app.settings.ProcessingRoute
import app.ui2.ProperNounCandidatesState
import app.store.Preferences
import app.store.StoreDeleted
import app.store.StoreEmpty
import app.store.StoreFailure
import app.store.StoreResult
import app.store.StoreValue
import app.util.CancelException
import kotlinx.coroutines.flow.FlowCollector
import spelling.hints.RankComparator

    /**
     * kind is fixed for the instance, and emit casts each value to the type that kind expects.
     */
    class SettingsMapper (
        val upstream: FlowCollector<Any?>,
        val kind: Int,
    ) : FlowCollector<Any?> {
        // Always maps as kind 0; the message is not kept.
        constructor(upstream: FlowCollector<Any?>, message: ChatMessage) : this(upstream, 0)

        /**
         * Any kind above 14 treats value as a store result. A failure rethrows its cause, a stored
         * value is unwrapped and emitted, deleted or empty results raise IllegalStateException,
         * and any other result throws CancelException.
         */
        override suspend fun emit(value: Any?) { when (kind) {

                // The settings object is forwarded unchanged; the cast only checks its type.
                0 -> { val settings = value as AppSettings; upstream.emit(settings) }

                1 -> { val settings = value as AppSettings; upstream.emit(AdaptiveSettings(settings.typingAdaptiveClearRequestedAtMs, settings.typingAdaptiveLearningEnabled)) }

                // The master flag gates all five fuzzy pairs. When typingDialectFuzzyEnabled is
                // false, every pair is emitted as false whatever its own flag says, while the
                // layout and the two touch flags pass through as they are.
                2 -> { val settings = value as AppSettings; val zh = settings.typingDialectFuzzyEnabled; upstream.emit(
                    FullKeyboardDogfoodSpellingSettings(
                    zh && settings.typingDialectFuzzyZZhEnabled,
                    zh && settings.typingDialectFuzzyCChEnabled,
                    zh && settings.typingDialectFuzzySShEnabled,
                    zh && settings.typingDialectFuzzyNLEnabled,
                    zh && settings.typingDialectFuzzyEnEngEnabled,
                    settings.typingChineseLayout,
                    settings.touchEvidenceEnabled,
                    settings.keycapEdgeRejudgeEnabled)) }

                // Only recording, paused and closing are copied, and every other field takes its
                // constructor default.
                3 -> { val status = value as RecordingStatus; upstream.emit(RecordingStatus(recording = status.recording, paused = status.paused, closing = status.closing)) }

                // elapsedMs is cut down to whole seconds, so 2750 becomes 2000.
                4 -> { val status = value as RecordingStatus; upstream.emit(RecordingStatus(recording = status.recording, paused = status.paused, elapsedMs = (status.elapsedMs / 1000L) * 1000L, message = status.message, closing = status.closing)) }

                // Routes other than LocalOnly are dropped, and nothing is emitted for them.
                5 -> { if (value as ProcessingRoute == ProcessingRoute.LocalOnly) upstream.emit(value) }

                6 -> { val mode = (value as AppSettings).lanveVelMode; upstream.emit(mode) }

                // While recording and not closing, elapsedMs is emitted as -1. In every other case
                // it is rounded down to whole seconds, so 61999 becomes 61000.
                7 -> { val status = value as QuickNoteRecordingState; upstream.emit(QuickNoteRecordingState.`copy$default`(status, null, false, false, false, if (status.recording && !status.closing) -1L else (status.elapsedMs / 1000L) * 1000L, "", null, null, 0x8F)) }

                // Pending candidates (typed ones only after two uses) are ranked and the first five shown;
                // ignored candidates are listed separately.
                8 -> {
                    val candidates = value as List<ProperNounCandidate>
                    // A typed candidate with count 1 is left out, while a non-typed pending one is
                    // kept at any count.
                    val sorted = candidates
                        .filter { it.status == TermStatus.Pending && (it.source != CandidateSource.Typed || it.count >= 2) }
                        .sortedWith(ComparatorAdapter(29, ChainedComparator(RankComparator(2), 0)))
                    // The second value counts the pending candidates beyond the first five: 8
                    // gives 3, and 3 gives 0 because of coerceAtLeast.
                    upstream.emit(ProperNounCandidatesState(
                        sorted.take(5),
                        (sorted.size - 5).coerceAtLeast(0),
                        candidates.filter { it.status == TermStatus.Ignored }.sortedWith(RankComparator(3))))
                }

                9 -> { upstream.emit((value as AppSettings).quickNoteEnabled) }

                // The key may be missing, so the value is read as a nullable String before it is
                // parsed.
                10 -> { val prefs = value as Preferences; upstream.emit(parseCandidates(prefs.get(PreferenceKeys.CANDIDATES_KEY) as String?)) }

                11 -> { val prefs = value as Preferences; upstream.emit(prefs) }

                // Positive numbers become true, and zero or negatives become false, so 3 gives
                // true and 0 gives false.
                12 -> { val b = (value as Number).toInt() > 0; upstream.emit(b) }

                13 -> { val phase = (value as SessionUiState).phase; upstream.emit(phase) }

                // Phase and error are emitted together as one Pair.
                14 -> { val state = value as SessionUiState; val phase = state.phase; val error = state.error; upstream.emit(Pair(phase, error)) }

                else -> when (val result = value as StoreResult) {
                    is StoreFailure -> throw result.cause
                    is StoreValue -> upstream.emit(result.value)
                    is StoreDeleted, is StoreEmpty -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw CancelException(0) } } }
    }
