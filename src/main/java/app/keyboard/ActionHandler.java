/*
 * Routes a two-argument call to one of fourteen behaviours picked by kind, each run against the
 * receiver held by ReferenceBase: a focus-condition match, five event-logging forwards, two
 * adaptive-frequency lookups, a provider-cache release, two export-wizard state updates, a key
 * toggle and two sanitised log writers. k only defers to invoke, so both entry points behave the
 * same. Arguments arrive untyped and are cast per branch, so each kind must be paired with the
 * matching receiver and argument types or a ClassCastException follows.
 */
package app.keyboard;

import app.asr.PreviewConstants;
import app.asr.TerminalTelemetry;
import app.asr.VoiceSessionController;
import app.asr2.ChatTransport;
import app.backup.ExportFlowState;
import app.backup.ExportStep;
import app.backup.ExportWizardViewModel;
import app.collect.ReferenceBase;
import app.export.ExportSection;
import app.ime.TypingCandidatePinyinKey;
import app.focus.FocusEvent;
import app.geometry.FocusTarget;
import app.ime.toggle.KeyToggle;
import app.keyboard.layout.KeyLayout;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.Entry;
import app.lexicon.actions.Action2;
import app.lanvibex.LeasedProviderCache;
import app.lanvibex.SpeechSession;
import app.util.collections.ArrayFactory;
import app.util.flow.EventBus;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

// Lambda-to-reference adapters.
public final class ActionHandler extends ReferenceBase implements C3.d_2 {
    /**
     * Selects the branch taken in invoke; values 0 to 12 have their own case and every other value
     * runs the preview-log default.
     */
    public final int kind;

    /**
     * Passes the metadata straight to ReferenceBase; note the base constructor takes flags before
     * the class, unlike the order of this signature.
     */
    public ActionHandler(int index, Object receiver, Class clazz, String name, String sig, int flags, int kind) {
        super(index, flags, clazz, receiver, name, sig);
        this.kind = kind;
    }

    /**
     * Fixes the metadata for a VoiceSessionController receiver with index 2 and flags 0; kind
     * still decides which branch invoke runs.
     */
    public ActionHandler(VoiceSessionController receiver, int kind) {
        super(2, 0, VoiceSessionController.class, receiver, "markPerf", "markPerf(Ljava/lang/String;Ljava/util/Map;)V");
        this.kind = kind;
    }

    /** The minified Function2 call (RimeEngine's boost and head-promotion callbacks call k). */
    @Override
    public final Object k(Object obj, Object obj2) {
        return invoke(obj, obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                FocusEvent condition = (FocusEvent) obj;
                FocusTarget it = (FocusTarget) obj2;
                ModelConfig _this = (ModelConfig) receiver;
                // The match is left entirely to ModelConfig.matches, with the receiver passed as
                // its first argument and no null checks made here.
                return ModelConfig.matches(_this, condition, it);
            }
            // Kinds 1 to 5 behave identically: both arguments must pass the null checks, which
            // throw on null, and then the name and field map go to the receiver's logEvent before
            // Unit is returned.
            case 1: {
                String p0 = (String) obj;
                Map p1 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VoiceSessionController) receiver).logEvent(p0, p1);
                return Unit.INSTANCE;
            }
            case 2: {
                String p02 = (String) obj;
                Map p12 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p02, "p0");
                Intrinsics.checkNotNullParameter(p12, "p1");
                ((VoiceSessionController) receiver).logEvent(p02, p12);
                return Unit.INSTANCE;
            }
            case 3: {
                String p03 = (String) obj;
                Map p13 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p03, "p0");
                Intrinsics.checkNotNullParameter(p13, "p1");
                ((VoiceSessionController) receiver).logEvent(p03, p13);
                return Unit.INSTANCE;
            }
            case 4: {
                String p04 = (String) obj;
                Map p14 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p04, "p0");
                Intrinsics.checkNotNullParameter(p14, "p1");
                ((VoiceSessionController) receiver).logEvent(p04, p14);
                return Unit.INSTANCE;
            }
            case 5: {
                String p05 = (String) obj;
                Map p15 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p05, "p0");
                Intrinsics.checkNotNullParameter(p15, "p1");
                ((VoiceSessionController) receiver).logEvent(p05, p15);
                return Unit.INSTANCE;
            }
            case 6: {
                // The key's string is read before the null check, so a null
                // TypingCandidatePinyinKey fails here with a NullPointerException rather than in
                // the check.
                String key = ((TypingCandidatePinyinKey) obj).value;
                String text = (String) obj2;
                Intrinsics.checkNotNullParameter(key, "p0");
                Intrinsics.checkNotNullParameter(text, "p1");
                AdaptiveFreqCache cache = (AdaptiveFreqCache) receiver;
                cache.getClass();
                // An unready cache scores every candidate as 0 without loading from disk or taking
                // the lock.
                if (cache.ready) {
                    boolean found = false;
                    long recency = 0;
                    int count = 0;
                    // Loading and lookup happen under the cache lock, and only the count and
                    // last-selected time are copied out, so the weight is computed after the lock
                    // is released.
                    synchronized (cache.lock) {
                        cache.loadFromDisk();
                        Entry entry = (Entry) cache.entries.get(AdaptiveFreqCache.makeKey(key, text));
                        if (entry != null) {
                            found = true;
                            count = entry.count;
                            recency = entry.lastSelectedMs;
                        }
                    }
                    // A missing entry scores 0; otherwise the weight comes from computeWeightNow
                    // over the copied recency and count.
                    if (found) {
                        return cache.computeWeightNow(recency, count);
                    }
                    return 0;
                }
                return 0;
            }
            case 7: {
                String key2 = ((TypingCandidatePinyinKey) obj).value;
                String text2 = (String) obj2;
                Intrinsics.checkNotNullParameter(key2, "p0");
                Intrinsics.checkNotNullParameter(text2, "p1");
                AdaptiveFreqCache cache2 = (AdaptiveFreqCache) receiver;
                cache2.getClass();
                if (cache2.ready) {
                    boolean found2 = false;
                    int count2 = 0;
                    long recency2 = 0;
                    synchronized (cache2.lock) {
                        cache2.loadFromDisk();
                        Entry entry = (Entry) cache2.entries.get(AdaptiveFreqCache.makeKey(key2, text2));
                        if (entry != null) {
                            found2 = true;
                            count2 = entry.count;
                            recency2 = entry.lastSelectedMs;
                        }
                    }
                    // Unlike kind 6, a missing entry or an unready cache yields null rather than
                    // 0.
                    if (!found2) return null;
                    int cpCount = Character.codePointCount(text2, 0, text2.length());
                    boolean isSingleChinese = false;
                    if (cpCount == 1) {
                        isSingleChinese = Character.UnicodeScript.of(text2.codePointAt(0)) == Character.UnicodeScript.HAN;
                    }
                    // The last-selected time is returned only when the entry was picked at least
                    // once and its current weight is still positive; for example count 0, or a
                    // weight that has fallen to 0 or below, gives null.
                    if (count2 >= 1) {
                        if (cache2.computeWeightNow(recency2, count2) > 0) return recency2;
                    }
                    return null;
                }
                return null;
            }
            case 8: {
                String requestId = (String) obj;
                ChatTransport engine = (ChatTransport) obj2;
                Intrinsics.checkNotNullParameter(requestId, "p0");
                Intrinsics.checkNotNullParameter(engine, "p1");
                LeasedProviderCache lo = (LeasedProviderCache) receiver;
                // The check and the removal both run while holding the providers object as a lock,
                // so code locking the same object sees them as one step.
                synchronized (lo.providers) {
                    SpeechSession session;
                    if (engine instanceof SpeechSession) {
                        session = (SpeechSession) engine;
                    } else {
                        session = null;
                    }
                    // Only a SpeechSession whose pending counter exists and reads 0 is removed;
                    // any other engine type, or a session with pending work, stays in the map.
                    if (session != null) {
                        AtomicInteger pending = session.pendingCount;
                        if (pending != null && pending.get() == 0) {
                            lo.providers.remove(requestId, engine);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ExportSection section = (ExportSection) obj;
                boolean enabled = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(section, "p0");
                ExportWizardViewModel _this = (ExportWizardViewModel) receiver;
                _this.getClass();
                kotlinx.coroutines.flow.MutableStateFlow it2;
                Object expected;
                ExportFlowState current;
                Set sections;
                // Retry until the state was swapped without a concurrent change.
                do {
                    // Each pass rereads the current state and builds a copy whose section set has
                    // the section added when enabled is true or removed when false, retrying if
                    // another writer replaced the state in between.
                    it2 = _this.wizardState;
                    expected = it2.getValue();
                    current = (ExportFlowState) expected;
                    sections = current.sections;
                } while (!it2.compareAndSet(expected,
                        ExportFlowState.copy$default(current, null, (java.util.LinkedHashSet) (enabled ? ArrayFactory.plus(sections, section) : ArrayFactory.minus(sections, section)), null, null, null, null, 61)));
                return Unit.INSTANCE;
            }
            case 10: {
                char[] password = (char[]) obj;
                char[] confirm = (char[]) obj2;
                // Both arrays must be non-null; the checks throw otherwise.
                Intrinsics.checkNotNullParameter(password, "p0");
                Intrinsics.checkNotNullParameter(confirm, "p1");
                ExportWizardViewModel _this = (ExportWizardViewModel) receiver;
                _this.getClass();
                // Copies are stored so the caller can wipe its own arrays without changing the
                // wizard state.
                char[] copy = Arrays.copyOf(password, password.length);
                Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
                char[] copy2 = Arrays.copyOf(confirm, confirm.length);
                Intrinsics.checkNotNullExpressionValue(copy2, "copyOf(...)");
                kotlinx.coroutines.flow.MutableStateFlow wizardState = _this.wizardState;
                char[] currentPassword = ((ExportFlowState) wizardState.getValue()).pendingPassword;
                // Any previously pending password and confirmation are overwritten with spaces
                // before being replaced, so the old arrays do not keep their characters.
                if (currentPassword != null) {
                    Arrays.fill(currentPassword, ' ');
                }
                char[] currentConfirm = ((ExportFlowState) wizardState.getValue()).pendingConfirmPassword;
                if (currentConfirm != null) {
                    char[] c = currentConfirm;
                    Arrays.fill(c, ' ');
                }
                Object value;
                // Empty-bodied compare-and-set loop: it retries until the step, moved to
                // PickDestination, and the two new copies are stored against an unchanged state.
                while (!wizardState.compareAndSet(value = wizardState.getValue(),
                        ExportFlowState.copy$default((ExportFlowState) value, ExportStep.PickDestination, null, copy, copy2, null, null, 18))) {
                }
                return Unit.INSTANCE;
            }
            case 11: {
                KeyLayout layout = (KeyLayout) obj;
                int keyIndex = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(layout, "p0");
                KeyToggle _this = (KeyToggle) receiver;
                _this.getClass();
                // Active only when hasKey is true for the index and the key at that index is
                // enabled.
                boolean active = (!layout.hasKey(keyIndex) || !layout.keyAt(keyIndex).isEnabled()) ? false : true;
                // The result is kept on the toggle as well as returned, so later reads of active
                // see the last evaluation.
                _this.active = active;
                return Boolean.valueOf(active);
            }
            case 12: {
                String p07 = (String) obj;
                Map p15 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p07, "p0");
                Intrinsics.checkNotNullParameter(p15, "p1");
                TerminalTelemetry _this = (TerminalTelemetry) receiver;
                _this.getClass();
                // Event names outside ALLOWED_EVENTS are still logged, but as invalid_event.
                if (!TerminalTelemetry.ALLOWED_EVENTS.contains(p07)) p07 = "invalid_event";
                // Only allow-listed field names are kept; the rest are counted but not logged.
                LinkedHashMap validFields = new LinkedHashMap();
                for (Map.Entry entry2 : (Set<Map.Entry>) p15.entrySet()) {
                    if (TerminalTelemetry.ALLOWED_FIELDS.contains((String) entry2.getKey())) {
                        validFields.put(entry2.getKey(), entry2.getValue());
                    }
                }
                int droppedCount = p15.size() - validFields.size();
                final StringBuilder msg = new StringBuilder();
                msg.append("event=").append(p07);
                // Fields are written sorted by key, so the same field set always gives the same
                // line. A non-String value fails its cast and a null value fails the null check.
                for (Map.Entry entry3 : (Set<Map.Entry>) new TreeMap(validFields).entrySet()) {
                    String key3 = (String) entry3.getKey();
                    String value3 = (String) entry3.getValue();
                    msg.append(' ');
                    msg.append(key3);
                    msg.append('=');
                    kotlin.text.Regex regex = TerminalTelemetry.SAFE_VALUE;
                    Intrinsics.checkNotNull(value3);
                    // Values that do not fully match SAFE_VALUE are written as <invalid>, keeping
                    // the key visible.
                    msg.append(regex.matches(value3) ? value3 : "<invalid>");
                }
                // Worked case: fields {b=1, a=2, x=3} with only a and b allowed and both values
                // matching give a line ending in a=2 b=1 unregisteredAttributes=1.
                if (droppedCount > 0) {
                    msg.append(" unregisteredAttributes=");
                    msg.append(droppedCount);
                }
                String str = msg.toString();
                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                // The finished line goes to the shared TerminalTelemetry state under the
                // VImeTerminalDecode tag.
                TerminalTelemetry.state.logMessage("VImeTerminalDecode", str);
                return Unit.INSTANCE;
            }
            default: {
                String p08 = (String) obj;
                Map p16 = (Map) obj2;
                Intrinsics.checkNotNullParameter(p08, "p0");
                Intrinsics.checkNotNullParameter(p16, "p1");
                PreviewConstants _this2 = (PreviewConstants) receiver;
                _this2.getClass();
                // Same sanitising as kind 12 but against the PreviewConstants lists: unknown names
                // become invalid_event, unlisted fields only add to the unregisteredAttrs count,
                // and values failing VALUE_PATTERN become invalid_value.
                if (!PreviewConstants.EVENT_NAMES.contains(p08)) p08 = "invalid_event";
                LinkedHashMap validFields2 = new LinkedHashMap();
                for (Map.Entry entry4 : (Set<Map.Entry>) p16.entrySet()) {
                    if (PreviewConstants.ATTRIBUTE_KEYS.contains((String) entry4.getKey())) {
                        validFields2.put(entry4.getKey(), entry4.getValue());
                    }
                }
                int droppedCount2 = p16.size() - validFields2.size();
                final StringBuilder msg2 = new StringBuilder();
                msg2.append("event=").append(p08);
                for (Map.Entry entry5 : (Set<Map.Entry>) new TreeMap(validFields2).entrySet()) {
                    String key5 = (String) entry5.getKey();
                    String value5 = (String) entry5.getValue();
                    msg2.append(' ');
                    msg2.append(key5);
                    msg2.append('=');
                    kotlin.text.Regex regex2 = PreviewConstants.VALUE_PATTERN;
                    Intrinsics.checkNotNull(value5);
                    msg2.append(regex2.matches(value5) ? value5 : "invalid_value");
                }
                if (droppedCount2 > 0) {
                    msg2.append(" unregisteredAttrs=");
                    msg2.append(droppedCount2);
                }
                String str2 = msg2.toString();
                Intrinsics.checkNotNullExpressionValue(str2, "toString(...)");
                // Written to PreviewConstants.history under the VImeVoicePreview tag, returning
                // Unit like every logging branch.
                PreviewConstants.history.logMessage("VImeVoicePreview", str2);
                return Unit.INSTANCE;
            }
        }
    }
}
