package app.voiceinput;

import android.os.CancellationSignal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import app.quicknote2.QuickNote;
import app.ui2.ComposeUtils;
import icons.MaterialIcons;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

/**
 * Static helpers shared by the voice input, keyboard, rewrite and note screens (one holder the
 * files call under one name): character classes, hashing, Room calls, icons and small screens.
 */
public final class VoiceInputUtils {
    /** The id the built-in sample note has (see NotePageActionHandler). */
    public static final String SAMPLE_NOTE_ID = "vime-sample-note";

    private VoiceInputUtils() {
    }

    /** A character the text comparisons skip: white space of any kind. */
    public static boolean isNoiseChar(char ch) {
        return CharsKt.isWhitespace(ch);
    }

    public static boolean isWhitespace(char ch) {
        return CharsKt.isWhitespace(ch);
    }

    public static boolean isWhitespace(Character ch) {
        return CharsKt.isWhitespace(ch.charValue());
    }

    /** A boundary character that a pending edit may be committed against: a letter or a digit (CJK included). */
    public static boolean isCommittable(char ch) {
        return Character.isLetterOrDigit(ch);
    }

    /** Lower-case hex of the SHA-256 of text's UTF-8 bytes. */
    public static String sha256Hex(String text) {
        return ComposeUtils.sha256Hash(text);
    }

    public static boolean isSampleNote(QuickNote note) {
        return SAMPLE_NOTE_ID.equals(note.id);
    }

    /** Runs callable inside a transaction of database (Room's runInTransaction). */
    public static Object withTransaction(database.DatabaseHandle database, Callable<?> callable) {
        database.beginTransaction();
        try {
            Object result = callable.call();
            database.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            database.endTransaction();
        }
    }

    /** The query's result as a flow that runs again whenever one of tableNames changes (CoroutinesRoom.createFlow). */
    public static R3.h_2 createFlow(database.DatabaseHandle database, String[] tableNames, Callable<?> callable) {
        return n4.d_2.t(database, tableNames, callable);
    }

    /** Runs the query off the caller's thread, cancelled through signal (CoroutinesRoom.execute). */
    public static Object queryWithCancellation(database.DatabaseHandle database, CancellationSignal signal, Callable<?> callable,
            kotlin.coroutines.Continuation continuation) {
        return n4.d_2.z(database, signal, callable, continuation);
    }

    // Icons (placeholders named as Material icons; drawing is left out).

    public static q0.f_2 getBackspaceIcon() {
        return MaterialIcons.get("AutoMirrored.Filled.Backspace");
    }

    public static q0.f_2 backspaceIcon() {
        return getBackspaceIcon();
    }

    public static q0.f_2 getCheckIcon() {
        return MaterialIcons.get("Filled.Check");
    }

    public static q0.f_2 getGraphicEqIcon() {
        return MaterialIcons.get("Filled.GraphicEq");
    }

    public static q0.f_2 getKeyboardArrowUpIcon() {
        return MaterialIcons.get("Filled.KeyboardArrowUp");
    }

    public static q0.f_2 getVoiceInputIcon() {
        return MaterialIcons.get("Filled.Mic");
    }

    public static q0.f_2 arrowForwardIcon() {
        return MaterialIcons.get("AutoMirrored.Filled.ArrowForward");
    }

    // Screens.

    /** A text field with its label above it. */
    public static void LabeledField(String label, String value, Function1 onValueChange, Composer composer, int changed) {
        ScreenTree.open("column");
        try {
            ScreenTree.add("text", label);
            ValueTextField(value, onValueChange, composer, 0);
        } finally {
            ScreenTree.close();
        }
    }

    /** A one-line text field showing value, handing each edit to onValueChange. */
    public static void ValueTextField(String value, Function1 onValueChange, Composer composer, int changed) {
        ScreenNode n = ScreenTree.add("field");
        n.value = value;
        if (onValueChange != null) {
            n.onValueChange = v -> onValueChange.invoke(String.valueOf(v));
        }
    }

    /** The modifier that makes a key repeat onTap while held; here a click runs it once. */
    public static d0.q_2 withRepeatingAction(d0.q_2 modifier, Function0 onTap) {
        return androidx.compose.foundation.a_2.d(modifier, true, null, null, onTap, 6);
    }

    /**
     * A provider picked for a role on the provider card (its template choice): with a key stored for it, it
     * serves the role at once, as the card sets any other provider (speech for Asr, the language model for
     * Llm); without one, onSetup gets it, so its key is asked for first. The card's state is not changed.
     */
    public static void onProviderSelected(R.Z_2 cardState, app.ui2.ProperNounSource role,
            app.ui2.LanveVelSetupViewModel viewModel, Function1 onSetup, app.settings.AppSettings settings,
            app.settings.ProviderId providerId) {
        if (settings.providerKeys.get(providerId).trim().isEmpty()) {
            onSetup.invoke(providerId);
            return;
        }
        viewModel.updateSettings(new app.ui2.ProperNounSourceFilter(providerId, role.ordinal()));
    }

    /** A local model that runs on sherpa-onnx (its runtime is sherpa-onnx or one of its sherpa-onnx-* variants). */
    public static boolean isSherpaOnnxAsrModel(app.lanvibex.LanveVelModel model) {
        return model != null && model.runtime.startsWith("sherpa-onnx");
    }

    /**
     * The voice key (TranslateButtonsContent's central panel) in its plainest working form: a key
     * that a click presses (onImmediateStart: a session starts, held) and, while that session
     * listens, releases (onPressEnd with its id: the held session stops and is recognized); a long press
     * cancels the session (onPendingHoldCancel with its id). The tap,
     * hold-move and swipe handlers need pointer gestures, which no control here has.
     */
    public static void VoicePanel(app.asr.SessionPhase phase, String sessionId, double audioLevel, boolean active,
            Function1 onAcceptCurrentDraft, Function1 onSourceChange, boolean editMode, Function1 onSwipeAccept, Function1 onTextChange,
            float offset, Function1 onTap, Function1 onPendingHoldCancel, Function1 onPressEnd, Function1 onImmediateStart,
            Function1 onHoldStart, Function1 onHoldMove, boolean noError, Function1 onSwipeUpCancel, Function1 onHoldCancelled,
            Function1 onLeftChange, Function1 onRightChange, Function1 onCenterChange, long delayMillis, long timeoutMillis,
            app.asr.SessionMode mode, app.keyboard.ui2.VoiceKeyboardLayoutSpec layoutSpec, R.p_2 composer, int changed,
            int changed1, int changed2) {
        androidx.compose.runtime.ScreenNode key = ScreenTree.add("button", "说话");
        key.onClick = () -> {
            if (phase == app.asr.SessionPhase.Listening && sessionId != null) {
                return onPressEnd.invoke(sessionId);
            }
            long now = android.os.SystemClock.uptimeMillis();
            return onImmediateStart.invoke(new app.asr.MicDownTiming(now, now));
        };
        // A long press cancels the session (onPendingHoldCancel), a kept dictation's too ("长按取消").
        key.onLongClick = () -> sessionId == null ? null : onPendingHoldCancel.invoke(sessionId);
    }
}
