package app.ime

/*
 * The engine's events InputSession.onEngineEvent takes (its .7 piece), written from their uses: what
 * the engine asks of the host editor and what it reports about a composition and a session.
 */

/** How far the engine's composition has come when it reports it: input still composing, or follow-ups. */
enum class CompositionStage { Composition, Association }

/**
 * The engine's report of one composition: the typing view it belongs to, its sequence, language and
 * input method, its stage and which segment of the input it starts at.
 */
data class CompositionUpdate(
    val session: TypingViewSessionLease,
    val sequence: Long,
    val language: UiLanguage,
    val method: InputMethod,
    val stage: CompositionStage,
    val segmentIndex: Int,
)

/** The engine asks the host editor to show [request]'s text as composing text. */
class ComposingRequested(@JvmField val request: SequencedRequest) : EngineEvent()

/** The engine has a new composition to render. */
class CompositionUpdated(@JvmField val update: CompositionUpdate) : EngineEvent()

/** The engine let [session] go; what is pending for it is dropped and its engine side released. */
class SessionReleased(@JvmField val session: TypingViewSessionLease) : EngineEvent()

/** The engine was reset: a result event the session's filter may refuse. */
object EngineReset : EngineEvent()

/** The engine has nothing to report. */
object EngineIdle : EngineEvent()

/** The engine committed a candidate: [candidate] is the delivery it asks the host editor to write. */
class CandidateCommitted(@JvmField val candidate: TypingDeliveryAction) : EngineEvent()

/** A composition replayed into the engine under [method]. */
class ReplayRequest(@JvmField val method: InputMethod)
