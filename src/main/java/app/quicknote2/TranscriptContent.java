package app.quicknote2;

import android.content.Context;

import androidx.compose.runtime.ScreenTree;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The quick note page's body under its scaffold (SearchContent hands it the page's whole state):
 * the note the page has open (its id in title) as its page (NoteHtml.render over its stored page plan, in
 * VoiceNoteScreens.WebViewHost) with its layout menu (ActionLauncher kinds 0 and 1; footerState holds it open) and its
 * edit (VoiceNoteScreens.onEditNote into the page's edit states detailState, firstState, secondState, whose editor
 * saves through the page's SaveEdit action); a note whose organising failed also shows that state and the retry,
 * NoteActionTask kind 0, over the page's states. With none open, the notes' list screen (QuickNoteUiKt.QuickNoteScreen)
 * with its search field (searchBarState) over the notes in productState not being deleted, against the
 * session's recording state and busy ids: a row opens its note through the page's openNote
 * (OpenNoteReference) and its menu through DispatchLambda kind 0, both leaving the page's pending
 * action in historyList and touching the lock through onEntryClick; the list's other actions have
 * no handler in any file and show none. A failure in errorState shows with a retry button
 * (onRetry); loading shows a progress mark. The other states belong to the page's dialogs and
 * sheets, which SearchContent draws itself.
 */
public final class TranscriptContent implements Function3 {
    public final C3.a_2 onRetry;
    public final R.Z_2 errorState;
    public final boolean isLoading;
    public final R.Z_2 title;
    public final R.Z_2 productState;
    public final NoteSessionManager viewModel;
    public final R.Z_2 historyList;
    public final C3.a_2 onEntryClick;
    public final O3.u_2 scope;
    public final R.Z_2 mode;
    public final R.Z_2 tabState;
    public final R.Z_2 scrollState;
    public final R.Z_2 footerState;
    public final R.Z_2 searchBarState;
    public final R.Z_2 detailState;
    public final R.Z_2 firstState;
    public final R.Z_2 secondState;
    public final O.I2_2 snackbar;
    public final R.Z_2 infoState;
    public final R.Z_2 wordStateFlow;
    public final R.Z_2 lexiconWord;
    /** The session's busy note ids (the list's rows in progress), collected as the page's state. */
    public final R3.K_2 busyIds;
    /** The page's share view model, its export request and the share waiting for the chooser (the note's export). */
    public final RecordViewModel share;
    public final R.Z_2 requestState;
    public final R.Z_2 waitingState;

    public TranscriptContent(RecordViewModel consentState, ScreenRoute resultState, R3.K_2 strings, NoteSessionManager viewModel,
            C3.a_2 wordState, C3.a_2 onWordClick, C3.a_2 onEntryClick, R.Z_2 entriesState, C3.a_2 onDismiss, R.Z_2 errorState,
            O3.u_2 theme, boolean isLoading, R.Z_2 lexiconState, R.Z_2 pendingWord, Context context, R.Z_2 historyState,
            R.Z_2 showDialog, R.Z_2 title, R.Z_2 mode, R.Z_2 scrollState, R.Z_2 showBanner, c.i_2 navigator, QuickNote previousEntry,
            d0.q_2 pagerState, boolean offline, R.Z_2 historyList, C3.a_2 onRetry, R.Z_2 lexiconList, QuickNote currentEntry,
            boolean isExpanded, R.Z_2 suggestionState, boolean isRtl, R.Z_2 productState, R.Z_2 organizationState, R.Z_2 headerState,
            R.Z_2 footerState, R.Z_2 chipState, O.I2_2 colors, R.Z_2 tabState, R.Z_2 searchBarState, R.Z_2 filterState,
            R.Z_2 sortState, R.Z_2 detailState, R.Z_2 firstState, R.Z_2 secondState, R.Z_2 thirdState, R.Z_2 fourthState,
            R.Z_2 infoState, R.Z_2 wordStateFlow, R.Z_2 tagState, R.Z_2 linkState, R.Z_2 iconState, R.Z_2 noteState,
            R.Z_2 bookmarkState, R.Z_2 lexiconWord) {
        this.onRetry = onRetry;
        this.errorState = errorState;
        this.isLoading = isLoading;
        this.title = title;
        this.productState = productState;
        this.viewModel = viewModel;
        this.historyList = historyList;
        this.onEntryClick = onEntryClick;
        this.scope = theme;
        this.mode = mode;
        this.tabState = tabState;
        this.scrollState = scrollState;
        this.footerState = footerState;
        this.searchBarState = searchBarState;
        this.detailState = detailState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.snackbar = colors;
        this.infoState = infoState;
        this.wordStateFlow = wordStateFlow;
        this.lexiconWord = lexiconWord;
        this.busyIds = strings;
        this.share = consentState;
        this.requestState = thirdState;
        this.waitingState = fourthState;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        java.util.Set busy = (java.util.Set) R.d_2.y(this.busyIds, (R.p_2) composer, 0).getValue();
        if (this.isLoading) {
            ScreenTree.add("progress");
        }
        Object error = this.errorState.getValue();
        if (error != null) {
            ScreenTree.add("text", String.valueOf(error));
            ScreenTree.add("button", "重试").onClick = C0.Nodes.action(this.onRetry);
        }
        List notes = (List) this.productState.getValue();
        Object openId = this.title.getValue();
        QuickNote open = null;
        for (Object item : notes) {
            if (((QuickNote) item).id.equals(openId)) {
                open = (QuickNote) item;
            }
        }
        if (open != null && this.mode.getValue() == ScreenRoute.Edit && open.id.equals(this.detailState.getValue())) {
            // The note's editor: its title and body (the page's edit states), saved through the page's SaveEdit action.
            androidx.compose.runtime.ScreenNode titleField = ScreenTree.add("field");
            titleField.value = this.firstState.getValue();
            titleField.onValueChange = v -> { this.firstState.setValue(String.valueOf(v)); return kotlin.Unit.INSTANCE; };
            androidx.compose.runtime.ScreenNode bodyField = ScreenTree.add("field");
            bodyField.value = this.secondState.getValue();
            bodyField.onValueChange = v -> { this.secondState.setValue(String.valueOf(v)); return kotlin.Unit.INSTANCE; };
            String id = open.id;
            O.O0_2.i((C3.a_2) () -> { VoiceNoteScreens.ensureShareState(this.historyList, this.onEntryClick, UiAction.SaveEdit, id, null, 16);
                return kotlin.Unit.INSTANCE; }, null, true, null, null, null, null, null, null, ButtonComposables.slotSave, (R.p_2) composer, 805306368, 506);
        } else if (open != null) {
            // The note as its page (its stored page plan over its document), its layout menu and its edit.
            ScreenTree.add("text", open.title);
            VoiceNoteScreens.WebViewHost(NoteHtml.render(open, false, ShareFilesKt.pagePlan(open), false, 0), null, null, null, null, null,
                    null, null, (R.p_2) composer, 0, 254);
            boolean menuOpen = Boolean.TRUE.equals(this.footerState.getValue());
            ScreenTree.add("button", "排版").onClick = () -> { this.footerState.setValue(!menuOpen); return kotlin.Unit.INSTANCE; };
            if (menuOpen) {
                ScreenTree.add("button", "智能排版").onClick = C0.Nodes.action(new ActionLauncher(this.viewModel, open, this.footerState, 0));
                O.O0_2.i(new ActionLauncher(this.viewModel, open, this.footerState, 1), null, true, null, null, null, null, null, null,
                        ButtonComposables.slotRestoreBasicLayout, (R.p_2) composer, 805306368, 506);
                // The note saved as its page into a picked document (QuickNoteExportAction closes the menu and begins the
                // export's request).
                O.O0_2.i(new QuickNoteExportAction(open, this.footerState, this.historyList, this.mode, this.title, this.tabState,
                        this.scrollState, this.scope, this.snackbar, this.share, this.requestState, this.waitingState), null, true, null, null,
                        null, null, null, null, ButtonComposables.slotSaveToFile, (R.p_2) composer, 805306368, 506);
            }
            // A word replaced (the replace dialog, infoState's note and word) and the note rewritten as another type (the
            // rewrite sheet over wordStateFlow's note).
            QuickNote edited = open;
            O.O0_2.i((C3.a_2) () -> { this.infoState.setValue(new o3.i_2(edited, "")); return kotlin.Unit.INSTANCE; }, null,
                    !VoiceNoteScreens.isBusy(open.status), null, null, null, null, null, null, ButtonComposables.slotEditWord,
                    (R.p_2) composer, 805306368, 506);
            O.O0_2.i((C3.a_2) () -> { this.wordStateFlow.setValue(edited.id); return kotlin.Unit.INSTANCE; }, null,
                    !VoiceNoteScreens.isBusy(open.status), null, null, null, null, null, null, ButtonComposables.slotReorganize,
                    (R.p_2) composer, 805306368, 506);
            // The last edit, replacement or rewrite undone (lexiconWord's note: the page's lock-gated undo, CancelDraftJob).
            if (open.previous != null) {
                O.O0_2.i((C3.a_2) () -> { this.lexiconWord.setValue(edited.id); return kotlin.Unit.INSTANCE; }, null,
                        !VoiceNoteScreens.isBusy(open.status), null, null, null, null, null, null, ButtonComposables.slotUndo,
                        (R.p_2) composer, 805306368, 506);
            }
            O.O0_2.i((C3.a_2) () -> { VoiceNoteScreens.onEditNote(false, this.scope, this.snackbar, this.detailState, this.firstState,
                    this.secondState, this.viewModel, this.title, this.mode, this.tabState, this.scrollState, edited);
                return kotlin.Unit.INSTANCE; }, null, !VoiceNoteScreens.isBusy(open.status), null, null, null, null, null, null, ButtonComposables.slotEditDraft,
                    (R.p_2) composer, 805306368, 506);
            // A note whose organising failed keeps its transcript, says so and offers the organise again (NoteActionTask kind 0).
            if (open.status == NoteWorkflowState.OrganizeFailed) {
                ScreenTree.add("text", app.navigation.NoteUiUtils.getStatusLabel(open.status));
                O.O0_2.i(new NoteActionTask(open, this.scope, this.viewModel, this.title, this.mode,
                        this.tabState, this.scrollState, 0), null, true, null, null, null, null, null, null,
                        ButtonComposables.slotRetry, (R.p_2) composer, 805306368, 506);
            }
        } else {
            // A note being deleted (its undo still open) is not listed.
            java.util.ArrayList listed = new java.util.ArrayList();
            for (Object item : notes) {
                if (!((QuickNote) item).deleting) {
                    listed.add(item);
                }
            }
            app.voiceinput.QuickNoteUiKt.QuickNoteScreen(listed, this.viewModel.uiState.getValue(), null,
                    busy, null, false, java.util.Collections.emptySet(), null, null, null,
                    null, new OpenNoteReference(this.historyList, this.onEntryClick), new DispatchLambda(this.historyList, 0,
                    this.onEntryClick), null, null, null, null, null, null, true, null,
                    this.searchBarState.getValue() == null ? "" : (String) this.searchBarState.getValue(),
                    (kotlin.jvm.functions.Function1) query -> { this.searchBarState.setValue(query); return kotlin.Unit.INSTANCE; }, System.currentTimeMillis(),
                    java.time.ZoneId.systemDefault(), (R.p_2) composer, 0, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
