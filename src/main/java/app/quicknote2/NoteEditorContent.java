/*
 * Captures every argument of one QuickNoteScreen call so that the screen can be run again later
 * with only a Composer. The constructor stores the note list, selection, flags, callbacks, query,
 * timestamp, zone and three change-flag words. invoke passes them back in the same order, ignores
 * its second argument and returns Unit.
 */
package app.quicknote2;

import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;
import callbacks.Action2;
import callbacks.ActionCallback;
import flows.EventFlow;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.ZoneId;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class NoteEditorContent implements Action2 {
    public final List $items;
    public final QuickNoteRecordingState $host;
    public final EventFlow $scaffoldState;
    public final Set $selection;
    public final ReadinessState $actions;
    public final boolean $isLoading;
    public final Set $expandedIds;
    public final Function1 $onQueryChange;
    public final ActionCallback $onOpen;
    public final ActionCallback $onDelete;
    public final Function1 $onBack;
    public final Function1 $onSelect;
    public final ActionCallback $onUndo;
    public final boolean $isEnabled;
    public final ActionCallback $onSearch;
    public final String $query;
    public final ZoneId $zone;
    public final ActionCallback $onShare;
    public final ActionCallback $onRename;
    public final ActionCallback $onPin;
    public final ActionCallback $onArchive;
    public final ActionCallback $onMove;
    public final ActionCallback $onCopy;
    public final Modifier $modifier;
    public final long $timestampMs;
    /**
     * These three bit-packed words come from the first call; invoke converts each with
     * updateChangedFlags rather than reading their bits here.
     */
    public final int $$changed;
    public final int $$dirty;
    public final int $$dirty1;

    /**
     * Parameter order differs from field declaration order but matches the QuickNoteScreen
     * argument order in invoke, so a new parameter must go in at the same position in both.
     */
    public NoteEditorContent(List items, QuickNoteRecordingState host, EventFlow scaffoldState, Set selection, ReadinessState actions, boolean isLoading, Set expandedIds, ActionCallback onOpen, ActionCallback onDelete, ActionCallback onShare, ActionCallback onRename, Function1 onBack, Function1 onSelect, ActionCallback onPin, ActionCallback onArchive, ActionCallback onMove, ActionCallback onCopy, Modifier modifier, ActionCallback onUndo, boolean isEnabled, ActionCallback onSearch, String query, Function1 onQueryChange, long timestampMs, ZoneId zone, int changed, int dirty, int dirty1) {
        this.$items = items;
        this.$host = host;
        this.$scaffoldState = scaffoldState;
        this.$selection = selection;
        this.$actions = actions;
        this.$isLoading = isLoading;
        this.$expandedIds = expandedIds;
        this.$onOpen = onOpen;
        this.$onDelete = onDelete;
        this.$onShare = onShare;
        this.$onRename = onRename;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$onPin = onPin;
        this.$onArchive = onArchive;
        this.$onMove = onMove;
        this.$onCopy = onCopy;
        this.$modifier = modifier;
        this.$onUndo = onUndo;
        this.$isEnabled = isEnabled;
        this.$onSearch = onSearch;
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$timestampMs = timestampMs;
        this.$zone = zone;
        this.$$changed = changed;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Ten ActionCallback and three Function1 arguments sit side by side, so swapping two of
        // them still compiles and only shows up as wrong behaviour. Only $$changed gets 1 ORed in
        // before conversion; the two dirty words pass through as they are.
        QuickNoteUiKt.QuickNoteScreen(this.$items, this.$host, this.$scaffoldState, this.$selection, this.$actions, this.$isLoading, this.$expandedIds, this.$onOpen, this.$onDelete, this.$onShare, this.$onRename, this.$onBack, this.$onSelect, this.$onPin, this.$onArchive, this.$onMove, this.$onCopy, this.$modifier, this.$onUndo, this.$isEnabled, this.$onSearch, this.$query, this.$onQueryChange, this.$timestampMs, this.$zone, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), ComposeHelpers.updateChangedFlags(this.$$dirty), ComposeHelpers.updateChangedFlags(this.$$dirty1));
        return Unit.INSTANCE;
    }
}
