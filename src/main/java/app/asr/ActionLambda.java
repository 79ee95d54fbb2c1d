/*
 * Implements many small single-argument callbacks in one Function1 class, choosing among them by
 * the integer kind given at construction. Each case casts the bound object and the argument to its
 * own types, then does one task. Tasks include building ASR proxy request headers, mapping an
 * okhttp response to an Outcome, updating QuickNote and AppSettings values through their copy
 * helpers, and posting a quick-note result notification. The only state is the two final fields,
 * so one instance behaves the same on every call. A kind and argument of types that do not match
 * fail with ClassCastException inside invoke.
 */
package app.asr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.asr2.AsrOperation;
import app.asr2.AsrSource;
import app.asr2.Outcome;
import app.asr2.Empty;
import app.asr2.Failure;
import app.asr2.ProviderErrorKind;
import app.asr2.ProviderException;
import app.asr2.SpeechClient;
import app.backup.ImportViewModel;
import app.backup.ReadEncryptedFileCoroutine;
import app.callout.NotePageBlock;
import app.history.dao.LayoutSession;
import app.ime.SelectionSnapshot;
import app.ime.TypingContinuationPlan;
import app.ime.TypingQueryVariant;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.InputSession;
import app.lexicon.staging.GeneratedCandidate;
import app.lexicon.staging.UserLexiconStaging;
import app.lanvibex.DownloadState;
import app.lanvibex.LanveVelTranscriptScorer;
import app.navigation.NoteUiUtils;
import app.progress.ConfigFileSaver;
import app.quicknote2.DispatchLambda;
import app.quicknote2.HtmlBlockRenderer;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.NoteWorkflowState;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteLayout;
import app.quicknote2.QuickNoteResultContent;
import app.quicknote2.QuickNoteSegment;
import app.rewrite.OutputMode;
import app.settings.ActivationMode;
import app.settings.AppSettings;
import app.settings.GrantController;
import app.settings.RestoreStatus;
import app.settings.KeyboardLayout;
import app.settings.LanveVelModelInstallMetadata;
import app.settings.PresetMode;
import app.settings.ThemeColor;
import app.voiceinput.QuickNoteUiKt;
import com.prirofen.android.MainActivity;
import com.prirofen.android.quicknote.QuickNoteService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    /**
     * Picks the case that invoke runs; any value not matched by cases 0 to 28 falls to the default
     * case, which expects a GeneratedCandidate argument and a DispatchLambda as the bound object.
     */
    public final int kind;
    /**
     * Bound once per instance and cast in each case to that case's own type, such as
     * SpeechProviderService for kind 0 or AppSettings field values for kinds 19 to 22.
     */
    public final Object captured;

    public ActionLambda(int k, Object captured) {
        this.kind = k;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case either returns a value or throws, so no case falls through to the next one.
        switch (this.kind) {
            case 0: {
                AsrOperation operation = (AsrOperation) obj;
                D3.l_2.f(operation, "operation");
                SpeechProviderService service = (SpeechProviderService) captured;
                // Without a stored "asr" proxy key no request can be built, so the call fails with
                // code -1 and source NotPrepared before any quota check.
                String entitlement = service.lookupProxyKey("asr");
                if (entitlement == null) {
                    throw new ProviderException(-1, null, null, null, AsrSource.NotPrepared, 12);
                }
                // Quota-exempt operations skip the grant check entirely; all others need a grant
                // whose status is PreparedUntested, and a missing grantController compares as null
                // and so also ends in the 409 QuotaExceeded failure.
                if (!operation.quotaExempt) {
                    GrantController grantController = service.grantController;
                    if ((grantController != null ? grantController.currentGrant().status : null) != RestoreStatus.PreparedUntested) {
                        throw new ProviderException(409, null, null, null, AsrSource.QuotaExceeded, 12);
                    }
                }
                q3.e_2 headers = new q3.e_2();
                // The entitlement, contract version, platform, build and operation id headers are
                // added on every call; only the replay and content-type steps follow.
                headers.put("X-Vime-Entitlement", entitlement);
                headers.put("X-Vime-Contract-Version", "2");
                headers.put("X-Vime-Platform", "android");
                headers.put("X-Vime-Client-Build", String.valueOf(service.proxyLimit));
                headers.put("X-Vime-Operation-Id", operation.operationId);
                // The replay header is added only for operations flagged as replays, so a first
                // attempt and its retry differ just by this header.
                if (operation.replay) {
                    headers.put("X-Vime-Replay", "retry");
                }
                headers.put("Content-Type", "application/json");
                return headers.c();
            }
            case 1: {
                AdaptiveFreqCache cache = (AdaptiveFreqCache) captured;
                C3.a_2 applied = (C3.a_2) obj;
                D3.l_2.f(applied, "applied");
                String key = null;
                // The cache is serialized under its lock only when dirty, so the snapshot reflects
                // one consistent state; the later write runs after the lock is released.
                synchronized (cache.lock) {
                    if (cache.dirty) {
                        key = cache.serialize();
                    }
                }
                // The applied callback runs after the lock is released and before the write,
                // whether or not anything was serialized.
                applied.b();
                // A null key means the cache was clean, so nothing is written.
                if (key != null) {
                    cache.writeData(key);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                SelectionSnapshot snapshot = (SelectionSnapshot) obj;
                D3.l_2.f(snapshot, "it");
                // True only when the argument equals the bound snapshot.
                return snapshot.equals((SelectionSnapshot) captured);
            }
            case 3: {
                ((Integer) obj).intValue();
                // The integer argument is unboxed and then ignored; the same bound variant is
                // returned for every index.
                return (TypingQueryVariant) captured;
            }
            case 4: {
                Throwable cause = (Throwable) obj;
                O3.w_2.e(((InputSession) captured).scope, null);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                A0.Q_2 placementScope = (A0.Q_2) obj;
                D3.l_2.f(placementScope, "$this$layout");
                A0.Q_2.d(placementScope, (A0.S_2) captured, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                long offset = ((j0.c_2) obj).a;
                ((D3.v_2) captured).d = offset;
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Integer value = (Integer) obj;
                // getClass() throws NullPointerException on a null Integer, so a null never
                // reaches setValue.
                value.getClass();
                ((R.g0_2) captured).setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                String text = (String) obj;
                D3.l_2.f(text, "it");
                // Boxes the scorer's answer for the given token.
                return Boolean.valueOf(((LanveVelTranscriptScorer) captured).isProtectedPromptToken(text));
            }
            case 9: {
                return app.asr.install.InstallModelSuspendKt.markInstalled((LanveVelModelInstallMetadata) obj, (LanveVelModelInstallMetadata) captured);
            }
            case 10: {
                File file = (File) obj;
                D3.l_2.f(file, "it");
                File base = (File) captured;
                D3.l_2.f(base, "base");
                File relative = new File(z3.l_2.b0(file, base));
                char separatorChar = File.separatorChar;
                String path;
                // On platforms whose separator is '/', the path from getPath() is returned as it
                // is; only other platforms go through L3.x_2.l0 with the platform separator and
                // '/'.
                if (separatorChar != '/') {
                    String rawPath = relative.getPath();
                    D3.l_2.e(rawPath, "getPath(...)");
                    path = L3.x_2.l0(rawPath, separatorChar, '/');
                } else {
                    path = relative.getPath();
                    D3.l_2.e(path, "getPath(...)");
                }
                return path;
            }
            case 11: {
                okhttp3.Response response = (okhttp3.Response) obj;
                D3.l_2.f(response, "resp");
                // The status header may be absent; a null here is one of the two ways a 2xx answer
                // counts as success.
                String statusCode = response.header("X-Api-Status-Code");
                okhttp3.ResponseBody body = response.body();
                String bodyText = null;
                // A missing body leaves bodyText null, and it is replaced by "" just below, so
                // later steps never see null.
                if (body != null) {
                    try {
                        bodyText = L3.q_2.m1(body.string(), 8192);
                    } catch (java.io.IOException e) {
                        // body.string() declares IOException, which a Function1 cannot declare, so
                        // it is rethrown unchanged through sneakyThrow.
                        throw sneakyThrow(e);
                    }
                }
                String message = "";
                if (bodyText == null) {
                    bodyText = "";
                }
                // Empty is the success result; it stays unless the condition below finds a
                // failure.
                Outcome result = Empty.INSTANCE;
                int code = response.code();
                // A 2xx answer passes only without a status header or with an accepted status code.
                if ((200 > code || code >= 300 || statusCode != null)
                        && (200 > code || code >= 300
                        || !p3.n_2.C0((Iterable) SpeechClient.ACCEPTED_STATUS_CODES, statusCode))) {
                    // Example: HTTP 200 with a status header not in ACCEPTED_STATUS_CODES gives a
                    // Failure whose message comes from X-Api-Message, else from the body, else
                    // from a fixed prefix joined with the status code.
                    if (200 <= code && code < 300) {
                        String apiMessage = response.header("X-Api-Message");
                        if (apiMessage != null) {
                            message = apiMessage;
                        }
                        // When L3.q_2.I0 reports true for the header message, the body text is
                        // used in its place, and when it also reports true for the body, the
                        // status-code text is built.
                        if (L3.q_2.I0(message)) {
                            if (L3.q_2.I0(bodyText)) {
                                bodyText = c1.a_2.h("\u706b\u5c71\u8bed\u97f3\u8fd4\u56de\u72b6\u6001 ", statusCode);
                            }
                            message = bodyText;
                        }
                        result = new Failure("ASR \u914d\u7f6e\u672a\u901a\u8fc7", message);
                    } else if (400 <= code && code < 500) {
                        ((SpeechClient) captured).getClass();
                        result = SpeechClient.clientError(code, "ASR", bodyText);
                    } else {
                        // Example: HTTP 503 gives a Failure whose title embeds 503; codes outside
                        // 2xx, 4xx and 5xx, such as 302, get a different fixed title that also
                        // carries the code.
                        result = 500 <= code && code < 600
                                ? new Failure(B.a_2.h(code, "ASR \u670d\u52a1\u7aef\u9519\u8bef\uff08HTTP ", "\uff09"),
                                "provider \u6682\u65f6\u6545\u969c\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                                : new Failure(B.a_2.h(code, "ASR \u672a\u9884\u671f\u54cd\u5e94\uff08HTTP ", "\uff09"),
                                "\u8bf7\u68c0\u67e5\u914d\u7f6e");
                    }
                }
                return result;
            }
            case 12: {
                Intent intent = (Intent) obj;
                D3.l_2.f(intent, "it");
                ((ConfigFileSaver) captured).handleIntent(intent);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                QuickNote note = (QuickNote) obj;
                D3.l_2.f(note, "it");
                QuickNoteSegment quickNoteSegment = (QuickNoteSegment) captured;
                // Returns a copy whose segment list is p3.n_2.X0(note.segments, segment) and whose
                // status is reset to Draft; the trailing mask tells copy$default which positional
                // arguments to take from the note, so it must change if the argument list does.
                return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null,
                        p3.n_2.X0(note.segments, quickNoteSegment), null, NoteWorkflowState.Draft, 0L, null, null,
                        false, false, null, false, 523007);
            }
            case 14: {
                QuickNote quickNote = (QuickNote) obj;
                Object updated = null;
                // Returns null, meaning no new note, when the note is being deleted or its layout
                // is not equal to the bound layout.
                if (!quickNote.deleting) {
                    QuickNoteLayout layout = (QuickNoteLayout) captured;
                    if (D3.l_2.a(quickNote.layout, layout)) {
                        // The only change is the layout, replaced by a copy of it with the applied
                        // flag set.
                        updated = QuickNote.copy$default(quickNote, null, null, 0L, 0L, 0L, null, false, null, null,
                                null, null, 0L, null, null, false, false, QuickNoteLayout.withApplied(layout, true),
                                false, 458751);
                    }
                }
                return updated;
            }
            case 15: {
                NoteSessionManager manager = (NoteSessionManager) captured;
                QuickNote note = (QuickNote) obj;
                // When the manager's dirtyFlag is set, no notification is posted and the case just
                // returns Unit.
                if (!manager.dirtyFlag) {
                    Context context = manager.context;
                    D3.l_2.f(note, "note");
                    boolean canRetry;
                    // With a recording, retry needs audio the manager can play; without one, retry
                    // depends on NoteUiUtils.isNoteFinished given whether playable audio exists.
                    if (note.hasRecording()) {
                        canRetry = note.hasRecording() && manager.hasPlayableAudio(note);
                    } else {
                        canRetry = NoteUiUtils.isNoteFinished(note, manager.hasPlayableAudio(note));
                    }
                    // Read from the manager's state holder; when set, the Ready text omits the
                    // note title.
                    boolean unlockRequired = (Boolean) ((R3.c0_2) manager.unlockRequired).getValue();
                    D3.l_2.f(context, "context");
                    // The channel is created before every notify, so the channel exists even on
                    // the first notification.
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    NotificationChannel notificationChannel = new NotificationChannel("quicknote_result",
                            "AI \u901f\u8bb0\u6587\u7a3f", 3);
                    notificationChannel.setLockscreenVisibility(1);
                    notificationManager.createNotificationChannel(notificationChannel);
                    NoteWorkflowState status = note.status;
                    QuickNoteResultContent content;
                    // The title and texts depend only on status, except that NeedsTranscription
                    // takes its own branch only when lastFailure is Authentication, Quota or
                    // Network; other failures use the final fallback.
                    if (status == NoteWorkflowState.NeedsOrganization) {
                        content = new QuickNoteResultContent("\u5f85\u6574\u7406",
                                "\u8f6c\u5199\u539f\u6587\u5df2\u4fdd\u7559 \u00b7 \u70b9\u6309\u67e5\u770b",
                                "\u70b9\u6309\u67e5\u770b", false, false);
                    } else if (status == NoteWorkflowState.Empty) {
                        content = new QuickNoteResultContent("\u6ca1\u6709\u8bc6\u522b\u5230\u8bf4\u8bdd\u5185\u5bb9",
                                "\u70b9\u6309\u67e5\u770b", "\u70b9\u6309\u67e5\u770b", false, false);
                    } else if (status == NoteWorkflowState.NeedsTranscription
                            && p3.n_2.C0((Iterable) p3.D_2.D0(new ProviderErrorKind[]{ProviderErrorKind.Authentication,
                            ProviderErrorKind.Quota, ProviderErrorKind.Network}), note.lastFailure)) {
                        String statusText = NoteUiUtils.getNoteStatusText(note, canRetry);
                        // Only this branch passes NoteUiUtils.canRetry(note) as the last flag;
                        // every other branch passes false there.
                        content = new QuickNoteResultContent("\u6ca1\u6709\u5b8c\u6210", statusText, statusText,
                                canRetry, NoteUiUtils.canRetry(note));
                    } else if (status == NoteWorkflowState.Ready) {
                        content = new QuickNoteResultContent("\u6587\u7a3f\u597d\u4e86",
                                unlockRequired ? "\u70b9\u6309\u9a8c\u8bc1\u540e\u67e5\u770b"
                                : B.a_2.o(new StringBuilder(), note.title, " \u00b7 \u70b9\u6309\u67e5\u770b"),
                                "\u70b9\u6309\u67e5\u770b", false, false);
                    } else {
                        content = new QuickNoteResultContent("\u6ca1\u6709\u5b8c\u6210",
                                "\u8f6c\u5199\u539f\u6587\u5df2\u4fdd\u7559 \u00b7 \u70b9\u6309\u67e5\u770b",
                                "\u8f6c\u5199\u539f\u6587\u5df2\u4fdd\u7559 \u00b7 \u70b9\u6309\u67e5\u770b", canRetry,
                                false);
                    }
                    // The launch intent opens MainActivity with a navigation target and the note
                    // id, so tapping the notification leads to that note.
                    Intent intent = new Intent(context, MainActivity.class).putExtra("nav_target", "quicknote");
                    String noteId = note.id;
                    Intent launchIntent = intent.putExtra("quicknote_id", noteId).addFlags(603979776);
                    D3.l_2.e(launchIntent, "addFlags(...)");
                    // Using the note id's hash as request code gives each note its own
                    // PendingIntent, so notes do not overwrite each other's extras.
                    PendingIntent activity = PendingIntent.getActivity(context, noteId.hashCode(), launchIntent,
                            201326592);
                    // Two notifications are built from the same content: one with the full text,
                    // and one with publicText, which is attached to the first through field m.
                    e1.f_2 notificationBuilder = QuickNoteUiKt.buildResultNotification(context, content, activity,
                            note, content.text);
                    notificationBuilder.l = 0;
                    e1.f_2 notificationBuilder2 = QuickNoteUiKt.buildResultNotification(context, content, activity,
                            note, content.publicText);
                    notificationBuilder2.l = 1;
                    notificationBuilder.m = notificationBuilder2.a();
                    // Posting with the note id as tag and a fixed id means a later result for the
                    // same note replaces the earlier notification instead of adding one.
                    notificationManager.notify(noteId, 61029, notificationBuilder.a());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                NotePageBlock block = (NotePageBlock) obj;
                D3.l_2.f(block, "it");
                // Each block's rendered HTML is wrapped in a div with class "card".
                return B.a_2.j("<div class=\"card\">",
                        ((HtmlBlockRenderer) ((LayoutSession) captured).items).renderBlock(block, null), "</div>");
            }
            case 17: {
                // Keeps the low 32 bits of the packed long; for example a value of
                // 0x00000064000000C8 yields 200.
                int height = (int) (((X0.j) obj).a & 0xffffffffL);
                ((R.d0_2) captured).g(height);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                String noteId = (String) obj;
                D3.l_2.f(noteId, "it");
                // Passes the service and note id to QuickNoteUiKt.cancelNotification.
                QuickNoteUiKt.cancelNotification((QuickNoteService) captured, noteId);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                AppSettings settings = (AppSettings) obj;
                D3.l_2.f(settings, "it");
                // Replaces the keyboard layout only; the second mask is all ones except bit 16,
                // the bit for that parameter, so it must move if the parameter list changes.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                        false, false, false, false, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, 0L, (KeyboardLayout) captured, null, null, false, false, false, null, 0L,
                        0L, false, false, null, null, false, null, -1, -65537);
            }
            case 20: {
                AppSettings settings = (AppSettings) obj;
                D3.l_2.f(settings, "it");
                // Replaces the theme color only; here the second mask clears bit 17 instead.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                        false, false, false, false, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, 0L, null, (ThemeColor) captured, null, false, false, false, null, 0L, 0L,
                        false, false, null, null, false, null, -1, -131073);
            }
            case 21: {
                AppSettings settings = (AppSettings) obj;
                D3.l_2.f(settings, "it");
                // Replaces the preset mode only; the second mask clears bit 22.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                        false, false, false, false, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, 0L, null, null, null, false, false, false, (PresetMode) captured, 0L, 0L,
                        false, false, null, null, false, null, -1, -4194305);
            }
            case 22: {
                AppSettings settings = (AppSettings) obj;
                D3.l_2.f(settings, "it");
                // Replaces the output mode only; here the first mask clears bit 14 and the second
                // is all ones.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, (OutputMode) captured, null, null, false, false, false, false,
                        false, false, false, null, false, false, false, false, false, null, false, false, false, false,
                        false, false, false, false, false, false, false, 0L, null, null, null, false, false, false,
                        null, 0L, 0L, false, false, null, null, false, null, -16385, -1);
            }
            case 23: {
                Uri uri = (Uri) obj;
                // A null Uri does nothing; otherwise a ReadEncryptedFileCoroutine for that uri is
                // handed to O3.w_2.u with the view model's scope.
                if (uri != null) {
                    ImportViewModel viewModel = (ImportViewModel) captured;
                    O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ReadEncryptedFileCoroutine(viewModel, uri, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                Map.Entry entry = (Map.Entry) obj;
                D3.l_2.f(entry, "<destruct>");
                // Keeps only entries whose integer key (a page) is below the plan's logical page.
                return ((Number) entry.getKey()).intValue() < ((TypingContinuationPlan) captured).logicalPage;
            }
            case 25: {
                int index = (Integer) obj;
                Z3.g_2 descriptor = (Z3.g_2) captured;
                // Builds "name: text" for one index; an index outside the arrays throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.e[index] + ": " + descriptor.f[index].e();
            }
            case 26: {
                D3.l_2.f((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj, "$this$buildSerialDescriptor");
                ((b4.N_2) captured).getClass();
                // Only checks its argument and returns Unit; the descriptor builder is left
                // unchanged.
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                int index = (Integer) obj;
                b4.Q_2 descriptor = (b4.Q_2) captured;
                // Same "name: text" form as kind 25, but the element comes from i(index) instead
                // of an array.
                return descriptor.e[index] + ": " + descriptor.i(index).e();
            }
            case 28: {
                // Hands each visited path to UserLexiconStaging.collectPath with the bound
                // collection.
                UserLexiconStaging.collectPath((q3.b_2) captured, (Path) obj);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                GeneratedCandidate retrieved = (GeneratedCandidate) obj;
                D3.l_2.f(retrieved, "it");
                // Runs the bound dispatch on the candidate's variant and returns the candidate
                // paired with that result.
                Object result = ((DispatchLambda) captured).invoke(retrieved.variant);
                return new o3.i_2(retrieved, result);
            }
        }
    }

    // Rethrows a checked exception unchanged, as the Kotlin lambda this class came from did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), but no value is
        // ever returned.
        throw (T) thrown;
    }
}
