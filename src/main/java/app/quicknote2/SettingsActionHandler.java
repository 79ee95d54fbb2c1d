/*
 * Function that receives a PendingNoteAction and runs one of two handlers, fixed by the
 * constructor that built it. Handler 0 clears export share state when the action's export request
 * id matches the current export snapshot, then calls an optional go-back callback. Handler 1
 * dispatches settings actions by UiAction ordinal. It either opens a zip import picker, starts an
 * export on the view model's scope, or switches the app lock or history-lexicon lock on or off in
 * SharedPreferences and in the matching state holder.
 */
package app.quicknote2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import activity.ResultLauncher;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ExportArgs;
import kotlin.Unit;
import callbacks.ActionCallback;
import com.prirofen.android.quicknote.QuickNoteService;
import coroutines.CoroutinesKt;
import errors.CancelException;
import flows.EventBus;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Two handlers share this class; $r8$classId selects which one runs and what the fields hold.
public final class SettingsActionHandler implements Function1 {
    public final int $r8$classId;
    /**
     * Each Object field holds a different type depending on the handler, as its name lists. The
     * casts in invoke rely on the constructor having set $r8$classId to match.
     */
    public final Object callbackOrSettings;
    public final MutableState state;
    public final Object shareStateOrViewModel;
    public final Object saverOrExportLauncher;
    public final Context context;
    public final Object stateOrImportLauncher;

    /**
     * Handler 0: saver must be a RecordViewModel, and onGoBack may be null.
     */
    public SettingsActionHandler(ActionCallback onGoBack, MutableState exportSnapshot, MutableState shareState, RecordViewModel saver, Context context, MutableState pendingState) {
        this.$r8$classId = 0;
        this.callbackOrSettings = onGoBack;
        this.state = exportSnapshot;
        this.shareStateOrViewModel = shareState;
        this.saverOrExportLauncher = saver;
        this.context = context;
        this.stateOrImportLauncher = pendingState;
    }

    /**
     * Handler 1: lockTarget must hold a LexiconMode, and viewModel supplies both the error state
     * and the coroutine scope used for export.
     */
    public SettingsActionHandler(PreferencesViewModel settings, Context context, QuickNoteViewModel viewModel, ResultLauncher importLauncher, MutableState lockTarget, ResultLauncher exportLauncher) {
        this.$r8$classId = 1;
        this.callbackOrSettings = settings;
        this.context = context;
        this.shareStateOrViewModel = viewModel;
        this.stateOrImportLauncher = importLauncher;
        this.state = lockTarget;
        this.saverOrExportLauncher = exportLauncher;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                {
                    PendingNoteAction action = (PendingNoteAction) obj;
                    // A null action throws here, before any state is read or changed.
                    Intrinsics.checkNotNullParameter(action, "action");
                    String exportRequestId = action.exportRequestId;
                    if (exportRequestId != null) {
                        MutableState mutableState = this.state;
                        QuickNoteExportSnapshot quickNoteExportSnapshot = (QuickNoteExportSnapshot) mutableState.getValue();
                        // The action's id is compared with a snapshot id that may be null. No
                        // snapshot, or a different request such as "a" against "b", leaves the
                        // share state alone.
                        if (exportRequestId.equals(quickNoteExportSnapshot != null ? quickNoteExportSnapshot.requestId : null)) {
                            VoiceNoteScreens.clearShareState((MutableState) this.shareStateOrViewModel, mutableState, (RecordViewModel) this.saverOrExportLauncher, this.context, (MutableState) this.stateOrImportLauncher, action, 64);
                        }
                    }
                    // The go-back callback runs whether or not the ids matched, and is skipped
                    // only when none was given.
                    ActionCallback actionCallback = (ActionCallback) this.callbackOrSettings;
                    if (actionCallback != null) {
                        actionCallback.onClick();
                    }
                    return unit;
                }
            default:
                {
                    PendingNoteAction action = (PendingNoteAction) obj;
                    Intrinsics.checkNotNullParameter(action, "action");
                    UiAction type = action.kind;
                    int ordinal = type.ordinal();
                    QuickNoteViewModel viewModel = (QuickNoteViewModel) this.shareStateOrViewModel;
                    // errorMutable is set to null before the import and export actions, but the
                    // lock toggles leave it unchanged.
                    EventBus pendingDialog = viewModel.errorMutable;
                    // Ordinals 13..16 are the settings actions handled here.
                    switch (ordinal) {
                        case 13:
                            {
                                pendingDialog.setValue(null);
                                String[] mimeTypes = {"application/zip", "application/x-zip-compressed",
                                        "application/octet-stream"};
                                ((ResultLauncher) this.stateOrImportLauncher).launch(mimeTypes);
                                break;
                            }
                        case 14:
                            {
                                pendingDialog.setValue(null);
                                ExportArgs exportAction = new ExportArgs((app.progress.ConfigFileSaver) this.saverOrExportLauncher, 0);
                                // Export runs as a coroutine on the view model scope, so invoke
                                // returns at once and the work is cancelled along with the view
                                // model.
                                CoroutinesKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ExportTask(viewModel, exportAction, null), 3);
                                break;
                            }
                        case 15:
                        case 16:
                            {
                                // Ordinals 15 and 16 share this branch; enabled is true only for
                                // EnableLock, so the other ordinal turns the chosen lock off.
                                boolean enabled = type == UiAction.EnableLock;
                                // LexiconMode ordinal 0 targets the app lock below, 1 the
                                // history-lexicon lock, and any other ordinal throws
                                // CancelException before anything is written.
                                int target = ((LexiconMode) this.state.getValue()).ordinal();
                                SettingsStore preferences = ((PreferencesViewModel) this.callbackOrSettings).preferences;
                                if (target != 0) {
                                    if (target != 1) {
                                        throw new CancelException(0);
                                    }
                                    // The preferences, editor and putBoolean result are each
                                    // null-checked. If any is missing, the stored write is
                                    // skipped, but the in-memory lock state is still updated.
                                    SharedPreferences prefs = preferences.prefs;
                                    if (prefs != null) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        if (editor != null) {
                                            SharedPreferences.Editor updated = editor.putBoolean("history_lexicon_lock_enabled",
                                                    enabled);
                                            if (updated != null) {
                                                updated.apply();
                                            }
                                        }
                                    }
                                    preferences._historyLexiconLock.updateState(null, Boolean.valueOf(enabled));
                                    break;
                                }
                                // Only turning the app lock on cancels the matching notifications;
                                // turning it off leaves them in place.
                                if (enabled) {
                                    int stable = QuickNoteService.$stable;
                                    Context context = this.context;
                                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                                    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                                    // Cancel every active notification posted with the quick-note id.
                                    ArrayList<StatusBarNotification> matching = new ArrayList<>();
                                    for (StatusBarNotification notification : activeNotifications) {
                                        if (notification.getId() == 61029) {
                                            matching.add(notification);
                                        }
                                    }
                                    for (StatusBarNotification notification : matching) {
                                        // Android keys a notification by tag and id together, so
                                        // each match is cancelled with its own tag.
                                        notificationManager.cancel(notification.getTag(), notification.getId());
                                    }
                                }
                                SharedPreferences prefs = preferences.prefs;
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        SharedPreferences.Editor updated = editor.putBoolean("app_lock_enabled", enabled);
                                        if (updated != null) {
                                            updated.apply();
                                        }
                                    }
                                }
                                // apply writes the preference asynchronously, so this state update
                                // can happen before the value reaches disk.
                                preferences._appLock.updateState(null, Boolean.valueOf(enabled));
                                break;
                            }
                        default:
                            // Any ordinal outside 13 to 16 passed to this handler throws.
                            throw new IllegalStateException("Not a settings action: " + type);
                    }
                    return unit;
                }
        }
    }
}
