package app.quicknote2

import android.util.Log
import app.asr.EngineStartJob
import app.asr.LanveVelEngine
import app.asr.SpeechProviderService
import app.asr2.FlashAsrClient
import app.asr2.ProviderFailureException
import app.asr2.StreamingSession
import app.asr2.TranscribeLambda
import app.asr2.createHttpClient
import app.keyboard.ui2.ActionRender
import app.lexicon.UserTermRepository
import app.quicknote.JsonConfigLambda
import app.settings.ProviderId
import app.settings.ServiceStateSource
import app.workspace.QwenWorkspaceEndpoint
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lexicon.BuiltinLexicon

/**
 * Rewrite engine over SpeechProviderService, with the local engine as an optional alternative to
 * network recognition.
 */
internal class QuickNoteAsrService(
    settings: ServiceStateSource,
    workspace: QwenWorkspaceEndpoint,
    userTerms: UserTermRepository,
    builtins: BuiltinLexicon,
    lanveVel: LanveVelEngine,
) : RewriteEngine {
    private val userTermsSource = userTerms::snapshotAll
    private val builtinTermsSource = builtins::getTerms
    private val cpuDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val lanveVel: LanveVelEngine? = lanveVel
    private val settingsStore = QuickNoteSettingsDelegate(settings)
    private val session = SpeechProviderService(
        settings = settingsStore,
        qwenWorkspaceEndpoint = workspace,
        httpClient = createHttpClient(),
    )

    companion object {
        private val logger = Logger.getLogger("VimeQuickNoteSanitizer")
    }

    /**
     * Recognition is checked first, so MissingRecognition wins when both recognition and the gate
     * are missing.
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
     * EngineStartJob runs on the IO dispatcher; with no local engine this returns false without
     * starting anything.
     */
    override suspend fun isLanveVelAvailable(): Boolean {
        val engine = lanveVel ?: return false
        return withContext(Dispatchers.IO) { EngineStartJob(engine).run() }
    }

    override suspend fun isQwenWithoutKey(): Boolean {
        val settings = settingsStore.loadState()
        return settings.activeAsrProviderId == ProviderId.Qwen &&
            settings.selectedAsrConfigurationId == null
    }

    override suspend fun beginAsr(): StreamingSession {
        // Throws IllegalStateException unless readiness is Ready and Qwen is active with no
        // selected configuration.
        check(readiness() == ReadinessState.Ready && isQwenWithoutKey())
        val settings = settingsStore.loadState()
        // Pushes freshly loaded settings into the session before it opens a stream.
        session.updateSettings(settings)
        return try {
            session.streamAsrRealtime { JsonConfigLambda(29).invoke(it) }
        } catch (failure: ProviderFailureException) {
            Log.w(
                "VimeQuickNoteNetwork",
                "asr_begin failure=${failure.failure.name} http=${failure.httpStatus?.name ?: "None"}",
            )
            throw failure
        }
    }

    override suspend fun createLocalTranscriber(): ActionBinding {
        // Throws IllegalStateException when there is no local engine; the binding's close releases
        // the lease.
        val lease = checkNotNull(lanveVel).transcribe()
        return ActionBinding(lease::transcribe, true, lease::close)
    }

    override suspend fun buildSession(): ActionBinding {
        val settings = settingsStore.loadState()
        check(session.isAsrReady(settings, false))
        session.updateSettings(settings)
        val service = session.createAsrService()
        // Term preparation only runs for FlashAsrClient; other services get null terms.
        val terms = if (service is FlashAsrClient) {
            val terms = readUserTerms()
            withContext(cpuDispatcher) { TermsSuspendFunction(terms).run() }
        } else {
            null
        }
        // A blank language setting becomes null.
        val language = settings.asrLanguage.takeUnless { it.isBlank() }
        val render = ActionRender(service, language, terms, null, 1)
        return ActionBinding(render, false, TranscribeLambda(1, null, 1))
    }

    override suspend fun sanitizeTranscript(
        transcript: String,
        language: String,
        terms: List<String>,
        form: FormType,
        tags: Set<String>,
    ): String {
        val settings = settingsStore.loadState()
        val gateEnabled = settings.builtinLexiconEnabled
        val userTerms = readUserTerms()
        // Builtin terms are read only when the builtin lexicon is enabled; packBuiltins follows
        // the same flag.
        val builtinTerms = if (gateEnabled) {
            withContext(Dispatchers.IO) { builtinTermsSource() }
        } else {
            emptyList()
        }
        val layout = withContext(cpuDispatcher) {
            LayoutLinesCoroutine(
                input = language,
                terms = terms,
                userTerms = userTerms,
                builtinTerms = builtinTerms,
                packBuiltins = gateEnabled,
            ).run()
        }
        val rewrite = session.prepareRewriteRequest(
            transcript = transcript,
            language = language,
            recentVisibleTranscript = terms,
            lexiconCues = layout,
            templateOptions = form.options,
            workflowIds = tags,
        )
        return withContext(cpuDispatcher) {
            NoteOrganizer(
                language = language,
                terms = terms,
                rewrite = rewrite,
                lexiconCues = layout,
            ).run()
        }
    }

    private suspend fun readUserTerms(): List<String> = try {
        userTermsSource()
    } catch (failure: CancellationException) {
        throw failure
    } catch (failure: Exception) {
        Log.w("VimeQuickNoteLexicon", "user_terms_read failure=${failure.javaClass.simpleName}")
        emptyList()
    }
}
