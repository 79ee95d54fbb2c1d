/*
 * Handles one PendingNoteAction for the note page. It first drops export actions whose request id
 * no longer matches the current export snapshot. It then resolves the target note from the sample
 * note or from the session manager's note list, works out an export copy of that note, and
 * dispatches on the ordinal of the action kind. Depending on the kind, it changes the page route
 * through VoiceNoteScreens.updateSelection, writes the shared R.Z_2 states, launches coroutine
 * jobs for marking, saving or rendering, or starts share and save intents. The export copy is
 * cached in recordViewModel so that later actions of the same request reuse it.
 */
package app.quicknote2;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.navigation.NoteUiUtils;
import app.ui2.ComposeUtils;
import app.voiceinput.QuickNoteUiKt;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * All state is captured at construction, and invoke reads and writes the current values of the
 * R.Z_2 holders on every call, so one instance serves repeated actions.
 */
public final class NotePageActionHandler implements Function1 {
    public final c.i_2 launcher;
    public final R.Z_2 requestState;
    public final R.Z_2 noteIdState;
    public final R.Z_2 selectedIdState;
    public final R.Z_2 modeState;
    public final R.Z_2 savingState;
    public final R.Z_2 pendingIdState;
    public final R.Z_2 editIdState;
    public final R.Z_2 generatingIdsState;
    public final R.Z_2 titleState;
    public final R.Z_2 bodyState;
    public final R.Z_2 shareTargetState;
    public final R.Z_2 messageState;
    public final R.Z_2 currentRequestState;
    public final c.i_2 shareLauncher;
    public final R.Z_2 routeState;
    public final O3.u_2 scope;
    public final O.I2_2 navigation;
    public final RecordViewModel sessionHolder;
    public final Context context;
    /**
     * When true, case 3 never saves an edit.
     */
    public final boolean readOnly;
    public final NoteSessionManager viewModel;

    public NotePageActionHandler(NoteSessionManager viewModel, RecordViewModel sessionHolder, boolean readOnly, Context context, c.i_2 launcher, R.Z_2 requestState, R.Z_2 noteIdState, R.Z_2 selectedIdState, R.Z_2 modeState, R.Z_2 savingState, R.Z_2 pendingIdState, R.Z_2 editIdState, R.Z_2 generatingIdsState, R.Z_2 titleState, R.Z_2 bodyState, R.Z_2 shareTargetState, R.Z_2 messageState, R.Z_2 currentRequestState, c.i_2 shareLauncher, R.Z_2 routeState, O3.u_2 scope, O.I2_2 navigation) {

        this.context = context;
        this.readOnly = readOnly;
        this.viewModel = viewModel;
        this.sessionHolder = sessionHolder;
        this.launcher = launcher;
        this.requestState = requestState;
        this.noteIdState = noteIdState;
        this.selectedIdState = selectedIdState;
        this.modeState = modeState;
        this.savingState = savingState;
        this.pendingIdState = pendingIdState;
        this.editIdState = editIdState;
        this.generatingIdsState = generatingIdsState;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.shareTargetState = shareTargetState;
        this.messageState = messageState;
        this.currentRequestState = currentRequestState;
        this.shareLauncher = shareLauncher;
        this.routeState = routeState;
        this.scope = scope;
        this.navigation = navigation;

    }

    /**
     * Always returns Unit; outcomes are reported through state changes, launched jobs or
     * snackbars, except for an unknown kind, which throws.
     */
    @Override
    public final Object invoke(Object obj) {
        c.i_2 launcher = this.launcher;
        PendingNoteAction action = (PendingNoteAction) obj;
        R.Z_2 requestState = this.requestState;
        QuickNoteExportSnapshot quickNoteExportSnapshot = (QuickNoteExportSnapshot) requestState.getValue();
        String exportRequestId = action.exportRequestId;
        String requestId = quickNoteExportSnapshot != null ? quickNoteExportSnapshot.requestId : null;
        // A null exportRequestId always passes. Otherwise the action runs only while it matches
        // the snapshot's requestId, so with no snapshot, or with a snapshot for request "b" when
        // the action carries "a", nothing happens.
        if ((exportRequestId == null || exportRequestId.equals(requestId))) {
            String targetId = action.targetId;
            // The fixed sample id bypasses the list lookup and resolves to
            // SampleNoteData.sampleNote.
            boolean isSample = D3.l_2.a(targetId, "vime-sample-note");
            NoteSessionManager noteSessionManager = this.viewModel;
            QuickNote note = null;
            if (!isSample) {
                // Scans the current list linearly for the first note whose id matches. If none
                // matches, note stays null, which makes cases 0, 3 and 6 do nothing and makes case
                // 2 store null.
                Iterator it = ((Iterable) ((R3.e0_2) noteSessionManager.notesFlow.d).getValue()).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (D3.l_2.a(((QuickNote) next).id, targetId)) {
                            note = (QuickNote) next;
                        } else {
                            continue;
                        }
                        break;
                    }
                    break;
                }
            } else {
                note = SampleNoteData.sampleNote;
            }
            RecordViewModel recordViewModel = this.sessionHolder;
            R.g0_2 noteStateHolder = recordViewModel.error$delegate;
            // Export requests reuse the prepared note, or build one from the snapshot
            QuickNote exportNote;
            // Actions without an exportRequestId leave exportNote null, which sends cases 7 to 12
            // to their error branches.
            if (exportRequestId != null) {
                exportNote = (QuickNote) noteStateHolder.getValue();
                if (exportNote == null) {
                    if (note == null) {
                        exportNote = null;
                    } else if (quickNoteExportSnapshot != null) {
                        exportNote = quickNoteExportSnapshot.withLayoutPlan(note);
                    } else {
                        exportNote = null;
                    }
                }
            } else {
                exportNote = null;
            }
            // Caches the export note and records the request id in tracked, so a second action for
            // the same request finds the note in the holder instead of rebuilding it.
            if (quickNoteExportSnapshot != null && exportNote != null) {
                String exportRequestId2 = quickNoteExportSnapshot.requestId;

                recordViewModel.tracked.add(exportRequestId2);

                noteStateHolder.setValue(exportNote);
            }
            UiAction kind = action.kind;
            // Dispatch uses the enum ordinal, so the case numbers depend on UiAction's declaration
            // order; cases 8 to 11 also compare kind with ShareHtml and SendHtml directly.
            int ordinal = kind.ordinal();
            R.Z_2 selectedIdState = this.selectedIdState;
            R.Z_2 pendingIdState = this.pendingIdState;
            R.Z_2 routeState = this.routeState;
            // The local names do not match their values: workingMode holds Live, workingMode2
            // holds Product and productEdit holds Edit. Case 0 overwrites the last two to pick its
            // route.
            ScreenRoute workingMode = ScreenRoute.Live;
            ScreenRoute workingMode2 = ScreenRoute.Product;
            ScreenRoute productEdit = ScreenRoute.Edit;
            Context context = this.context;
            R.Z_2 modeState = this.modeState;
            R.Z_2 savingState = this.savingState;
            R.Z_2 editIdState = this.editIdState;
            R.Z_2 currentRequestState = this.currentRequestState;
            c.i_2 shareLauncher = this.shareLauncher;
            O3.u_2 scope = this.scope;
            O.I2_2 navigation = this.navigation;
            String value = action.value;
            switch (ordinal) {
                case 0:
                    R.Q0_2 editIdState2 = editIdState;
                    // Opening a note: if it is the note currently being recorded, the page goes to
                    // Live and keeps the current selection instead of selecting this note.
                    if (note != null) {
                        String id = ((QuickNoteRecordingState) this.noteIdState.getValue()).noteId;
                        String noteId = note.id;
                        if (D3.l_2.a(id, noteId)) {
                            VoiceNoteScreens.updateSelection(noteSessionManager, selectedIdState, modeState, savingState, pendingIdState, workingMode, (String) selectedIdState.getValue());
                        } else {
                            // Otherwise its notification is cancelled and, for an unseen note, a
                            // PendingCheckJob is launched on the session manager's scope.
                            QuickNoteUiKt.cancelNotification(context, noteId);
                            if (note.unseen) {
                                PendingCheckJob job = new PendingCheckJob(noteSessionManager, noteId, null);
                                O3.w_2.u(noteSessionManager.scope, null, null, job, 3);
                            }
                            // Chooses the route: the note under edit opens in Edit. Any other note
                            // opens in Product, or in Generating when L3.q_2.I0 holds for its body
                            // and either its status is busy or its id is in the generating set.
                            if (!D3.l_2.a((String) editIdState2.getValue(), noteId)) {
                                if (L3.q_2.I0(note.body) && (VoiceNoteScreens.isBusy(note.status) || ((Set) this.generatingIdsState.getValue()).contains(noteId))) {
                                    workingMode2 = ScreenRoute.Generating;
                                }

                                productEdit = workingMode2;

                            }

                            VoiceNoteScreens.updateSelection(noteSessionManager, selectedIdState, modeState, savingState, pendingIdState, productEdit, note.id);
                        }
                    }
                    break;
                case 1:
                    // Returns to Live without changing the selected id.
                    VoiceNoteScreens.updateSelection(noteSessionManager, selectedIdState, modeState, savingState, pendingIdState, workingMode, (String) selectedIdState.getValue());
                    break;
                case 2:
                    String id2 = null;
                    if (note != null) {
                        id2 = note.id;
                    }

                    // Stores the target note's id, or null when the note was not found.
                    this.shareTargetState.setValue(id2);
                    break;
                case 3:
                    if (note != null) {
                        String editId = (String) editIdState.getValue();
                        String editedNoteId = note.id;
                        // Saves only when this note is the one being edited, the mode is Edit and
                        // the page is not read-only; in any other situation the action has no
                        // effect.
                        if (D3.l_2.a(editId, editedNoteId) && (ScreenRoute) modeState.getValue() == ScreenRoute.Edit && !this.readOnly) {
                            String title = L3.q_2.s1((String) this.titleState.getValue()).toString();
                            // When L3.q_2.I0 holds for the processed title, the note's stored
                            // title is kept instead.
                            if (L3.q_2.I0(title)) {
                                title = note.title;
                            }
                            String editedBody = (String) this.bodyState.getValue();

                            SaveEditedRecord job2 = new SaveEditedRecord(noteSessionManager, editedNoteId, title, editedBody, null);
                            O3.w_2.u(noteSessionManager.scope, null, null, job2, 3);
                            // The edit id is cleared and the page moves to Product right after the
                            // SaveEditedRecord job is handed to O3.w_2.u.
                            editIdState.setValue(null);
                            VoiceNoteScreens.updateSelection(noteSessionManager, selectedIdState, modeState, savingState, pendingIdState, workingMode2, note.id);
                        }
                    }
                    break;
                case 4:
                    // Re-enters Edit for the id still held in editIdState; with no edit in
                    // progress, nothing changes.
                    if ((String) editIdState.getValue() != null) {
                        VoiceNoteScreens.updateSelection(noteSessionManager, selectedIdState, modeState, savingState, pendingIdState, productEdit, (String) editIdState.getValue());
                    }
                    break;
                case 5:
                    // A null value becomes an empty message.
                    String message = "";
                    if (value != null) {
                        message = value;
                    }

                    this.messageState.setValue(message);
                    break;
                case 6:
                    // Arms a share for the note only when VoiceNoteScreens.isShareIdle reports
                    // idle: recordViewModel is reset first, and then the note id becomes pending.
                    if (note != null && VoiceNoteScreens.isShareIdle(recordViewModel, requestState, currentRequestState)) {
                        recordViewModel.reset();
                        pendingIdState.setValue(note.id);
                    }
                    break;
                case 7:
                    // Without an export note, the share state is cleared and a retry snackbar is
                    // shown.
                    if (exportNote == null) {
                        VoiceNoteScreens.clearShareState(routeState, requestState, recordViewModel, context, pendingIdState, action, 64);
                        VoiceNoteScreens.showSnackbar(scope, navigation, "暂时无法分享，请重试");
                        break;
                    } else {
                        Intent textIntent = new Intent("android.intent.action.SEND");
                        ShareFormat imageFormat = ShareFormat.Image;
                        Intent plainIntent = textIntent.setType("text/plain");
                        String trimmedTitle = L3.q_2.s1(exportNote.title).toString();
                        L3.n_2 regex = MarkdownUtils.headingPattern;
                        // The shared text is the trimmed title, a blank line, and then the note
                        // body converted by MarkdownUtils.toPlainText.
                        Intent intent = plainIntent.putExtra("android.intent.extra.TEXT", trimmedTitle + "\n\n" + MarkdownUtils.toPlainText(exportNote.body));
                        VoiceNoteScreens.startShareChooser(shareLauncher, currentRequestState, recordViewModel, requestState, pendingIdState, routeState, context, scope, navigation, exportNote.id, intent, "分享文字", action);
                        break;
                    }
                case 8:
                case 9:
                    // ShareHtml picks the HTML format, and the other kind in this pair picks
                    // Image.
                    ShareFormat shareFormat = kind == UiAction.ShareHtml ? ShareFormat.Html : ShareFormat.Image;
                    if (exportNote == null || quickNoteExportSnapshot == null) {
                        VoiceNoteScreens.clearShareState(routeState, requestState, recordViewModel, context, pendingIdState, action, 64);
                        VoiceNoteScreens.showSnackbar(scope, navigation, "暂时无法分享，请重试");
                        break;
                    } else {
                        Context applicationContext = context.getApplicationContext();

                        String requestId2 = quickNoteExportSnapshot.requestId;
                        // Only image rendering sets the Rendering status; both formats record the
                        // request id as recordViewModel.noteId and keep the launched job in
                        // recordViewModel.job.
                        boolean renderImage = shareFormat == ShareFormat.Image;
                        ShareContentJob job3 = new ShareContentJob(renderImage, applicationContext, exportNote, recordViewModel, requestId2, null);

                        recordViewModel.noteId = requestId2;
                        if (renderImage) {
                            recordViewModel.setStatus(RenderState.Rendering);
                        }

                        recordViewModel.job = O3.w_2.u(androidx.lifecycle.W_2.j(recordViewModel), null, null, job3, 3);
                        break;
                    }
                case 10:
                case 11:
                    // The action value is parsed as the URI to send; a null value ends in the
                    // error branch, just as a missing export note does.
                    Uri uri = value != null ? Uri.parse(value) : null;
                    if (exportNote == null || uri == null) {
                        VoiceNoteScreens.clearShareState(routeState, requestState, recordViewModel, context, pendingIdState, action, 64);
                        VoiceNoteScreens.showSnackbar(scope, navigation, "暂时无法分享，请重试");
                        break;
                    } else {
                        ShareFormat shareFormat2 = kind == UiAction.SendHtml ? ShareFormat.Html : ShareFormat.Image;

                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, and the ClipData
                        // repeats the URI under the export file name so that the receiving app can
                        // read the stream.
                        Intent sendIntent = new Intent("android.intent.action.SEND").setType(shareFormat2.mimeType).putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.TITLE", exportNote.title).addFlags(1);
                        sendIntent.setClipData(ClipData.newRawUri(ComposeUtils.buildExportFileName(exportNote, shareFormat2), uri));
                        // The chooser title depends on the format, with one title for the HTML
                        // document and another for the long image.
                        VoiceNoteScreens.startShareChooser(shareLauncher, currentRequestState, recordViewModel, requestState, pendingIdState, routeState, context, scope, navigation, exportNote.id, sendIntent, shareFormat2 == ShareFormat.Html ? "分享交互文稿" : "分享长图", action);
                        break;
                    }
                case 12:
                    // Save failures reset the same three pieces of state (the request, the pending
                    // id and recordViewModel) before showing the save retry snackbar.
                    if (quickNoteExportSnapshot == null || exportNote == null) {
                        requestState.setValue(null);
                        pendingIdState.setValue(null);
                        recordViewModel.reset();
                        VoiceNoteScreens.showSnackbar(scope, navigation, "暂时无法保存，请重试");
                        break;
                    } else {
                        try {
                            String css = NoteHtml.fullCss;
                            // Starts the save launcher with a file name built from the title and
                            // the creation date in ISO form; if no activity can handle it, the
                            // catch resets state as above.
                            launcher.f0(NoteHtml.htmlFileName(exportNote.title, NoteUiUtils.formatIsoDate(exportNote.createdAt)));
                        } catch (ActivityNotFoundException ignored) {
                            requestState.setValue(null);
                            pendingIdState.setValue(null);
                            recordViewModel.reset();
                            VoiceNoteScreens.showSnackbar(scope, navigation, "暂时无法保存，请重试");
                        }
                        break;
                    }
                default:
                    // Any ordinal outside 0 to 12 throws.
                    throw new IllegalStateException(("Not a note-page action: " + kind).toString());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
