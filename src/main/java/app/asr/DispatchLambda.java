/*
 * Packs many small one-argument callbacks into one Function1 and picks the behavior from the
 * integer case fixed at construction. Each case reads the two captured objects, receiver and
 * vimeCommit$delegate, whose meaning differs from case to case. The cases update voice-session
 * snapshots, turn ASR HTTP responses into transcripts, record ASR telemetry, roll back a learned
 * candidate count, draw and lay out keyboard parts, update model install metadata, transform quick
 * notes and render note pages as HTML. invoke casts its argument and both fields to the types the
 * chosen case expects, so pairing a case with the wrong objects fails with ClassCastException.
 * Every Throwable leaves invoke unchanged through sneakyThrow.
 */
package app.asr;

import app.asr.install.FailedStatus;
import app.asr.install.ModelInstallCoordinator;
import app.asr.install.ModelStatus;
import app.asr2.AsrResult;
import app.asr2.FailureReason;
import app.asr2.FlashAsrClient;
import app.asr2.FlashResponse;
import app.asr2.HttpStatusClass;
import app.asr2.ProviderErrorKind;
import app.asr2.ProviderException;
import app.asr2.ProviderHttpClient;
import app.asr2.QwenMessageObservation;
import app.asr2.TranscriptionResponse;
import app.audio.RecordingManager;
import app.audio.RecordingSession;
import app.callout.MarkdownText;
import app.callout.NotePage;
import app.callout.NotePageBlock;
import app.callout.NotePageItem;
import app.callout.PageGroup;
import app.geometry.Offsets;
import app.ime.SelectionFailure;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.Entry;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.ItemComposableLambda;
import app.keyboard.ui.KeyEntry;
import app.keyboard.ui.KeyboardUiState;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.ListIndexAccessor;
import app.keyboard.ui.PinyinDegradeContinuation;
import app.keyboard.ui2.CircleColors;
import app.keyboard.ui2.Defaults;
import app.keyboard.ui2.KeycapPlacement;
import app.lanvibex.DownloadState;
import app.quicknote.JsonConfigLambda;
import app.quicknote2.Capture;
import app.quicknote2.HtmlBlockRenderer;
import app.quicknote2.MarkdownTextUtils;
import app.quicknote2.NoteHtml;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteSegment;
import app.quicknote2.QuickNoteStore;
import app.quicknote2.RecordingState;
import app.quicknote2.ReviewStatus;
import app.quicknote2.ReviewStatusMappings;
import app.quicknote2.SanitizerStage;
import app.quicknote2.StateReducer;
import app.settings.ActivationMode;
import app.settings.AppSettings;
import app.settings.LanveVelModelInstallMetadata;
import vibration.StateHolder;
import com.prirofen.android.ime.connectivity.NetworkStatus;
import app.voice.Alignment;
import app.asr.ErrorInfo;
import app.asr.SessionPhase;

import androidx.lifecycle.LifecycleOwner;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Instances cannot change after construction: the three final fields are set once, and every
 * invoke call reads them without writing.
 */
public final class DispatchLambda implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other
     * value runs the default branch.
     */
    public final int $flagCase;
    /**
     * First captured object. Its type depends on $flagCase: a controller, cache, coordinator,
     * list, note manager and so on.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per case just like receiver. It can be an expected string, a
     * callback, an error, a token or a state holder.
     */
    public final Object vimeCommit$delegate;

    /**
     * Stores the host as receiver and the third argument as vimeCommit$delegate, with the case
     * chosen by the caller.
     */
    public DispatchLambda(Object host, int flagCase, Object commit) {
        this.$flagCase = flagCase;
        this.receiver = host;
        this.vimeCommit$delegate = commit;
    }

    /**
     * Fills the same fields as the other general constructor with the String first. Suits cases
     * that read vimeCommit$delegate as a String, such as 0, 8 and 28.
     */
    public DispatchLambda(String commit, Object host, int flagCase) {
        this.$flagCase = flagCase;
        this.vimeCommit$delegate = commit;
        this.receiver = host;
    }

    /**
     * Always builds case 9: items becomes receiver and onClick becomes vimeCommit$delegate. The
     * uiState argument is not stored in any field.
     */
    public DispatchLambda(List items, Function1 onClick, KeyboardUiState uiState) {
        this.$flagCase = 9;
        this.receiver = items;
        this.vimeCommit$delegate = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case runs inside this try, so any Throwable, checked or not, reaches sneakyThrow
        // and is rethrown as the same object.
        try {
            switch (this.$flagCase) {
                case 0:
                    String actual = (String) obj;
                    // Case 0 trims the actual base URL and passes it with the expected string to
                    // D3.l_2.a. A false result throws IllegalStateException("Check failed."), and
                    // otherwise the case returns Unit.
                    if (!D3.l_2.a(SpeechProviderService.trimBaseUrl(actual), (String) this.vimeCommit$delegate)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    return kotlin.Unit.INSTANCE;
                case 1:
                    VoiceSessionController this$0 = (VoiceSessionController) this.receiver;
                    ErrorInfo errorInfo = (ErrorInfo) this.vimeCommit$delegate;
                    SessionSnapshot cur = (SessionSnapshot) obj;
                    SessionPhase sessionPhase = SessionPhase.Error;
                    PendingVoiceRetryUi pendingVoiceRetryUi = cur.pendingRetry;
                    // Case 1 puts the snapshot into the Error phase and attaches errorInfo. If a
                    // retry is pending, its usable flag is recomputed from the current settings,
                    // the active config and the retry's reason. A null pendingRetry stays null, so
                    // no retry UI appears from nothing.
                    return SessionSnapshot.copy(cur, sessionPhase, null, 0.0d, false, false, null, null, false, null, errorInfo, false, 0L, false, null, null, pendingVoiceRetryUi != null ? PendingVoiceRetryUi.copy(pendingVoiceRetryUi, null, this$0.isSessionUsable(this$0.settings, cur.activeConfig, cur.pendingRetry.reason), 31) : null, null, null, false, false, false, false, false, false, false, 33455610);
                case 2:
                    NetworkStatus this$02 = (NetworkStatus) this.receiver;
                    VoiceSessionController this$1 = (VoiceSessionController) this.vimeCommit$delegate;
                    SessionSnapshot cur2 = (SessionSnapshot) obj;
                    PendingVoiceRetryUi pendingVoiceRetryUi2 = cur2.pendingRetry;
                    // Case 2 stores the new network status in the snapshot. Any pending retry's
                    // usable flag is recomputed with settings copied to carry the retry's own
                    // lanveVelMode, and the new network status is passed where case 1 passes the
                    // active config.
                    return SessionSnapshot.copy(cur2, null, null, 0.0d, false, false, null, null, false, null, null, false, 0L, false, this$02, null, pendingVoiceRetryUi2 != null ? PendingVoiceRetryUi.copy(pendingVoiceRetryUi2, null, this$1.isSessionUsable(AppSettings.copy(this$1.settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, cur2.pendingRetry.lanveVelMode, null, false, null, -1, -134217729), this$02, cur2.pendingRetry.reason), 31) : null, null, null, false, false, false, false, false, false, false, 33513471);
                case 3:
                    // Case 3 replaces pendingRetry with the retry UI built by toSnapshot from the
                    // artifact. Usability is judged on the snapshot's active config and the
                    // artifact's reason.
                    PendingVoiceArtifact artifact = (PendingVoiceArtifact) this.receiver;
                    VoiceSessionController this$03 = (VoiceSessionController) this.vimeCommit$delegate;
                    SessionSnapshot snapshot = (SessionSnapshot) obj;
                    // Restores a pending artifact. The local ASR mode comes from the artifact's
                    // metadata, not from the current settings; the metadata keeps no transcript, so
                    // the snapshot keeps its text.
                    return SessionSnapshot.copy(snapshot, null, snapshot.partialText, 0.0d, false, false, null, null, false, null, null, false, 0L, false, null, null, VoiceSessionController.toSnapshot(artifact, this$03.isSessionUsable(AppSettings.copy(this$03.settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, artifact.metadata.lanveVelMode, null, false, null, -1, -134217729), snapshot.activeConfig, artifact.metadata.reason)), null, null, false, false, false, false, false, false, false, 33521661);
                case 4:
                    QwenMessageObservation observation = (QwenMessageObservation) obj;
                    VoiceSessionController this$04 = (VoiceSessionController) this.receiver;
                    EventSink telemetry = (EventSink) this.vimeCommit$delegate;
                    // Without a telemetry sink the case does nothing beyond returning Unit.
                    if (telemetry != null) {
                        // Read once, so every record made for this observation carries the same
                        // long value from audioFormat.b().
                        long longValue = ((Number) this$04.audioFormat.b()).longValue();
                        int ordinal = observation.event.ordinal();
                        // Ordinal 5 records the finish-queued event, ordinal 6 records nothing,
                        // and every other ordinal records a service event with the event name.
                        // Because the test uses ordinals, reordering the event enum changes which
                        // branch each event takes.
                        if (ordinal == 5) {
                            telemetry.record(longValue, "asr_message_finish_queued", p3.w_2.d);
                        } else if (ordinal != 6) {
                            telemetry.record(longValue, "asr_message_service_event", c1.a_2.o("event", observation.event.name()));
                        }
                        FailureReason failure = observation.failure;
                        // Failure reporting is separate from the event branch above, so one
                        // observation can produce two records. The httpStatus attribute is added
                        // only when it is non-null.
                        if (failure != null) {
                            q3.e_2 attributes = new q3.e_2();
                            attributes.put("failure", failure.name());
                            HttpStatusClass httpStatus = observation.httpStatus;
                            if (httpStatus != null) {
                                attributes.put("httpStatus", httpStatus.name());
                            }
                            telemetry.record(longValue, "asr_message_failed", attributes.c());
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                case 5:
                    AdaptiveFreqCache this$05 = (AdaptiveFreqCache) this.receiver;
                    KeyEntry keyEntry = (KeyEntry) this.vimeCommit$delegate;
                    // Case 5 undoes one learned use of a key entry. The in-memory change happens
                    // under the lock, the disk write happens outside it, and the change is rolled
                    // back if the write fails.
                    C3.a_2 committed = (C3.a_2) obj;
                    LinkedHashMap snapshotEntries = null;
                    String serialized = null;
                    synchronized (this$05.lock) {
                        // Runs only when the cache is ready and the entry is still marked
                        // committed. Clearing the flag first makes a repeat call for the same
                        // entry a no-op.
                        if (this$05.ready && keyEntry.committed) {
                            keyEntry.committed = false;
                            // Loads disk state before editing, so the decrement applies to what is
                            // persisted and not to stale memory.
                            this$05.loadFromDisk();
                            String key = keyEntry.key;
                            Entry entry = (Entry) this$05.entries.get(key);
                            if (entry != null) {
                                // Copy of the entries, restored if saving fails.
                                snapshotEntries = new LinkedHashMap(this$05.entries.size());
                                for (Map.Entry entry2 : (Set<Map.Entry>) (Set) this$05.entries.entrySet()) {
                                    snapshotEntries.put((String) entry2.getKey(), Entry.copyOf((Entry) entry2.getValue()));
                                }
                                int count = entry.count;
                                // A count of 1 or less removes the entry entirely. A higher count
                                // is reduced by one and takes the pending text as its full pinyin:
                                // a count of 3 becomes 2, and a count of 1 is deleted.
                                if (count <= 1) {
                                    this$05.removeEntry(key);
                                } else {
                                    entry.count = count - 1;
                                    entry.fullPinyin = keyEntry.pendingText;
                                }
                                this$05.bumpVersion();
                                // Serialized while still under the lock, so the text written to
                                // disk matches the state just changed.
                                serialized = this$05.serialize();
                            }
                        }
                    }
                    // Called after the lock is released and whether or not anything changed.
                    committed.b();
                    if (serialized != null) {
                        // Disk I/O runs outside the lock so other cache users are not blocked by
                        // the write.
                        boolean saveContent = this$05.writeData(serialized);
                        synchronized (this$05.lock) {
                            // On a failed write, memory is restored to the snapshot. Both indexes
                            // are cleared and indexBuilt is reset so they are built again from the
                            // restored entries, and the version is bumped once more so readers
                            // notice the rollback.
                            if (!saveContent) {
                                if (snapshotEntries == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                LinkedHashMap entries = this$05.entries;
                                entries.clear();
                                entries.putAll(snapshotEntries);
                                this$05.indexBuilt = false;
                                this$05.pinyinIndex.clear();
                                this$05.nineGridIndex.clear();
                                this$05.bumpVersion();
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                case 6:
                    // Because of short-circuiting, a stale token never reaches navigateCandidate,
                    // and the case returns false.
                    int intValue = (Integer) obj;
                    FullKeyboardDogfoodExtensionImpl this$06 = (FullKeyboardDogfoodExtensionImpl) this.receiver;
                    KeyboardViewToken token = (KeyboardViewToken) this.vimeCommit$delegate;
                    // A window move is accepted only for the keyboard view that is current now, so
                    // callbacks from an old view are rejected.
                    return this$06.isCurrentToken(token) && this$06.typingEngine.navigateCandidate(intValue);
                case 7:
                    SelectionFailure reason = (SelectionFailure) obj;
                    // Case 7 passes the receiver and a new PinyinDegradeContinuation, built from
                    // the input session and the selection failure reason, to O3.w_2.u.
                    O3.w_2.u((T3.c_2) this.receiver, null, null, new PinyinDegradeContinuation((InputSession) this.vimeCommit$delegate, reason, null), 3);
                    return kotlin.Unit.INSTANCE;
                case 8:
                    J0.j $this$semantics = (J0.j) obj;
                    String announcement = (String) this.vimeCommit$delegate;
                    // The announcement is applied only when present. A failed candidate page load
                    // also applies J0.u_2.h with 0. J0.u_2.g runs only when there is an
                    // announcement and the page did not fail, so a failure suppresses it.
                    if (announcement != null) {
                        J0.u_2.f($this$semantics, announcement);
                    }
                    if (((KeyboardUiState) this.receiver).candidatePageLoadFailed) {
                        J0.u_2.h($this$semantics, 0);
                    }
                    if (announcement != null && !((KeyboardUiState) this.receiver).candidatePageLoadFailed) {
                        J0.u_2.g($this$semantics);
                    }
                    return kotlin.Unit.INSTANCE;
                case 9:
                    A.g_2 lazyRow = (A.g_2) obj;
                    ListItemLambda keyFactory = new ListItemLambda(1);
                    List items = (List) this.receiver;
                    Function1 onClick = (Function1) this.vimeCommit$delegate;
                    // The item count comes from items.size(). Keys come from ItemKeyLambda,
                    // ListIndexAccessor reads items by position, and ItemComposableLambda renders
                    // each item with the onClick callback.
                    lazyRow.W(items.size(), new P.ItemKeyLambda(keyFactory, 13, items), new ListIndexAccessor(0, items), new Z.a_2(-1091073711, new ItemComposableLambda(items, onClick), true));
                    return kotlin.Unit.INSTANCE;
                case 10:
                    // Case 10 clears attached on the state holder before forwarding the mode, so
                    // the holder is already detached when the callback runs.
                    Alignment mode = (Alignment) obj;
                    ((StateHolder) this.receiver).attached = false;
                    ((Function1) this.vimeCommit$delegate).invoke(mode);
                    return kotlin.Unit.INSTANCE;
                case 11:
                    graphics.L graphicsLayer = (graphics.L) obj;
                    // The state value multiplies the shrink factor. With progress 0.5 and a value
                    // of 1, the result is (1 − 0.5 × 0.04) × 1 = 0.98.
                    float floatValue = ((Number) ((R.Q0_2) this.vimeCommit$delegate).getValue()).floatValue();
                    // Shrinks by up to 4% as the animation progresses.
                    graphicsLayer.e((1.0f - ((Number) ((t.b_2) this.receiver).d()).floatValue() * 0.04f) * floatValue);
                    // Passes the value just stored in e on to f, so both receive the same factor.
                    graphicsLayer.f(graphicsLayer.e);
                    return kotlin.Unit.INSTANCE;
                case 12:
                    m0.d_2 $this$Canvas = (m0.d_2) obj;
                    CircleColors colors = (CircleColors) this.receiver;
                    float radius = $this$Canvas.Q(4);
                    float spacing = $this$Canvas.Q(7);
                    // Centers three dots: the row spans three diameters plus two gaps, and startX
                    // is the first dot's center. If Q gives 4, 7 and 5 and j0.f_2.d(h()) is 100,
                    // the span is 24 + 14 = 38 and startX is (100 − 38) / 2 + 4 = 35, which puts
                    // the centers at 35, 50 and 65.
                    float startX = (j0.f_2.d($this$Canvas.h()) - (2 * spacing + 3 * radius * 2.0f)) / 2.0f + radius;
                    float centerY = j0.f_2.b($this$Canvas.h()) / 2.0f;
                    float amplitude = $this$Canvas.Q(5);
                    for (int dot = 0; dot < 3; dot++) {
                        // Each dot's vertical offset is sin(dot × 1.1 + phase) × amplitude. The
                        // 1.1 radian step between dots makes them bob out of step as the phase
                        // state changes.
                        long center = Offsets.pack(startX, (float) Math.sin(dot * 1.1f + ((Number) ((t.F_2) this.vimeCommit$delegate).g.getValue()).floatValue()) * amplitude + centerY);
                        m0.d_2.P($this$Canvas, colors.fg, radius, center, null, 120);
                        // Advances by one diameter plus the gap to reach the next dot's center.
                        startX = radius * 2.0f + spacing + startX;
                    }
                    return kotlin.Unit.INSTANCE;
                case 13:
                    String symbol = (String) obj;
                    C3.a_2 allowedNow = (C3.a_2) this.receiver;
                    Function1 commit = (Function1) this.vimeCommit$delegate;
                    // allowedNow is read before commit runs. The recent list changes only when
                    // commit returns true and allowedNow was true.
                    boolean booleanValue = (Boolean) allowedNow.b();
                    if ((Boolean) commit.invoke(symbol) && booleanValue) {
                        b0.q_2 recentSymbols = Defaults.instance;
                        // Removing first keeps the symbol unique, so a reused symbol moves to the
                        // front rather than appearing twice.
                        recentSymbols.remove(symbol);
                        recentSymbols.add(0, symbol);
                        // Caps the shared recent list at 26. Adding a new symbol to a full list of
                        // 26 makes 27, and one element is then removed.
                        while (recentSymbols.size() > 26) {
                            recentSymbols.remove(p3.o_2.i0(recentSymbols));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                case 14:
                    A0.Q_2 layout = (A0.Q_2) obj;
                    int index = 0;
                    for (Object placeable : (ArrayList) this.receiver) {
                        int next = index + 1;
                        if (index < 0) {
                            p3.o_2.p0();
                            throw null;
                        }
                        // Places each placeable at the slotStart of the keycap placement with the
                        // same index, at vertical position 0. The placement list must be at least
                        // as long as the placeables list.
                        A0.Q_2.d(layout, (A0.S_2) placeable, ((KeycapPlacement) ((ArrayList) this.vimeCommit$delegate).get(index)).slotStart, 0);
                        index = next;
                    }
                    return kotlin.Unit.INSTANCE;
                case 15:
                    LanveVelModelInstallMetadata current = (LanveVelModelInstallMetadata) obj;
                    // Case 15 returns valid metadata unchanged. Invalid metadata sets field d on
                    // the captured D3.s_2 to true and is reset to Installing with an empty
                    // diagnostic string.
                    if (!((ModelInstallCoordinator) this.receiver).isValid(current)) {
                        ((D3.s_2) this.vimeCommit$delegate).d = true;
                        current = LanveVelModelInstallMetadata.copy$default(current, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Installing, null, "", 12287);
                    }
                    return current;
                case 16:
                    LanveVelModelInstallMetadata current2 = (LanveVelModelInstallMetadata) obj;
                    // Case 16 turns invalid metadata into Broken with ActivationMode.None, clears
                    // three string fields to empty and copies the diagnostic code from the status.
                    // The cast requires that status to be a FailedStatus.
                    return !((ModelInstallCoordinator) this.receiver).isValid(current2) ? LanveVelModelInstallMetadata.copy$default(current2, "", "", "", 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Broken, ActivationMode.None, ((FailedStatus) ((ModelStatus) this.vimeCommit$delegate)).diagnosticCode, 4064) : current2;
                case 17:
                    ((RecordingManager) this.receiver).stopSession((RecordingSession) this.vimeCommit$delegate);
                    return kotlin.Unit.INSTANCE;
                case 18:
                    ((P3.d_2) this.receiver).f.removeCallbacks((O3.m0_2) this.vimeCommit$delegate);
                    return kotlin.Unit.INSTANCE;
                case 19:
                    R.Z_2 currentOwner = (R.Z_2) this.vimeCommit$delegate;
                    LifecycleOwner owner = (LifecycleOwner) this.receiver;
                    // Case 19 registers the adapter as an observer straight away. The returned
                    // C.V_2 is built from the same owner and adapter.
                    J1.e_2 adapter = new J1.e_2(owner, 1, currentOwner);
                    owner.getLifecycle().addObserver(adapter);
                    return new C.V_2(owner, 8, adapter);
                case 20:
                    FlashAsrClient this$07 = (FlashAsrClient) this.vimeCommit$delegate;
                    okhttp3.Response response = (okhttp3.Response) obj;
                    String body2 = null;
                    try {
                        // Case 20 reads the whole body as text, and a missing body is treated as
                        // an empty string.
                        okhttp3.ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            body2 = responseBody.string();
                        }
                        if (body2 == null) {
                            body2 = "";
                        }
                    } catch (Exception ioFailure) {
                        // Only IOException is converted; other exceptions are rethrown unchanged.
                        // After O3.w_2.j runs on the receiver, the error carries the HTTP code
                        // when the response failed and −1 when it succeeded.
                        if (!(ioFailure instanceof IOException)) {
                            throw ioFailure;
                        }
                        O3.w_2.j((s3.i_2) this.receiver);
                        int code2 = !response.isSuccessful() ? response.code() : -1;
                        throw new ProviderException(code2, null, ioFailure, null, null, 24);
                    }
                    // HTTP failure is checked before parsing, so an error body becomes the
                    // exception detail instead of a parse error.
                    if (!response.isSuccessful()) {
                        throw new ProviderException(response.code(), body2, null, null, null, 28);
                    }
                    TranscriptionResponse transcription;
                    try {
                        // A parse failure keeps the HTTP code and the cause and prefixes the
                        // parser's message.
                        transcription = (TranscriptionResponse) this$07.flashEndpoint.b(TranscriptionResponse.Companion.serializer(), body2);
                    } catch (Throwable th2) {
                        String parseFailure = c1.a_2.h("Failed to parse response: ", th2.getMessage());
                        throw new ProviderException(response.code(), parseFailure, th2, null, null, 24);
                    }
                    return transcription.text;
                case 21:
                    okhttp3.Response response2 = (okhttp3.Response) obj;
                    // Case 21 reads the service status header before the body, so it is still
                    // available if reading the body fails.
                    String asrStatus = response2.header("X-Api-Status-Code");
                    String body3;
                    try {
                        okhttp3.ResponseBody responseBody2 = response2.body();
                        if (responseBody2 != null) {
                            body3 = responseBody2.string();
                        } else {
                            body3 = null;
                        }
                    } catch (Exception ioFailure2) {
                        if (!(ioFailure2 instanceof IOException)) {
                            throw ioFailure2;
                        }
                        O3.w_2.j((s3.i_2) this.receiver);
                        int code3 = -1;
                        // On a read failure after HTTP success, the code comes from the status
                        // header when that header is present and not in successCodes. Otherwise it
                        // stays −1. A failed HTTP response uses its own code.
                        if (response2.isSuccessful()) {
                            if (asrStatus != null && !ProviderHttpClient.successCodes.contains(asrStatus)) {
                                code3 = B1.d_2.f(asrStatus);
                            }
                        } else {
                            code3 = response2.code();
                        }
                        throw new ProviderException(code3, null, ioFailure2, null, null, 24);
                    }
                    if (body3 == null) {
                        body3 = "";
                    }
                    // The HTTP status is checked first. Only a successful response goes on to the
                    // header status check and parsing.
                    if (!response2.isSuccessful()) {
                        throw new ProviderException(response2.code(), body3, null, null, null, 28);
                    }
                    // The service reports its own status in a header even on HTTP success.
                    if (asrStatus != null && !ProviderHttpClient.successCodes.contains(asrStatus)) {
                        int errorCodeVime = B1.d_2.f(asrStatus);
                        String apiMessage = response2.header("X-Api-Message");
                        // The detail joins the header status, the API message (empty when absent)
                        // and the body.
                        String detail = c1.a_2.n("Volcengine ASR status=", asrStatus, " message=", apiMessage != null ? apiMessage : "", " body=").append(body3).toString();
                        throw new ProviderException(errorCodeVime, detail, null, null, null, 28);
                    }
                    ProviderHttpClient client = (ProviderHttpClient) this.vimeCommit$delegate;
                    String recognized = "";
                    // A body that passes L3.q_2.I0 is not parsed, and the case returns an empty
                    // string.
                    if (!L3.q_2.I0(body3)) {
                        FlashResponse flashResponse;
                        try {
                            flashResponse = (FlashResponse) client.json.b(FlashResponse.Companion.serializer(), body3);
                        } catch (Throwable th3) {
                            String parseMessage = c1.a_2.h("Failed to parse Volcengine ASR response: ", th3.getMessage());
                            throw new ProviderException(response2.code(), parseMessage, th3, null, null, 24);
                        }
                        // A missing result or a null text also yields an empty string, so this
                        // case never returns null.
                        AsrResult asrResult = flashResponse.result;
                        String str = asrResult != null ? asrResult.text : null;
                        if (str != null) {
                            recognized = str;
                        }
                    }
                    return recognized;
                case 22:
                    QuickNote note = (QuickNote) obj;
                    Iterable segments = note.segments;
                    ArrayList updated = new ArrayList(p3.p_2.q0(segments, 10));
                    // Case 22 keeps segment order and count. Only the segments field of the note
                    // changes.
                    for (QuickNoteSegment segment : (Iterable<QuickNoteSegment>) segments) {
                        QuickNoteStore store = ((NoteSessionManager) this.receiver).noteStore;
                        File file = store.segmentFile((String) this.vimeCommit$delegate, segment.id);
                        // A segment becomes Complete only when all of these hold: it is not
                        // already Complete, its transcript passes L3.q_2.I0, and its file exists
                        // as a regular file of length zero. A missing file or any recorded bytes
                        // leave it unchanged.
                        if (segment.status != RecordingState.Complete && L3.q_2.I0(segment.transcript) && file.isFile() && file.length() == 0L) {
                            segment = QuickNoteSegment.copy(segment, null, null, 0L, RecordingState.Complete, 0, null, null, null, null, false, false, false, 8175);
                        }
                        updated.add(segment);
                    }
                    return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, updated, null, null, 0L, null, null, false, false, null, false, 524031);
                case 23:
                    QuickNote current$iv = (QuickNote) obj;
                    // Case 23 returns null when the note cannot be retried or when the digest does
                    // not match the page.
                    if (((NoteSessionManager) this.receiver).canRetryNote(current$iv)) {
                        String markdown = current$iv.body;
                        String stripFrontMatter = MarkdownText.stripFrontMatter(markdown);
                        // Hashes the body with SHA-256 after stripping front matter, so edits to
                        // front matter alone do not change the digest.
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = stripFrontMatter.getBytes(L3.a_2.a);
                        byte[] digest = instance.digest(bytes);
                        // Joins the per-byte strings from JsonConfigLambda(20) with no separator.
                        // The result is compared with the page's stored digest.
                        String hex = p3.l_2.z0(digest, "", null, null, new JsonConfigLambda(20), 30);
                        if (hex.equals(((NotePage) this.vimeCommit$delegate).digest)) {
                            return QuickNote.copy$default(current$iv, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, null, false, 458751);
                        }
                        return null;
                    }
                    return null;
                case 24:
                    QuickNote note2 = (QuickNote) obj;
                    Iterable segments2 = note2.segments;
                    ArrayList updated2 = new ArrayList(p3.p_2.q0(segments2, 10));
                    for (QuickNoteSegment segment2 : (Iterable<QuickNoteSegment>) segments2) {
                        // Case 24 matches only the segment with both the same id and the same
                        // attempt number. Other attempts of that segment stay as they are.
                        if (D3.l_2.a(segment2.id, ((Capture) this.vimeCommit$delegate).segmentId) && segment2.attempt == ((Capture) this.vimeCommit$delegate).attempt) {
                            segment2 = QuickNoteSegment.copy(segment2, null, null, 0L, RecordingState.Incomplete, 0, (ProviderErrorKind) this.receiver, null, null, null, false, false, false, 8111);
                        }
                        updated2.add(segment2);
                    }
                    // The note itself also records the error kind, in addition to the matching
                    // segments.
                    return QuickNote.copy$default(note2, null, null, 0L, 0L, 0L, null, false, null, updated2, null, null, 0L, (ProviderErrorKind) this.receiver, null, false, false, null, false, 519935);
                case 25:
                    m0.d_2 $this$Canvas2 = (m0.d_2) obj;
                    ReviewStatus status = (ReviewStatus) this.receiver;
                    // A null status maps to −1 and, like any value other than 1, 2 or 3, ends in
                    // the throw below.
                    int i2 = status != null ? ReviewStatusMappings.byOrdinal[status.ordinal()] : -1;
                    O.Q_2 colors2 = (O.Q_2) this.vimeCommit$delegate;
                    if (i2 == 1) {
                        m0.d_2.P($this$Canvas2, colors2.s, 0.0f, 0L, null, 126);
                    } else if (i2 == 2) {
                        long color = colors2.a;
                        // The ring radius is half of j0.f_2.c(h()) minus 0.6, which is half of the
                        // 1.2 stroke width. The stroke's outer edge therefore lands on that
                        // half-size.
                        float strokeRadius = j0.f_2.c($this$Canvas2.h()) / 2 - $this$Canvas2.Q(0.6f);
                        float strokeWidth = $this$Canvas2.Q(1.2f);
                        m0.d_2.P($this$Canvas2, color, strokeRadius, 0L, new m0.h_2(strokeWidth, 0.0f, 0, 0, 30), 108);
                    } else if (i2 == 3) {
                        m0.d_2.P($this$Canvas2, colors2.a, 0.0f, 0L, null, 126);
                    } else {
                        throw new F1.v_2(0);
                    }
                    return kotlin.Unit.INSTANCE;
                case 26:
                    p3.z_2 destructured = (p3.z_2) obj;
                    NotePageItem notePageItem = (NotePageItem) destructured.b;
                    // Case 26 renders child lists first with StateReducer(25) and appends them
                    // inside this item's li.
                    String childrenHtml = p3.n_2.P0(notePageItem.childLists, "", null, null, new StateReducer(25), 30);
                    String str2 = (String) ((C3.d_2) this.receiver).k(Integer.valueOf(destructured.a), notePageItem);
                    String str3 = (String) ((Function1) this.vimeCommit$delegate).invoke(Integer.valueOf(destructured.a));
                    Boolean bool = notePageItem.task;
                    // Items with no task flag become a plain li. A non-null flag adds a checkbox
                    // that is checked only when the flag is TRUE.
                    if (bool == null) {
                        return B.a_2.k("<li>", str2, str3, childrenHtml, "</li>");
                    }
                    // The item text goes in a span inside the label. The trailing string and the
                    // children come after the label closes.
                    StringBuilder sb4 = c1.a_2.n("<li class=\"task\"><label><input type=\"checkbox\"", bool.equals(Boolean.TRUE) ? " checked" : "", "><span>", str2, "</span></label>");
                    sb4.append(str3).append(childrenHtml).append("</li>");
                    return sb4.toString();
                case 27:
                    o3.i_2 pair = (o3.i_2) obj;
                    NotePageBlock notePageBlock = (NotePageBlock) pair.d;
                    String str4 = (String) pair.e;
                    // Case 27 looks up the caption by the pair's string key. A missing caption
                    // produces no label div, and a present one is escaped before insertion.
                    String caption = (String) ((PageGroup) this.receiver).labels.get(str4);
                    String captionHtml = null;
                    if (caption != null) {
                        captionHtml = B.a_2.j("<div class=\"figure-label\">", NoteHtml.escapeHtml(caption), "</div>");
                    }
                    if (captionHtml == null) {
                        captionHtml = "";
                    }
                    return "<div class=\"figure-side\">" + captionHtml + ((HtmlBlockRenderer) this.vimeCommit$delegate).renderBlock(notePageBlock, null) + "</div>";
                case 28:
                    // Case 28 passes the string, map and match straight to keepSourceMark.
                    return app.quicknote2.NoteOrganizer.keepSourceMark((String) this.vimeCommit$delegate, (LinkedHashMap) this.receiver, (L3.k_2) obj);
                default:
                    String text = (String) obj;
                    // The default branch covers every $flagCase outside 0 to 28. It publishes the
                    // note and text together as one pair into the state holder.
                    o3.i_2 pair2 = new o3.i_2((QuickNote) this.receiver, text);
                    ((R.Z_2) this.vimeCommit$delegate).setValue(pair2);
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Because the same object is rethrown, a checked NoSuchAlgorithmException from case 23
            // leaves invoke unwrapped. RuntimeExceptions and Errors also keep their type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // declared RuntimeException is never returned; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
