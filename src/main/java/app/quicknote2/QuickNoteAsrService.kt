/*
 * Adapts the app's settings, speech providers, the optional on-device engine and the user and
 * built-in term lexicons to the RewriteEngine interface that quick notes use. Recognition paths
 * read the current settings from the delegate and pass them to the shared SpeechProviderService
 * with updateSettings before opening a recognizer. sanitizeTranscript runs in three steps: it
 * builds a term layout on the CPU dispatcher, sends the note to the LLM, and then checks the
 * answer against the data on the CPU dispatcher again.
 */
package app.quicknote2

import android.util.Log
import app.asr.EngineStartJob
import app.asr.LanveVelEngine
import app.asr.SpeechProviderService
import app.asr2.FlashAsrClient
import app.asr2.NoteLlmClient
import app.asr2.noteDocumentCleanup
import app.asr2.ProviderFailureException
import app.asr2.StreamingSession
import app.asr2.TranscribeLambda
import app.asr2.createHttpClient
import app.keyboard.ui2.ActionRender
import app.lexicon.UserTerm
import app.lexicon.UserTermRepository
import app.quicknote.JsonConfigLambda
import app.settings.ProviderId
import app.settings.ServiceStateSource
import app.workspace.QwenWorkspaceEndpoint
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lexicon.BuiltinLexicon

internal class QuickNoteAsrService(
    settings: ServiceStateSource,
    workspace: QwenWorkspaceEndpoint,
    userTerms: UserTermRepository,
    builtins: BuiltinLexicon,
    lanveVel: LanveVelEngine,
) : RewriteEngine {
    /**
     * Called again on every read rather than cached, so terms saved since the last session are
     * picked up; failures are absorbed by readUserTerms.
     */
    private val userTermsSource: suspend () -> List<UserTerm> = { userTerms.dao.getAllUserTerms() }
    /**
     * Read on Dispatchers.IO, and only by sanitizeTranscript when the built-in lexicon setting is
     * on.
     */
    @JvmField internal val builtinTermsSource: () -> List<app.rewrite.BuiltinTerm> = builtins::getTerms
    private val cpuDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Null means there is no on-device engine: isLanveVelAvailable then returns false and
     * createLocalTranscriber fails its checkNotNull.
     */
    private val lanveVel: LanveVelEngine? = lanveVel
    private val settingsStore = QuickNoteSettingsDelegate(settings)
    /**
     * One provider service shared by beginAsr and buildSession, whose settings are replaced before
     * each use.
     */
    private val session = SpeechProviderService(
        settings = settingsStore,
        qwenWorkspaceEndpoint = workspace,
        httpClient = createHttpClient(),
    )

    companion object {
        @JvmField
        internal val logger = Logger.getLogger("VimeQuickNoteSanitizer")
    }

    /**
     * Recognition is checked first, so with both recognition and organisation missing the result
     * is MissingRecognition.
     */
    override suspend fun readiness(): ReadinessState {
        val settings = settingsStore.loadState()
        return when {
            !session.isAsrReady(settings, false) -> ReadinessState.MissingRecognition
            !session.isGateEnabled(settings) -> ReadinessState.MissingOrganization
            else -> ReadinessState.Ready
        }
    }

    /**
     * Without an engine this returns false at once; otherwise the engine start job runs on the IO
     * dispatcher and its Boolean is returned.
     */
    override suspend fun isLanveVelAvailable(): Boolean {
        val engine = lanveVel ?: return false
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, EngineStartJob(engine, null) as suspend CoroutineScope.() -> Boolean)
    }

    override suspend fun isQwenWithoutKey(): Boolean {
        val settings = settingsStore.loadState()
        return settings.activeAsrProviderId == ProviderId.Qwen &&
            settings.selectedAsrConfigurationId == null
    }

    override suspend fun beginAsr(): StreamingSession {
        // Throws IllegalStateException unless every readiness check passes and Qwen is active with
        // no selected configuration.
        check(readiness() == ReadinessState.Ready && isQwenWithoutKey())
        val settings = settingsStore.loadState()
        session.updateSettings(settings)
        return try {
            session.streamAsrRealtime { JsonConfigLambda(29).invoke(it) }
        } catch (failure: ProviderFailureException) {
            // Only the failure kind and the HTTP status name ("None" when absent) are logged, and
            // the same exception is rethrown for the caller.
            Log.w(
                "VimeQuickNoteNetwork",
                "asr_begin failure=${failure.failure.name} http=${failure.httpStatus?.name ?: "None"}",
            )
            throw failure
        }
    }

    override suspend fun createLocalTranscriber(): ActionBinding {
        // Each call opens a new lease, and its close function goes into the binding, so whoever
        // holds the binding must release it.
        val lease = checkNotNull(lanveVel).transcribe()
        @Suppress("UNCHECKED_CAST")
        return ActionBinding(lease::transcribeChunk as Function3<Any?, Any?, Any?, Any?>, true, lease::close as Function1<Any?, Any?>)
    }

    override suspend fun buildSession(): ActionBinding {
        val settings = settingsStore.loadState()
        // Unlike beginAsr, this needs only recognition readiness, not the organisation gate.
        check(session.isAsrReady(settings, false))
        session.updateSettings(settings)
        val service = session.createAsrService()
        // The term hint is built only for a FlashAsrClient, on the CPU dispatcher; any other
        // service gets null.
        val terms = if (service is FlashAsrClient) {
            val terms = readUserTerms()
            @Suppress("UNCHECKED_CAST")
            withContext(cpuDispatcher, TermsSuspendFunction(terms, null) as suspend CoroutineScope.() -> String)
        } else {
            null
        }
        // A blank setting such as "" or "  " becomes null, while "en" is passed through unchanged.
        val language = settings.asrLanguage.takeUnless { it.isBlank() }
        val render = ActionRender(service, language, terms, null, 1)
        @Suppress("UNCHECKED_CAST")
        return ActionBinding(render as Function3<Any?, Any?, Any?, Any?>, false, TranscribeLambda(1, null, 1))
    }

    override suspend fun sanitizeTranscript(
        service: NoteLlmClient,
        currentMarkdown: String,
        records: List<String>,
        form: FormType,
        partialRecords: Set<Int>,
        systemPrompt: String,
    ): QuickNoteDraft {
        val settings = settingsStore.loadState()
        val gateEnabled = settings.builtinLexiconEnabled
        val userTerms = readUserTerms()
        // With the lexicon off, an empty list is passed together with a false gate flag.
        val builtinTerms = if (gateEnabled) {
            withContext(Dispatchers.IO) { builtinTermsSource() }
        } else {
            emptyList()
        }
        // The note's spelling terms: the user's and (with the built-in lexicon on) the built-in
        // ones that its data mentions.
        @Suppress("UNCHECKED_CAST")
        val layout = withContext(
            cpuDispatcher,
            LayoutLinesCoroutine(currentMarkdown, records, userTerms, builtinTerms, gateEnabled, null) as suspend CoroutineScope.() -> List<String>,
        )
        // The organising request to the LLM (the app's note-document prompt), then its answer
        // checked against the data (NoteOrganizer).
        val rewrite = service.noteDocumentCleanup(currentMarkdown, records, layout, partialRecords, form, systemPrompt)
        @Suppress("UNCHECKED_CAST")
        return withContext(
            cpuDispatcher,
            NoteOrganizer(currentMarkdown, records, rewrite, layout, null) as suspend CoroutineScope.() -> QuickNoteDraft,
        )
    }

    /**
     * Cancellation is rethrown so that coroutine cancellation still propagates; any other failure
     * is logged by class name only and treated as having no user terms, so a failed read does not
     * stop the session or the sanitize pass.
     */
    private suspend fun readUserTerms(): List<UserTerm> = try {
        userTermsSource()
    } catch (failure: CancellationException) {
        throw failure
    } catch (failure: Exception) {
        Log.w("VimeQuickNoteLexicon", "user_terms_read failure=${failure.javaClass.simpleName}")
        emptyList()
    }
}
