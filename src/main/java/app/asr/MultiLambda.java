/*
 * A single Function1 whose kind, fixed at construction, selects one of nine unrelated callbacks.
 * The four captured objects are cast differently for each kind, and the invoke argument supplies
 * the per-call input. The branches move a session snapshot to the error phase, gate alignment
 * changes, watch input-method settings, finish a note export, dismiss or store text, mark setup
 * done, wrap a user-term action, import settings and provider keys, and judge a numeral-rewrite
 * match. Passing captured objects in the wrong order for a kind fails at the casts.
 */
package app.asr;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.export.ConfigImporter;
import app.export.ImportMode;
import app.export.SettingsSection;
import app.keyboard.ActionDispatcher;
import app.keyboard.ContentChangeObserver;
import app.keyboard.ui.DeferredAction;
import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.KeyboardViewToken;
import app.lexicon.UserTerm;
import app.onboarding.ContentObserverCleanup;
import app.onboarding.LifecycleObserver;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteExportSnapshot;
import app.quicknote2.RecordViewModel;
import app.quicknote2.SaveDraftJob;
import app.rewrite.AmountRange;
import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.MeasurementKind;
import app.rewrite.MoneyTokenInventory;
import app.rewrite.MoneyUnitAlias;
import app.rewrite.RangedValue;
import app.rewrite.RewriteCandidate;
import app.rewrite.RewriteGuards;
import app.rewrite.Scalar;
import app.settings.AppSettings;
import app.settings.ProviderId;
import app.settings.ProviderKeyStore;
import app.voice.Alignment;
import app.asr.ErrorInfo;
import app.asr.SessionPhase;
import app.ui2.DismissTask;
import app.ui2.LanveVelSetupViewModel;
import app.util.CompletionCallback;

public final class MultiLambda implements Function1 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public MultiLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        // result starts false. Only kind 1 and the default branch set it to true, and those two
        // branches return it as a Boolean.
        boolean result = false;
        switch (this.kind) {
            // Kind 0 expects an ErrorInfo, the controller, a PendingVoiceArtifact and an
            // AsrErrorType as captures, and a SessionSnapshot as the argument. It returns a copy
            // in the Error phase that carries the error and an artifact snapshot.
            case 0: {
                ErrorInfo error = (ErrorInfo) first;
                VoiceSessionController controller = (VoiceSessionController) second;
                PendingVoiceArtifact artifact = (PendingVoiceArtifact) third;
                AsrErrorType errorType = (AsrErrorType) fourth;
                SessionSnapshot snapshot = (SessionSnapshot) arg;
                D3.l_2.f(snapshot, "it");
                // The usability check reads the network from the controller's current uiState
                // value, not from the snapshot passed in, so the two can differ.
                return SessionSnapshot.copy(snapshot, SessionPhase.Error, null, 0.0, false, false, null, null, false, null, error, false, 0L, false,
                        null, null, VoiceSessionController.toSnapshot(artifact, controller.isSessionUsable(controller.settings, ((SessionSnapshot) controller.uiState.getValue()).network, errorType)), null, null, false, false,
                        false, false, false, false, false, 33521146);
            }
            // Kind 1 accepts an alignment change only if the dispatcher in first returns true for
            // the view token in second. Only then is the input session consulted. An accepted mode
            // is passed to the callback in fourth and true is returned. Otherwise the result is
            // false and the callback is not called.
            case 1: {
                Alignment mode = (Alignment) arg;
                D3.l_2.f(mode, "mode");
                int accepted;
                if ((Boolean) ((ActionDispatcher) first).invoke((KeyboardViewToken) second)) {
                    int ordinal = mode.ordinal();
                    InputSession session = (InputSession) third;
                    // Ordinals 0, 1 and 2 require the session to be idle. Any other ordinal calls
                    // tryAutoCommit, which therefore runs only after the dispatcher check passes.
                    // Example: ordinal 3 is accepted only if tryAutoCommit returns true.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2 ? session.tryAutoCommit() : session.isIdle()) {
                        accepted = 1;
                    } else {
                        accepted = 0;
                    }
                } else {
                    accepted = 0;
                }

                if (accepted != 0) {
                    ((Function1) fourth).invoke(mode);
                    result = true;
                }

                return result;
            }
            // Kind 2 is a disposable-effect body. It registers one observer for two secure
            // settings, attaches a lifecycle observer when possible, runs the refresh once and
            // returns a cleanup object holding the resolver, the observer, the owner and the
            // lifecycle observer.
            case 2: {
                D3.l_2.f((R.G_2) arg, "$this$DisposableEffect");
                Context context = (Context) first;
                ContentResolver contentResolver = context.getContentResolver();
                R.Z_2 firstState = (R.Z_2) third;
                R.Z_2 secondState = (R.Z_2) fourth;
                DeferredAction refresh = new DeferredAction(context, firstState, secondState, 8);
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                ContentChangeObserver observer = new ContentChangeObserver(refresh, handler, 1);
                LifecycleObserver lifecycleObserver = new LifecycleObserver(0, refresh);
                // Passing false means only changes to this exact settings URI are reported, not
                // changes to its descendants. The same observer instance serves both URIs.
                contentResolver.registerContentObserver(Settings.Secure.getUriFor("enabled_input_methods"), false, observer);
                contentResolver.registerContentObserver(Settings.Secure.getUriFor("default_input_method"), false, observer);
                androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) second;
                // A null owner, or a null lifecycle, skips lifecycle registration. The cleanup
                // object still receives that owner as it is.
                if (owner != null) {
                    androidx.lifecycle.x_2 lifecycle = owner.h();
                    if (lifecycle != null) {
                        lifecycle.a(lifecycleObserver);
                    }
                }

                // Runs the refresh now, because the content observers only report later changes.
                refresh.invoke();
                return new ContentObserverCleanup(contentResolver, observer, owner, lifecycleObserver);
            }
            // Kind 3 receives a possibly null Uri. The pending export snapshot in fourth is read
            // and cleared first, so it is consumed whether or not an export follows.
            case 3: {
                Uri uri = (Uri) arg;
                R.Z_2 pendingState = (R.Z_2) fourth;
                QuickNoteExportSnapshot exportSnapshot = (QuickNoteExportSnapshot) pendingState.getValue();
                pendingState.setValue(null);
                RecordViewModel model = (RecordViewModel) first;
                // Only when both the Uri and the pending snapshot are present is a SaveDraftJob
                // created and its job stored on the model. In every other case the model is reset.
                if (uri != null && exportSnapshot != null) {
                    Context appContext = ((Context) second).getApplicationContext();
                    D3.l_2.e(appContext, "getApplicationContext(...)");
                    NoteSessionManager controller = (NoteSessionManager) third;
                    D3.l_2.f(controller, "controller");
                    // The note is read from error$delegate before session$delegate is overwritten
                    // with the snapshot's note id.
                    QuickNote note = (QuickNote) model.error$delegate.getValue();
                    model.session$delegate.setValue(exportSnapshot.noteId);
                    model.job = O3.w_2.u(androidx.lifecycle.W_2.j(model), null, null,
                            new SaveDraftJob(model, note, controller, exportSnapshot, appContext, uri, null), 3);
                } else {
                    model.reset();
                }

                return kotlin.Unit.INSTANCE;
            }
            // Kind 4: a null text hands a DismissTask for the state in second to O3.w_2.u with the
            // scope in first, then registers a CompletionCallback wrapping third on the returned
            // job. A non-null text is stored in the state held in fourth.
            case 4: {
                String text = (String) arg;
                if (text == null) {
                    T3.c_2 scope = (T3.c_2) first;
                    O.d2_2 state = (O.d2_2) second;
                    O3.e0_2 job = O3.w_2.u(scope, null, null, new DismissTask(state, null), 3);
                    C3.a_2 onDone = (C3.a_2) third;
                    job.p(new CompletionCallback(onDone, 3));
                } else {
                    ((R.Z_2) fourth).setValue(text);
                }

                return kotlin.Unit.INSTANCE;
            }
            // Kind 5 copies the settings and sets the flag object in fourth to true only under two
            // conditions: the view model's token must be the very same object as second (reference
            // comparison), and the model key derived from these settings must equal third.
            // Otherwise the settings are returned unchanged and the flag is left as it was.
            case 5: {
                AppSettings settings = (AppSettings) arg;
                // Only the still-current session may mark the setup as done.
                if (((LanveVelSetupViewModel) first).sessionToken == second && LanveVelSetupViewModel.modelKey(settings).equals(third)) {
                    settings = AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, false, false, false, false, false, false, false, null, false,
                            false, false, false, false, null, false, false, false, false, false, false, false,
                            false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L,
                            true, false, null, null, false, null, -1, -33554433);
                    ((D3.s_2) fourth).d = true;
                }

                return settings;
            }
            // Kind 6 does not act on the term itself. It wraps the term and the three states in a
            // DeferredAction2 and passes that to the function in first.
            case 6: {
                UserTerm term = (UserTerm) arg;
                D3.l_2.f(term, "t");
                R.Z_2 thirdState = (R.Z_2) third;
                R.Z_2 fourthState = (R.Z_2) fourth;
                R.Z_2 secondState = (R.Z_2) second;
                DeferredAction2 action = new DeferredAction2(term, secondState, thirdState, fourthState, 6);
                ((Function1) first).invoke(action);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 7 imports settings in two independent steps: a settings section from first and
            // a provider-key map from fourth. Either step is skipped when its input is null. The
            // import mode in third controls both steps.
            case 7: {
                AppSettings current = (AppSettings) arg;
                D3.l_2.f(current, "current");
                SettingsSection section = (SettingsSection) first;
                ImportMode mode = (ImportMode) third;
                if (section != null) {
                    // buildConfig receives the settings from before the import, and the copy is
                    // given that earlier saveHistory value.
                    current = AppSettings.copy(ConfigImporter.buildConfig(section, current, mode), null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, false, false, false, false, false,
                            false, null, false, false, false, false, false, null, false, false, false, false, false,
                            false, false, false, false, false, false, 0L, null, null, null, current.saveHistory, false, false,
                            null, 0L, 0L, false, false, null, null, false, null, -1, -524289);
                }

                Map keys = (Map) fourth;
                if (keys != null) {
                    // Ordinal 1 merges keys, ordinal 0 replaces them, and any other mode throws
                    // F1.v_2. The mode is read only when a key map is given.
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new F1.v_2(0);
                        }

                        // Imported keys are merged over the existing ones.
                        Map existing = current.providerKeys.keys;
                        ArrayList list = new ArrayList<>();
                        // Each key and value is cast to String outside the try block, so an entry
                        // of another type fails with a cast error instead of being skipped.
                        for (Map.Entry entry : (Set<Map.Entry>) keys.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            Object parsed;
                            try {
                                // valueOf throws for any name that isn't an exact, case-sensitive
                                // constant name, and also for a null key. Both cases are caught
                                // here.
                                parsed = ProviderId.valueOf(key);
                            } catch (Throwable e) {
                                parsed = o3.a_2.b(e);
                            }
                            // Unknown provider names are skipped.
                            if (parsed instanceof kotlin.Result.Failure) {
                                parsed = null;
                            }
                            ProviderId providerId = (ProviderId) parsed;
                            o3.i_2 pair;
                            if (providerId == null) {
                                pair = null;
                            } else {
                                pair = new o3.i_2(providerId, value);
                            }
                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        LinkedHashMap map = p3.B_2.Z(existing, p3.B_2.c0(list));
                        // The combined map goes into a new ProviderKeyStore for the returned copy.
                        current = AppSettings.copy(current, null, null, null, null, new ProviderKeyStore(map), null, null, null, null, null,
                                null, null, null, null, null, null, null, false, false, false, false, false, false,
                                false, null, false, false, false, false, false, null, false, false, false, false,
                                false, false, false, false, false, false, false, 0L, null, null, null, false, false,
                                false, null, 0L, 0L, false, false, null, null, false, null, -17, -1);
                    } else {
                        // Imported keys replace the existing ones.
                        ArrayList list = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) keys.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            Object parsed;
                            try {
                                parsed = ProviderId.valueOf(key);
                            } catch (Throwable e) {
                                parsed = o3.a_2.b(e);
                            }
                            // Unknown provider names are skipped.
                            if (parsed instanceof kotlin.Result.Failure) {
                                parsed = null;
                            }
                            ProviderId providerId = (ProviderId) parsed;
                            o3.i_2 pair;
                            if (providerId == null) {
                                pair = null;
                            } else {
                                pair = new o3.i_2(providerId, value);
                            }
                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        // The existing keys are not read here, so the new store is built only from
                        // the imported pairs that parsed.
                        Map map = p3.B_2.c0(list);
                        current = AppSettings.copy(current, null, null, null, null, new ProviderKeyStore(map), null, null, null, null, null,
                                null, null, null, null, null, null, null, false, false, false, false, false, false,
                                false, null, false, false, false, false, false, null, false, false, false, false,
                                false, false, false, false, false, false, false, 0L, null, null, null, false, false,
                                false, null, 0L, 0L, false, false, null, null, false, null, -17, -1);
                    }
                }

                // With neither a section nor a key map, the argument comes back unchanged.
                return current;
            }
            // The default kind decides, as a Boolean, whether a match in the input string (first)
            // qualifies for the candidate (second). It uses the unsafe-field list (third) and the
            // money token inventory (fourth). A quantifier before the match start index,
            // match.b().d, returns false immediately.
            default: {
                L3.k_2 match = (L3.k_2) arg;
                D3.l_2.f(match, "match");
                int index = match.b().d;
                String input = (String) first;
                if (!RewriteGuards.isQuantifierBefore(input, index)) {
                    RewriteCandidate candidate = (RewriteCandidate) second;
                    MeasurementKind money = MeasurementKind.MoneyAmount;
                    ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                    MeasurementKind kind = candidate.category;
                    if (kind == money) {
                        int matchEnd = match.b().e;
                        // A money candidate must also pass an alias check. An empty suffix list,
                        // or running out of suffixes without a hit, returns false.
                        int moneyEnd = matchEnd + 1;
                        List suffixes = ChineseNumeralNormalizer.measureSuffixes;
                        if (suffixes != null && suffixes.isEmpty()) {
                            return result;
                        }
                        // A money amount needs a unit alias that ends where the match ends.
                        Iterator iterator = suffixes.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                return result;
                            }
                            // Example: with matchEnd 5, moneyEnd is 6, so a suffix of length 2
                            // gives moneyStart 4. findEndingAt(input, 4) must then return an alias
                            // whose range.e is 5. Suffixes longer than moneyEnd give a negative
                            // start and are skipped.
                            int moneyStart = moneyEnd - ((String) iterator.next()).length();
                            if (moneyStart >= 0) {
                                MoneyUnitAlias alias = ChineseNumeralNormalizer.findEndingAt(input, moneyStart);
                                if (alias != null) {
                                    I3.e_2 aliasBounds = alias.range;
                                    if (aliasBounds != null && aliasBounds.e == matchEnd) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    List unsafeFields = (List) third;
                    // The match is judged further only when unsafe fields exist, the candidate
                    // does not preserve the output's explicit Chinese context, or the match is not
                    // within the input. Otherwise the result is false.
                    if (!unsafeFields.isEmpty() || !candidate.preserveOutputExplicitChineseContext || !ChineseNumeralNormalizer.isRangeWithin(match.b(), input)) {
                        // Once past the gate, a non-money candidate is accepted outright. A money
                        // candidate is judged by its semantic identity.
                        if (kind == money) {
                            RangedValue identity = candidate.canonicalSemanticIdentity;
                            if (identity instanceof Scalar) {
                                Scalar scalar = (Scalar) identity;
                                // A Scalar returns true at once if its category isn't MoneyAmount
                                // or if C0 rejects its unit against the "yuan"/"kuai" list.
                                if (scalar.category != money
                                        || !p3.n_2.C0((Iterable) p3.D_2.D0(new String[]{"yuan", "kuai"}), scalar.value.unit)) {
                                    result = true;
                                    return result;
                                }
                            } else if (identity instanceof AmountRange) {
                                AmountRange amountRange = (AmountRange) identity;
                                // An AmountRange returns true at once if C0 rejects either its
                                // start unit or its end unit.
                                if (!p3.n_2.C0((Iterable) p3.D_2.D0(new String[]{"yuan", "kuai"}), amountRange.start.unit)
                                        || !p3.n_2.C0((Iterable) p3.D_2.D0(new String[]{"yuan", "kuai"}), amountRange.end.unit)) {
                                    result = true;
                                    return result;
                                }
                            } else if (identity != null) {
                                // An identity that is not null and is neither a Scalar nor an
                                // AmountRange throws.
                                throw new F1.v_2(0);
                            }

                            // Reaching here means the identity was null or its units passed the
                            // checks. The answer then rests only on isSafeTokenStart for the match
                            // range.
                            I3.g_2 codePointRange = match.b();
                            if (((MoneyTokenInventory) fourth).isSafeTokenStart(codePointRange, input)) {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                    }
                }

                // False here means one of three things: a quantifier came first, none of the gate
                // conditions held, or the money token-start check failed.
                return result;
            }
        }
    }
}
