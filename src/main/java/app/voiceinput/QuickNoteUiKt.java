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
import app.callout.InlineMarkdown;
import app.callout.MatchCollector;
import app.callout.NotePage;
import app.callout.NotePageSourceText;
import app.callout.SourceCharacter;
import app.callout.NotePageBlock;
import app.quicknote2.Text;
import app.quicknote2.MarkdownMapper;
import app.quicknote2.NoteField;
import app.quicknote2.Occurrence;
import app.quicknote2.SortComparator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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

    /**
     * Every member is static, so the class is never instantiated.
     */
    private QuickNoteUiKt() {
    }

    /** The note's Markdown body as its page: blocks, tags and the editable text's ranges (app.callout.MarkdownDocument.kt). */
    public static app.callout.NotePage parseMarkdownDocument(String body, String title) {
        // Delegates unchanged; buildRewriteOccurrences and applyEdit both rely on the page's
        // sources and ranges pointing into the body string passed here.
        return app.callout.MarkdownDocumentKt.parseMarkdownDocument(body, title);
    }

    /** The intent action of a recording-notification button: com.prirofen.android.quicknote.PAUSE, RESUME or FINISH. */
    public static String actionForState(quicknotes.QuickNoteAction action) {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so for example
        // Pause always yields the suffix PAUSE, whatever the user's language.
        return "com.prirofen.android.quicknote." + action.name().toUpperCase(Locale.ROOT);
    }

    /**
     * Maps the recording state to the indicator status. A note whose id is in generating, or a
     * state with no note id, gets the all-false status. Otherwise an active state (recording,
     * paused, or a nonzero elapsedMs) gets a shown status.
     */
    public static final app.recording.RecordingStatus buildIndicatorState(app.quicknote2.QuickNoteRecordingState state, java.util.Set generating) {
        D3.l_2.f(state, "state");
        D3.l_2.f(generating, "generating");
        String noteId = state.noteId;
        // A note that is being generated drops out of the indicator here;
        // buildRecordingOverlayState shows it in its own generating branch instead.
        if (noteId != null && !generating.contains(noteId)) {
            boolean recording = state.recording;
            boolean paused = state.paused;
            // An elapsedMs other than zero keeps the status shown even when the note is neither
            // recording nor paused.
            if (recording || paused || state.elapsedMs != 0L) {
                boolean finalizing = state.closing;
                boolean hasText;
                // hasText is true exactly when the note is paused or closing. Example: paused, not
                // closing, 5000 ms elapsed gives RecordingStatus(true, true, 5000, pauseReasonKey,
                // true).
                if (!paused && !finalizing) {
                    hasText = false;
                } else {
                    hasText = true;
                }
                // The pause-reason key is read only for the paused or closing case; a plain
                // recording passes null.
                String key = hasText ? state.getPauseReasonKey() : null;
                long elapsedMs = state.elapsedMs;
                // The last argument is false while the recording is closing, so a finalizing note
                // stays shown but with that flag cleared.
                return new app.recording.RecordingStatus(true, hasText, elapsedMs, key, !finalizing);
            }
        }
        // The fallback covers a missing note id, a note being generated, and a state with nothing
        // recorded yet.
        return new app.recording.RecordingStatus(false, false, 0L, null, false);
    }

    /**
     * Chooses the recording notification's title, subtitle, timer mode and action buttons.
     * Branches are tested in order: generating, then the active recording cases, then a preparing
     * fallback.
     */
    public static final app.quicknote2.QuickNoteNotificationContent buildRecordingOverlayState(app.quicknote2.QuickNoteRecordingState state,
            java.util.Set generating, boolean waitingForAsrIdle) {
        D3.l_2.f(state, "state");
        D3.l_2.f(generating, "generating");
        p3.v_2 emptyList = p3.v_2.d;
        long elapsedMs = state.elapsedMs;
        // durationText is computed up front from elapsedMs even when the chosen branch does not
        // use it.
        String durationText = F3.a_2.K(elapsedMs);
        String noteId = state.noteId;
        app.quicknote2.QuickNoteNotificationContent content;
        // The generating branch wins when this note is in generating, or when there is no note at
        // all but some other id is generating. In both cases there is no timer and no actions.
        if (noteId != null && generating.contains(noteId) || noteId == null && !((java.util.Collection) generating).isEmpty()) {
            content = new app.quicknote2.QuickNoteNotificationContent("\u6574\u7406\u4e2d", "\u5b8c\u6210\u540e\u4f1a\u901a\u77e5\u4f60",
                    app.quicknote2.NotificationTimerMode.None, emptyList);
        } else {
            // The ternary chain goes: recording and not closing gives a running Chronometer with
            // Pause and Finish. Paused with no ASR wait gives a fixed duration plus extra text and
            // only Finish. Paused while waitingForAsrIdle gives Resume and Finish. Closing gives
            // no actions. Anything else gives a fixed duration with no actions.
            if (noteId != null) {
                boolean paused = state.paused;
                boolean recording = state.recording;
                if (recording || paused || elapsedMs != 0L) {
                    boolean finalizing = state.closing;
                    // This return leaves the method directly, so content is assigned only by the
                    // generating branch and the fallback below.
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
            // Reached when noteId is null with nothing generating, or when the note has not
            // started: not recording, not paused and zero elapsed time.
            content = new app.quicknote2.QuickNoteNotificationContent("\u6b63\u5728\u51c6\u5907\u901f\u8bb0", null,
                    app.quicknote2.NotificationTimerMode.None, emptyList);
        }
        return content;
    }

    /** Removes the result notification of note noteId. */
    public static void cancelNotification(Context context, String noteId) {
        // getSystemService may return null, for example in a stripped-down context; the null check
        // makes cancelling a no-op in that case instead of throwing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The tag is the note id and the numeric id is shared, so each note's result
            // notification is cancelled on its own without touching other notes.
            manager.cancel(noteId, RESULT_NOTIFICATION_ID);
        }
    }

    /** The result notification of note on the quicknote_result channel, showing text and opening contentIntent. */
    public static e1.f_2 buildResultNotification(Context context, QuickNoteResultContent content, PendingIntent contentIntent,
            QuickNote note, String text) {
        // The builder is returned unbuilt; the caller still has to build it and post it under the
        // same tag and id that cancelNotification uses.
        e1.f_2 builder = new e1.f_2(context, "quicknote_result");
        builder.p.icon = 2131230810;
        builder.e = e1.f_2.b(content.title);
        builder.f = e1.f_2.b(text);
        builder.g = contentIntent;
        // FLAG_AUTO_CANCEL: a tap on the notification removes it.
        builder.c(16);
        // A note that can be retried offers it: the service's RETRY organises the note again.
        if (content.retry) {
            android.content.Intent retry = new android.content.Intent(context, com.prirofen.android.quicknote.QuickNoteService.class)
                    .setAction("com.prirofen.android.quicknote.RETRY").putExtra("quicknote_id", note.id);
            // The request code is note.id.hashCode(), so notes with different ids normally get
            // separate retry PendingIntents, and each carries its own quicknote_id extra.
            builder.b.add(new e1.e_2("重试", PendingIntent.getService(context, note.id.hashCode(), retry, 201326592)));
        }
        return builder;
    }

    /** Channel(capacity, onUndeliveredElement = …), masked defaults as the Kotlin call site left them. */
    public static channels.SignalChannel createChannel(int capacity, int defaults, Function1 onUndeliveredElement) {
        // Bit 4 of defaults means the caller left onUndeliveredElement at its default, so null is
        // passed even if a function object arrived.
        return new channels.SignalChannel(capacity, (defaults & 4) != 0 ? null : onUndeliveredElement);
    }

    /** KClass.java */
    public static Class getJavaClass(D3.f_2 kClass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    }

    /** The tint of a selected mode button in the compact panel. */
    public static long getCompactSpacing(Composer composer) {
        // Both getters read one field of the same value that O.O0_2.k returns for the composer:
        // this one reads field a, getExpandedSpacing reads field j.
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
            // A disabled button keeps a do-nothing handler rather than null, so the node still
            // counts as clickable, but a click does nothing. A null onClick leaves the node's
            // handler unset.
            n.onClick = enabled ? onClick : () -> null;
        }
    }

    /** An icon button standing for a mode; selected shows it as on, onClick null leaves it without action. */
    public static void AnimatedIconButton(q0.ImageVector icon, String contentDescription, boolean selected, long tint, Function0 onClick,
            Composer composer, int changed) {
        // open pushes the button so that the icon added below becomes its child; the finally block
        // pops it so that a throw cannot leave later nodes nested inside.
        ScreenNode n = ScreenTree.open("button");
        try {
            n.value = selected;
            // The enabled flag follows from whether a handler is present, so a button without
            // onClick is recorded as disabled.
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

    /**
     * The recording's state icon (SwitchedComposable's last kind redraws it): an icon named by the capture's
     * state (preparing, live, silent, frozen), holding the given state's value, shown active or not.
     */
    public static void RecordingStateIcon(R.Z_2 state, app.quicknote2.LongImageState imageState, boolean active, d0.q_2 modifier,
            R.p_2 composer, int changed) {
        // The node text is the enum constant's name, and the value is read from state once, at
        // composition; a later change only shows after a redraw.
        androidx.compose.runtime.ScreenNode icon = androidx.compose.runtime.ScreenTree.add("icon", imageState.name());
        icon.value = state.getValue();
        icon.enabled = active;
    }

    /** The notes list's search field. */
    public static void NoteSearchField(String query, Function1 onQueryChange, Composer composer, int changed) {
        ScreenNode n = ScreenTree.add("field");
        n.value = query;
        if (onQueryChange != null) {
            // Whatever value the field reports is turned into text with String.valueOf before
            // reaching onQueryChange, so a null value arrives as the string "null".
            n.onValueChange = v -> onQueryChange.invoke(String.valueOf(v));
        }
    }

    /**
     * A review status's dot (DispatchLambda kind 25 draws it on a canvas: filled while in progress or
     * unseen, a ring when it needs attention); nothing is drawn here, so it is a "dot" node holding the status, with no text.
     */
    public static void StatusBadge(app.quicknote2.ReviewStatus status, Composer composer, int changed) {
        ScreenTree.add("dot").value = status;
    }

    /**
     * A note of the notes list: its status, title, excerpt, form tag and meta line; a click opens
     * it (onOpen), the trailing button runs onMore.
     */
    public static void NoteRowItem(app.quicknote2.NoteRow row, Function0 onOpen, Function0 onMore, Composer composer, int changed) {
        // The row is an open node; the badge, texts and more button below become its children
        // until the close in finally.
        ScreenNode item = ScreenTree.open("item");
        try {
            // The tag carries the row id so the recorded tree can tell rows with equal titles
            // apart.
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
            // The more button is opened and closed here in a nested pair; its close must come
            // before the item's own close in finally.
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
     * The quick note's start label (NoteMenuAction.Start), "开始记录": the button the microphone dialog asks to tap
     * again once the permission is granted.
     */
    public static void showInterruptionNotice(int changed, Composer composer) {
        O.e3_2.b("开始记录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }

    /** A note as a card: its review status (against the note recorded and the waiting ids), its title and body. */
    public static void NoteCard(app.quicknote2.QuickNoteRecordingState state, R3.K_2 waitingIds, app.quicknote2.QuickNote note, d0.q_2 modifier,
            Composer composer, int changed, int defaults) {
        // waitingIds' current value is cast to a Set, so that value must be a Set; statusOf also
        // sees the id of the note being recorded.
        app.quicknote2.ReviewStatus status = app.quicknote2.NoteListUtils.statusOf(note, state.noteId, (java.util.Set) waitingIds.getValue());
        ScreenNode card = ScreenTree.open("surface");
        try {
            // The card is tagged with the note id, and its badge appears only when statusOf
            // returns a status.
            card.tag = note.id;
            card.text = note.title;
            if (status != null) {
                StatusBadge(status, composer, 0);
            }
            ScreenTree.add("text", note.title);
            if (!note.body.isEmpty()) {
                ScreenTree.add("text", note.body);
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
        // Children are recorded in display order: texts, then the caller's content, then the
        // buttons; a button needs both its label and its handler.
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

    // The word edit of a note (the replace dialog and its save, applyWordCorrection), moved here from KeyboardUtils.

    public static String validateSingleLine(String replacement) {
        // Scans for the first CR or LF and returns the error message at that point; an empty or
        // single-line replacement returns null, meaning it is accepted.
        D3.l_2.f(replacement, "replacement");
        String error;
        for (int i = 0; i < replacement.length(); i++) {
            char c = replacement.charAt(i);
            if (c == '\r' || c == '\n') {
                error = "\u6b63\u786e\u5199\u6cd5\u4e0d\u80fd\u5305\u542b\u6362\u884c";
                return error;
            }
        }
        error = null;
        return error;
    }

    /**
     * Lists every match of original in the title and in each body source text, as pairs of the
     * matched text and an Occurrence whose offsets point into the body (or the title for title
     * matches).
     */
    public static List buildRewriteOccurrences(String title, String body, String original, boolean ignoreCase) {
        boolean blank = L3.q_2.I0(original);
        p3.v_2 emptyList = p3.v_2.d;
        // When blank holds for original, no search is run and emptyList is returned.
        if (blank) {
            return emptyList;
        }
        q3.b_2 occurrences = W2.z0.J();
        q3.b_2 nodes = W2.z0.J();
        NoteField titleField = NoteField.Title;
        int length = title.length();
        ArrayList titleChars = new ArrayList<>(length);
        int index = 0;
        int position = 0;
        // Title characters map one-to-one onto their own offsets, all editable, with no delimiters
        // and no literal range; for a title "Hi" that gives (H,0,1) and (i,1,2).
        while (position < title.length()) {
            char c = title.charAt(position);
            int end = index + 1;
            titleChars.add(new SourceCharacter(c, index, end, true, emptyList, null));
            position++;
            index = end;
        }
        nodes.add(new Text(titleField, false, titleChars, false, false));
        // The body is parsed once; its sources are the editable text runs, and each one names its
        // block.
        NotePage page = QuickNoteUiKt.parseMarkdownDocument(body, title);
        ArrayList matchedSources = new ArrayList<>();
        // Only sources whose blockId matches the id of some block on the page are searched.
        for (Object item : page.sources) {
            NotePageSourceText source = (NotePageSourceText) item;
            List blocks = page.blocks;
            if (blocks != null && blocks.isEmpty()) {
                continue;
            }
            Iterator iterator = blocks.iterator();
            while (iterator.hasNext()) {
                if (D3.l_2.a(((NotePageBlock) iterator.next()).id, source.blockId)) {
                    matchedSources.add(item);
                    break;
                }
            }
        }
        for (NotePageSourceText source : (ArrayList<NotePageSourceText>) matchedSources) {
            ArrayList offsets = new ArrayList<>();
            StringBuilder detectionBuilder = new StringBuilder();
            Iterator iterator = source.ranges.iterator();
            int rangeIndex = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = rangeIndex + 1;
                if (rangeIndex < 0) {
                    p3.o_2.p0();
                    throw null;
                }
                I3.e_2 range = (I3.g_2) item;
                // Ranges of one source are joined with '\n'. offsets records the body offset of
                // each detection character, and the joint maps to one past the previous range's
                // end. Example: ranges 2..4 and 8..9 give offsets [2,3,4,5,8,9].
                if (rangeIndex > 0) {
                    detectionBuilder.append('\n');
                    offsets.add(Integer.valueOf(((I3.g_2) source.ranges.get(rangeIndex - 1)).e + 1));
                }
                // Each range's body characters are copied in order, so a detection index i
                // corresponds to the body offset offsets[i].
                I3.f_2 rangeIterator = range.iterator();
                while (rangeIterator.f) {
                    int offset = rangeIterator.b();
                    detectionBuilder.append(body.charAt(offset));
                    offsets.add(Integer.valueOf(offset));
                }
                rangeIndex = nextIndex;
            }
            String detectionText = detectionBuilder.toString();
            D3.l_2.e(detectionText, "toString(...)");
            List rules = InlineMarkdown.emphasisRules;
            ArrayList detected = new ArrayList<>();
            // Inline Markdown parsing yields SourceCharacters indexed in the detection text,
            // carrying delimiters, editability and literal ranges.
            InlineMarkdown.parseInline(detectionText, true, new MatchCollector(2, detected));
            int capacity = p3.p_2.q0(detected, 10);
            ArrayList mapped = new ArrayList<>(capacity);
            for (SourceCharacter character : (ArrayList<SourceCharacter>) detected) {
                // A character's start and end are mapped back through offsets: the end uses the
                // last covered index plus one, so the mapped span stays half-open in body
                // coordinates.
                int start = ((Number) offsets.get(character.start)).intValue();
                int end = ((Number) offsets.get(character.end - 1)).intValue() + 1;
                I3.e_2 literal = character.literalRange;
                I3.g_2 mappedLiteral;
                // Both ends of the literal range are mapped through offsets, so the mapped range
                // lies in body coordinates like start and end.
                if (literal != null) {
                    Object emptyRange = I3.g_2.g;
                    int literalStart = ((Number) offsets.get(literal.d)).intValue();
                    int literalEnd = ((Number) offsets.get(literal.e)).intValue();
                    mappedLiteral = new I3.g_2(literalStart, literalEnd, 1);
                } else {
                    mappedLiteral = null;
                }
                List delimiters = character.delimiters;
                D3.l_2.f(delimiters, "delimiters");
                char value = character.value;
                boolean editable = character.editable;
                mapped.add(new SourceCharacter(value, start, end, editable, delimiters, mappedLiteral));
            }
            NoteField bodyField = NoteField.Body;
            boolean listContent = source.listContent;
            boolean tableCell = source.tableCell;
            boolean headingContent = source.headingContent;
            // Each matched source becomes one body node that carries its table, heading and list
            // flags; these flags later decide which characters are escaped.
            nodes.add(new Text(bodyField, tableCell, mapped, headingContent, listContent));
        }
        ListIterator iterator = W2.z0.H(nodes).listIterator(0);
        while (true) {
            ListIterator nodeIterator = iterator;
            if (!nodeIterator.hasNext()) {
                return W2.z0.H(occurrences);
            }
            Text node = (Text) nodeIterator.next();
            // The loop uses candidate positions as indexes into node.characters (see subList), so
            // candidate must have exactly one character per SourceCharacter.
            String candidate = p3.n_2.P0(node.characters, "", null, null, new MarkdownMapper(17), 30);
            int searchStart = 0;
            // The search resumes after the end of each match, so overlapping matches are not
            // reported; for example "aa" in "aaa" is found once, at 0.
            while (searchStart <= candidate.length() - original.length()) {
                int start = L3.q_2.D0(searchStart, candidate, original, ignoreCase);
                if (start < 0) {
                    break;
                }
                // searchStart now marks the end of the match, which is also the exclusive end of
                // spanSlice.
                searchStart = original.length() + start;
                List spanSlice = node.characters.subList(start, searchStart);
                // A match is rejected when it joins onto a word: leading is the character at start
                // - 1, trailing the one at searchStart. By isWordCharacter only ASCII letters,
                // digits and '_' count, so a CJK neighbour never rejects a match.
                Character leading;
                if (!isWordCharacter(L3.q_2.y0(original)) || (leading = L3.q_2.C0(start - 1, candidate)) == null
                        || !isWordCharacter(leading)) {
                    if (isWordCharacter(L3.q_2.J0(original))) {
                        Character trailing = L3.q_2.C0(searchStart, candidate);
                        if (trailing != null && isWordCharacter(trailing)) {
                            continue;
                        }
                    }
                    // If any character in the span is not editable, the match is skipped, so a
                    // replacement cannot touch markup or other protected text.
                    allEditable: {
                        if (spanSlice == null || !spanSlice.isEmpty()) {
                            Iterator spanIterator = spanSlice.iterator();
                            do {
                                if (!spanIterator.hasNext()) {
                                    break allEditable;
                                }
                            } while (((SourceCharacter) spanIterator.next()).editable);
                            continue;
                        }
                    }
                    // The delimiters come from the span's first and last characters. commonPrefix
                    // counts the leading pairs whose two sides are equal and stops at the first
                    // pair that differs.
                    List openDelimiters = ((SourceCharacter) p3.n_2.I0(spanSlice)).delimiters;
                    List closeDelimiters = ((SourceCharacter) p3.n_2.Q0(spanSlice)).delimiters;
                    ArrayList pairs = p3.n_2.p1(openDelimiters, closeDelimiters);
                    ArrayList commonPairs = new ArrayList<>();
                    for (Object item : pairs) {
                        o3.i_2 pair = (o3.i_2) item;
                        if (!D3.l_2.a(pair.d, pair.e)) {
                            break;
                        }
                        commonPairs.add(item);
                    }
                    int commonPrefix = commonPairs.size();
                    List openMarkup = p3.n_2.E0(openDelimiters, commonPrefix);
                    String markup = p3.n_2.P0(new L3.i_2(openMarkup), "", null, null, null, 62)
                            .concat(p3.n_2.P0(p3.n_2.E0(closeDelimiters, commonPrefix), "", null, null, null, 62));
                    int capacity = p3.p_2.q0(spanSlice, 10);
                    ArrayList literalRanges = new ArrayList<>(capacity);
                    Iterator spanIterator = spanSlice.iterator();
                    while (spanIterator.hasNext()) {
                        literalRanges.add(((SourceCharacter) spanIterator.next()).literalRange);
                    }
                    // The literal ranges of the span's characters are collected, with null for
                    // characters that lie outside any literal.
                    List distinctLiterals = p3.n_2.D0(literalRanges);
                    String occurrenceText = candidate.substring(start, searchStart);
                    D3.l_2.e(occurrenceText, "substring(...)");
                    int sourceStart = ((SourceCharacter) p3.n_2.I0(spanSlice)).start;
                    int sourceEnd = ((SourceCharacter) p3.n_2.Q0(spanSlice)).end;
                    // The context extends up to 14 characters on each side, clamped to candidate.
                    // Example: a match at 3..8 in a 10-character candidate gives context 0..10.
                    int contextStart = start - 14;
                    if (contextStart < 0) {
                        contextStart = 0;
                    }
                    int contextEnd = searchStart + 14;
                    int candidateLength = candidate.length();
                    if (contextEnd > candidateLength) {
                        contextEnd = candidateLength;
                    }
                    String context = candidate.substring(contextStart, contextEnd);
                    D3.l_2.e(context, "substring(...)");
                    I3.g_2 literalRange = (I3.g_2) p3.n_2.a1(distinctLiterals);
                    // crossesLiteral is set when distinctLiterals has more than one entry;
                    // applyEdit then refuses the edit outright.
                    boolean crossesLiteral = distinctLiterals.size() > 1;
                    NoteField field = node.field;
                    boolean headingContent = node.headingContent;
                    boolean listContent = node.listContent;
                    boolean tableCell = node.table;
                    // Occurrence start and end are the body offsets of the first and last span
                    // characters, not candidate positions.
                    Occurrence occurrence = new Occurrence(field, sourceStart, sourceEnd, context, tableCell, markup,
                            headingContent, listContent, literalRange, crossesLiteral);
                    occurrences.add(new o3.i_2(occurrenceText, occurrence));
                }
            }
        }
    }

    /**
     * Applies replacement to every occurrence of noteField in original and returns the edited
     * text.
     */
    public static final String applyEditsOfType(List list, String replacement, String original, NoteField noteField) {
        ArrayList matching = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Occurrence) item).field == noteField) {
                matching.add(item);
            }
        }
        // Each edit uses offsets from original but is applied to the running result, so the order
        // SortComparator(2) gives must keep the offsets of occurrences not yet applied valid.
        Iterator sorted = p3.n_2.d1(matching, new SortComparator(2)).iterator();
        String result = original;
        while (sorted.hasNext()) {
            Occurrence occurrence = (Occurrence) sorted.next();
            o3.i_2 edit;
            // Title edits and edits inside a literal range insert the replacement as it is, with
            // no escaping.
            if (noteField == NoteField.Title) {
                Integer end = occurrence.end;
                edit = new o3.i_2(replacement, end);
            } else {
                I3.g_2 literalRange = occurrence.literalRange;
                int end = occurrence.end;
                if (literalRange != null) {
                    Integer editEnd = end;
                    edit = new o3.i_2(replacement, editEnd);
                } else {
                    // Outside a literal, every character of \ ` * _ = ~ is escaped. In addition,
                    // '|' is escaped in a table cell, '#' in a heading and '[' in list content.
                    // For example, "a*b" becomes "a\*b".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < replacement.length(); i++) {
                        char ch = replacement.charAt(i);
                        if (L3.q_2.t0("\\`*_=~", ch) || occurrence.tableCell && ch == '|'
                                || occurrence.headingContent && ch == '#' || occurrence.listContent && ch == '[') {
                            builder.append('\\');
                        }
                        builder.append(ch);
                    }
                    String escaped = builder.toString();
                    D3.l_2.e(escaped, "toString(...)");
                    int start = occurrence.start;
                    // prefix is the text from the line start up to start; only an occurrence that
                    // begins its line, with nothing else before it, gets the block-marker check.
                    String prefix = original.substring(L3.q_2.L0(original, '\n', start - 1, 4) + 1, start);
                    D3.l_2.e(prefix, "substring(...)");
                    // At the start of a line, keep the replacement from turning into a block marker
                    if (L3.q_2.I0(prefix)) {
                        String suffix = original.substring(end);
                        D3.l_2.e(suffix, "substring(...)");
                        String restOfLine = L3.q_2.l1(suffix, '\n');
                        String line = escaped.concat(restOfLine);
                        // The pattern matches optional tabs or spaces, then either one of # > + -
                        // or 1 to 9 digits followed by '.', ')' or '、' and then whitespace. The
                        // line tested is the escaped replacement plus the rest of the original
                        // line.
                        Pattern pattern = Pattern.compile("^([\\t\\p{Zs}]*)([#>+\\-]|[0-9]{1,9}[.)\u3001](?=[\\t\\p{Zs}]))");
                        D3.l_2.e(pattern, "compile(...)");
                        D3.l_2.f(line, "input");
                        Matcher matcher = pattern.matcher(line);
                        D3.l_2.e(matcher, "matcher(...)");
                        L3.k_2 match = u0.c_2.u(matcher, 0, line);
                        if (match != null) {
                            L3.h_2 marker = match.c.d(2);
                            D3.l_2.c(marker);
                            int markerIndex = marker.b.d;
                            char first = line.charAt(markerIndex);
                            // For a numbered marker, markerIndex moves to its punctuation. For the
                            // replacement "12. x", group 2 is "12." and the index becomes 3 + 0 -
                            // 1 = 2, which yields "12\. x".
                            if ('0' <= first && first < ':') {
                                markerIndex = ((String) ((L3.i_2) match.a()).get(2)).length() + markerIndex - 1;
                            }
                            // When the marker ends beyond the replacement, in the rest of the
                            // line, the replacement takes in adjust characters from restOfLine,
                            // and end grows by the same amount so the replaced span covers them.
                            if (markerIndex >= escaped.length()) {
                                int adjust = markerIndex - escaped.length() + 1;
                                escaped = escaped.concat(L3.q_2.m1(restOfLine, adjust));
                                end += adjust;
                            }
                            String head = escaped.substring(0, markerIndex);
                            D3.l_2.e(head, "substring(...)");
                            String tail = escaped.substring(markerIndex);
                            D3.l_2.e(tail, "substring(...)");
                            // head, a backslash and tail are joined, putting the escape directly
                            // before the marker character.
                            escaped = c1.a_2.i(head, "\\", tail);
                        }
                    }
                    Integer editEnd = end;
                    edit = new o3.i_2(escaped, editEnd);
                }
            }
            String text = (String) edit.d;
            int editEnd = ((Number) edit.e).intValue();
            // The occurrence's closingDelimiters are written after the replacement text into the
            // span from start to editEnd.
            result = L3.q_2.W0(result, occurrence.start, editEnd, text + occurrence.closingDelimiters).toString();
        }
        return result;
    }

    /**
     * Accepts ASCII a–z, A–Z, 0–9 and '_'; '{', '[' and ':' are the characters just after z, Z and
     * 9.
     */
    public static boolean isWordCharacter(char c) {
        return 'a' <= c && c < '{' || 'A' <= c && c < '[' || '0' <= c && c < ':' || c == '_';
    }

    /**
     * Checks a replacement made at an occurrence: it returns null when the edit is accepted and a
     * message when it is refused. An occurrence without a literal range is accepted at once.
     */
    public static String applyEdit(String body, Occurrence occurrence, String replacement) {
        D3.l_2.f(body, "body");
        D3.l_2.f(occurrence, "occurrence");
        D3.l_2.f(replacement, "replacement");
        // A match that spans more than one literal range is refused before anything is parsed.
        if (occurrence.crossesLiteral) {
            return "\u6b64\u5904\u8de8\u8d8a\u94fe\u63a5\u6216\u5b57\u9762\u6587\u672c\u8fb9\u754c\uff0c\u65e0\u6cd5\u539f\u6837\u66ff\u6362";
        }
        String accepted = null;
        I3.g_2 literalRange = occurrence.literalRange;
        if (literalRange == null) {
            return null;
        }
        String literal = L3.q_2.g1(literalRange, body);
        int start = occurrence.start;
        int literalStart = literalRange.d;
        int end = occurrence.end;
        // The replacement is applied inside the literal's text, with start and end made relative
        // to literalRange.d. Example: literal at 10, occurrence 12..15, so the span 2..5 of the
        // literal is replaced.
        String edited = L3.q_2.W0(literal, start - literalStart, end - literalStart, replacement).toString();
        List rules = InlineMarkdown.emphasisRules;
        D3.l_2.f(edited, "value");
        ArrayList parsed = new ArrayList<>();
        InlineMarkdown.parseInline(edited, true, new MatchCollector(2, parsed));
        // The edited literal passes this first test only when parsing yields one character per
        // input character; otherwise, for example when markup is consumed, the structure-change
        // message is returned.
        if (parsed.size() == edited.length()) {
            sameLiteral: {
                // If any parsed character has a literal range different from the value A0 gives
                // for edited, the structure message is returned at once.
                if (!parsed.isEmpty()) {
                    Iterator iterator = parsed.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break sameLiteral;
                        }
                    } while (D3.l_2.a(((SourceCharacter) iterator.next()).literalRange, L3.q_2.A0(edited)));
                    return "\u6b64\u5199\u6cd5\u4f1a\u6539\u53d8\u94fe\u63a5\u3001\u5217\u8868\u6216\u8868\u683c\u7ed3\u6784\uff0c\u6b64\u5904\u65e0\u6cd5\u539f\u6837\u66ff\u6362";
                }
            }
            // The whole body is re-parsed with the replacement applied, and the edit stands only
            // if some source range still covers literalStart through literalStart +
            // edited.length() - 1.
            ArrayList sources = QuickNoteUiKt.parseMarkdownDocument(
                    L3.q_2.W0(body, start, end, replacement).toString(), "").sources;
            if (!sources.isEmpty()) {
                nextSource: for (NotePageSourceText source : (ArrayList<NotePageSourceText>) sources) {
                    List ranges = source.ranges;
                    if (ranges != null && ranges.isEmpty()) {
                        continue;
                    }
                    Iterator iterator = ranges.iterator();
                    I3.e_2 range;
                    do {
                        if (!iterator.hasNext()) {
                            continue nextSource;
                        }
                        range = (I3.g_2) iterator.next();
                    } while (literalStart < range.d || edited.length() + literalStart > range.e + 1);
                    // accepted is never assigned, so finding a covering range returns null, the
                    // accepted result.
                    return accepted;
                }
            }
            return "\u6b64\u5199\u6cd5\u4f1a\u6539\u53d8\u94fe\u63a5\u3001\u5217\u8868\u6216\u8868\u683c\u7ed3\u6784\uff0c\u6b64\u5904\u65e0\u6cd5\u539f\u6837\u66ff\u6362";
        }
        return "\u6b64\u5199\u6cd5\u4f1a\u6539\u53d8\u94fe\u63a5\u3001\u5217\u8868\u6216\u8868\u683c\u7ed3\u6784\uff0c\u6b64\u5904\u65e0\u6cd5\u539f\u6837\u66ff\u6362";
    }

    /**
     * The search here is always case-sensitive (false), and only the Occurrence half of each pair
     * is kept, in the order found.
     */
    public static ArrayList buildOccurrenceList(String title, String body, String original) {
        D3.l_2.f(title, "title");
        D3.l_2.f(body, "body");
        D3.l_2.f(original, "original");
        Iterable occurrences = buildRewriteOccurrences(title, body, original, false);
        ArrayList list = new ArrayList<>(p3.p_2.q0(occurrences, 10));
        for (o3.i_2 pair : (Iterable<o3.i_2>) occurrences) {
            list.add((Occurrence) pair.e);
        }
        return list;
    }

    /**
     * The quick notes' list screen (NoteEditorContent redraws it; the page's home view composes it): the readiness
     * message while the services are not ready (none given: none shown), the search field (query, onQueryChange; none
     * without a handler), then a row per note as NoteListUtils.toNoteItem builds it against the note being recorded,
     * the generating ids, now and the zone; a row opens its note (onOpenNote) and its trailing button hands the note to
     * onNoteMenu. The screen's actions are buttons, enabled while enabled holds; an action given no handler shows none.
     */
    public static void QuickNoteScreen(List notes, app.quicknote2.QuickNoteRecordingState recording, flows.EventFlow events,
            java.util.Set generating, app.quicknote2.ReadinessState readiness, boolean loading, java.util.Set expandedIds,
            Function0 onOpen, Function0 onDelete, Function0 onShare, Function0 onRename, Function1 onOpenNote, Function1 onNoteMenu,
            Function0 onPin, Function0 onArchive, Function0 onMove, Function0 onCopy, androidx.compose.ui.Modifier modifier,
            Function0 onUndo, boolean enabled, Function0 onSearch, String query, Function1 onQueryChange, long nowMillis,
            java.time.ZoneId zone, Composer composer, int changed, int changed1, int changed2) {
        // A null readiness shows nothing; only a state other than Ready adds its message.
        if (readiness != null && readiness != app.quicknote2.ReadinessState.Ready) {
            ScreenTree.add("text", readiness.message);
        }
        if (loading) {
            ScreenTree.add("progress");
        }
        if (onQueryChange != null) {
            NoteSearchField(query, onQueryChange, composer, 0);
        }
        // Each row is built against the recorded note's id, its paused flag, the generating ids,
        // the current time, the time zone and the query. query must not be null, since isBlank is
        // called on it.
        for (Object item : notes) {
            QuickNote note = (QuickNote) item;
            app.quicknote2.NoteRow row = app.quicknote2.NoteListUtils.toNoteItem(note, recording.noteId, generating, nowMillis, zone,
                    recording.paused, query);
            // A search lists the notes whose title or text holds the query (the row's excerpt shows where).
            if (!query.isBlank() && row.excerpt.isEmpty() && !note.title.contains(query.trim())) {
                continue;
            }
            // The lambdas call onOpenNote and onNoteMenu only when clicked, so a null handler
            // fails at the click rather than here.
            NoteRowItem(row, () -> onOpenNote.invoke(note), () -> onNoteMenu.invoke(note), composer, 0);
        }
        // labels and actions are parallel arrays: index i pairs a label with its handler, so a new
        // action must go into both at the same position.
        String[] labels = {"搜索", "打开", "重命名", "置顶", "归档", "移动", "复制", "分享", "删除", "撤销"};
        Function0[] actions = {onSearch, onOpen, onRename, onPin, onArchive, onMove, onCopy, onShare, onDelete, onUndo};
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] != null) {
                ActionButton(labels[i], actions[i], enabled, composer, 0, 0);
            }
        }
    }

    /** The recorded note's card (NoteCard) with the three buttons that run first, second and third (SwitchLambda kind 0 redraws it). */
    public static void RecordingControls(app.quicknote2.QuickNoteRecordingState state, R3.K_2 waitingIds, app.quicknote2.QuickNote note,
            C3.a_2 first, C3.a_2 second, C3.a_2 third, Composer composer, int changed) {
        // The card comes first, followed by three buttons without labels that run first, second
        // and third in that order.
        NoteCard(state, waitingIds, note, null, composer, 0, 0);
        ScreenTree.add("button").onClick = C0.Nodes.action(first);
        ScreenTree.add("button").onClick = C0.Nodes.action(second);
        ScreenTree.add("button").onClick = C0.Nodes.action(third);
    }
}
