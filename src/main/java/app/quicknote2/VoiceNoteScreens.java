package app.quicknote2;

/**
 * The quick-note screens' file: their shared composition locals and state setters (the files also
 * call it AppGlobals).
 */
public final class VoiceNoteScreens {
    /** The recording scope the note screens read; null until a screen provides one. */
    public static final R.R0_2 localRecordingScope = new R.R0_2(new DefaultValueProvider(17));

    /** The recording timer's colour in the note header (the delete label's red: a recording runs). */
    public static final long timerColor = QuickNoteColors.destructive;

    /** The colour of the screens' secondary text (a segment's draft, a notice under the result): grey on the light pages. */
    public static final long textColor = graphics.J_2.d(0xFF6B7280L);

    /** The colour of the line under the result page's document: light grey. */
    public static final long highlightColor = graphics.J_2.d(0xFFE0E0E0L);

    /** A line of a 24x24 icon grid, from (x1, y1) to (x2, y2), drawn scaled to the canvas (a round-capped stroke). */
    public static void drawScaledLine(m0.d_2 scope, long color, float scaleX, float scaleY, float x1, float y1, float x2, float y2) {
        m0.d_2.R(scope, color, app.ui2.AppHelpersKt.offset(x1 * scaleX, y1 * scaleY), app.ui2.AppHelpersKt.offset(x2 * scaleX, y2 * scaleY), 1.7f * scaleX, 1, 0);
    }

    /** The open path through the grid points, drawn scaled as drawScaledLine draws each segment. */
    @SafeVarargs
    public static void drawScaledPath(m0.d_2 scope, long color, float scaleX, float scaleY, o3.i_2<Float, Float>... points) {
        for (int i = 1; i < points.length; i++) {
            drawScaledLine(scope, color, scaleX, scaleY, points[i - 1].d, points[i - 1].e, points[i].d, points[i].e);
        }
    }

    /** The setter of a screen's boolean state (a sheet, picker or dialog shown or not). */
    public static void setStateFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** As setStateFlag, for the states the permission flow keeps. */
    public static void setStateBoolean(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** An icon drawn from its symbol name (ActionButtonContent's caption), tinted; recorded with its description. */
    public static void SymbolIcon(String symbol, String contentDescription, d0.q_2 modifier, long tint, R.p_2 composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenNode icon = C0.Nodes.leaf("icon", symbol, modifier);
        icon.value = contentDescription;
    }

    /** A settings line of the note screens: its title and, when there is one, the subtitle under it. */
    public static void SettingItem(String title, String subtitle, d0.q_2 modifier, long color, R.p_2 composer, int changed, int defaults) {
        C0.Nodes.open("column", modifier);
        try {
            androidx.compose.runtime.ScreenTree.add("text", title);
            if (subtitle != null) {
                androidx.compose.runtime.ScreenTree.add("text", subtitle);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * A note setting's line: its label, its value under it when there is one, and a switch showing
     * checked; a click on the line or the switch hands the opposite to onCheckedChange (ActionLambda2
     * kind 0 redraws it).
     */
    public static void NoteLabelRow(int changed, int defaults, R.p_2 composer, String label, String value,
            kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onCheckedChange, boolean checked) {
        app.ui2.UiHelpers.toggleRow(label, value, onCheckedChange, checked, "switch");
    }

    /**
     * A note's share sheet: ShareSheetContent (its formats, each handing its ShareFormat to onShare)
     * in a bottom sheet that onDismiss closes; canShare lets the formats be chosen, inProgress shows
     * the share under way.
     */
    public static void ImagePickerSheet(QuickNote note, RenderState status, kotlin.jvm.functions.Function1 onShare, C3.a_2 onDismiss,
            boolean canShare, boolean inProgress, R.p_2 composer, int changed) {
        O.Q_2 colors = (O.Q_2) composer.l(O.T_2.a);
        O.p1_2.a(onDismiss, null, O.p1_2.f(0, 1, composer, true), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                Z.f_2.b(-1493209312, new ShareSheetContent(note, colors, status, inProgress, canShare, onShare), composer),
                composer, 0, 384, 4090);
    }

    /**
     * A page of HTML (a note's document, a result) in a web view. The web view renders, so here the
     * page is recorded as a "web" node of the screen tree with its HTML; the view's options and
     * callbacks (defaults bits 4 to 128 leave them out) go to the web view alone.
     */
    public static void WebViewHost(String html, d0.q_2 modifier, kotlin.jvm.functions.Function1 onEvent, Boolean option, o3.i_2 position,
            C3.a_2 first, C3.a_2 second, C3.a_2 third, R.p_2 composer, int changed, int defaults) {
        C0.Nodes.leaf("web", html, modifier);
    }

    /**
     * An organised draft of note waiting to be taken: the result page (ResultSheetContent kind 1: the
     * draft as the note's document, with its use and discard buttons) in a dialog that onDiscard
     * dismisses.
     */
    public static void NoteDetailScaffold(QuickNote note, Candidate candidate, C3.a_2 onUse, C3.a_2 onDiscard, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenNode dialog = C0.Nodes.open("dialog", null);
        try {
            dialog.value = C0.Nodes.action(onDiscard);
            new ResultSheetContent(candidate, note, onDiscard, onUse, 1).k(composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The sheet that rewrites note as another type: the sheet body (RewriteSheetContent: a row per
     * FormType, organised anew from the body, onRelayout, or, its switch on, from the transcripts,
     * onRelayoutFromTranscripts; the whole body is not organised anew while it is over the length limit) in a bottom
     * sheet that onClose dismisses.
     */
    public static void NotePickerSheet(QuickNote note, boolean exceedsCharLimit, kotlin.jvm.functions.Function1 onRelayout,
            kotlin.jvm.functions.Function1 onRelayoutFromTranscripts, C3.a_2 onClose, R.p_2 composer, int changed) {
        R.Z_2 fromTranscripts = remembered(composer, Boolean.FALSE);
        androidx.compose.runtime.ScreenNode sheet = C0.Nodes.open("sheet", null);
        try {
            sheet.value = C0.Nodes.action(onClose);
            // A row's click (DeferredAction2 kind 2) hands its type to the sheet's first callback while the transcript switch
            // is on, else to its second.
            new RewriteSheetContent(exceedsCharLimit, isBusy(note.status), (O.Q_2) composer.l(O.T_2.a), !note.getTranscript().isBlank(),
                    fromTranscripts, note, onRelayoutFromTranscripts, onRelayout).invoke(null, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** The line between two entries of a note list. */
    public static void ListDivider(d0.q_2 modifier, long color, R.p_2 composer, int changed) {
        C0.Nodes.leaf("divider", null, modifier);
    }

    /**
     * A page's top bar (SettingsContentBuilder calls it NoteTopBar): its title, the description under
     * it, its action as a button (under actionLabel, else the title) that runs onAction while enabled
     * (a disabled one swallows the click; defaults bit 4 leaves enabled out: enabled), marked when
     * selected, and its trailing content.
     */
    public static void ScreenContent(String title, kotlin.jvm.functions.Function0 onAction, boolean enabled, String description, boolean selected,
            String actionLabel, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenNode bar = C0.Nodes.open("bar", null);
        try {
            bar.text = title;
            androidx.compose.runtime.ScreenTree.add("text", title);
            if (description != null) {
                androidx.compose.runtime.ScreenTree.add("text", description);
            }
            openButton(actionLabel != null ? actionLabel : title, selected, (defaults & 4) != 0 || enabled, onAction, null, null);
            androidx.compose.runtime.ScreenTree.close();
            C0.Nodes.slot(content, z.l0_2.a, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The label the note dialogs' dismiss buttons share (NoteMenuAction 7, 8, 9 and 14 draw it through this one
     * call): "取消".
     */
    public static void showPlaceholder(int changed, R.p_2 composer) {
        O.e3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }

    /** A dialog of the note screens asking to confirm: its confirm and dismiss buttons; dismissing the dialog runs onDismiss. */
    public static void ConfirmDialog(C3.a_2 onConfirm, C3.a_2 onDismiss, R.p_2 composer, int changed) {
        ConfirmDialog(null, null, onConfirm, onDismiss, composer, changed, 0);
    }

    /** As ConfirmDialog, with its title and text. */
    public static void ConfirmDialog(String title, String text, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss,
            R.p_2 composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenNode dialog = C0.Nodes.open("dialog", null);
        try {
            dialog.value = C0.Nodes.action(onDismiss);
            if (title != null) {
                androidx.compose.runtime.ScreenTree.add("text", title);
            }
            if (text != null) {
                androidx.compose.runtime.ScreenTree.add("text", text);
            }
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(onDismiss);
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(onConfirm);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * A button of a note sheet: its label, outlined for the sheet's secondary choice, runs onClick
     * while enabled (enabled unless defaults leaves it out).
     */
    public static void SheetButton(String label, kotlin.jvm.functions.Function0 onClick, d0.q_2 modifier, boolean outlined, boolean enabled, boolean busy,
            String icon, R.p_2 composer, int changed, int defaults) {
        openButton(label, outlined, (defaults & 16) != 0 || enabled, onClick, icon, modifier);
        androidx.compose.runtime.ScreenTree.close();
    }

    /**
     * Opens a button node of the screen tree: its label and value, running onAction while enabled (a
     * disabled one swallows the click), with its icon; the caller closes it.
     */
    private static void openButton(String label, boolean value, boolean enabled, Object onAction, String icon, d0.q_2 modifier) {
        androidx.compose.runtime.ScreenNode button = C0.Nodes.open("button", modifier);
        button.text = label;
        button.value = value;
        button.enabled = enabled;
        button.onClick = enabled ? C0.Nodes.action(onAction) : () -> null;
        if (icon != null) {
            androidx.compose.runtime.ScreenTree.add("icon", icon);
        }
    }

    /** Shows message in the screen's snackbar host, launched in scope (the caller does not wait for it). */
    public static void showSnackbar(kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SnackbarHostState host, String message) {
        O3.w_2.u(scope, null, null, new ShowSnackbarMessage(host, message, null), 3);
    }

    /** The activity a screen's context belongs to, unwrapping context wrappers; null when there is none. */
    public static android.app.Activity findActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether a note is being worked on (transcribed or organised), so its page waits and its list row shows it in progress. */
    public static boolean isBusy(NoteWorkflowState status) {
        return status == NoteWorkflowState.Transcribing || status == NoteWorkflowState.Organizing;
    }

    /**
     * Whether note may take action (continue recording, edit, reorganise, delete, share) now: not
     * while it is transcribed or organised, which the snackbar says.
     */
    public static boolean checkNoteAllowed(kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SnackbarHostState snackbar,
            QuickNote note, QuickNoteAction action) {
        if (isBusy(note.status)) {
            showSnackbar(scope, snackbar, "这条速记正在处理，请稍后再试");
            return false;
        }
        return true;
    }

    /**
     * The screens' one navigation step: shows route with noteId as the open note, closes the page's
     * sheet and share panel, and tells the session at once which page shows (the screen's effect
     * repeats it).
     */
    public static void updateSelection(NoteSessionManager session, androidx.compose.runtime.MutableState noteIdState,
            androidx.compose.runtime.MutableState routeState, androidx.compose.runtime.MutableState sheetState,
            androidx.compose.runtime.MutableState sharePanelState, ScreenRoute route, String noteId) {
        noteIdState.setValue(noteId);
        routeState.setValue(route);
        sheetState.setValue(null);
        sharePanelState.setValue(null);
        session.onNavigate(null, route, noteId);
    }

    /** Leaves the open note for the home page. */
    public static void resetToHome(NoteSessionManager session, androidx.compose.runtime.MutableState noteIdState,
            androidx.compose.runtime.MutableState routeState, androidx.compose.runtime.MutableState sheetState,
            androidx.compose.runtime.MutableState sharePanelState) {
        updateSelection(session, noteIdState, routeState, sheetState, sharePanelState, ScreenRoute.Home, null);
    }

    /** The live page's finish: the note being recorded is finished and its page waits for the transcript. */
    public static void selectProcessingState(NoteSessionManager session, QuickNote note, androidx.compose.runtime.State recordingState,
            androidx.compose.runtime.MutableState noteIdState, androidx.compose.runtime.MutableState routeState,
            androidx.compose.runtime.MutableState sheetState, androidx.compose.runtime.MutableState sharePanelState) {
        session.finishRecording();
        updateSelection(session, noteIdState, routeState, sheetState, sharePanelState, ScreenRoute.Generating, note.id);
    }

    /**
     * Queues kind (with its note and value; defaults marks those left out, as null) as the screen's
     * pending action, which the app lock lets through, then runs onRequested.
     */
    public static void ensureShareState(androidx.compose.runtime.MutableState pendingState, kotlin.jvm.functions.Function0 onRequested,
            UiAction kind, String targetId, String value, int defaults) {
        pendingState.setValue(new PendingNoteAction(kind, (defaults & 8) != 0 ? null : targetId, (defaults & 16) != 0 ? null : value, null));
        onRequested.invoke();
    }

    /** No share is under way: nothing rendered or requested and no share request waiting. */
    public static boolean isShareIdle(RecordViewModel share, androidx.compose.runtime.State requestState, androidx.compose.runtime.State waitingState) {
        return share.getStatus() != RenderState.Rendering && requestState.getValue() == null && waitingState.getValue() == null;
    }

    /**
     * The share under way, if any, is note's (none is, or the screen's share request is for it): its share sheet offers
     * the long image, and a text or HTML share of it replaces the one under way.
     */
    public static boolean isShareInProgress(androidx.compose.runtime.State requestState, RecordViewModel share, QuickNote note) {
        QuickNoteExportSnapshot request = (QuickNoteExportSnapshot) requestState.getValue();
        return request == null || note.id.equals(request.noteId);
    }

    /** note is open in the editor (the page shows it in Edit), so it is not shared or exported as it stands. */
    public static boolean isEditLocked(androidx.compose.runtime.State routeState, androidx.compose.runtime.State noteIdState,
            androidx.compose.runtime.State otherState, androidx.compose.runtime.State sheetState, QuickNote note) {
        return routeState.getValue() == ScreenRoute.Edit && note.id.equals(noteIdState.getValue());
    }

    /** The note a share or export takes: note, or null with a snackbar while it is open in the editor. */
    public static QuickNote resolveNote(androidx.compose.runtime.State routeState, androidx.compose.runtime.State noteIdState,
            androidx.compose.runtime.State otherState, androidx.compose.runtime.State sheetState, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.material3.SnackbarHostState snackbar, QuickNote note) {
        if (isEditLocked(routeState, noteIdState, otherState, sheetState, note)) {
            showSnackbar(scope, snackbar, "请先保存正在编辑的内容");
            return null;
        }
        return note;
    }

    /** The share sheet and export can start: note is not in the editor and no share is under way. */
    public static boolean canShowShare(androidx.compose.runtime.State routeState, androidx.compose.runtime.State noteIdState,
            androidx.compose.runtime.State otherState, androidx.compose.runtime.State sheetState, RecordViewModel share,
            androidx.compose.runtime.State requestState, androidx.compose.runtime.State waitingState, QuickNote note) {
        return !isEditLocked(routeState, noteIdState, otherState, sheetState, note) && isShareIdle(share, requestState, waitingState);
    }

    /**
     * Starts a share or export (kind) of note: the renderer reset, the note's snapshot as the screen's request and kind,
     * tied to that request, as the screen's pending action (the app lock lets it through to the page's handler; no
     * second one starts meanwhile).
     */
    public static void beginShareRequest(RecordViewModel share, androidx.compose.runtime.MutableState pendingState,
            androidx.compose.runtime.MutableState requestState, QuickNote note, UiAction kind) {
        QuickNoteExportSnapshot request;
        try {
            request = new QuickNoteExportSnapshot(note, kind);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        share.reset();
        requestState.setValue(request);
        pendingState.setValue(new PendingNoteAction(kind, note.id, null, request.requestId));
    }

    /**
     * Ends the share under way: its shared file revoked, the renderer reset, and the pending action,
     * the request and the share panel's note cleared.
     */
    public static void clearShareState(androidx.compose.runtime.MutableState formatState, androidx.compose.runtime.MutableState requestState,
            RecordViewModel share, android.content.Context context, androidx.compose.runtime.MutableState sharePanelState,
            PendingNoteAction action, int defaults) {
        QuickNoteExportSnapshot request = (QuickNoteExportSnapshot) requestState.getValue();
        if (request != null) {
            revokeSharedFile(share, context, request.requestId, (defaults & 32) != 0 ? null : action);
        }
        share.reset();
        formatState.setValue(null);
        requestState.setValue(null);
        sharePanelState.setValue(null);
    }

    /**
     * Opens the system's share chooser (titled title) for intent through launcher: the action is
     * held as the share waiting for the chooser and the note's share panel closes; with no chooser
     * the share ends and a snackbar says so.
     */
    public static void startShareChooser(c.i_2 launcher, androidx.compose.runtime.MutableState waitingState, RecordViewModel share,
            androidx.compose.runtime.MutableState requestState, androidx.compose.runtime.MutableState sharePanelState,
            androidx.compose.runtime.MutableState formatState, android.content.Context context, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.material3.SnackbarHostState snackbar, String noteId, android.content.Intent intent, String title,
            PendingNoteAction action) {
        waitingState.setValue(action);
        if (noteId.equals(sharePanelState.getValue())) {
            sharePanelState.setValue(null);
        }
        try {
            launcher.f0(android.content.Intent.createChooser(intent, title));
        } catch (android.content.ActivityNotFoundException e) {
            waitingState.setValue(null);
            clearShareState(formatState, requestState, share, context, sharePanelState, action, 0);
            showSnackbar(scope, snackbar, "暂时无法分享，请重试");
        }
    }

    /** Forgets a share request: its id leaves the renderer's tracked requests and the file it sent loses its read grant. */
    public static void revokeSharedFile(RecordViewModel share, android.content.Context context, String requestId, PendingNoteAction action) {
        share.tracked.remove(requestId);
        if (action != null && action.value != null && (action.kind == UiAction.SendHtml || action.kind == UiAction.SendImage)) {
            context.revokeUriPermission(android.net.Uri.parse(action.value), android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /** Opens note in the editor (its id, title and body into the editor's states) unless the screen is read-only. */
    public static void onEditNote(boolean readOnly, kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SnackbarHostState snackbar,
            androidx.compose.runtime.MutableState editIdState, androidx.compose.runtime.MutableState titleState,
            androidx.compose.runtime.MutableState bodyState, NoteSessionManager session, androidx.compose.runtime.MutableState noteIdState,
            androidx.compose.runtime.MutableState routeState, androidx.compose.runtime.MutableState sheetState,
            androidx.compose.runtime.MutableState sharePanelState, QuickNote note) {
        if (readOnly) {
            return;
        }
        editIdState.setValue(note.id);
        titleState.setValue(note.title);
        bodyState.setValue(note.body);
        updateSelection(session, noteIdState, routeState, sheetState, sharePanelState, ScreenRoute.Edit, note.id);
    }

    /**
     * Deletes note unless the screen is read-only: the screen goes home and the session's delete
     * runs, with the undo snackbar while it can be undone.
     */
    public static void deleteNote(boolean readOnly, NoteSessionManager session, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.material3.SnackbarHostState snackbar, androidx.compose.runtime.MutableState noteIdState,
            androidx.compose.runtime.MutableState routeState, androidx.compose.runtime.MutableState sheetState,
            androidx.compose.runtime.MutableState sharePanelState, QuickNote note) {
        if (readOnly) {
            return;
        }
        resetToHome(session, noteIdState, routeState, sheetState, sharePanelState);
        O3.w_2.u(scope, null, null, new DeleteNoteTask(snackbar, session, note.id, null), 3);
    }

    /**
     * The record button's step, StartAudioRecording's startAudioRecording launched in scope: no new
     * note while one is recorded (forced goes on with the paused one), the services' or the local
     * model's setup while they are not ready, else the microphone step (requestRecordingPermissions).
     */
    public static void launchRecordingFlow(kotlinx.coroutines.CoroutineScope scope, boolean recording, NoteSessionManager session,
            kotlin.jvm.functions.Function0 onOpenServices, kotlin.jvm.functions.Function0 onOpenLocalModel, android.content.Context context,
            androidx.compose.material3.SnackbarHostState snackbar, androidx.compose.runtime.MutableState noteState,
            androidx.compose.runtime.MutableState forcedState, androidx.compose.runtime.MutableState askedState,
            androidx.compose.runtime.MutableState settingsDialogState, app.progress.ConfigFileSaver launcher,
            androidx.compose.runtime.MutableState noteIdState, androidx.compose.runtime.MutableState routeState,
            androidx.compose.runtime.MutableState sheetState, androidx.compose.runtime.MutableState sharePanelState,
            androidx.compose.runtime.MutableState rationaleState, String noteId, boolean forced) {
        O3.w_2.u(scope, null, null, new StartAudioRecordingJob(recording, forced, session, onOpenServices, onOpenLocalModel, noteId, context,
                snackbar, noteState, forcedState, askedState, settingsDialogState, launcher, noteIdState, routeState, sheetState,
                sharePanelState, rationaleState), 3);
    }

    /**
     * The microphone step (also the rationale dialog's confirm, with explainFirst false): with the
     * microphone allowed the recording starts at once (toggleRecording); else, when the system
     * would explain the request and explainFirst is set, rationaleState shows the dialog; else the
     * microphone (and from API 33 the notifications) are asked for through launcher, and askedState
     * remembers that they were.
     */
    public static void requestRecordingPermissions(app.progress.ConfigFileSaver launcher, android.content.Context context,
            NoteSessionManager session, androidx.compose.runtime.MutableState forcedState, androidx.compose.runtime.MutableState noteState,
            androidx.compose.runtime.MutableState noteIdState, androidx.compose.runtime.MutableState routeState,
            androidx.compose.runtime.MutableState sheetState, androidx.compose.runtime.MutableState sharePanelState,
            androidx.compose.runtime.MutableState rationaleState, androidx.compose.runtime.MutableState askedState, boolean explainFirst) {
        if (context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == 0) {
            toggleRecording(session, forcedState, noteState, noteIdState, routeState, sheetState, sharePanelState);
            return;
        }
        android.app.Activity activity = findActivity(context);
        if (explainFirst && activity != null && app.ui2.AppSupport.shouldShowRecordAudioRationale(activity)) {
            rationaleState.setValue(Boolean.TRUE);
            return;
        }
        askedState.setValue(Boolean.TRUE);
        launcher.launch(android.os.Build.VERSION.SDK_INT >= 33
                ? new String[]{android.Manifest.permission.RECORD_AUDIO, "android.permission.POST_NOTIFICATIONS"}
                : new String[]{android.Manifest.permission.RECORD_AUDIO});
    }

    /**
     * The recording starts (the microphone allowed): the quick-note service records the pending
     * note (noteState; null makes a new one), or, forced, resumes the paused recording; the screen
     * shows the live page.
     */
    public static void toggleRecording(NoteSessionManager session, androidx.compose.runtime.MutableState forcedState,
            androidx.compose.runtime.MutableState noteState, androidx.compose.runtime.MutableState noteIdState,
            androidx.compose.runtime.MutableState routeState, androidx.compose.runtime.MutableState sheetState,
            androidx.compose.runtime.MutableState sharePanelState) {
        android.content.Context context = session.context;
        String noteId = (String) noteState.getValue();
        android.content.Intent intent = new android.content.Intent(context, com.prirofen.android.quicknote.QuickNoteService.class);
        if (Boolean.TRUE.equals(forcedState.getValue())) {
            intent.setAction(app.voiceinput.QuickNoteUiKt.actionForState(quicknotes.QuickNoteAction.Resume));
        } else {
            intent.setAction("com.prirofen.android.quicknote.START").putExtra("quicknote_id", noteId);
        }
        context.startService(intent);
        updateSelection(session, noteIdState, routeState, sheetState, sharePanelState, ScreenRoute.Live, noteId);
    }

    private VoiceNoteScreens() {
    }

    /** The recording's status line (RestartLambda kind 0 redraws it): the time recorded, the preview heard so far and the state's message. */
    public static void RecordingStatus(QuickNoteRecordingState state, R.p_2 composer, int changed) {
        C0.Nodes.open("column", null);
        try {
            long seconds = state.elapsedMs / 1000;
            androidx.compose.runtime.ScreenTree.add("text", String.format("%d:%02d", seconds / 60, seconds % 60));
            if (!state.preview.isEmpty()) {
                androidx.compose.runtime.ScreenTree.add("text", state.preview);
            }
            if (state.message != null) {
                androidx.compose.runtime.ScreenTree.add("text", state.message);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** A segment's recording bar (ComposableWrapper kind 1 redraws it): its state and the two buttons that run callback and dispatch. */
    public static void RecordingBar(RecordingState status, C3.a_2 callback, C3.a_2 dispatch, d0.q_2 modifier, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenNode bar = C0.Nodes.open("row", modifier);
        try {
            bar.value = status;
            androidx.compose.runtime.ScreenTree.add("text", status.name());
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(callback);
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(dispatch);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The quick-note page opened from the settings (SettingsPageContent kind 0; SwitchLambda kind 1 redraws it) and
     * from the keyboard (the "quicknote" route): the page's own state (its route, the open note, the microphone
     * step's states, the snackbar hosts, the share view model, the permission launcher) handed to the page body
     * SearchContent (its scaffold over the note list or the open note, and its dialogs), then the record control
     * (the start button for a new note while none records, else pause or resume, NoteSyncAction kind 0, and the finish,
     * FinishRecordingAction) and the way back to the settings
     * (onSettings). key opens that note; onServices and onLocalAsr are the record step's ways to a missing service.
     */
    public static void NoteScreen(NoteSessionManager session, String key, Long highlightId, C3.a_2 onSettings, C3.a_2 onServices,
            C3.a_2 onLocalAsr, R.p_2 composer, int changed) {
        android.content.Context context = (android.content.Context) composer.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        RecordViewModel share = (RecordViewModel) new A.w_2(L1.b_2.a(composer)).w(D3.x_2.a(RecordViewModel.class));
        O3.u_2 scope = ((R.x_2) composer.cache(false, () -> new R.x_2(R.d_2.C(composer)))).d;
        O.I2_2 snackbar = (O.I2_2) composer.cache(false, O.I2_2::new);
        R.Z_2 route = remembered(composer, key != null ? ScreenRoute.Product : ScreenRoute.Home);
        R.Z_2 openId = remembered(composer, key);
        R.Z_2 pendingNote = remembered(composer, null);
        R.Z_2 forced = remembered(composer, Boolean.FALSE);
        R.Z_2 asked = remembered(composer, Boolean.FALSE);
        R.Z_2 settingsDialog = remembered(composer, Boolean.FALSE);
        R.Z_2 rationale = remembered(composer, Boolean.FALSE);
        R.Z_2 sheet = remembered(composer, null);
        R.Z_2 sharePanel = remembered(composer, null);
        R.Z_2 notificationsMissing = remembered(composer, Boolean.FALSE);
        R.Z_2 notes = R.d_2.y(session.notesFlow, composer, 0);
        R.Z_2 uiState = R.d_2.y(session.uiStateFlow, composer, 0);
        QuickNoteRecordingState recording = (QuickNoteRecordingState) uiState.getValue();
        c.i_2 launcher = app.ui2.StoreUpdate.rememberLauncher(new F1.J_2(2), new PermissionResultHandler(context, notificationsMissing,
                session, forced, pendingNote, openId, route, sheet, sharePanel, scope, snackbar, settingsDialog), composer);
        // While the page shows (again for each route and open note): the session knows the page and the note, and its
        // focus callback; when the page goes (not for a configuration change), the share is revoked and reset.
        androidx.compose.runtime.MutableState pendingAction = remembered(composer, null);
        androidx.compose.runtime.MutableState exportSnapshot = remembered(composer, null);
        R.d_2.d(route.getValue(), openId.getValue(), new app.navigation.AppNavGraph(session, (androidx.compose.runtime.MutableState) route,
                (androidx.compose.runtime.MutableState) openId, pendingAction, share, (androidx.compose.runtime.MutableState) sheet,
                exportSnapshot, remembered(composer, null), context), composer);
        // The page's pending action (a row's open or menu, left by openNote or DispatchLambda kind 0) resolves through the
        // quick notes' app lock gate (QuickNoteActionCoroutine: at once while the lock is off or fresh, else after the
        // verification), then NotePageActionHandler acts on it; a verification cancelled drops it.
        androidx.lifecycle.ViewModelStoreOwner owner = L1.b_2.a(composer);
        PreferencesViewModel preferences = (PreferencesViewModel) a.a_2.L(PreferencesViewModel.class, owner,
                KeyboardUtils.rememberHiltViewModelFactory((androidx.lifecycle.h0_2) owner, composer),
                owner instanceof androidx.lifecycle.j ? ((androidx.lifecycle.j) owner).a() : K1.a_2.b, composer);
        AppLockAuthenticator lock = AuthenticationKt.rememberAuthenticator((Boolean) R.d_2.y(preferences.sortFlow, composer, 0).getValue(),
                (R.Z_2) pendingAction, LexiconMode.QuickNote, composer, 0, 0);
        boolean resumed = R.d_2.y(new R3.K_2(((androidx.lifecycle.v_2) composer.l(J1.l_2.a)).h().j), composer, 0).getValue()
                == androidx.lifecycle.o_2.RESUMED;
        R.Z_2 editId = remembered(composer, null);
        // The note whose menu is open (a Manage action's target): SearchContent shows it as the note's dialog.
        R.Z_2 manageId = remembered(composer, null);
        // The editor's title and body (onEditNote fills them, the page's SaveEdit saves them).
        R.Z_2 editTitle = remembered(composer, "");
        R.Z_2 editBody = remembered(composer, "");
        // A share's send waiting for the system's chooser (startShareChooser); the chooser's return ends the share.
        R.Z_2 waiting = remembered(composer, null);
        c.i_2 chooser = app.ui2.StoreUpdate.rememberLauncher(new F1.J_2(4), result -> {
            waiting.setValue(null);
            clearShareState(pendingAction, exportSnapshot, share, context, sharePanel, null, 32);
            return kotlin.Unit.INSTANCE;
        }, composer);
        // The note saved as its page into a document the user picks (the export's CreateDocument picker; MultiLambda kind 3
        // starts SaveDraftJob with the export's snapshot).
        c.i_2 exporter = app.ui2.StoreUpdate.rememberLauncher(new F1.J_2(5), new app.asr.MultiLambda(share, context, session, exportSnapshot, 3), composer);
        NotePageActionHandler actions = new NotePageActionHandler(session, share, false, context, exporter, (R.Z_2) exportSnapshot,
                uiState, openId, route, sheet, sharePanel, editId, R.d_2.y(session.busyIds, composer, 0),
                editTitle, editBody, manageId, remembered(composer, null),
                waiting, chooser, (R.Z_2) pendingAction, scope, snackbar);
        // A verification cancelled drops the action and ends the share it belonged to (SettingsActionHandler kind 0).
        AuthenticationKt.authenticationGate(lock, (R.Z_2) pendingAction, resumed,
                new SettingsActionHandler((callbacks.ActionCallback) null, exportSnapshot, pendingAction, share, context, sharePanel), actions, composer, 0, 0);
        // The share's message (a failed HTML share, a saved or failed document) as a snackbar, ending the export under way
        // (SaveNoteJob); a failed or too long image ends its request (ResetErrorStateJob).
        R.d_2.f(new SaveNoteJob(share, (R.Z_2) exportSnapshot, (R.Z_2) pendingAction, scope, snackbar, null), composer, share.result$delegate.getValue());
        R.d_2.f(new ResetErrorStateJob(share, (R.Z_2) exportSnapshot, null), composer, share.getStatus());
        // The long image or HTML file a share made (ShareContentJob's send) goes on as the page's pending action.
        Object send = share.transcriptionListener$delegate.getValue();
        R.d_2.j(() -> {
            if (send != null && pendingAction.getValue() == null) {
                share.transcriptionListener$delegate.setValue(null);
                pendingAction.setValue(send);
            }
            return kotlin.Unit.INSTANCE;
        }, composer);
        QuickNote open = null;
        QuickNote sharing = null;
        for (Object item : (java.util.List) notes.getValue()) {
            if (((QuickNote) item).id.equals(openId.getValue())) {
                open = (QuickNote) item;
            }
            if (((QuickNote) item).id.equals(sharePanel.getValue())) {
                sharing = (QuickNote) item;
            }
        }
        // The page body, in a group of its own (its last dialog's remembered values come and go with the dialog); the note
        // whose share panel is open shows its share sheet.
        composer.Y(-1416339626);
        new SearchContent(false, manageId, sharing, route, openId, rationale, context, session, forced, pendingNote,
                sharePanel, asked, launcher, settingsDialog, 0f, snackbar, snackbar, R.d_2.y(session.pendingErrorNote, composer, 0),
                (String) openId.getValue(), share, (ScreenRoute) route.getValue(), session.busyIds, onServices, onLocalAsr,
                (C3.a_2) composer.l(QuickNoteScreenKt.defaultOnBack), (R.Z_2) pendingAction,
                (C3.a_2) composer.l(QuickNoteScreenKt.defaultOnBack), remembered(composer, null),
                scope, false, null, null, (R.Z_2) pendingAction, onSettings, remembered(composer, null), open, false, remembered(composer, null), false, notes, remembered(composer, null),
                remembered(composer, null), remembered(composer, null), remembered(composer, null), sheet, remembered(composer, null),
                remembered(composer, null), remembered(composer, null), editId, editTitle, editBody,
                (R.Z_2) exportSnapshot, waiting, remembered(composer, null),
                remembered(composer, null), remembered(composer, null), remembered(composer, null), remembered(composer, null),
                remembered(composer, null), remembered(composer, Boolean.FALSE), remembered(composer, null),
                R.d_2.y(session.eventBus, composer, 0), R.d_2.y(session.organizationConsent, composer, 0),
                remembered(composer, Boolean.TRUE)).k(composer, 0);
        composer.q(false);
        // Back from an open note returns to the list.
        androidx.activity.compose.BackHandlerKt.BackHandler(openId.getValue() != null, () -> {
            resetToHome(session, openId, route, sheet, sharePanel);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
        // The notifications that the recording's controls show in, missing as PermissionResultHandler found them with the
        // microphone allowed: the sheet (SettingsLambda kind 1), whose 继续 asks for them.
        c.i_2 notificationRequest = app.ui2.StoreUpdate.rememberLauncher(new F1.J_2(2), result -> kotlin.Unit.INSTANCE, composer);
        if ((Boolean) notificationsMissing.getValue() && context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == 0) {
            functions.ActionCallback<Object> ask = new functions.ActionCallback<Object>() {
                @Override
                public Object invoke() {
                    notificationsMissing.setValue(Boolean.FALSE);
                    notificationRequest.f0(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    return kotlin.Unit.INSTANCE;
                }
            };
            O.p1_2.a((C3.a_2) () -> {
                notificationsMissing.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }, null, O.p1_2.f(0, 1, composer, true), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    Z.f_2.b(-1022497210, new app.onboarding.SettingsLambda(new k0.t_2(((O.Q_2) composer.l(O.T_2.a)).q), 1, ask), composer),
                    composer, 0, 384, 4090);
        }
        if (recording.recording || recording.paused) {
            C3.a_2 pauseOrResume = new NoteSyncAction(session, uiState, scope, true, onServices,
                    onLocalAsr, context, snackbar, pendingNote, forced, asked, settingsDialog, launcher, openId, route, sheet, sharePanel,
                    rationale, 0);
            androidx.compose.runtime.ScreenTree.add("button", recording.paused ? "继续" : "暂停").onClick = C0.Nodes.action(pauseOrResume);
            // The finish of the note being recorded (FinishRecordingAction: its page then waits for the transcript).
            for (Object item : (java.util.List) notes.getValue()) {
                if (((QuickNote) item).id.equals(recording.noteId)) {
                    androidx.compose.runtime.ScreenTree.add("button", "完成").onClick = C0.Nodes.action(new FinishRecordingAction(session,
                            (QuickNote) item, uiState, openId, route, sheet, sharePanel, 0));
                }
            }
        } else {
            // The start button, labelled NoteMenuAction.Start (the label the microphone dialog names): a new note.
            C3.a_2 start = () -> {
                launchRecordingFlow(scope, false, session, onServices, onLocalAsr, context, snackbar, pendingNote, forced, asked,
                        settingsDialog, launcher, openId, route, sheet, sharePanel, rationale, null, false);
                return kotlin.Unit.INSTANCE;
            };
            androidx.compose.runtime.ScreenTree.open("button").onClick = C0.Nodes.action(start);
            try {
                C0.Nodes.slot(QuickNoteComposables.composable, composer, 0);
            } finally {
                androidx.compose.runtime.ScreenTree.close();
            }
        }
        androidx.compose.runtime.ScreenTree.add("button", "设置").onClick = C0.Nodes.action(onSettings);
    }

    /** A state remembered in this place of the composition, first holding initial. */
    private static R.Z_2 remembered(R.p_2 composer, Object initial) {
        return (R.Z_2) composer.cache(false, () -> R.d_2.R(initial, R.T_2.i));
    }

    /** A checklist item (RenderLambda kind 0 redraws it; no file shows more): its text and its two flags as checkboxes. */
    public static void ChecklistItem(String text, boolean first, boolean second, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
        androidx.compose.runtime.ScreenTree.add("checkbox").value = first;
        androidx.compose.runtime.ScreenTree.add("checkbox").value = second;
    }

    /** A placeholder page (ActionDispatchLambda kind 1 redraws it; it takes nothing to show): an empty column. */
    public static void PlaceholderScreen(int changed, R.p_2 composer) {
        C0.Nodes.open("column", null);
        androidx.compose.runtime.ScreenTree.close();
    }
}
