/*
 * Packs up to five untyped arguments with an integer kind, so that one object can be passed around
 * as a no-argument callback and later run one of ten branches when execute is called. Each typed
 * secondary constructor fixes the kind and reorders its parameters into the slots its branch
 * reads. The two generic constructors take the kind from the caller. execute reads the five slots
 * once, casts them to the types its branch expects and returns Unit, and b forwards to it. The
 * branches act on Compose state, the clipboard, coroutines and view models for notes, provider
 * setup and proper nouns.
 */
package app.keyboard.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.collect.ActionCallback
import app.propernoun.ProperNounCandidate
import app.quicknote2.MarkdownUtils
import app.quicknote2.NoteSessionManager
import app.quicknote2.QuickNote
import app.quicknote2.QuickNoteAction
import app.quicknote2.ScreenRoute
import app.quicknote2.VoiceNoteScreens
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.ProviderId
import app.ime.InputMethod
import app.ime.UiLanguage
import app.ui2.LanveVelSetupViewModel
import app.ui2.ProperNounSource
import app.ui2.ProperNounTermsEdit
import app.ui2.ProperNounViewModel
import app.ui2.SetupStep
import app.ui2.WizardEntry
import app.ui2.AsrSettingsUi
import app.ui2.ComposeUtils
import app.ui3.UrlConfigChecks
import app.util.CompletionCallback
import app.text.TextRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deferred action whose behaviour is selected by [kind]. */
@OptIn(ExperimentalMaterial3Api::class)
public class ActionTask private constructor(
    /** Call-site kind discriminator. */
    public val kind: Int,
    /** Overloaded slot 1 — meaning depends on [kind]. */
    public val first: Any?,
    /** Overloaded slot 2 — meaning depends on [kind]. */
    public val second: Any?,
    /** Overloaded slot 3 — meaning depends on [kind]. */
    public val third: Any?,
    /** Overloaded slot 4 — meaning depends on [kind]. */
    public val fourth: Any?,
    /** Overloaded slot 5 — meaning depends on [kind]. */
    public val fifth: Any?,
) : C3.a_2 {  // a Function0 under every name the files take it by (NineGridKt casts it to C3.a_2)

    /**
     * Kind 3: the note goes to first, the menu flag to second, the scope to third, the snackbar
     * host to fourth and the active note id state to fifth.
     */
    public constructor(
        note: QuickNote?,
        menuVisible: MutableState<*>?,
        scope: CoroutineScope?,
        snackbarHostState: SnackbarHostState?,
        activeNoteId: MutableState<*>?,
    ) : this(3, note, menuVisible, scope, snackbarHostState, activeNoteId)

    /**
     * Kind 7: the slot order is setup view model, terms edit, onDone, overwrite flag, proper-noun
     * view model, which differs from the parameter order.
     */
    public constructor(
        setupViewModel: LanveVelSetupViewModel?,
        overwrite: Boolean?,
        termsEdit: ProperNounTermsEdit?,
        properNounViewModel: ProperNounViewModel?,
        onDone: Function0<*>?,
    ) : this(7, setupViewModel, termsEdit, onDone, overwrite, properNounViewModel)

    /**
     * Kind 6: the slot order is entry, step state, onDone, scope, sheet state.
     */
    public constructor(
        entry: WizardEntry?,
        scope: CoroutineScope?,
        sheetState: SheetState?,
        onDone: ActionCallback<*>?,
        step: MutableState<*>?,
    ) : this(6, entry, step, onDone, scope, sheetState)

    /**
     * Kind 4: the slot order is context, menu flag, note, scope, snackbar host, so the note lands
     * in the third slot.
     */
    public constructor(
        context: Context?,
        note: QuickNote?,
        menuVisible: MutableState<*>?,
        scope: CoroutineScope?,
        snackbarHostState: SnackbarHostState?,
    ) : this(4, context, menuVisible, note, scope, snackbarHostState)

    /**
     * Generic form with MutableState slots after the first. The fifth slot is the third parameter,
     * so callers must match the parameter names rather than assume slot order.
     */
    public constructor(
        first: Any?,
        second: MutableState<*>?,
        fifth: MutableState<*>?,
        third: MutableState<*>?,
        fourth: MutableState<*>?,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Generic form whose fourth slot is a Function. The parameter order is first, third, fourth,
     * second, fifth.
     */
    public constructor(
        first: Any?,
        third: Any?,
        fourth: Function<*>?,
        second: Any?,
        fifth: Any?,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Kind 8: the slot order is callback, selection state, candidate, ranges, view model.
     */
    public constructor(
        onAction: Function1<*, *>?,
        candidate: ProperNounCandidate?,
        ranges: List<*>?,
        properNounViewModel: ProperNounViewModel?,
        selection: MutableState<*>?,
    ) : this(8, onAction, selection, candidate, ranges, properNounViewModel)

    override fun b(): Any? = execute()

    override fun execute(): Any? {
        // Every branch reads these locals. A slot holding the wrong type for the kind throws
        // ClassCastException in that branch.
        val slot1 = first
        val slot2 = second
        val slot3 = third
        val slot4 = fourth
        val slot5 = fifth
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = (slot2 as MutableState<KeyboardUiState>).value
                // Kind 0 tries acceptUiOnly only when all four conditions hold. If it returns
                // true, the branch sets the fifth-slot flag and runs the third-slot callback.
                // Every other case, including acceptUiOnly returning false, runs the fourth-slot
                // callback.
                if (uiState.language == UiLanguage.Chinese && uiState.rawInput.isEmpty() && !uiState.directSafe && uiState.inputCode == InputMethod.NineGrid) {
                    val acceptUi = (slot1 as SurfaceActions).acceptUiOnly.execute() as Boolean
                    if (acceptUi) {
                        @Suppress("UNCHECKED_CAST")
                        (slot5 as MutableState<Boolean>).value = true
                        (slot3 as ActionCallback<*>).execute()
                        return Unit
                    }
                }
                (slot4 as ActionCallback<*>).execute()
                return Unit
            }
            1 -> {
                // Kind 1 restores the original note into the third slot and clears the fourth-slot
                // flag. It does this only while the Product screen shows and the active id equals
                // this note's id; otherwise it does nothing.
                val activeScreen = (slot2 as MutableState<ScreenRoute>).value
                if (activeScreen == ScreenRoute.Product) {
                    val activeNoteId = (slot5 as MutableState<String?>).value
                    val originalNote = slot1 as QuickNote
                    if (activeNoteId == originalNote.id) {
                        (slot3 as MutableState<QuickNote?>).value = originalNote
                        (slot4 as MutableState<Boolean>).value = false
                    }
                }
                return Unit
            }
            2 -> {
                // Kind 2 delegates to updateSelection with route Original and the second slot's
                // current value. The cast to String throws if that value is null.
                VoiceNoteScreens.updateSelection(
                    slot1 as NoteSessionManager,
                    slot2 as MutableState<String?>,
                    slot5 as MutableState<String?>,
                    slot3 as MutableState<QuickNote?>,
                    slot4 as MutableState<ScreenRoute>,
                    ScreenRoute.Original,
                    slot2.value as String,
                )
                return Unit
            }
            3 -> {
                // Kind 3 closes the menu first. It then records the note id as active only if
                // checkNoteAllowed accepts the Reorganize action.
                VoiceNoteScreens.setStateFlag(slot2 as MutableState<Boolean>, false)
                if (VoiceNoteScreens.checkNoteAllowed(slot3 as CoroutineScope, slot4 as SnackbarHostState, slot1 as QuickNote, QuickNoteAction.Reorganize)) {
                    (slot5 as MutableState<String?>).value = (slot1 as QuickNote).id
                }
                return Unit
            }
            4 -> {
                VoiceNoteScreens.setStateFlag(slot2 as MutableState<Boolean>, false)
                // Kind 4 closes the menu and converts the note body from Markdown to plain text.
                // It sets that text as the primary clip with an empty label, then shows a fixed
                // snackbar message.
                val clipboard = (slot1 as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "",
                        MarkdownUtils.toPlainText((slot3 as QuickNote).body),
                    ),
                )
                // Here the scope is in slot four and the host in slot five, as the kind-4
                // constructor lays them out.
                VoiceNoteScreens.showSnackbar(slot4 as CoroutineScope, slot5 as SnackbarHostState, "\u5df2\u590d\u5236")
                return Unit
            }
            5 -> {
                val firstSlot = slot1 as LocalProviderConfiguration
                // Kind 5 can open the wizard only for the OpenAI provider with a stored OpenAI
                // key; every other case ends at updateSettings.
                val prefillProvider = AsrSettingsUi.providerFromValue(firstSlot.providerId)
                val isOpenAi = prefillProvider == ProviderId.OpenAI
                val setupState = slot5 as LanveVelSetupViewModel
                val stepId = firstSlot.id

                if (isOpenAi) {
                    val settings = slot3 as AppSettings
                    val hasOpenAiKey = settings.providerKeys.containsKey(ProviderId.OpenAI)

                    if (hasOpenAiKey) {
                        val urlFromDraft = firstSlot.baseUrl
                        // Open the wizard when either the given settings or the current ones disagree on the URL
                        if (!UrlConfigChecks.hasMatchingUrlConfig(settings, urlFromDraft) ||
                            !UrlConfigChecks.hasMatchingUrlConfig(
                                setupState.settingsState.value as AppSettings,
                                urlFromDraft,
                            )
                        ) {
                            // Example: the provider is OpenAI, a key is stored, and the draft URL
                            // matches the given settings but not the view model's current
                            // settings. The wizard callback then gets an entry with this source
                            // and id, and settings are left unchanged.
                            val source = slot2 as ProperNounSource
                            val selected = WizardEntry(ProviderId.OpenAI, source, stepId)
                            (slot4 as (WizardEntry) -> Unit).invoke(selected)
                            return Unit
                        }
                    }
                }
                // Reached when the provider is not OpenAI, no OpenAI key is stored, or both URL
                // checks match.
                setupState.updateSettings(ConfigLambda(stepId, 15))
                return Unit
            }
            6 -> {
                val mode = slot1 as WizardEntry
                // Kind 6, with a prefilled provider, hides the sheet in the given scope. onDone is
                // wrapped in a completion callback, which runs once the hide job finishes, whether
                // it completes or is cancelled. Without a prefilled provider, the wizard returns
                // to the Provider step.
                if (mode.prefillProvider != null) {
                    val sheetState = slot5 as SheetState
                    (slot4 as CoroutineScope).launch {
                        sheetState.hide()
                    }.invokeOnCompletion(CompletionCallback(slot3 as ActionCallback<*>, 3))
                } else {
                    (slot2 as MutableState<SetupStep>).value = SetupStep.Provider
                }
                return Unit
            }
            7 -> {
                val properNounViewModel = slot5 as ProperNounViewModel
                // Conflicts found while saving go to a bound reference on the proper-noun view
                // model. The save runs in the setup view model's scope, so it is tied to that view
                // model's lifetime rather than the caller's.
                val onConflict = properNounViewModel::onTermsConflict
                val setupViewModel = slot1 as LanveVelSetupViewModel
                val onDone = slot3 as Function0<*>
                val termsEdit = slot2 as ProperNounTermsEdit
                val overwrite = slot4 as Boolean
                setupViewModel.viewModelScope.launch {
                    setupViewModel.saveTerms(termsEdit, overwrite, onConflict, onDone)
                }
                return Unit
            }
            8 -> {
                val viewModel = slot5 as ProperNounViewModel
                val selectedRange = slot2 as MutableState<TextRange?>
                // Kind 8 does not run the edit here. It wraps candidate, ranges, view model and
                // selection in a DeferredAction2 and hands that to the first-slot callback.
                val valueTransform = DeferredAction2(
                    slot3 as ProperNounCandidate,
                    slot4 as List<TextRange>,
                    viewModel,
                    selectedRange,
                    4,
                )
                (slot1 as (DeferredAction2) -> Unit).invoke(valueTransform)
                return Unit
            }
            else -> {
                // Any other kind: the trimmed second-slot text is prepended as an alias only if it
                // is non-empty, differs from the trimmed fifth-slot text and is not already in the
                // list. Example: second "  foo ", fifth "bar", list ["baz"] gives ["foo", "baz"].
                // Second "bar" leaves ["baz"] unchanged.
                val terms = (slot2 as MutableState<String>).value.trim()
                val trimmed = (slot5 as MutableState<String>).value.trim()
                val shouldSaveAlias = terms.isNotEmpty()
                val aliasTerms = if (shouldSaveAlias && terms != trimmed && terms !in (slot3 as MutableState<List<String>>).value) {
                    ComposeUtils.singletonListOf(terms) + (slot3 as MutableState<List<String>>).value
                } else {
                    (slot3 as MutableState<List<String>>).value
                }
                // The callback receives the untrimmed fifth-slot value as canonical, although the
                // alias check above compared against the trimmed one.
                val canonical = (slot5 as MutableState<String>).value
                val displayTerm = (slot4 as MutableState<String>).value
                (slot1 as (String, List<String>, String) -> Unit).invoke(canonical, aliasTerms, displayTerm)
                return Unit
            }
        }
    }
}
