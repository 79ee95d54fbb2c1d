package app.voiceinput;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteResultContent;
import icons.MaterialIcons;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers of the quick-note screens, notifications and service: icons, the result
 * notification, action names and the small note composables.
 */
public final class QuickNoteUiKt {
    /** The tag of a note's result notification is its id; this is the id (see ActionLambda). */
    public static final int RESULT_NOTIFICATION_ID = 61029;

    /** The overflow menu's icon, built on first use by OverflowMenuIcon. */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedTintIcon;

    private QuickNoteUiKt() {
    }

    /** The note's Markdown body as its page: blocks, tags and the editable text's ranges (app.callout.MarkdownDocument.kt). */
    public static app.callout.NotePage parseMarkdownDocument(String body, String title) {
        return app.callout.MarkdownDocumentKt.parseMarkdownDocument(body, title);
    }

    /** The intent action of a recording-notification button: com.prirofen.android.quicknote.PAUSE, RESUME or FINISH. */
    public static String actionForState(quicknotes.QuickNoteAction action) {
        return "com.prirofen.android.quicknote." + action.name().toUpperCase(Locale.ROOT);
    }

    /**
     * The indicator is shown only for a note that is not being generated and is recording, paused,
     * or has non-zero elapsed time. Paused or finalizing adds the pause reason key, and the last
     * flag is false while finalizing.
     */
    public static final app.recording.RecordingStatus buildIndicatorState(app.quicknote2.QuickNoteRecordingState state, java.util.Set generating) {
        D3.l_2.f(state, "state");
        D3.l_2.f(generating, "generating");
        String noteId = state.noteId;
        if (noteId != null && !generating.contains(noteId)) {
            boolean recording = state.recording;
            boolean paused = state.paused;
            if (recording || paused || state.elapsedMs != 0L) {
                boolean finalizing = state.closing;
                boolean hasText;
                if (!paused && !finalizing) {
                    hasText = false;
                } else {
                    hasText = true;
                }
                String key = hasText ? state.getPauseReasonKey() : null;
                long elapsedMs = state.elapsedMs;
                return new app.recording.RecordingStatus(true, hasText, elapsedMs, key, !finalizing);
            }
        }
        return new app.recording.RecordingStatus(false, false, 0L, null, false);
    }

    /**
     * Picks the notification content by priority: generating, recording, paused, finalizing,
     * stopped with elapsed time, and otherwise preparing. Generating applies when this note is in
     * generating, or when no note is set and generating is not empty.
     */
    public static final app.quicknote2.QuickNoteNotificationContent buildRecordingOverlayState(app.quicknote2.QuickNoteRecordingState state,
            java.util.Set generating, boolean waitingForAsrIdle) {
        D3.l_2.f(state, "state");
        D3.l_2.f(generating, "generating");
        p3.v_2 emptyList = p3.v_2.d;
        long elapsedMs = state.elapsedMs;
        String durationText = F3.a_2.K(elapsedMs);
        String noteId = state.noteId;
        app.quicknote2.QuickNoteNotificationContent content;
        if (noteId != null && generating.contains(noteId) || noteId == null && !((java.util.Collection) generating).isEmpty()) {
            content = new app.quicknote2.QuickNoteNotificationContent("\u6574\u7406\u4e2d", "\u5b8c\u6210\u540e\u4f1a\u901a\u77e5\u4f60",
                    app.quicknote2.NotificationTimerMode.None, emptyList);
        } else {
            if (noteId != null) {
                boolean paused = state.paused;
                boolean recording = state.recording;
                if (recording || paused || elapsedMs != 0L) {
                    boolean finalizing = state.closing;
                    // Recording is tested before paused, so a state that is both shows the running
                    // chronometer with pause and finish actions. While waitingForAsrIdle, a paused
                    // note offers resume as well as finish; otherwise it offers only finish, with
                    // a prompt appended to the duration.
                    return recording && !finalizing
                            ? new app.quicknote2.QuickNoteNotificationContent("\u5f55\u97f3\u4e2d", null, app.quicknote2.NotificationTimerMode.Chronometer,
                            p3.o_2.j0(new quicknotes.QuickNoteAction[]{quicknotes.QuickNoteAction.Pause, quicknotes.QuickNoteAction.Finish}))
                            : paused && !finalizing && !waitingForAsrIdle
                            ? new app.quicknote2.QuickNoteNotificationContent(state.getPauseReasonKey(),
                            durationText.concat(" \u00b7 \u56de\u5230\u5e94\u7528\u7ee7\u7eed\u5f55\u97f3"),
                            app.quicknote2.NotificationTimerMode.Fixed, W2.z0.T(quicknotes.QuickNoteAction.Finish))
                            : paused && !finalizing
                            ? new app.quicknote2.QuickNoteNotificationContent(state.getPauseReasonKey(), durationText,
                            app.quicknote2.NotificationTimerMode.Fixed, p3.o_2.j0(new quicknotes.QuickNoteAction[]{quicknotes.QuickNoteAction.Resume, quicknotes.QuickNoteAction.Finish}))
                            : finalizing ? new app.quicknote2.QuickNoteNotificationContent(state.getPauseReasonKey(), durationText,
                            app.quicknote2.NotificationTimerMode.Fixed, emptyList)
                            : new app.quicknote2.QuickNoteNotificationContent("\u5f55\u97f3\u4e2d", durationText,
                            app.quicknote2.NotificationTimerMode.Fixed, emptyList);
                }
            }
            content = new app.quicknote2.QuickNoteNotificationContent("\u6b63\u5728\u51c6\u5907\u901f\u8bb0", null,
                    app.quicknote2.NotificationTimerMode.None, emptyList);
        }
        return content;
    }

    /** Removes the result notification of note noteId. */
    public static void cancelNotification(Context context, String noteId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(noteId, RESULT_NOTIFICATION_ID);
        }
    }

    /** The result notification of note on the quicknote_result channel, showing text and opening contentIntent. */
    public static e1.f_2 buildResultNotification(Context context, QuickNoteResultContent content, PendingIntent contentIntent,
            QuickNote note, String text) {
        e1.f_2 builder = new e1.f_2(context, "quicknote_result");
        builder.p.icon = 2131230810;
        builder.e = e1.f_2.b(content.title);
        builder.f = e1.f_2.b(text);
        builder.g = contentIntent;
        // FLAG_AUTO_CANCEL: a tap on the notification removes it.
        builder.c(16);
        return builder;
    }

    /** Channel(capacity, onUndeliveredElement = …), masked defaults as the Kotlin call site left them. */
    public static channels.SignalChannel createChannel(int capacity, int defaults, Function1 onUndeliveredElement) {
        return new channels.SignalChannel(capacity, (defaults & 4) != 0 ? null : onUndeliveredElement);
    }

    /** KClass.java */
    public static Class getJavaClass(D3.f_2 kClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    }

    /** The tint of a selected mode button in the compact panel. */
    public static long getCompactSpacing(Composer composer) {
        return O.O0_2.k(composer).a;
    }

    /** The tint of a selected mode button in the expanded panel. */
    public static long getExpandedSpacing(Composer composer) {
        return O.O0_2.k(composer).j;
    }

    // Icons (placeholders named as Material icons; drawing is left out).

    public static q0.f_2 getCloseIcon() {
        return MaterialIcons.get("Filled.Close");
    }

    public static q0.f_2 cancelIcon() {
        return MaterialIcons.get("Filled.Cancel");
    }

    public static q0.f_2 clearIcon() {
        return MaterialIcons.get("Filled.Clear");
    }

    public static q0.f_2 getQuickNoteIcon() {
        return MaterialIcons.get("Filled.EditNote");
    }

    // Screens.

    /** A text button; disabled, its click does nothing. */
    public static void ActionButton(String label, Function0 onClick, boolean enabled, Composer composer, int changed, int defaults) {
        ScreenNode n = ScreenTree.add("button", label);
        n.enabled = enabled;
        if (onClick != null) {
            n.onClick = enabled ? onClick : () -> null;
        }
    }

    /** An icon button standing for a mode; selected shows it as on, onClick null leaves it without action. */
    public static void AnimatedIconButton(q0.ImageVector icon, String contentDescription, boolean selected, long tint, Function0 onClick,
            Composer composer, int changed) {
        ScreenNode n = ScreenTree.open("button");
        try {
            n.value = selected;
            n.enabled = onClick != null;
            if (onClick != null) {
                n.onClick = onClick;
            }
            ScreenNode i = ScreenTree.add("icon", contentDescription);
            i.value = icon;
        } finally {
            ScreenTree.close();
        }
    }

    /** The notes list's search field. */
    public static void NoteSearchField(String query, Function1 onQueryChange, Composer composer, int changed) {
        ScreenNode n = ScreenTree.add("field");
        n.value = query;
        if (onQueryChange != null) {
            n.onValueChange = v -> onQueryChange.invoke(String.valueOf(v));
        }
    }

    /** A review status shown as its name. */
    public static void StatusBadge(app.quicknote2.ReviewStatus status, Composer composer, int changed) {
        ScreenTree.add("text", status.name());
    }

    /**
     * A note of the notes list: its status, title, excerpt, form tag and meta line; a click opens
     * it (onOpen), the trailing button runs onMore.
     */
    public static void NoteRowItem(app.quicknote2.NoteRow row, Function0 onOpen, Function0 onMore, Composer composer, int changed) {
        ScreenNode item = ScreenTree.open("item");
        try {
            item.tag = row.id;
            item.text = row.title;
            item.onClick = onOpen;
            if (row.dot != null) {
                StatusBadge(row.dot, composer, 0);
            }
            ScreenTree.add("text", row.title);
            if (row.excerpt != null && !row.excerpt.isEmpty()) {
                ScreenTree.add("text", row.excerpt);
            }
            if (row.formTag != null && !row.formTag.isEmpty()) {
                ScreenTree.add("text", row.formTag);
            }
            if (row.meta != null && !row.meta.isEmpty()) {
                ScreenTree.add("text", row.meta);
            }
            if (onMore != null) {
                ScreenNode more = ScreenTree.open("button");
                more.onClick = onMore;
                ScreenTree.add("icon").value = icons.MaterialIcons.get("Filled.MoreVert");
                ScreenTree.close();
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * A summary card: title, subtitle and body, its own content, then the primary and the
     * secondary button (each left out without its label).
     */
    public static void NoteSummaryCard(String title, String subtitle, String body, String primaryLabel, Function0 onPrimary,
            String secondaryLabel, Function0 onSecondary, kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        ScreenNode card = ScreenTree.open("surface");
        try {
            card.text = title;
            ScreenTree.add("text", title);
            if (subtitle != null && !subtitle.isEmpty()) {
                ScreenTree.add("text", subtitle);
            }
            if (body != null && !body.isEmpty()) {
                ScreenTree.add("text", body);
            }
            if (content != null) {
                content.invoke(composer, 0);
            }
            if (primaryLabel != null && onPrimary != null) {
                ScreenTree.add("button", primaryLabel).onClick = onPrimary;
            }
            if (secondaryLabel != null && onSecondary != null) {
                ScreenTree.add("button", secondaryLabel).onClick = onSecondary;
            }
        } finally {
            ScreenTree.close();
        }
    }
}
