/*
 * Implements a one-argument function over five generic slots (context, text, mode, flag, extra)
 * whose meaning depends on caseIndex. Case 0 moves a SessionSnapshot into the Error phase and
 * reports through a Ref whether the alignment changed. Case 1 fills accessibility semantics for a
 * spoken word. Case 2 reacts to focus changes. Every other index rewrites one numeral regex match.
 */
package app.asr;

import app.capture.CaptureConfig;

import app.errors.UnmatchedBranchException;

import app.keyboard.ui.SpeakWordAction;

import app.rewrite.ChineseNumerals;
import app.rewrite.DigitGate;
import app.rewrite.DigitGateTable;
import app.rewrite.RenderingProfile;
import app.rewrite.RewriteGuards;

import app.text.CharClassifier;

import text.TextPattern;

import app.voice.Alignment;
import app.asr.ErrorInfo;
import app.asr.SessionPhase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StateReducerFunction implements Function1 {
    public final int caseIndex;
    public final Object context;
    public final Object text;
    public final Object mode;
    public final boolean flag;
    public final Object extra;

    /**
     * Fixes caseIndex to 3, the numeral-rewrite case. The counter hands each match its position in
     * the gate table.
     */
    public StateReducerFunction(Ref.IntRef counter, String input, RenderingProfile outputMode, boolean flag, DigitGateTable digitGates) {
        this.caseIndex = 3;
        this.context = counter;
        this.text = input;
        this.mode = outputMode;
        this.flag = flag;
        this.extra = digitGates;
    }

    /**
     * Fixes caseIndex to 1, the semantics case for a word.
     */
    public StateReducerFunction(String description, boolean flag, String word, R.Z_2 activeWord, R.Z_2 started) {
        this.caseIndex = 1;
        this.context = description;
        this.flag = flag;
        this.text = word;
        this.mode = activeWord;
        this.extra = started;
    }

    public StateReducerFunction(boolean flag, Object context, Object text, Object mode, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.context = context;
        this.text = text;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        boolean flag = this.flag;
        Object mode = this.mode;
        Object text = this.text;
        Object context = this.context;
        switch (this.caseIndex) {
            // With flag set, the input type of the CaptureConfig in context decides the target
            // alignment. Afterwards the Ref in mode holds TRUE if the alignment changed, FALSE if
            // no alignment could be resolved, and null otherwise.
            case 0:
                {
                    SessionSnapshot cur = (SessionSnapshot) value;
                    Intrinsics.checkNotNullParameter(cur, "cur");
                    Alignment alignment = cur.alignment;
                    Boolean bool;
                    Alignment alignment2;
                    if (flag) {
                        Set supported = NoteItem.letterCodes;
                        CharacterSet characterSet = NoteItem.classify(((CaptureConfig) context).inputType);
                        // Switch-map value 1 resolves to Numbers and 2 to Letters; no
                        // classification gives null. Any other value throws
                        // UnmatchedBranchException.
                        int branch = characterSet == null ? -1 : EnumSwitchMaps.$SwitchMap$app$asr$CharacterSet[characterSet.ordinal()];
                        alignment2 = Alignment.Letters;
                        Alignment resolved;
                        if (branch == -1) {
                            resolved = null;
                        } else if (branch == 1) {
                            resolved = Alignment.Numbers;
                        } else if (branch == 2) {
                            resolved = alignment2;
                        } else {
                            throw new UnmatchedBranchException(0);
                        }
                        VoiceSessionController session = (VoiceSessionController) text;
                        // With no resolved alignment, the result is Letters when the session
                        // defaults to letters, and null when it does not.
                        if (resolved == null) {
                            if (!session.lettersByDefault) {
                                session.modeHelper.getClass();
                                alignment2 = null;
                            }
                            bool = Boolean.FALSE;
                        } else {
                            VoiceImeHistory helper = session.modeHelper;
                            SessionPhase idle = SessionPhase.Idle;
                            helper.getClass();
                            // The mode is resolved from the Idle phase; the resolver's result is
                            // used only when it reports a change.
                            BootstrapBody transition = VoiceImeHistory.resolveMode(idle, alignment, resolved);
                            if (transition.changed) {
                                bool = Boolean.TRUE;
                                alignment2 = transition.mode;
                            } else {
                                bool = null;
                                alignment2 = alignment;
                            }
                        }
                    } else {
                        bool = null;
                        alignment2 = alignment;
                    }
                    ((Ref.ObjectRef) mode).element = bool;
                    PendingVoiceRetryUi processing = cur.pendingRetry;
                    // Any pending retry is re-marked as an AsrProcessingFailure; without one, none
                    // is passed on. The returned snapshot carries the Error phase and the
                    // ErrorInfo held in extra.
                    PendingVoiceRetryUi failedProcessing = processing != null ? PendingVoiceRetryUi.copy(processing, AsrErrorType.AsrProcessingFailure, false, 29) : null;
                    return SessionSnapshot.copy$default(cur, SessionPhase.Error, null, 0.0, false, false, null, null, false, null, (ErrorInfo) extra, false, 0L, false, null, alignment2, failedProcessing, null, null, false, false, false, false, false, false, false, 33439226);
                }
            // Sets the description and 0 on the receiver. The extra receiver call runs only when
            // flag is false. Then a SpeakWordAction for the word and both delegates is attached.
            case 1:
                {
                    J0.j receiver = (J0.j) value;
                    Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                    J0.u_2.f(receiver, (String) context);
                    J0.u_2.h(receiver, 0);
                    if (!flag) {
                        J0.u_2.c(receiver);
                    }
                    R.Z_2 activeWord$delegate = (R.Z_2) mode;
                    R.Z_2 started$delegate = (R.Z_2) extra;
                    String word = (String) text;
                    J0.u_2.e(receiver, new SpeakWordAction(word, activeWord$delegate, started$delegate));
                    return unit;
                }
            // The callback in text fires only when flag is false, a focus is pending, state.a() is
            // false, and the stored field id differs from context. The pending flag is then always
            // set to state.a().
            case 2:
                {
                    i0.q_2 state = (i0.q_2) value;
                    Intrinsics.checkNotNullParameter(state, "state");
                    R.Z_2 editorFocusPending = (R.Z_2) mode;
                    if (!flag && (Boolean) editorFocusPending.getValue() && !state.a()) {
                        R.Q0_2 editorFocusedFieldId = (R.Z_2) extra;
                        if (!Intrinsics.areEqual((String) editorFocusedFieldId.getValue(), (String) context)) {
                            String fieldId = (String) editorFocusedFieldId.getValue();
                            ((Function1) text).invoke(fieldId);
                        }
                    }
                    editorFocusPending.setValue(state.a());
                    return unit;
                }
            default:
                {
                    L3.k_2 match = (L3.k_2) value;
                    Intrinsics.checkNotNullParameter(match, "match");
                    // Post-increment gives matches consecutive indexes, starting from the
                    // counter's initial value.
                    int idx = ((Ref.IntRef) context).element++;
                    TextPattern regex = ChineseNumerals.amountPattern;
                    int protectedStart = match.b().d;
                    String input = (String) text;
                    String replacement;
                    // A match inside inline code keeps its original text, whatever the profile.
                    if (RewriteGuards.isInsideInlineCode(input, protectedStart)) {
                        replacement = match.c();
                    } else {
                        RenderingProfile outputMode = RenderingProfile.CleanTidyV3;
                        // Only CleanTidyV3 with flag false may keep a match as-is. With no gate
                        // table, whether it lies in a protected span decides; a missing gate index or gate counts as safe.
                        if ((RenderingProfile) mode == outputMode && !flag) {
                            DigitGateTable digitGates = (DigitGateTable) extra;
                            boolean safe;
                            if (digitGates == null) {
                                safe = RewriteGuards.isInsideProtectedSpan(match.b(), input);
                            } else {
                                Number number = (Integer) p3.n_2.L0(idx, (List) digitGates.matchToGate);
                                if (number != null) {
                                    ArrayList gates = digitGates.gates;
                                    DigitGate gate = (DigitGate) p3.n_2.L0(number.intValue(), gates);
                                    if (gate != null) {
                                        safe = gate.safe;
                                    } else {
                                        safe = true;
                                    }
                                } else {
                                    safe = true;
                                }
                            }
                            if (safe) {
                                return match.c();
                            }
                        }
                        // Group 1 is looked up in numeralValues and multiplied by 1000. For
                        // example, a looked-up value of 3 gives "3000 万".
                        Object numerals = ChineseNumerals.numeralValues;
                        int large = ((Number) p3.B_2.V(((L3.i_2) match.a()).get(1), (Map) numerals)).intValue();
                        // A leading space is added only when the match does not start the input
                        // and the character before it is not spaceless.
                        String prefix = match.b().d > 0 && !CharClassifier.isSpaceless(input.charAt(match.b().d - 1)) ? " " : "";
                        replacement = prefix + large * 1000 + " 万";
                    }
                    return replacement;
                }
        }
    }
}
