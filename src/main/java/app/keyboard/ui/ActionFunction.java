/*
 * Packs several unrelated callbacks into one Function1: the kind chosen at construction selects
 * which branch invoke runs, and first through fifth carry that branch's captured values, cast to
 * whatever that branch expects. Kind 0 records a candidate selection in a frequency cache under
 * its lock, serializes it, runs the caller's callback, then writes to disk and restores a backup
 * if the write fails. The other kinds decide keyboard quick mode, rebuild or match quick-note
 * state, create and reload a locked-down web view, build list content and start an update install.
 * Any unlisted kind strips line ends through TextCleaner. Shared state lives only in the captured
 * objects, so a capture whose type does not match the kind fails with a ClassCastException inside
 * invoke.
 */
package app.keyboard.ui;

import app.error.CancelException;
import app.progress.ConfigFileSaver;
import app.quicknote2.CustomWebView;
import app.quicknote2.OccurrenceItemContent;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.PendingNoteAction;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteExportSnapshot;
import app.quicknote2.QuickNoteLayout;
import app.quicknote2.QuickNoteWebViewClient;
import app.quicknote2.RecordViewModel;
import app.quicknote2.ScrollEndListener;
import app.quicknote2.UiAction;
import app.quicknote2.LoadPhase;
import app.rewrite.TextCleaner;
import app.voice.Alignment;
import app.update.UpdateDownloadViewModel;
import app.voiceinput.VoiceInputUtils;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;


import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

public final class ActionFunction implements Function1 {

    /**
     * Branch selector read by invoke: 0 through 7 pick a case, and any other value falls through
     * to the TextCleaner default.
     */
    public final int kind;
    /**
     * The five captures have no fixed type; for kind 0 first is the cache, second the key entry
     * and third to fifth are strings, while for kind 5 first is an optional function whose
     * presence turns on JavaScript.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor; the caller must supply captures whose runtime types match what the
     * chosen kind's branch casts them to.
     */
    public ActionFunction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind to 5. The String goes into third and the Pair into second, the reverse of their
     * parameter order, because case 5 reads the pair from second and the HTML from third.
     */
    public ActionFunction(Function1 function1, String str, Pair pair, Function0 actionCallback, Function0 actionCallback2) {
        this.kind = 5;
        this.first = function1;
        this.third = str;
        this.second = pair;
        this.fourth = actionCallback;
        this.fifth = actionCallback2;
    }

    @Override
    public final Object invoke(Object a) {
        boolean u;
        // Stays null unless kind 0 finds the cache ready; a null value later skips the disk write
        // entirely.
        String localValue = null;
        switch (this.kind) {
            case 0: {
                AdaptiveFreqCache l = (AdaptiveFreqCache) this.first;

                KeyEntry key = (KeyEntry) this.second;
                String pinyinInfo = (String) this.third;
                String pinyinHints = (String) this.fourth;
                String outEntryKey = (String) this.fifth;
                // For kind 0 the argument is a completion callback; it runs after the lock is
                // released and before the disk write, whether or not the cache was ready.
                Function0 onComplete = (Function0) a;
                Intrinsics.checkNotNullParameter(onComplete, "applied");

                Map oldEntries = null;
                synchronized (l.lock) {
                    // When the cache is not ready nothing is recorded, localValue stays null and
                    // only the callback runs.
                    if (l.ready) {
                        // The reload happens before the backup is taken, so the rollback snapshot
                        // holds whatever loadFromDisk left in entries.
                        l.loadFromDisk();
                        // Back up the current entries so a failed save can be rolled back
                        oldEntries = new LinkedHashMap(l.entries.size());
                        for (Object entry : l.entries.entrySet()) {

                            Map.Entry x = (Map.Entry) entry;
                            String charSequence = (String) x.getKey();
                            Entry rel = (Entry) x.getValue();
                            // Entries are stored through Entry.copyOf rather than by reference,
                            // because the steps below change the live Entry objects in place.
                            oldEntries.put(charSequence, Entry.copyOf(rel));
                        }

                        String entryKey = key.key;
                        long nowMs = ((Number) l.clock.invoke()).longValue();
                        // Expired entries are purged against the same timestamp later stored in
                        // lastSelectedMs, so one clock reading drives the whole update.
                        l.removeExpired(nowMs);

                        Entry entry = (Entry) l.entries.get(entryKey);
                        // The key records the entry's previous fullPinyin, or null on a first
                        // selection, before any change is applied.
                        key.pendingText = entry != null ? entry.fullPinyin : null;

                        // A first selection creates an entry with count 0 and adds the hint
                        // strings to the index; the increment below then brings it to 1.
                        if (entry == null) {
                            entry = new Entry(nowMs, null, 0);
                            l.entries.put(entryKey, entry);
                            l.addToIndex(pinyinHints, outEntryKey);
                        }

                        // Count is capped at 1000: an entry at 4 goes to 5, and one already at
                        // 1000 stays at 1000.
                        entry.count = Math.min(entry.count + 1, 1000);
                        entry.lastSelectedMs = nowMs;
                        AdaptiveFreqCache fi = l;
                        String representation = AdaptiveFreqCache.sanitizeFullPinyin(pinyinInfo, pinyinHints, outEntryKey);
                        // A null sanitized form leaves any existing fullPinyin untouched.
                        if (representation != null) {
                            entry.fullPinyin = representation;
                        }

                        // Trimming runs only once the map holds more than 2000 entries, so each
                        // selection can push it at most one past the limit before it is cut back.
                        if (fi.entries.size() > 2000) {
                            fi.trimToLimit();
                        }

                        fi.bumpVersion();
                        // The payload is serialized inside the lock so it matches the bumped
                        // version; the slower write happens after the lock is released.
                        localValue = fi.serialize();
                    }
                }

                onComplete.invoke();

                if (localValue != null) {
                    // The lock is taken again only after the write returns, so any entry changes
                    // made in between are replaced by the backup if the write failed.
                    boolean u3 = l.writeData(localValue);
                    synchronized (l.lock) {
                        if (!u3) {
                            if (oldEntries == null) {
                                throw new IllegalStateException("Required value was null.");
                            }

                            l.entries.clear();
                            l.entries.putAll(oldEntries);
                            // The indexes are cleared and marked unbuilt rather than patched,
                            // since they were built from the entries being discarded; bumpVersion
                            // then marks the rollback as a new version.
                            l.indexBuilt = false;
                            l.pinyinIndex.clear();
                            l.nineGridIndex.clear();
                            l.bumpVersion();
                        } else {
                            // Success marks the key as committed; it stays uncommitted when the
                            // cache was not ready or the write failed.
                            key.committed = true;
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: the argument is the requested quick-mode flag. Exactly one of fourth and
                // fifth runs, and third runs only when the Letters action was handled.
                boolean enableQuickMode = (Boolean) a;

                KeyboardViewToken token = (KeyboardViewToken) this.second;
                FullKeyboardDogfoodExtensionImpl ext = (FullKeyboardDogfoodExtensionImpl) this.first;

                Alignment action = Alignment.Letters;
                if (ext.handleAction(token, action)) {
                    ((Function0) this.third).invoke();
                    // Quick mode is applied only if the token is still current after third has
                    // run; a stale token or a false setQuickMode result ends in fourth.
                    if (ext.isCurrentToken(token) && ext.typingEngine.setQuickMode(enableQuickMode)) {
                        ((Function0) this.fifth).invoke();
                    } else {
                        ((Function0) this.fourth).invoke();
                    }
                } else {
                    ((Function0) this.fourth).invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                QuickNote quickNote = null;

                // Kind 2 maps a note to an updated copy, or to null when it is being deleted, sits
                // on another layout or fails the id checks below.
                QuickNote current = (QuickNote) a;
                Intrinsics.checkNotNullParameter(current, "current");

                QuickNoteLayout noteLayout = (QuickNoteLayout) this.first;

                boolean qqNotDeletingOrProductNotId = false;
                if (!current.deleting) {
                    if (Intrinsics.areEqual(current.layout, noteLayout)) {
                        NoteSessionManager noteSessionManager = (NoteSessionManager) this.second;
                        String str = noteSessionManager.productNoteId;
                        String name = (String) this.third;
                        // Copies when the note is not the product note, or when it is the product
                        // note but not also the home note and onFocusChanged returns false.
                        // onFocusChanged is called only in that last case: product id "a", name
                        // "a", home id "b" and a false result produce a copy.
                        if (!Intrinsics.areEqual(str, name)
                                || !Intrinsics.areEqual(noteSessionManager.homeNoteId, name) && !((Boolean) noteSessionManager.onFocusChanged.invoke(name)).booleanValue()) {
                            // The copy is given the fourth captured layout; the other arguments
                            // are placeholders resolved by copy$default.
                            quickNote = QuickNote.copy$default(current, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, (QuickNoteLayout)this.fourth, false, 458751);
                            // Only the product note's copy is stored in the fifth ref and sent to
                            // focusedNote; other copies are just returned.
                            if (Intrinsics.areEqual(noteSessionManager.productNoteId, name)) {
                                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.fifth;
                                objectRef.element = quickNote;
                                R3.e0_2 eventBus = noteSessionManager.focusedNote;
                                eventBus.m(null, quickNote);
                            }
                            qqNotDeletingOrProductNotId = true;
                        }
                    }
                }
                return (qqNotDeletingOrProductNotId ? quickNote : null);
            }
            case 3: {
                // Kind 3 returns true when the id is referenced by any captured source: third's
                // value, the export snapshot, the record session, fifth's value, or a pending
                // SharePanel action that targets it.
                String id = (String) a;

                Intrinsics.checkNotNullParameter(id, "id");
                // The pending action is read up front but matters only when every earlier
                // comparison fails.
                PendingNoteAction pendingNoteAction = (PendingNoteAction) ((R.Z_2) this.first).getValue();
                replaced:
                {
                    if (id.equals((String) ((R.Z_2) this.third).getValue())) {
                        break replaced;
                    }
                    QuickNoteExportSnapshot exportSnapshot = (QuickNoteExportSnapshot) ((R.Z_2) this.fourth).getValue();
                    // A null snapshot compares the id against null, which is false, so the check
                    // moves on.
                    if (id.equals(exportSnapshot != null ? exportSnapshot.noteId : null)) {
                        break replaced;
                    }
                    if (id.equals((String) ((RecordViewModel) this.second).session$delegate.getValue())) {
                        break replaced;
                    }
                    if (id.equals((String) ((R.Z_2) this.fifth).getValue())) {
                        break replaced;
                    }
                    UiAction actionKind = pendingNoteAction != null ? pendingNoteAction.kind : null;
                    // A null pending action has a null kind, fails the SharePanel test and yields
                    // false without reading targetId.
                    if (actionKind != UiAction.SharePanel || !Intrinsics.areEqual(pendingNoteAction.targetId, id)) {
                        u = false;
                        return Boolean.valueOf(u);
                    }
                }
                u = true;
                return Boolean.valueOf(u);
            }
            case 4: {
                // Kind 4 builds a new web view from the Context argument.
                Context context = (Context) a;
                Intrinsics.checkNotNullParameter(context, "context");
                Boolean darkMode = (Boolean) this.first;
                // TRUE wraps the context in the dark Material theme, FALSE in the light one, and
                // null keeps the caller's context theme as it is.
                if (Intrinsics.areEqual(darkMode, Boolean.TRUE)) {
                    context = new ContextThemeWrapper(context, android.R.style.Theme_Material_NoActionBar);
                } else if (Intrinsics.areEqual(darkMode, Boolean.FALSE)) {
                    context = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_NoActionBar);
                } else if (darkMode != null) {
                    throw new CancelException(0);
                }
                R.Z_2 mutableState = (R.Z_2) this.third;
                Function2 session = (Function2) this.second;
                CustomWebView customWebView = new CustomWebView(context, session::invoke, mutableState);
                R.Z_2 mutableState2 = (R.Z_2) this.fifth;
                customWebView.setOnScrollChangeListener(new ScrollEndListener(mutableState2));
                // JavaScript is on only when the fourth capture is non-null; file access, content
                // access, network loads and DOM storage are turned off in every case.
                customWebView.getSettings().setJavaScriptEnabled(((Function1) this.fourth) != null);
                customWebView.getSettings().setAllowFileAccess(false);
                customWebView.getSettings().setAllowContentAccess(false);
                customWebView.getSettings().setBlockNetworkLoads(true);
                customWebView.getSettings().setDomStorageEnabled(false);
                customWebView.setWebViewClient(new QuickNoteWebViewClient(0, customWebView));
                return customWebView;
            }
            case 5: {
                // Kind 5 reloads the view only when its content key changes, so repeated invokes
                // with the same inputs do nothing beyond the JavaScript setting.
                CustomWebView webView = (CustomWebView) a;
                Intrinsics.checkNotNullParameter(webView, "view");
                // Applied on every invoke, even when the reload below is skipped.
                webView.getSettings().setJavaScriptEnabled(((Function1) this.first) != null);
                Pair pair = (Pair) this.second;
                String candidateText = pair != null ? (String) pair.getFirst() : null;
                Object intermediateUserPhrases = pair != null ? (String) pair.getSecond() : null;
                String localNoteRevision = (String) this.third;
                // The tag triple of HTML and the pair's two strings identifies the loaded content;
                // a null pair contributes two nulls.
                Triple key = new Triple(localNoteRevision, candidateText, intermediateUserPhrases);
                if (!Intrinsics.areEqual(webView.getTag(), key)) {
                    // The optional fourth callback runs before the reload and only when the
                    // content changes.
                    Function0 callback = (Function0) this.fourth;
                    if (callback != null) {
                        callback.invoke();
                    }
                    webView.setTag(key);
                    long drawToken = webView.drawToken + 1;
                    webView.drawToken = drawToken;
                    // The fifth callback is parked on the view and drawPending is reset for the
                    // new load.
                    webView.pendingAction = ((Function0) this.fifth)::invoke;
                    webView.drawPending = false;
                    String string = "https://quicknote.invalid/" + drawToken + "/";
                    webView.loadDataWithBaseURL(string, localNoteRevision, "text/html", "UTF-8", string);
                    Function2 sessionEvents = webView.scope;
                    // When the view has a scope callback, it receives the new token with
                    // LoadPhase.Loaded right after loadDataWithBaseURL is called.
                    if (sessionEvents != null) {
                        sessionEvents.invoke(drawToken, LoadPhase.Loaded);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 fills a LazyColumn receiver with one item per note.
                A.g_2 column = (A.g_2) a;
                Intrinsics.checkNotNullParameter(column, "$this$LazyColumn");
                List notes = (List) this.first;
                int size = notes.size();
                Map relations = (Map) this.second;
                // Passes the note count, a ListIndexAccessor over the notes, and item content
                // built from the notes, the relations map, the third set and the fourth and fifth
                // values.
                column.W(size,
                        null,
                        new ListIndexAccessor(5, notes),
                        new Z.a_2(-632812321, new OccurrenceItemContent(notes, relations, (LinkedHashSet) this.third, (R.Z_2) this.fourth, (R.Z_2) this.fifth), true));
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 handles a downloaded APK file; nothing happens once the view model's
                // started flag is set.
                File apkFile = (File) a;
                Intrinsics.checkNotNullParameter(apkFile, "file");
                UpdateDownloadViewModel updateDownloadViewModel = (UpdateDownloadViewModel) this.first;
                if (!updateDownloadViewModel.started) {
                    ((R.Z_2) this.fifth).setValue(null);

                    Context context2 = (Context) this.second;
                    // With install permission the file goes straight to the third callback;
                    // otherwise the unknown-sources settings screen is launched through the fourth
                    // capture and the file is not passed on.
                    if (context2.getPackageManager().canRequestPackageInstalls()) {
                        ((Function1) this.third).invoke(apkFile);
                    } else {
                        // The package: URI scopes the settings screen to this app's own package
                        // name.
                        Uri uri = Uri.parse("package:" + context2.getPackageName());
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
                        ((ConfigFileSaver) this.fourth).launch(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind forwards the line and the five captures to
                // TextCleaner.stripLineEnd and returns its result.
                String paragraph = (String) a;
                Intrinsics.checkNotNullParameter(paragraph, "line");
                return TextCleaner.stripLineEnd((Ref.IntRef) this.first, (List) this.second, (String) this.third, (String) this.fourth, (Ref.BooleanRef) this.fifth, paragraph);
            }
        }
    }
}
