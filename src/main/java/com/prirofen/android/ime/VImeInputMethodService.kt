package com.prirofen.android.ime

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ime.ui2.InjectedInputService as BaseInputMethodService
import app.keyboard.ui.NamedThreadFactory
import com.prirofen.android.ime.binding.EditorBinding
import com.prirofen.android.ime.bridge.EditorBridge
import com.prirofen.android.ime.connection.InputConnectionHolder
import com.prirofen.android.ime.connectivity.DefaultNetworkCallback
import com.prirofen.android.ime.connectivity.NetworkStatus
import com.prirofen.android.ime.connectivity.NetworkTransport
import com.prirofen.android.ime.controller.AppVersionStore
import com.prirofen.android.ime.controller.AudioSessionKeeper
import com.prirofen.android.ime.controller.AudioTelemetry
import com.prirofen.android.ime.controller.CommitResult
import com.prirofen.android.ime.controller.DirectInputController
import app.asr.EditorIdentity
import com.prirofen.android.ime.controller.InputTypeClassifier
import com.prirofen.android.ime.controller.LivePreviewController
import com.prirofen.android.ime.controller.LanveVelRuntimeModePolicy
import app.asr.PendingVoiceStore as PendingVoiceRetryStore
import com.prirofen.android.ime.controller.PreviewStopReason
import com.prirofen.android.ime.controller.PreviewTelemetry
import com.prirofen.android.ime.controller.ProviderFactory
import com.prirofen.android.ime.controller.SelectionRange
import com.prirofen.android.ime.controller.VoiceErrorKind
import com.prirofen.android.ime.controller.VoiceInputController
import com.prirofen.android.ime.data.CollectionContext
import com.prirofen.android.ime.data.HapticProfile
import app.settings.GetBaseUrlContinuation
import app.settings.SetupStateRepository as HistorySaveDecisionRepository
import app.settings.ThemeColor as KeyboardTheme
import app.settings.PresetMode
import com.prirofen.android.ime.data.LanveVelRuntimeSettingsRepository
import com.prirofen.android.ime.diagnostics.ImeEvent
import com.prirofen.android.ime.diagnostics.ImeTrace
import app.ime.SelectionAckResult as SelectionOutcome
import app.ime.SelectionAckOutcome as SelectionOutcomeKind
import app.ime.SelectionSnapshot as SelectionState
import app.ime.PendingCallback as SelectionUpdate
import app.ime.FinishReason as TypingLifecycleSignal
import com.prirofen.android.ime.field.InputFieldInfo
import com.prirofen.android.ime.haptics.KeyboardModeRelay
import app.history.dao.DaoHolder as HistoryRepository
import com.prirofen.android.ime.history.ProperNounCandidateCollector
import com.prirofen.android.ime.lexicon.BuiltinLexiconRepository
import com.prirofen.android.ime.lifecycle.ImeLifecycleOwner
import com.prirofen.android.ime.network.NetworkMonitor
import app.presence.CacheStore as AnonymousPresence
import com.prirofen.android.ime.prompt.CleanR1ScenePromptSwitchSource
import app.propernoun.ProperNounRepository as ProperNounCandidateRepository
import com.prirofen.android.ime.quickpanel.QuickPanelTap
import com.prirofen.android.ime.quickpanel.QuickPanelTapTrace
import app.settings.ServiceStateSource as AppSettings
import com.prirofen.android.ime.theme.ImeColors
import com.prirofen.android.ime.tracing.TypingTrace
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtension
import app.settings.KeyboardLayout as TypingLayout
import com.prirofen.android.ime.typing.TypingPanelState
import com.prirofen.android.ime.typing.TypingTraceEvent
import com.prirofen.android.ime.ui.ThemeRepository
import app.lexicon.UserTermRepository
import com.prirofen.android.ime.voice.KeyboardMode
import com.prirofen.android.ime.voice.VoiceMessage
import com.prirofen.android.ime.voice.VoicePhase
import java.io.File
import vibration.HapticFeedback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.ime.ui2.FlowCollectWrapper
import app.ime.ui2.ImeUpdateHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The base service is aliased from InjectedInputService; the repository fields below must hold
 * values by the time onCreate reads them, right after super.onCreate().
 */
class VImeInputMethodService : BaseInputMethodService() {
    /**
     * Assigned in onCreate; onDestroy checks isInitialized before unregistering its callback.
     */
    lateinit var networkMonitor: NetworkMonitor
    lateinit var quickPanelTapTrace: QuickPanelTapTrace
    /**
     * Stays null when the implementation class can't be loaded or built reflectively;
     * onFinishInput and onFinishInputView call their super versions only in that case.
     */
    var fullKeyboardExtension: FullKeyboardDogfoodExtension? = null
    /**
     * Mirrors the extension's panelState and is reset to TypingPanelState(0, false) whenever the
     * input view finishes; the structural policy skips recomposition for equal states.
     */
    val overlayState: MutableState<TypingPanelState> =
        mutableStateOf(TypingPanelState(0, false), structuralEqualityPolicy())

    // Set when a back press was consumed so the matching key-up is swallowed too
    var consumeBackKeyUp = false
    /**
     * Built in onCreate and set to null after its blocking shutdown in onDestroy; callers copy it
     * to a local before use, so it can't turn null mid-method.
     */
    var livePreview: LivePreviewController? = null
    /**
     * Holds at most one preview wind-down; onFinishInputView and onTrimMemory cancel the old job
     * before launching a new one, and onStartInputView cancels it outright.
     */
    var previewIdleJob: Job? = null

    /** The voice haptics switch (the settings' hapticsEnabled). */
    @JvmField
    @Volatile
    var windowVisible = true

    /** The keyboard haptics switch (the settings' keyboardHapticsEnabled). */
    @JvmField
    @Volatile
    var interruptPending = true

    @Volatile
    var quietMode = false

    /** The haptics intensity: Default plays the view's haptic constants, Enhanced the vibrator's own patterns. */
    @JvmField
    @Volatile
    var uiTheme: PresetMode = PresetMode.Default

    /**
     * Written only by the controller-state collector at the end of onCreate; it is true while the
     * phase is in ACTIVE_STATES.
     */
    @Volatile
    var previewEnabled = false

    /** The settings' experimental voice preview switch, as ImeUpdateHandler's settings copy sets it. */
    @JvmField
    @Volatile
    var keyboardReady = false

    /** The settings' voice preview backend (same copy). */
    @JvmField
    @Volatile
    var uiDensity: app.settings.LlmModelPreset? = null

    /** The last settings the copy saw. */
    @JvmField
    @Volatile
    var previewView: app.settings.AppSettings? = null

    @Volatile
    var hapticProfile: HapticProfile = HapticProfile.Baseline

    /**
     * Null until speechSettingsRepository's collectionContext first emits; the proper noun
     * collector reads it through a lambda on each use, so it always sees the latest value.
     */
    @Volatile
    var collectionContext: CollectionContext? = null
    /**
     * Built in onCreate; it is trimmed on destroy and on memory pressure.
     */
    var audioSession: AudioSessionKeeper? = null
    /**
     * A single-thread executor made at construction so both vals can be assigned in init;
     * onDestroy shuts it down after serviceScope is cancelled.
     */
    val audioExecutor: ExecutorService
    /**
     * Runs the audio session's coroutine work on that one executor thread, one task at a time.
     */
    val audioDispatcher: ExecutorCoroutineDispatcher
    /**
     * Holds the controller's onInputViewHidden work; a new hide or a new show cancels the previous
     * job.
     */
    var finishInputViewJob: Job? = null

    /**
     * Set in onCreateInputView and cleared in onDestroy; haptics and the live preview read it
     * through lambdas, so they see whichever view is current.
     */
    @JvmField
    @Volatile
    var inputView: app.ime.ui2.AccentThemeComposeView? = null
    /**
     * Holds the EditorInfo from onStartInput and goes back to null in onFinishInput; the live
     * preview reads it lazily.
     */
    val editorInfoFlow = MutableStateFlow<EditorInfo?>(null)
    /**
     * On a fresh (non-restarting) input view start it first gets null, then the controller's
     * current keyboard mode.
     */
    val keyboardModeRelay = KeyboardModeRelay(1)
    @Suppress("UNCHECKED_CAST")
    val themeFlow = R3.e0_2(KeyboardTheme.DreamBlue) as MutableStateFlow<KeyboardTheme>
    /** The accent theme as the Java settings copy (ImeUpdateHandler kind 0) writes it: [themeFlow]. */
    @JvmField
    val themeState: MutableStateFlow<KeyboardTheme> = themeFlow
    /**
     * Seeded from the editor's initial selection on start, replaced on each onUpdateSelection,
     * cleared on finish; the live preview reads it through a lambda.
     */
    var selection: SelectionRange? = null

    lateinit var anonymousPresence: AnonymousPresence
    lateinit var themeRepository: ThemeRepository
    lateinit var appSettings: AppSettings
    lateinit var providerFactory: ProviderFactory
    lateinit var lanveVelRuntimeModePolicy: LanveVelRuntimeModePolicy
    /**
     * Supplies only the collection context stream; the repository of the same type below is the
     * one handed to the controller.
     */
    lateinit var speechSettingsRepository: LanveVelRuntimeSettingsRepository
    lateinit var lanveVelRuntimeSettingsRepository: LanveVelRuntimeSettingsRepository
    lateinit var historyRepository: HistoryRepository
    lateinit var historySaveDecisionRepository: HistorySaveDecisionRepository
    lateinit var userTermRepository: UserTermRepository
    lateinit var properNounCandidateRepository: ProperNounCandidateRepository
    lateinit var builtinLexiconRepository: BuiltinLexiconRepository
    lateinit var cleanR1ScenePromptSwitchSource: CleanR1ScenePromptSwitchSource
    /**
     * Given to the controller and AppVersionStore; onDestroy cancels serviceScope but never this
     * scope.
     */
    lateinit var historyWriteScope: CoroutineScope
    lateinit var quickNoteStatusSource: app.quicknote2.ControllerStateHolder
    lateinit var lifecycleOwner: ImeLifecycleOwner
    /**
     * SupervisorJob on Main.immediate, so one failing collector doesn't cancel its siblings and
     * dispatch from the main thread runs without a hop.
     */
    lateinit var serviceScope: CoroutineScope
    lateinit var controller: VoiceInputController
    lateinit var directInputController: DirectInputController
    lateinit var properNounCandidateCollector: ProperNounCandidateCollector
    lateinit var haptics: HapticFeedback

    init {
        // The thread factory's argument is passed through as it stands.
        val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(2))
        audioExecutor = executor
        audioDispatcher = audioExecutor.asCoroutineDispatcher()
    }

    /**
     * Drops the controller's pending insertion and republishes editor state, then marks the
     * preview cancelled and clears its pending text. Each lock is taken on its own and never
     * nested. flush and stop run after the preview lock is released. The preview itself gets this
     * method as its cancel callbacks.
     */
    fun cancelVoicePreview() {
        val controller = controller
        synchronized(controller.lock) {
            controller.clearPendingInsertion()
            controller.publishEditorState()
        }
        val preview = livePreview
        if (preview != null) {
            synchronized(preview.lock) {
                preview.cancelled = true
                preview.pendingText = null
            }
            preview.flush()
            preview.stop(PreviewStopReason.UserInput)
        }
    }

    /**
     * Moves to the next input method. If switchToNextInputMethod returns false or throws, the
     * system input method picker is shown instead.
     */
    fun switchInputMethod() {
        val switched = runCatching { switchToNextInputMethod(false) }.getOrDefault(false)
        if (!switched) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showInputMethodPicker()
        }
    }

    @Suppress("DEPRECATION")
    fun applyNavigationBarStyle() {
        // Night mode is read from the current configuration. For example, a uiMode whose night
        // bits equal UI_MODE_NIGHT_YES selects the dark navigation color.
        val uiMode = resources.configuration.uiMode
        val night = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val color = (if (night) ImeColors.NavigationBarDark else ImeColors.NavigationBarLight).toArgb()
        // window is the IME's dialog, and dialog.window is its platform Window; when either is
        // missing, nothing is styled.
        val dialog = window
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.navigationBarColor = color
                if (Build.VERSION.SDK_INT >= 29) {
                    // From API 29 the system may draw a contrast scrim over the bar; turning that
                    // off keeps the exact chosen color.
                    dialogWindow.isNavigationBarContrastEnforced = false
                }
                val decorView = dialogWindow.decorView ?: return
                // In light mode the light-navigation-bar flag is added so the bar's icons turn
                // dark; in night mode only that bit is cleared, and the other flags are kept.
                decorView.systemUiVisibility = if (!night) {
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    }

    /**
     * Commits text through the direct controller's current editor. The result is Committed only
     * when commitText returns true; a missing editor or connection gives Failed, and this method
     * never returns Ignored. After a successful non-empty commit, Latin letters feed the proper
     * noun collector. Haptics then signal the outcome.
     */
    fun commitDirectText(text: String, tap: QuickPanelTap?): CommitResult {
        if (tap != null) {
            quickPanelTapTrace
        }
        val direct = directInputController
        val editor = direct.editor
        val result: CommitResult
        if (editor == null) {
            result = CommitResult.Failed
        } else {
            // The cast relies on onStartInput always wrapping the connection in an
            // InputConnectionHolder.
            val connection = (editor.target as InputConnectionHolder).connection
            result = if (connection?.commitText(text, 1) == true) {
                CommitResult.Committed
            } else {
                CommitResult.Failed
            }
            if (result == CommitResult.Committed) {
                val collector = direct.collector
                if (collector != null && text.isNotEmpty()) {
                    val context = collector.currentContext()
                    val buffer = collector.buffer
                    if (context == null) {
                        // With no collection context, any carried-over letters are thrown away
                        // instead of being submitted later.
                        buffer.setLength(0)
                    } else {
                        // Latin letter runs are collected as proper noun candidates
                        val words = ArrayList<String>()
                        // Letters build up in the shared buffer across commits. For example, with
                        // "Ab" left over and text "c de!", words becomes ["Abc", "de"]. A trailing
                        // run such as "xy" in "ok xy" stays buffered for the next commit, or for
                        // onFinishInput to flush.
                        for (ch in text) {
                            if (ch in 'A'..'Z' || ch in 'a'..'z') {
                                buffer.append(ch)
                            } else if (buffer.isNotEmpty()) {
                                words.add(buffer.toString())
                                buffer.setLength(0)
                            }
                        }
                        if (words.isNotEmpty()) {
                            collector.submit(words, context)
                        }
                    }
                }
            }
        }
        // Ignored and Failed play the same voice-start cue; only a real commit plays the key tap.
        when (result) {
            CommitResult.Committed -> haptics.performKeyboardTap()
            CommitResult.Ignored -> haptics.performVoiceStart()
            CommitResult.Failed -> haptics.performVoiceStart()
        }
        return result
    }

    fun openMainActivity(navTarget: String) {
        val intent = Intent()
        // The component is named explicitly inside this package, and nav_target tells the activity
        // where to go.
        intent.setClassName(packageName, "com.prirofen.android.MainActivity")
        intent.putExtra("nav_target", navTarget)
        // NEW_TASK is needed when starting an activity from a service context; SINGLE_TOP with
        // CLEAR_TOP reuses an existing instance at the top of its task instead of stacking a new
        // one. A failed start is swallowed by runCatching.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        runCatching { startActivity(intent) }
    }

    override fun onComputeInsets(outInsets: InputMethodService.Insets?) {
        super.onComputeInsets(outInsets)
        if (outInsets != null) {
            // Setting the content top to the visible top makes the app lay out against the whole
            // visible keyboard area.
            outInsets.contentTopInsets = outInsets.visibleTopInsets
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fields = mapOf(
            "orientation" to newConfig.orientation,
            "screenWidthDp" to newConfig.screenWidthDp,
            "screenHeightDp" to newConfig.screenHeightDp,
        )
        // Records orientation, size and the voice phase, then restyles the bar and relayouts the
        // view, since the day/night mode or size may have changed.
        ImeTrace.record(
            ImeEvent.ConfigurationChanged,
            fields = fields,
            state = mapOf("state" to controller.state.value.phase.name),
        )
        applyNavigationBarStyle()
        inputView?.requestLayout()
    }

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        // Registered as the first step after super.onCreate(); onDestroy removes it.
        instances.add(this)
        anonymousPresence.start()
        ImeTrace.record(ImeEvent.ImeCreate)
        // The owner restores with no saved bundle before reaching CREATED; the input view later
        // attaches this owner to its view tree.
        val owner = ImeLifecycleOwner()
        owner.savedStateRegistryController.performRestore(null)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleOwner = owner
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val monitor = NetworkMonitor()
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        monitor.connectivityManager = connectivityManager
        // The first network status is read synchronously from the active network. Example: Wi-Fi
        // that has internet but is unvalidated gives NetworkStatus(true, false, Wifi). No active
        // network or no capabilities gives Disconnected. Any exception gives Unknown.
        val seeded = runCatching {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                NetworkStatus.Disconnected
            } else {
                val capabilities = monitor.connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities == null) {
                    NetworkStatus.Disconnected
                } else {
                    val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    // When a network reports several transports, Wi-Fi wins over Ethernet, and
                    // Ethernet over cellular.
                    val transport = when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTransport.Wifi
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTransport.Ethernet
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTransport.Cellular
                        else -> NetworkTransport.Other
                    }
                    NetworkStatus(hasInternet, hasInternet && validated, transport)
                }
            }
        }.getOrElse { error ->
            Log.w("VImeNetwork", "seedStatus failed, falling back to UNKNOWN", error)
            NetworkStatus.Unknown
        }
        // The flow is seeded before the callback is registered, so status has a value even when
        // registration fails below.
        val mutableStatus = MutableStateFlow(seeded)
        monitor.mutableStatus = mutableStatus
        monitor.status = mutableStatus.asStateFlow()
        val callback = DefaultNetworkCallback(monitor)
        monitor.callback = callback
        // A registration failure is only logged; onCreate goes on with the seeded status.
        runCatching { monitor.connectivityManager.registerDefaultNetworkCallback(callback) }
            .exceptionOrNull()
            ?.let { error -> Log.w("VImeNetwork", "registerDefaultNetworkCallback failed", error) }
        networkMonitor = monitor

        // Collects eagerly in serviceScope so the controller reads the current save decision at
        // once; until the first emission the value is GetBaseUrlContinuation.
        val saveDecision = historySaveDecisionRepository.stateFlow.stateIn(
            serviceScope,
            SharingStarted.Eagerly,
            GetBaseUrlContinuation,
        )
        directInputController = DirectInputController()
        // The context lambda reads the volatile field on each call, and the clock is wall time in
        // milliseconds.
        val collector = ProperNounCandidateCollector(
            scope = serviceScope,
            repository = properNounCandidateRepository,
            contextProvider = { collectionContext },
            clock = { System.currentTimeMillis() },
        )
        // One collector instance is shared by the direct controller, this field and the voice
        // controller.
        directInputController.collector = collector
        properNounCandidateCollector = collector

        // Both lambdas read the current connection and EditorInfo when called, so the bridge
        // follows editor switches without being rebuilt.
        val bridge = EditorBridge({ currentInputConnection }, 10, { currentInputEditorInfo })
        // Two of the preview's callbacks route to cancelVoicePreview; others open the main
        // activity, commit text without a quick panel tap, and read the view, the selection and
        // the EditorInfo lazily.
        livePreview = LivePreviewController(
            bridge,
            { cancelVoicePreview() },
            serviceScope,
            Dispatchers.Main.immediate,
            Dispatchers.Default,
            PreviewTelemetry::record,
            { inputView },
            { navTarget: String -> openMainActivity(navTarget) },
            { text: String -> commitDirectText(text, null) },
            { cancelVoicePreview() },
            { selection },
            providerFactory.engineSelector,
            { editorInfoFlow.value },
        )
        // The recorder is made through the factory lambda, and the session's work runs on the
        // single audio thread.
        audioSession = AudioSessionKeeper(
            { providerFactory.createRecorder() },
            serviceScope,
            audioDispatcher,
            { System.currentTimeMillis() },
            AudioTelemetry::record,
        )

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // API 28 added the long version code; older releases use the int field.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        // Built last among the parts because it takes the network status, live preview, audio
        // session and collector made above.
        controller = VoiceInputController(
            serviceScope,
            { currentInputConnection },
            providerFactory,
            lanveVelRuntimeSettingsRepository,
            historyRepository,
            saveDecision,
            userTermRepository,
            builtinLexiconRepository,
            cleanR1ScenePromptSwitchSource,
            { clipboard.primaryClip },
            directInputController,
            networkMonitor.status,
            PendingVoiceRetryStore(File(cacheDir, "pending_voice_retry")),
            historyWriteScope,
            AppVersionStore(filesDir, historyWriteScope, versionCode),
            livePreview,
            audioSession,
            properNounCandidateCollector,
            lanveVelRuntimeModePolicy,
        )
        controller.voice.clipboard = app.asr.ClipboardAccess(clipboard)
        @Suppress("UNCHECKED_CAST")
        controller.localCleanup = app.ime.ui2.VoiceActionHandler(this, 0) as (String) -> String
        // Keeps themeFlow in step with the theme repository; the view and the extension observe
        // themeFlow instead of the repository.
        serviceScope.launch {
            themeRepository.theme.collect { themeFlow.value = it }
        }
        serviceScope.launch {
            // Haptics reads windowVisible through its lambda on each feedback, so a settings
            // change applies at once.
            appSettings.hapticsEnabled.collect { windowVisible = it }
        }
        // The settings copy, the voice session's phases (telemetry and haptics) and its errors (a
        // toast) go to the service's collectors, as FlowCollectWrapper maps them.
        serviceScope.launch {
            appSettings.stateFlow().collect(ImeUpdateHandler(this@VImeInputMethodService, 0))
        }
        serviceScope.launch {
            // distinctUntilChanged skips repeated equal mapped values, so each handler runs only
            // on real changes.
            FlowCollectWrapper(R3.K_2(controller.voice.uiState), 0).distinctUntilChanged()
                .collect(ImeUpdateHandler(this@VImeInputMethodService, 1))
        }
        serviceScope.launch {
            FlowCollectWrapper(R3.K_2(controller.voice.uiState), 1).distinctUntilChanged()
                .collect(ImeUpdateHandler(this@VImeInputMethodService, 2))
        }
        // The session's notices (a dictation stopped by its silence or its length) are toasts.
        serviceScope.launch {
            controller.voice.notices.collect(ImeUpdateHandler(this@VImeInputMethodService, 3))
        }
        // Every lambda reads its field when feedback is played, so later writes by the collectors
        // take effect without rebuilding haptics.
        haptics = HapticFeedback(
            this,
            T3.c_2(serviceScope.coroutineContext),
            C3.a_2 { inputView },
            C3.a_2 { windowVisible },
            C3.a_2 { interruptPending },
            C3.a_2 { uiTheme },
        )
        quickPanelTapTrace = QuickPanelTapTrace()
        // The extension is created reflectively so builds without it keep working
        fullKeyboardExtension = runCatching {
            val constructor = Class.forName("com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl").getDeclaredConstructor(Context::class.java)
            // Making the constructor accessible lets a non-public constructor be used; any failure
            // while loading or building leaves the extension null.
            constructor.isAccessible = true
            constructor.newInstance(applicationContext) as FullKeyboardDogfoodExtension
        }.getOrNull()
        serviceScope.launch {
            // Feeds the field the proper noun collector reads.
            speechSettingsRepository.collectionContext.collect { collectionContext = it }
        }
        val extension = fullKeyboardExtension
        if (extension != null) {
            extension.onSwitchInputMethod = { switchInputMethod() }
            // The layout picker's pick becomes the settings' Chinese layout, which reaches the keyboard below.
            (fullKeyboardExtension as com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl).cleanupHandle = { method: Any? ->
                val layout = if (method == app.ime.InputMethod.NineGrid) TypingLayout.NineGrid else TypingLayout.Qwerty
                serviceScope.launch { appSettings.editState(app.asr.ActionLambda(19, layout) as (app.settings.AppSettings) -> app.settings.AppSettings) }
            }
            serviceScope.launch {
                // Pushes the current theme first and then each change, because themeFlow is a
                // StateFlow.
                themeFlow.collect { extension.applyTheme(it) }
            }
            serviceScope.launch {
                extension.panelState.collect { overlayState.value = it }
            }
            // The settings' spelling (fuzzy pairs, layout) and learning switches reach the keyboard as they change.
            val keyboard = extension as app.keyboard.ui.Releasable
            serviceScope.launch {
                app.keyboard.ui.SwitchingFlowCollector(R3.f_2.of(appSettings.stateFlow()), 1).distinctUntilChanged()
                    .collect(app.ime.ui2.SettingsCollector(keyboard, 0))
            }
            serviceScope.launch {
                app.keyboard.ui.SwitchingFlowCollector(R3.f_2.of(appSettings.stateFlow()), 0).distinctUntilChanged()
                    .collect(app.ime.ui2.SettingsCollector(keyboard, 1))
            }
        }
        serviceScope.launch {
            // previewEnabled is true exactly while the phase is one of ACTIVE_STATES.
            controller.state.collect { state -> previewEnabled = state.phase in ACTIVE_STATES }
        }
    }

    /**
     * Builds a fresh Compose view on each call. It sets the lifecycle and saved-state owners on
     * the view tree, where Compose looks them up, and stores it as inputView, replacing any
     * earlier view.
     */
    override fun onCreateInputView(): View {
        applyNavigationBarStyle()
        // The keyboard: the accent theme's view composing the IME's root content (ImeContentLambda's root kind).
        val view = app.ime.ui2.AccentThemeComposeView(this, lifecycleOwner, themeFlow as R3.e0_2, Z.a_2(-1193443532, true, app.quicknote2.ImeContentLambda(4, this)))
        view.setViewTreeLifecycleOwner(lifecycleOwner)
        view.setTag(2131296445, lifecycleOwner)
        view.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        inputView = view
        return view
    }

    /**
     * Teardown runs in this order: close the extension; drop the pending insertion; cancel
     * capture; stop the preview; abandon the session; turn keep-alive off; cancel the jobs; trim
     * audio; shut the preview down; cancel the scope; shut the audio thread; unregister the
     * network callback; destroy the lifecycle; forget the view.
     */
    override fun onDestroy() {
        ImeTrace.record(ImeEvent.ImeDestroy, state = mapOf("state" to controller.state.value.phase.name))
        fullKeyboardExtension?.close()
        fullKeyboardExtension = null
        val controller = controller
        synchronized(controller.lock) {
            controller.clearPendingInsertion()
        }
        controller.cancelCapture()
        controller.previewController?.stop(PreviewStopReason.Detached)
        controller.abandonSession("service_destroy")
        controller.setKeepAlive(false)
        previewIdleJob?.cancel()
        finishInputViewJob?.cancel()
        audioSession?.trim()
        val preview = livePreview
        if (preview != null) {
            // runBlocking holds the calling thread until the preview's suspending shutdown
            // returns, and this happens before serviceScope is cancelled.
            runBlocking { preview.shutdown() }
        }
        livePreview = null
        serviceScope.coroutineContext[Job]?.cancel()
        serviceScope.cancel()
        audioExecutor.shutdown()
        // Guards the case where onCreate stopped before networkMonitor was assigned; an unregister
        // failure is ignored.
        if (this::networkMonitor.isInitialized) {
            val monitor = networkMonitor
            runCatching { monitor.connectivityManager.unregisterNetworkCallback(monitor.callback) }
        }
        val owner = lifecycleOwner
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Clears the owner's store after ON_DESTROY.
        owner.store.clear()
        inputView = null
        instances.remove(this)
        super.onDestroy()
    }

    override fun onEvaluateFullscreenMode(): Boolean = false

    /**
     * Detaches everything tied to the editor that just closed. The extension gets the signal and
     * detaches. The controller stops capture, preview, audio and the session, then drops its
     * binding. Leftover collector letters are flushed, the retry is cleared, and the UI and
     * commit, undo and rewrite state are reset.
     */
    override fun onFinishInput() {
        selection = null
        ImeTrace.record(ImeEvent.FinishInput)
        editorInfoFlow.value = null
        val extension = fullKeyboardExtension
        if (extension != null) {
            val impl = extension
            impl.onLifecycleSignal(TypingLifecycleSignal.FinishInput)
            impl.detach()
        }
        val controller = controller
        synchronized(controller.lock) {
            controller.clearPendingInsertion()
        }
        controller.cancelCapture()
        controller.previewController?.stop(PreviewStopReason.Detached)
        controller.audioSession?.release()
        controller.abandonSession("detach_editor")
        synchronized(controller.lock) {
            controller.editorBinding = null
            controller.fieldInfo = null
            controller.voice.inputConnection = null
            val direct = controller.directInput
            direct.editor = null
            // The buffered letters are flushed as one word. Example: a buffer holding "Hel"
            // becomes submit(["Hel"]) when a context exists. The buffer is emptied before the
            // context check, so with no context the letters are lost.
            val collector = direct.collector
            if (collector != null) {
                val buffer = collector.buffer
                if (buffer.isNotEmpty()) {
                    val word = buffer.toString()
                    buffer.setLength(0)
                    val context = collector.currentContext()
                    if (context != null) {
                        collector.submit(listOf(word), context)
                    }
                }
            }
            // Republished inside the lock, so observers see the binding removed together with the
            // cleared fields.
            controller.publishEditorState()
        }
        controller.clearPendingRetry("detach_editor")
        val uiState = controller.mutableState
        // Layout returns to the controller defaults, the panel collapses, the editor unlocks and
        // any toast goes away.
        uiState.value = uiState.value.copy(
            layout = controller.defaults.layout,
            panelExpanded = false,
            editorLocked = false,
            toast = null,
        )
        controller.pendingCommitText = null
        controller.pendingCommitRange = null
        controller.lastCommittedText = null
        controller.lastCommitRange = null
        // The retry panel is dismissed only if it is showing.
        if (controller.retryPanelVisible) {
            controller.dismissRetryPanel()
        }
        controller.undoText = null
        controller.undoRange = null
        controller.rewriteSource = null
        controller.rewriteTarget = null
        controller.rewriteJob = null
        controller.enhanceRequestId = null
        controller.resetTransientState()
        // The base implementation runs only when no extension is loaded.
        if (fullKeyboardExtension == null) {
            super.onFinishInput()
        }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        ImeTrace.record(ImeEvent.FinishInputView, flags = mapOf("finishingInput" to finishingInput))
        finishInputViewJob?.cancel()
        // The hide work runs as a job, so a quick reshow can cancel it in onStartInputView.
        finishInputViewJob = serviceScope.launch { controller.onInputViewHidden() }
        val preview = livePreview
        if (preview != null) {
            previewIdleJob?.cancel()
            // The preview is asked to stop once idle, instead of being stopped outright, in case
            // the view comes back.
            previewIdleJob = serviceScope.launch { preview.stopWhenIdle() }
        }
        overlayState.value = TypingPanelState(0, false)
        val extension = fullKeyboardExtension
        if (extension != null) {
            extension.onLifecycleSignal(TypingLifecycleSignal.FinishInputView)
        }
        // PAUSE and then STOP mirror the START and RESUME sent in onStartInputView.
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        if (fullKeyboardExtension == null) {
            super.onFinishInputView(finishingInput)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first Back press counts (repeatCount 0), and only while the extension has a
        // view attached.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val extension = fullKeyboardExtension
            if (extension != null) {
                val impl = extension
                if (impl.attachedView != null) {
                    val session = impl.session
                    // Back closes an open explorer instead of hiding the keyboard (not while an input is in flight)
                    if (session.stateFlow.value.candidateExplorerExpanded && session.setQuickMode(false)) {
                        consumeBackKeyUp = true
                        // Tracking the press pairs it with its key-up, which onKeyUp then consumes
                        // through the flag.
                        event.startTracking()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && consumeBackKeyUp) {
            consumeBackKeyUp = false
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Binds a new editor. It builds field info and a fresh binding with its identity. Under the
     * lock it moves or drops a pending insertion and decides whether in-flight processing must be
     * invalidated, then publishes the binding. Next it shows either an interrupted error or the
     * attached state, and resumes, moves or clears a pending retry. It republishes at the end.
     */
    override fun onStartInput(info: EditorInfo?, restarting: Boolean) {
        super.onStartInput(info, restarting)
        val extension = fullKeyboardExtension
        if (extension != null) {
            extension.attach(info, currentInputConnection)
        }
        ImeTrace.record(
            ImeEvent.StartInput,
            flags = mapOf("restarting" to restarting, "editorInfoPresent" to (info != null)),
        )
        editorInfoFlow.value = info
        // Initial selection values can be -1 when the editor doesn't know them; they are stored as
        // given.
        selection = if (info != null) SelectionRange(info.initialSelStart, info.initialSelEnd) else null
        val fieldInfo = if (info == null) {
            // With no EditorInfo the field has an empty package and type 0, and is not sensitive.
            InputFieldInfo("", 0, 0, false)
        } else {
            val packageName = info.packageName ?: ""
            val inputType = info.inputType
            val imeOptions = info.imeOptions
            val typeClass = inputType and InputType.TYPE_MASK_CLASS
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            // && binds tighter than ||, so a field is sensitive when it is a text password variant
            // or a numeric password. Example: TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD is
            // sensitive; TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_EMAIL_ADDRESS is not.
            val sensitive = typeClass == InputType.TYPE_CLASS_TEXT &&
                (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                    variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                typeClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            InputFieldInfo(packageName, inputType, imeOptions, sensitive)
        }
        // A fresh binding is made each time, and its identity hash is part of EditorIdentity, so
        // identities from separate starts differ; matchesFormat decides whether a restart keeps the
        // same field.
        val binding = EditorBinding(this, 9, InputConnectionHolder(currentInputConnection))
        val controller = controller
        val identity = EditorIdentity(
            System.identityHashCode(binding),
            fieldInfo.inputType,
            fieldInfo.imeOptions,
            fieldInfo.packageName,
            fieldInfo.sensitive,
        )
        synchronized(controller.lock) {
            val pending = controller.pendingInsertion
            // A pending insertion aimed at another editor is dropped before the new binding is
            // published; a restart of the same field moves it to the new identity.
            if (pending != null && pending.editor != identity) {
                if (restarting && pending.editor.matchesFormat(identity)) {
                    controller.pendingInsertion = pending.copy(editor = identity)
                } else {
                    controller.clearPendingInsertion()
                }
            }
        }
        // The previous field's input type is read before the binding is replaced further down.
        val previousInputType = synchronized(controller.lock) {
            controller.fieldInfo?.inputType
        }
        val inputType = fieldInfo.inputType
        // Every fresh start, and every start with no earlier field, counts as a change. A restart
        // counts as a change only when the type category differs: for example, text to number is
        // true, one text variant to another is false.
        val fieldChanged = if (previousInputType != null && restarting) {
            InputTypeClassifier.categoryOf(previousInputType) != InputTypeClassifier.categoryOf(inputType)
        } else {
            true
        }
        var invalidated = false
        synchronized(controller.lock) {
            val error = controller.mutableState.value.error
            // This check runs only after an ASR processing failure, or when a generation was
            // already invalidated. Three cases follow. No processing editor while a job runs and
            // nothing is invalidated: only the processing target is dropped. A different editor on
            // a restart with a matching format: the processing is adopted. Any other different
            // editor: the generation is bumped and invalidated is set. The same identity changes
            // nothing.
            if (error?.kind == VoiceErrorKind.AsrProcessingFailure || controller.invalidatedGeneration != null) {
                val processing = controller.processingEditor
                if (processing == null && controller.processingJob != null && controller.invalidatedGeneration == null) {
                    controller.processingTarget = null
                } else if (processing != identity) {
                    if (restarting && processing != null && processing.matchesFormat(identity)) {
                        controller.processingEditor = identity
                    } else {
                        controller.invalidatedGeneration = controller.generationCounter.incrementAndGet()
                        invalidated = true
                    }
                }
            }
            // The binding, field info, voice connection and direct editor are swapped in one
            // locked step, so readers never see a mix of old and new.
            controller.editorBinding = binding
            controller.fieldInfo = fieldInfo
            controller.voice.inputConnection = binding.target as InputConnectionHolder
            val direct = controller.directInput
            direct.editor = binding
        }
        controller.syncEditorBinding()
        val prefetch = controller.prefetchJob
        // A cancelled prefetch restarts only when the controller is idle with a blank draft and no
        // error.
        if (prefetch != null && prefetch.isCancelled && controller.draftText.isBlank() &&
            controller.mutableState.value.phase == VoicePhase.Idle && controller.mutableState.value.error == null
        ) {
            controller.startPrefetch()
        }
        // On invalidation, processing is aborted and the retry is cleared. The field gets an
        // interrupted error, whose retry panel shows only when the field category stayed the same.
        // The error clears after 2500 ms.
        if (invalidated) {
            controller.abortProcessing()
            controller.clearPendingRetry("processing_editor_invalidated")
            controller.logRetry("voice_retry_processing_invalidated", mapOf("reason" to "editor_changed"))
            val message = VoiceMessage(
                "INPUT_INTERRUPTED",
                "\u672c\u6b21\u8bed\u97f3\u5df2\u4fdd\u5b58",
                "\u56de\u5230\u6587\u672c\u6846\u540e\u70b9\u51fb\u9ea6\u514b\u98ce\u91cd\u8bd5",
            )
            // The visibility is captured inside the update lambda and applied only if the lambda
            // actually ran.
            var retryPanelVisible: Boolean? = null
            VoiceInputController.updateState(controller.mutableState) { state ->
                retryPanelVisible = !fieldChanged
                controller.interruptedState(state, fieldInfo, message)
            }
            val visible = retryPanelVisible
            if (visible != null) {
                controller.retryPanelVisible = visible
            }
            controller.emitEvent("error", mapOf("errorCode" to "INPUT_INTERRUPTED"))
            controller.scheduleErrorClear(2500L)
        } else {
            VoiceInputController.updateState(controller.mutableState) { state -> controller.attachedState(state) }
        }
        // A retry with no editor adopts this one and resumes. The same identity resumes. A restart
        // with a matching format moves the retry and resumes. Any other editor clears it.
        val retry = controller.pendingRetry
        if (retry != null) {
            val retryEditor = retry.editor
            if (retryEditor == null) {
                controller.pendingRetry = retry.copy(editor = identity)
                controller.resumePendingRetry()
            } else if (retryEditor == identity) {
                controller.resumePendingRetry()
            } else if (restarting && retryEditor.matchesFormat(identity)) {
                controller.pendingRetry = retry.copy(editor = identity)
                controller.resumePendingRetry()
            } else {
                controller.clearPendingRetry("editor_changed")
            }
        }
        // Skipped after invalidation, so the interrupted error isn't overwritten by the ready
        // state.
        if (!invalidated) {
            controller.restoreReadyState()
            controller.applyFieldInfo(fieldInfo, fieldChanged)
        }
        controller.publishEditorState()
    }

    /**
     * Shows the view. It resumes the lifecycle, cancels the hide work queued by onFinishInputView
     * and, on a fresh start, resets the mode relay and applies the field. It attaches the
     * extension if it has no editor yet, and it may finish a composition left by the letters view.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        ImeTrace.record(
            ImeEvent.StartInputView,
            flags = mapOf("restarting" to restarting, "editorInfoPresent" to (info != null)),
        )
        var layout: TypingLayout? = null
        applyNavigationBarStyle()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        previewIdleJob?.cancel()
        previewIdleJob = null
        finishInputViewJob?.cancel()
        finishInputViewJob = null
        if (!restarting) {
            // Fresh starts emit null first, so observers see a mode change even when the mode
            // emitted afterwards is the same as before.
            keyboardModeRelay.emit(null)
        }
        val controller = controller
        controller.publishEditorState()
        if (!restarting) {
            val uiState = controller.mutableState
            uiState.value = uiState.value.copy(editorLocked = false)
            val fieldInfo = controller.fieldInfo
            // No field info dismisses the retry panel; a type with no category is reported as
            // unsupported; any other type is applied as a changed field.
            if (fieldInfo == null) {
                controller.dismissRetryPanel()
            } else if (InputTypeClassifier.categoryOf(fieldInfo.inputType) == null) {
                controller.onUnsupportedField()
            } else {
                controller.applyFieldInfo(fieldInfo, true)
            }
        }
        if (!restarting) {
            keyboardModeRelay.emit(this.controller.state.value.keyboardMode)
        }
        val extension = fullKeyboardExtension
        if (extension != null) {
            val connection = currentInputConnection
            val impl = extension
            // Attaches only when onStartInput didn't already give the extension an editor and a
            // connection exists now.
            if (impl.currentEditor == null && connection != null) {
                impl.attach(info, connection)
            }
        }
        val mode = this.controller.state.value.keyboardMode
        if (mode != null) {
            val typingExtension = fullKeyboardExtension
            if (typingExtension != null) {
                layout = typingExtension.resolveLayout(info, currentInputConnection)
            }
        }
        // Runs when the mode is not Letters or a layout was resolved. Example: Letters mode with a
        // null layout skips it. When the view had shown pending letters that still form a
        // composition, the flag is cleared and the composition is finished in the editor.
        if (mode != KeyboardMode.Letters || layout != null) {
            val view = inputView
            if (view != null && view.renderedPendingLetters && view.hasComposition) {
                view.renderedPendingLetters = false
                currentInputConnection?.finishComposingText()
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // From TRIM_MEMORY_RUNNING_LOW upwards, except TRIM_MEMORY_UI_HIDDEN
        if (level >= 10 && level != 20) {
            finishInputViewJob?.cancel()
            audioSession?.trim()
            val preview = livePreview ?: return
            previewIdleJob?.cancel()
            // Without a live preview, the method returns after trimming audio.
            previewIdleJob = serviceScope.launch { preview.trimMemory(level) }
        }
    }

    /**
     * Each selection change goes in turn to the extension's tracker and coalescer, the live
     * preview's composing checks, and the controller's pending insertion and composing
     * reconciliation; the controller step can return early.
     */
    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int,
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        selection = SelectionRange(newSelStart, newSelEnd)
        val extension = fullKeyboardExtension
        if (extension != null) {
            val impl = extension
            val editor = impl.currentEditor
            if (editor != null) {
                val session = impl.session
                val hadPendingEdits = session.hasPendingText()
                val registry = impl.editorStates
                val editorState = registry.states[editor]
                // An all-empty update while a reset is awaited is left to the reset
                if (editorState == null || !hadPendingEdits || !editorState.awaitingReset ||
                    editorState.pendingReset == null || editorState.tracker.countPending() != 0 ||
                    newSelStart != -1 || newSelEnd != -1 || candidatesStart != -1 || candidatesEnd != -1
                ) {
                    val current = registry.states[editor]
                    val outcome: SelectionOutcome? = if (current == null) {
                        null
                    } else {
                        // Values below -1 are clamped, so -5 becomes -1 and matches the editor's
                        // "unknown".
                        val update = SelectionState(
                            newSelStart.coerceAtLeast(-1),
                            newSelEnd.coerceAtLeast(-1),
                            candidatesStart.coerceAtLeast(-1),
                            candidatesEnd.coerceAtLeast(-1),
                        )
                        val tracker = current.tracker
                        // An update identical to the last one, with nothing pending, is reported
                        // as a duplicate and acknowledges no sequences.
                        if (tracker.pendingEntries.size == 0 && update == current.lastSelection) {
                            SelectionOutcome(SelectionOutcomeKind.DuplicateIgnored, emptyList<Long>())
                        } else {
                            tracker.acknowledgeSelection(editor.generation, update, false)
                        }
                    }
                    if (outcome != null) {
                        val kind = outcome.outcome
                        // The pending selection is kept only when the update acknowledges the
                        // keyboard's own edit.
                        if (kind != SelectionOutcomeKind.SelfAcknowledged) {
                            session.clearPendingSelection()
                        }
                        val hasPendingEdits = session.hasPendingText()
                        val latest = registry.states[editor]
                        // The last sequence issued is nextSequence minus one; with no state it is
                        // 0.
                        val sequence = if (latest != null) latest.tracker.nextSequence - 1L else 0L
                        val update = SelectionUpdate(newSelStart, newSelEnd, candidatesStart, candidatesEnd)
                        val coalescer = impl.selectionCoalescer
                        val acknowledged = outcome.acknowledgedSequences as List<Long>
                        val deferred = coalescer.deferred
                        val listener = coalescer.listener
                        val updates: List<SelectionUpdate>
                        // With nothing deferred, an external edit arriving while edits are pending
                        // and the coalescer is attached more than once is held back, and nothing
                        // is applied. With something deferred, a self-acknowledgement of a
                        // sequence at or past the deferred one drops it. Example: deferredSequence
                        // 7 with acknowledged [5, 8] resolves on 8; with [5, 6] both updates are
                        // applied.
                        if (deferred == null) {
                            if (coalescer.attachCount > 1 && hasPendingEdits && kind == SelectionOutcomeKind.ExternalEdit) {
                                coalescer.deferred = update
                                coalescer.deferredSequence = sequence
                                try {
                                    // Listener exceptions are swallowed so the coalescer's state
                                    // change still completes.
                                    listener.onDeferred(update)
                                } catch (e: Throwable) {
                                }
                                updates = emptyList()
                            } else {
                                updates = listOf(update)
                            }
                        } else {
                            val resolved = if (kind == SelectionOutcomeKind.SelfAcknowledged) {
                                acknowledged.filter { it >= coalescer.deferredSequence }.firstOrNull()
                            } else {
                                null
                            }
                            if (resolved != null) {
                                coalescer.deferred = null
                                try {
                                    listener.onFlushed()
                                } catch (e: Throwable) {
                                }
                                updates = listOf(update)
                            } else {
                                coalescer.deferred = null
                                updates = listOf(deferred, update)
                            }
                        }
                        if (updates.size == 2) {
                            // With two updates, the deferred one is applied first and its result
                            // is marked as CallbackResolved in the typing trace.
                            TypingTrace.mark(TypingTraceEvent.CallbackResolved, impl.applySelection(updates[0]))
                            impl.applySelection(updates[1])
                        } else {
                            for (pendingUpdate in updates) {
                                impl.applySelection(pendingUpdate)
                            }
                        }
                    } else {
                        // No editor state means no outcome; only the pending selection is cleared.
                        session.clearPendingSelection()
                    }
                }
            }
        }
        val preview = livePreview
        if (preview != null) {
            run previewCheck@{
                var cancelled = false
                synchronized(preview.lock) {
                    // The pending text is dropped when the selection moved, or when a preview is
                    // showing and the cursor left the composing end. Example: candidatesEnd 10
                    // with a new selection of 10..10 stays attached; 4..4 detaches. A
                    // candidatesEnd of -1 never counts as detached.
                    val selectionMoved = oldSelStart != newSelStart || oldSelEnd != newSelEnd
                    val composingDetached =
                        candidatesEnd >= 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)
                    if (preview.pendingText != null && selectionMoved || preview.previewing && composingDetached) {
                        preview.cancelled = true
                        preview.pendingText = null
                        cancelled = true
                    }
                }
                // flush runs outside the lock, as in cancelVoicePreview.
                if (cancelled) {
                    preview.flush()
                }
                val composingLost: Boolean
                synchronized(preview.lock) {
                    // Composing tracking applies only to an active, previewing session that isn't
                    // finishing.
                    if (preview.session == null || !preview.active || preview.finishing || !preview.previewing) {
                        return@previewCheck
                    }
                    // A present composing span is recorded and marked as seen.
                    if (candidatesStart >= 0 || candidatesEnd >= 0) {
                        preview.composingSeen = true
                        preview.composingStart = candidatesStart
                        preview.composingEnd = candidatesEnd
                        return@previewCheck
                    }
                    // Losing the span counts only after one was seen; updates that never had a
                    // span change nothing.
                    composingLost = preview.composingSeen
                }
                if (composingLost) {
                    preview.reporter.report("preview_composing_lost", emptyMap())
                    synchronized(preview.lock) {
                        preview.cancelled = true
                        preview.pendingText = null
                    }
                    preview.flush()
                    preview.stop(PreviewStopReason.UserInput)
                }
            }
        }
        val controller = controller
        synchronized(controller.lock) {
            // While selection updates are suspended, the method returns before touching the
            // pending insertion or publishing.
            if (controller.selectionUpdatesSuspended) {
                return
            }
            val pending = controller.pendingInsertion
            if (pending != null) {
                // A pending insertion becomes applied the first time the selection matches it.
                // Once applied, any later mismatch clears it; a mismatch before it was applied
                // keeps it waiting.
                if (controller.selectionMatches(pending)) {
                    if (!pending.applied) {
                        controller.pendingInsertion = pending.copy(applied = true)
                    }
                } else if (pending.applied) {
                    controller.clearPendingInsertion()
                }
            }
            controller.publishEditorState()
            // While a selection sync is awaited, composing reconciliation is skipped.
            if (controller.mutableState.value.awaitingSelectionSync) {
                return
            }
        }
        if (controller.composingTracker.isActive()) {
            val binding: EditorBinding?
            val identity: EditorIdentity?
            synchronized(controller.lock) {
                binding = controller.editorBinding
                identity = controller.currentEditorIdentity()
            }
            if (controller.composingTracker.reconcile(binding, identity)) {
                val uiState = controller.mutableState
                uiState.value = uiState.value.copy(composingVisible = false, awaitingSelectionSync = false)
            }
        }
    }

    override fun onWindowHidden() {
        ImeTrace.record(ImeEvent.WindowHidden, state = mapOf("state" to controller.state.value.phase.name))
        consumeBackKeyUp = false
        val extension = fullKeyboardExtension
        if (extension != null) {
            extension.onLifecycleSignal(TypingLifecycleSignal.WindowHidden)
        }
        super.onWindowHidden()
    }

    /**
     * Restyles and relayouts on each show, as onConfigurationChanged does.
     */
    override fun onWindowShown() {
        super.onWindowShown()
        applyNavigationBarStyle()
        inputView?.requestLayout()
        ImeTrace.record(ImeEvent.WindowShown)
    }

    // ---- members the key and editor actions (app.ime.ui2) call
    /** The typing surface's retry state: each editor action advances its epoch, rejected when no typing token was had. */
    @JvmField
    val voiceState: R.g0_2<app.keyboard.ui.PendingSurfaceRetry> =
        androidx.compose.runtime.SnapshotMutableStateImpl(app.keyboard.ui.PendingSurfaceRetry(0, false), structuralEqualityPolicy())

    /** The quick panel's layer stack (the router's navigator): the layers opened over the voice panel, the top one shown. */
    @JvmField
    val quickPanelState = vibration.StateHolder(0)

    /** Commits [text] as commitDirectText does; a [source] (the action key's newline) counts as a quick panel tap. */
    fun commitTextWithFeedback(text: String, source: app.feedback.FeedbackSource?) {
        // A null source gives a null tap; otherwise the tap is stamped with uptime in
        // milliseconds.
        commitDirectText(text, source?.let { QuickPanelTap(it.name, android.os.SystemClock.uptimeMillis()) })
    }

    companion object {
        /** The services created and not yet destroyed. */
        @JvmField
        val instances: MutableSet<VImeInputMethodService> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        /**
         * Idle is not in the set, so previewEnabled is false whenever no dictation is under way.
         */
        @JvmField
        val ACTIVE_STATES: Set<VoicePhase> = setOf(
            VoicePhase.Listening,
            VoicePhase.Stopping,
            VoicePhase.Transcribing,
            VoicePhase.Enhancing,
            VoicePhase.Inserting,
        )
    }
}
