/*
 * Draws one screen body and the dialogs and sheets that can sit on top of it. SearchContent holds
 * 64 values captured at construction. On each call to k it first draws the main frame through
 * O.V1_2.a, with a header from MessageContent and a body from TranscriptContent. It then runs a
 * fixed series of checks on state values, most of them together with the offline flag, the current
 * mode and the title. An overlay whose value fails its checks is set to null and skipped.
 * Callbacks are read back from composer.O() and are rebuilt only when an input check reports a
 * change or the slot holds the R.l_2.a marker.
 */
package app.quicknote2;

import android.content.Context;

import app.keyboard.BackgroundTask;
import app.keyboard.ui.AsrSettingsContent;
import app.keyboard.ui.ContentLambda;
import app.keyboard.ui2.SettingsScreenContent;
import app.keyboard.ui2.StateCallback;
import app.progress.ConfigFileSaver;
import app.rewrite.RewriteDialog;
import app.voiceinput.VoiceInputUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implements C3.d_2 through k, which is the only method besides the constructor. k takes two
 * Object arguments and returns kotlin.Unit.INSTANCE on every path.
 */
public final class SearchContent implements C3.d_2 {

    /**
     * When true, this hides the query dialog, the word sheet, the rewrite dialog, the lexicon
     * content, the candidate scaffold, the consent dialog and the note dialog. It does not block
     * the sample-note sheet, the banner confirm dialog or the showDialog dialog.
     */
    public final boolean offline;
    public final R.Z_2 query;
    /**
     * Source for ImagePickerSheet. When offline it is used only if VoiceInputUtils.isSampleNote
     * accepts it.
     */
    public final QuickNote selectedEntry;
    public final R.Z_2 mode;
    public final R.Z_2 title;
    public final R.Z_2 showBanner;
    public final Context context;
    public final NoteSessionManager viewModel;
    public final R.Z_2 pendingWord;
    public final R.Z_2 lexiconState;
    public final R.Z_2 scrollState;
    public final R.Z_2 historyState;
    public final c.i_2 navigator;
    public final R.Z_2 showDialog;
    public final float cornerRadius;
    public final O.I2_2 textStyle;
    public final O.I2_2 colors;
    public final R.Z_2 languageCode;
    /**
     * Compared against ServiceHolder.label to decide whether the consent dialog shows, and also
     * passed to MessageContent for the header.
     */
    public final String organizationId;
    public final RecordViewModel consentState;
    public final ScreenRoute resultState;
    public final R3.K_2 strings;
    public final C3.a_2 wordState;
    public final C3.a_2 onWordClick;
    public final C3.a_2 onEntryClick;
    public final R.Z_2 entriesState;
    public final C3.a_2 onDismiss;
    public final R.Z_2 errorState;
    public final O3.u_2 theme;
    public final boolean isLoading;
    public final QuickNote previousEntry;
    public final d0.q_2 pagerState;
    public final R.Z_2 historyList;
    public final C3.a_2 onRetry;
    public final R.Z_2 lexiconList;
    /**
     * Its id is what Candidate.noteId is matched against. It must be non-null whenever a Candidate
     * passes that match, or k throws IllegalArgumentException.
     */
    public final QuickNote currentEntry;
    public final boolean isExpanded;
    public final R.Z_2 suggestionState;
    public final boolean isRtl;
    /**
     * A list of QuickNote that k scans twice: once against query and once against wordStateFlow.
     * Each scan stops at the first hit, so when ids repeat only the earliest element is ever used.
     */
    public final R.Z_2 productState;
    public final R.Z_2 organizationState;
    public final R.Z_2 headerState;
    public final R.Z_2 footerState;
    public final R.Z_2 chipState;
    public final R.Z_2 tabState;
    public final R.Z_2 searchBarState;
    public final R.Z_2 filterState;
    public final R.Z_2 sortState;
    public final R.Z_2 detailState;
    public final R.Z_2 firstState;
    public final R.Z_2 secondState;
    public final R.Z_2 thirdState;
    public final R.Z_2 fourthState;
    public final R.Z_2 infoState;
    public final R.Z_2 wordStateFlow;
    public final R.Z_2 tagState;
    public final R.Z_2 linkState;
    public final R.Z_2 iconState;
    public final R.Z_2 noteState;
    public final R.Z_2 bookmarkState;
    public final R.Z_2 lexiconWord;
    public final R.Z_2 organizationInfo;
    public final R.Z_2 consentInfo;
    /**
     * Gates both the consent dialog and the note dialog. Each of those needs this value to be true
     * and offline to be false.
     */
    public final R.Z_2 consentVisible;

    /**
     * Stores every argument unchanged and does no validation, so null references are kept as
     * given. All reading of these values happens later, inside k.
     */
    public SearchContent(boolean offline, R.Z_2 query, QuickNote selectedEntry, R.Z_2 mode, R.Z_2 title, R.Z_2 showBanner, Context context, NoteSessionManager viewModel, R.Z_2 pendingWord, R.Z_2 lexiconState, R.Z_2 scrollState, R.Z_2 historyState, c.i_2 navigator, R.Z_2 showDialog, float cornerRadius, O.I2_2 textStyle, O.I2_2 colors, R.Z_2 languageCode, String organizationId, RecordViewModel consentState, ScreenRoute resultState, R3.K_2 strings, C3.a_2 wordState, C3.a_2 onWordClick, C3.a_2 onEntryClick, R.Z_2 entriesState, C3.a_2 onDismiss, R.Z_2 errorState, O3.u_2 theme, boolean isLoading, QuickNote previousEntry, d0.q_2 pagerState, R.Z_2 historyList, C3.a_2 onRetry, R.Z_2 lexiconList, QuickNote currentEntry, boolean isExpanded, R.Z_2 suggestionState, boolean isRtl, R.Z_2 productState, R.Z_2 organizationState, R.Z_2 headerState, R.Z_2 footerState, R.Z_2 chipState, R.Z_2 tabState, R.Z_2 searchBarState, R.Z_2 filterState, R.Z_2 sortState, R.Z_2 detailState, R.Z_2 firstState, R.Z_2 secondState, R.Z_2 thirdState, R.Z_2 fourthState, R.Z_2 infoState, R.Z_2 wordStateFlow, R.Z_2 tagState, R.Z_2 linkState, R.Z_2 iconState, R.Z_2 noteState, R.Z_2 bookmarkState, R.Z_2 lexiconWord, R.Z_2 organizationInfo, R.Z_2 consentInfo, R.Z_2 consentVisible) {
        this.offline = offline;
        this.query = query;
        this.selectedEntry = selectedEntry;
        this.mode = mode;
        this.title = title;
        this.showBanner = showBanner;
        this.context = context;
        this.viewModel = viewModel;
        this.pendingWord = pendingWord;
        this.lexiconState = lexiconState;
        this.scrollState = scrollState;
        this.historyState = historyState;
        this.navigator = navigator;
        this.showDialog = showDialog;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.colors = colors;
        this.languageCode = languageCode;
        this.organizationId = organizationId;
        this.consentState = consentState;
        this.resultState = resultState;
        this.strings = strings;
        this.wordState = wordState;
        this.onWordClick = onWordClick;
        this.onEntryClick = onEntryClick;
        this.entriesState = entriesState;
        this.onDismiss = onDismiss;
        this.errorState = errorState;
        this.theme = theme;
        this.isLoading = isLoading;
        this.previousEntry = previousEntry;
        this.pagerState = pagerState;
        this.historyList = historyList;
        this.onRetry = onRetry;
        this.lexiconList = lexiconList;
        this.currentEntry = currentEntry;
        this.isExpanded = isExpanded;
        this.suggestionState = suggestionState;
        this.isRtl = isRtl;
        this.productState = productState;
        this.organizationState = organizationState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.chipState = chipState;
        this.tabState = tabState;
        this.searchBarState = searchBarState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.detailState = detailState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.infoState = infoState;
        this.wordStateFlow = wordStateFlow;
        this.tagState = tagState;
        this.linkState = linkState;
        this.iconState = iconState;
        this.noteState = noteState;
        this.bookmarkState = bookmarkState;
        this.lexiconWord = lexiconWord;
        this.organizationInfo = organizationInfo;
        this.consentInfo = consentInfo;
        this.consentVisible = consentVisible;
    }

    /**
     * composerObject is cast to R.p_2 and changed to Number. A wrong argument type throws
     * ClassCastException before anything is drawn.
     */
    @Override
    public final Object k(Object composerObject, Object changed) {
        R.p_2 composer = (R.p_2) composerObject;
        // The body runs unless the low two bits of changed equal 2 and composer.E() returns true;
        // in that case only composer.S() runs. Example: changed 6 gives 6 & 3 = 2, so with E()
        // true the body is skipped. Changed 1 gives 1, so the body runs.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.E()) {
            d0.q_2 modifier = z.f_2.h(androidx.compose.foundation.layout.c_2.c);
            // The container color is field n of the value that composer.l returns for O.T_2.a. It
            // is read on every pass and handed to O.V1_2.a.
            long containerColor = ((O.Q_2) composer.l(O.T_2.a)).n;
            z.r0_2 insets = z.e_2.e(composer);
            Z.a_2 header = Z.f_2.b(817756392, new MessageContent(this.cornerRadius, this.textStyle, this.colors, this.languageCode, this.organizationId), composer);
            // The body lambda gets most of the captured fields. It shares state objects such as
            // title, mode, scrollState and entriesState with the overlays drawn below.
            Z.a_2 content = Z.f_2.b(-1861344129, new TranscriptContent(this.consentState, this.resultState, this.strings, this.viewModel, this.wordState, this.onWordClick, this.onEntryClick, this.entriesState, this.onDismiss, this.errorState, this.theme, this.isLoading, this.lexiconState, this.pendingWord, this.context, this.historyState, this.showDialog, this.title, this.mode, this.scrollState, this.showBanner, this.navigator, this.previousEntry, this.pagerState, this.offline, this.historyList, this.onRetry, this.lexiconList, this.currentEntry, this.isExpanded, this.suggestionState, this.isRtl, this.productState, this.organizationState, this.headerState, this.footerState, this.chipState, this.colors, this.tabState, this.searchBarState, this.filterState, this.sortState, this.detailState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.infoState, this.wordStateFlow, this.tagState, this.linkState, this.iconState, this.noteState, this.bookmarkState, this.lexiconWord), composer);
            O.V1_2.a(modifier, null, null, header, null, 0, containerColor, 0L, insets.k, content, composer, 805309440, 182);
            R.Z_2 query = this.query;
            boolean offline = this.offline;
            // First product whose id matches the current query
            QuickNote queriedNote;
            // When offline the scan is skipped entirely, so the query dialog never appears
            // offline. Example: with products [a, b] and a query value matching b, the loop passes
            // a, stops at b, and queriedNote is b. With no match the loop runs off the end and
            // sets found to null.
            if (!offline) {
                Iterator it = ((List) this.productState.getValue()).iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (D3.l_2.a(((QuickNote) found).id, (String) query.getValue())) {
                        break;
                    }
                }
                queriedNote = (QuickNote) found;
            } else {
                queriedNote = null;
            }
            // The group opened here is closed after the if by composer.q(false), on both the shown
            // and the skipped path.
            composer.Y(-661132745);
            R.T_2 empty = R.l_2.a;
            if (queriedNote != null) {
                composer.Y(-661131779);
                boolean queryChanged = composer.g(query);
                Object rememberedDismiss = composer.O();
                // Reuse rule used throughout k: the value from composer.O() is kept unless a check
                // reports a change or the value is the R.l_2.a marker. Otherwise a new callback is
                // built and handed to composer.i0. Here query is the only input, so the dismiss
                // callback changes only with query.
                if (queryChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StateCallback(query, 13);
                    composer.i0(rememberedDismiss);
                }
                C3.a_2 onDismissRequest = (C3.a_2) rememberedDismiss;
                composer.q(false);
                Z.a_2 confirmButton = Z.f_2.b(139747067, new ActionDialogContent(query, 2), composer);
                Z.a_2 dialogTitle = Z.f_2.b(909062911, new ContentLambda(4, queriedNote), composer);
                // The matched note reaches both the title lambda (ContentLambda 4) and
                // QuickNoteContent2. QuickNoteContent2 also receives the shared state objects it
                // needs.
                O.O0_2.a(onDismissRequest, confirmButton, null, null, null, dialogTitle, Z.f_2.b(-2119833600, new QuickNoteContent2(this.query, this.theme, this.isLoading, this.detailState, this.firstState, this.secondState, this.title, this.mode, this.scrollState, this.viewModel, queriedNote, this.consentState, this.thirdState, this.fourthState, this.entriesState, this.onDismiss, this.colors, this.tabState), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0, 16284);
            }
            composer.q(false);
            QuickNote selected = this.selectedEntry;
            // A non-null entry survives offline only if it is a sample note. Example: offline with
            // a non-sample entry leaves selected null and no sheet is drawn. Online, any non-null
            // entry is kept.
            if (selected == null || offline && !VoiceInputUtils.isSampleNote(selected)) {
                selected = null;
            }
            composer.Y(-661108268);
            R.Q0_2 products;
            // Both branches set products to productState, so the word scan below always walks that
            // same list.
            if (selected == null) {
                products = this.productState;
            } else {
                RenderState renderState = this.consentState.getStatus();
                boolean canShowShare = VoiceNoteScreens.canShowShare(this.mode, this.title, this.tagState, this.tabState, this.consentState, this.thirdState, this.fourthState, selected);
                // Built with &&, so isEditLocked and isShareInProgress are not called once
                // entriesState holds a non-null value. In that case shareInProgress is false.
                boolean shareInProgress = this.entriesState.getValue() == null && !VoiceNoteScreens.isEditLocked(this.mode, this.title, this.tagState, this.tabState, selected) && VoiceNoteScreens.isShareInProgress(this.thirdState, this.consentState, selected);
                composer.Y(-514060292);
                // The non-short-circuit | makes every composer.g and composer.i call run on each
                // pass, even after one has returned true. Switching to || would skip the later
                // calls.
                boolean shareChanged = composer.g(this.entriesState) | composer.g(this.mode) | composer.g(this.title) | composer.g(this.thirdState) | composer.i(this.consentState);
                products = this.productState;
                Context context = this.context;
                shareChanged = shareChanged | composer.i(context) | composer.g(this.scrollState);
                shareChanged = shareChanged | composer.i(this.theme) | composer.g(this.fourthState) | composer.i(selected);
                Object rememberedShare = composer.O();
                if (shareChanged || rememberedShare == empty) {
                    // ShareAction captures the selected entry and shared state. It is stored as a
                    // Function1 and passed to ImagePickerSheet as the share callback.
                    rememberedShare = new ShareAction(selected, this.entriesState, this.mode, this.title, this.tagState, this.tabState, this.thirdState, this.consentState, context, this.scrollState, this.theme, this.colors, this.fourthState);
                    composer.i0(rememberedShare);
                }
                Function1 onShare = (Function1) rememberedShare;
                composer.q(false);
                composer.Y(-514059119);
                boolean sampleChanged = composer.g(this.scrollState) | composer.g(this.thirdState) | composer.g(this.entriesState) | composer.i(this.consentState) | composer.i(context);
                Object rememberedSample = composer.O();
                if (sampleChanged || rememberedSample == empty) {
                    rememberedSample = new ShareAndSampleAction(this.scrollState, this.thirdState, this.entriesState, this.consentState, context);
                    composer.i0(rememberedSample);
                }
                // The stored value is cast to D3.j and then to C3.a_2, so ShareAndSampleAction
                // must be both types or this throws ClassCastException.
                D3.j sampleReference = (D3.j) rememberedSample;
                composer.q(false);
                C3.a_2 onSample = (C3.a_2) sampleReference;
                VoiceNoteScreens.ImagePickerSheet(selected, renderState, onShare, onSample, canShowShare, shareInProgress, composer, 8);
            }
            composer.q(false);
            // First product whose id matches the selected word
            Iterator wordIterator = ((List) products.getValue()).iterator();
            R.Z_2 wordStateFlow = this.wordStateFlow;
            Object wordFound;
            // The offline test sits inside the loop. When offline, every element fails and the
            // loop ends with null, so NotePickerSheet never shows offline. An empty list also
            // gives null.
            while (true) {
                if (!wordIterator.hasNext()) {
                    wordFound = null;
                    break;
                }
                wordFound = wordIterator.next();
                QuickNote candidateNote = (QuickNote) wordFound;
                if (!offline && D3.l_2.a(candidateNote.id, (String) wordStateFlow.getValue())) {
                    break;
                }
            }
            QuickNote wordNote = (QuickNote) wordFound;
            composer.Y(-661096332);
            NoteSessionManager noteSessionManager = this.viewModel;
            if (wordNote != null) {
                // Recomputed from the note body on every pass rather than stored, then passed
                // straight to NotePickerSheet.
                boolean exceedsCharLimit = TextMetrics.exceedsCharLimit(wordNote.body);
                composer.Y(-514051686);
                boolean firstChanged = composer.i(noteSessionManager) | composer.i(wordNote);
                Object rememberedFirst = composer.O();
                if (firstChanged || rememberedFirst == empty) {
                    // The two FormActionHandler instances take the same inputs and differ only in
                    // the trailing 0 or 1. Each is rebuilt when either the manager or the matched
                    // note reports a change.
                    rememberedFirst = new FormActionHandler(noteSessionManager, wordNote, wordStateFlow, 0);
                    composer.i0(rememberedFirst);
                }
                Function1 firstAction = (Function1) rememberedFirst;
                composer.q(false);
                composer.Y(-514046864);
                boolean secondChanged = composer.i(noteSessionManager) | composer.i(wordNote);
                Object rememberedSecond = composer.O();
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = new FormActionHandler(noteSessionManager, wordNote, wordStateFlow, 1);
                    composer.i0(rememberedSecond);
                }
                Function1 secondAction = (Function1) rememberedSecond;
                // B.a_2.e gets composer, false and the next group key, and its result serves as
                // the stored value. The close callback has no change checks, so it is built only
                // when that value is the R.l_2.a marker.
                Object rememberedClose = B.a_2.e(composer, false, -514041572);
                if (rememberedClose == empty) {
                    rememberedClose = new StateCallback(wordStateFlow, 17);
                    composer.i0(rememberedClose);
                }
                C3.a_2 onClose = (C3.a_2) rememberedClose;
                composer.q(false);
                VoiceNoteScreens.NotePickerSheet(wordNote, exceedsCharLimit, firstAction, secondAction, onClose, composer, 24584);
            }
            composer.q(false);
            Boolean offlineKey = offline;
            ScreenRoute screenRoute = (ScreenRoute) this.mode.getValue();
            String currentTitle = (String) this.title.getValue();
            composer.Y(-661079296);
            // The routine is rebuilt when composer.h reports a change in offline or composer.g
            // reports one in mode or title. Its inputs are offline, mode, infoState and title.
            boolean effectChanged = composer.h(offline) | composer.g(this.mode) | composer.g(this.title);
            Object rememberedEffect = composer.O();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new SelectionResetRoutine(this.offline, this.mode, this.infoState, this.title, null);
                composer.i0(rememberedEffect);
            }
            C3.d_2 resetEffect = (C3.d_2) rememberedEffect;
            composer.q(false);
            // R.d_2.h receives the offline flag, the current mode value, the current title value
            // and the remembered SelectionResetRoutine, in that order.
            R.d_2.h(offlineKey, screenRoute, currentTitle, resetEffect, composer);
            R.Z_2 infoState = this.infoState;
            o3.i_2 pair = (o3.i_2) infoState.getValue();
            ScreenRoute product = ScreenRoute.Product;
            // The infoState value is kept only if it is non-null, the app is online, mode equals
            // ScreenRoute.Product, and the id of its d note matches the title value. Example: in
            // Product mode with a title that matches another note's id, pair becomes null and no
            // rewrite dialog is drawn.
            if (pair == null || offline || (ScreenRoute) this.mode.getValue() != product
                    || !D3.l_2.a(((QuickNote) pair.d).id, (String) this.title.getValue())) {
                pair = null;
            }
            composer.Y(-661072019);
            R.Q0_2 bookmarkState = this.bookmarkState;
            if (pair != null) {
                QuickNote pairNote = (QuickNote) pair.d;
                String pairText = (String) pair.e;
                // The bookmarkState value is cast to Boolean and unboxed, so it must hold a
                // non-null Boolean whenever this branch runs.
                boolean bookmarked = (Boolean) bookmarkState.getValue();
                composer.Y(-514027909);
                Object rememberedInfoDismiss = composer.O();
                if (rememberedInfoDismiss == empty) {
                    // The dismiss callback is tied to infoState with the constant 18. It has no
                    // change checks, so it is built once and then reused.
                    rememberedInfoDismiss = new StateCallback(infoState, 18);
                    composer.i0(rememberedInfoDismiss);
                }
                C3.a_2 onInfoDismiss = (C3.a_2) rememberedInfoDismiss;
                composer.q(false);
                composer.Y(-514026992);
                boolean rewriteChanged = composer.i(noteSessionManager) | composer.i(pairNote);
                Object rememberedRewrite = composer.O();
                if (rewriteChanged || rememberedRewrite == empty) {
                    // ApplyRewriteJob is built with null as its last argument and used as a
                    // C3.f_2. It is rebuilt when the manager or the pair's note reports a change.
                    rememberedRewrite = new ApplyRewriteJob(noteSessionManager, pairNote, null);
                    composer.i0(rememberedRewrite);
                }
                C3.f_2 applyRewrite = (C3.f_2) rememberedRewrite;
                composer.q(false);
                RewriteDialog.ReplaceTextDialog(pairNote, pairText, onInfoDismiss, bookmarked, applyRewrite, composer, 392);
            }
            composer.q(false);
            R.Z_2 lexiconWord = this.lexiconWord;
            String word = (String) lexiconWord.getValue();
            // This uses String.equals on the lexiconWord value, which is already known to be
            // non-null here. Example: word "x" with title "x" in Product mode while online is
            // kept. Title "y" drops it.
            if (word == null || offline || (ScreenRoute) this.mode.getValue() != product || !word.equals((String) this.title.getValue())) {
                word = null;
            }
            composer.Y(-661058616);
            if (word != null) {
                LexiconMode lexiconMode = LexiconMode.HistoryAndLexicon;
                boolean bookmarked = (Boolean) bookmarkState.getValue();
                composer.Y(-514015138);
                Object rememberedWordDismiss = composer.O();
                if (rememberedWordDismiss == empty) {
                    rememberedWordDismiss = new StateCallback(lexiconWord, 19);
                    composer.i0(rememberedWordDismiss);
                }
                C3.a_2 onWordDismiss = (C3.a_2) rememberedWordDismiss;
                composer.q(false);
                // The mode is fixed to LexiconMode.HistoryAndLexicon. The inner
                // SettingsScreenContent gets the word, the manager, lexiconWord and the constant
                // 3.
                QuickNoteScreenKt.QuickNoteContent(lexiconMode, bookmarked, onWordDismiss, Z.f_2.b(1031715672, new SettingsScreenContent(word, noteSessionManager, lexiconWord, 3), composer), composer, 3462);
            }
            composer.q(false);
            Candidate candidate = (Candidate) this.organizationInfo.getValue();
            QuickNote currentEntry = this.currentEntry;
            // A Candidate is kept only if the app is online, mode is Product, and D3.l_2.a accepts
            // its noteId against currentEntry's id. If currentEntry is null, that id is null.
            if (candidate != null && !offline && (ScreenRoute) this.mode.getValue() == product) {
                String currentId = currentEntry != null ? currentEntry.id : null;
                if (!D3.l_2.a(candidate.noteId, currentId)) {
                    candidate = null;
                }
            } else {
                candidate = null;
            }
            composer.Y(-661046418);
            if (candidate != null) {
                // If the match above succeeds while currentEntry is null, this throws
                // IllegalArgumentException with "Required value was null." rather than passing
                // null to NoteDetailScaffold.
                if (currentEntry == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                composer.Y(-514002864);
                boolean firstCandidateChanged = composer.i(noteSessionManager) | composer.i(candidate);
                Object rememberedFirstCandidate = composer.O();
                if (firstCandidateChanged || rememberedFirstCandidate == empty) {
                    // There are two DraftActionRunner instances with the same manager and
                    // candidate, marked 0 and 1. Each is rebuilt when either of those reports a
                    // change.
                    rememberedFirstCandidate = new DraftActionRunner(noteSessionManager, candidate, 0);
                    composer.i0(rememberedFirstCandidate);
                }
                C3.a_2 firstCandidateAction = (C3.a_2) rememberedFirstCandidate;
                composer.q(false);
                composer.Y(-514000524);
                boolean secondCandidateChanged = composer.i(noteSessionManager) | composer.i(candidate);
                Object rememberedSecondCandidate = composer.O();
                if (secondCandidateChanged || rememberedSecondCandidate == empty) {
                    rememberedSecondCandidate = new DraftActionRunner(noteSessionManager, candidate, 1);
                    composer.i0(rememberedSecondCandidate);
                }
                C3.a_2 secondCandidateAction = (C3.a_2) rememberedSecondCandidate;
                composer.q(false);
                VoiceNoteScreens.NoteDetailScaffold(currentEntry, candidate, firstCandidateAction, secondCandidateAction, composer, 8);
            }
            composer.q(false);
            composer.Y(-661038615);
            R.Z_2 showBanner = this.showBanner;
            boolean bannerVisible = (Boolean) showBanner.getValue();
            Context context = this.context;
            // The offline flag is not checked here: the confirm dialog depends only on showBanner
            // being true, and its Boolean must not be null.
            if (bannerVisible) {
                composer.Y(-661036334);
                boolean bannerChanged = composer.g(showBanner) | composer.i(context);
                // resetChanged folds in bannerChanged plus the manager, pendingWord, lexiconState,
                // title, mode, scrollState, historyState and navigator checks. A change in any of
                // them rebuilds ResetStateAction.
                boolean resetChanged = composer.i(noteSessionManager) | bannerChanged | composer.g(this.pendingWord) | composer.g(this.lexiconState) | composer.g(this.title) | composer.g(this.mode) | composer.g(this.scrollState)
                        | composer.g(this.historyState) | composer.i(this.navigator);
                Object rememberedReset = composer.O();
                if (resetChanged || rememberedReset == empty) {
                    // ResetStateAction captures the banner flag, navigator, context, manager and
                    // several screen states. It becomes the onConfirm callback of ConfirmDialog.
                    rememberedReset = new ResetStateAction(this.showBanner, this.navigator, this.context, this.viewModel, this.pendingWord, this.lexiconState, this.title, this.mode, this.tabState, this.scrollState, this.historyState);
                    composer.i0(rememberedReset);
                }
                C3.a_2 onConfirm = (C3.a_2) rememberedReset;
                composer.q(false);
                composer.Y(-661030008);
                // The dismiss callback depends only on showBanner and is tied to it with the
                // constant 14.
                boolean bannerStateChanged = composer.g(showBanner);
                Object rememberedBannerDismiss = composer.O();
                if (bannerStateChanged || rememberedBannerDismiss == empty) {
                    rememberedBannerDismiss = new StateCallback(showBanner, 14);
                    composer.i0(rememberedBannerDismiss);
                }
                C3.a_2 onBannerDismiss = (C3.a_2) rememberedBannerDismiss;
                composer.q(false);
                VoiceNoteScreens.ConfirmDialog(onConfirm, onBannerDismiss, composer, 0);
            }
            composer.q(false);
            ServiceHolder serviceHolder = (ServiceHolder) this.consentInfo.getValue();
            R.Q0_2 consentVisible = this.consentVisible;
            // A ServiceHolder is kept when it is non-null, the app is online and consentVisible is
            // true. Its label must then be either null or accepted by D3.l_2.a against
            // organizationId. Example: a null label keeps the holder whatever organizationId is.
            if (serviceHolder != null && !offline && (Boolean) consentVisible.getValue()) {
                String label = serviceHolder.label;
                if (label != null && !D3.l_2.a(label, this.organizationId)) {
                    serviceHolder = null;
                }
            } else {
                serviceHolder = null;
            }
            composer.Y(-661022761);
            if (serviceHolder != null) {
                composer.Y(-513979093);
                NoteSessionManager consentManager = this.viewModel;
                boolean managerChanged = composer.i(consentManager);
                Object rememberedConsentDismiss = composer.O();
                if (managerChanged || rememberedConsentDismiss == empty) {
                    // BackgroundTask is given the manager, the NoteSessionManager class and the
                    // name dismissOrganizationConsent. It is used as both D3.j and C3.a_2, and is
                    // rebuilt only when the manager reports a change.
                    rememberedConsentDismiss = new BackgroundTask(0, consentManager, NoteSessionManager.class, "dismissOrganizationConsent",
                            "dismissOrganizationConsent$app_release()V", 0, 15);
                    composer.i0(rememberedConsentDismiss);
                }
                D3.j consentReference = (D3.j) rememberedConsentDismiss;
                composer.q(false);
                C3.a_2 onConsentDismiss = (C3.a_2) consentReference;
                // The confirm lambda (AsrSettingsContent 5) and the text lambda
                // (AsrSettingsContent 6 with the holder's service) both take the holder. The
                // dismiss and title lambdas are ContentLambda 2 and 3.
                Z.a_2 consentConfirm = Z.f_2.b(297266201, new AsrSettingsContent(consentManager, 5, serviceHolder), composer);
                Z.a_2 consentDismiss = Z.f_2.b(513306523, new ContentLambda(2, consentManager), composer);
                Z.a_2 consentTitle = Z.f_2.b(729346845, new ContentLambda(3, serviceHolder), composer);
                String service = serviceHolder.service;
                Z.a_2 consentText = Z.f_2.b(-1310116642, new AsrSettingsContent(serviceHolder, 6, service), composer);
                O.O0_2.a(onConsentDismiss, consentConfirm, null, consentDismiss, null, consentTitle, consentText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
            }
            composer.q(false);
            String note = (String) this.noteState.getValue();
            // The note dialog shares the consentVisible gate with the consent dialog and also
            // needs a non-null noteState value while online.
            if (note == null || offline || !(Boolean) consentVisible.getValue()) {
                note = null;
            }
            composer.Y(-660998763);
            if (note != null) {
                composer.Y(-513956539);
                Object rememberedNoteDismiss = composer.O();
                R.Z_2 noteState = this.noteState;
                if (rememberedNoteDismiss == empty) {
                    rememberedNoteDismiss = new StateCallback(noteState, 15);
                    composer.i0(rememberedNoteDismiss);
                }
                C3.a_2 onNoteDismiss = (C3.a_2) rememberedNoteDismiss;
                composer.q(false);
                // QuickNoteActionContent receives the note text and the shared state. The title
                // and body come from ButtonComposables.noteDialogTitle and noteDialogText rather
                // than being built here.
                O.O0_2.a(onNoteDismiss, Z.f_2.b(253794408, new QuickNoteActionContent(this.theme, this.title, this.mode, this.scrollState, noteState, this.tabState, this.currentEntry, this.viewModel, note), composer), null,
                        Z.f_2.b(1223068070, new ActionDialogContent(noteState, 0), composer), null, ButtonComposables.noteDialogTitle, ButtonComposables.noteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
            composer.q(false);
            R.Z_2 showDialog = this.showDialog;
            // Not gated by offline. The Boolean must be non-null, and the confirm lambda passes
            // context to AsrSettingsContent with the constant 7.
            if ((Boolean) showDialog.getValue()) {
                composer.Y(-660977240);
                boolean dialogChanged = composer.g(showDialog);
                Object rememberedDialogDismiss = composer.O();
                if (dialogChanged || rememberedDialogDismiss == empty) {
                    rememberedDialogDismiss = new StateCallback(showDialog, 16);
                    composer.i0(rememberedDialogDismiss);
                }
                C3.a_2 onDialogDismiss = (C3.a_2) rememberedDialogDismiss;
                composer.q(false);
                O.O0_2.a(onDialogDismiss, Z.f_2.b(-190930109, new AsrSettingsContent(showDialog, 7, context), composer), null,
                        Z.f_2.b(-2049338171, new ActionDialogContent(showDialog, 1), composer), null, ButtonComposables.showDialogTitle, ButtonComposables.showDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
            }
        } else {
            // Reached only when the skip condition holds. None of the overlays above are evaluated
            // on this path.
            composer.S();
        }
        // Both branches fall through to this single return.
        return kotlin.Unit.INSTANCE;
    }
}
