/*
 * Takes a JSON-encoded value from the web view. If it decodes to a non-blank string and the view's
 * tag still equals the tag captured at construction, the string goes to the Function1 held in the
 * callback state. The action mode is finished after every successful parse, whether or not a
 * string was delivered.
 */
package app.quicknote2;

import android.view.ActionMode;
import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONTokener;

public final class JsonStringCallback implements ValueCallback {
    public final ActionMode actionMode;
    public final R.Z_2 callback;
    public final Object tag;
    public final CustomWebView webView;

    public JsonStringCallback(CustomWebView readerWebView, Object obj, ActionMode actionMode, R.Z_2 mutableState) {
        this.webView = readerWebView;
        this.tag = obj;
        this.actionMode = actionMode;
        this.callback = mutableState;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String text;
        boolean shouldDeliver;
        try {
            // A quoted result such as "\"hi\"" decodes to hi; null, numbers or objects decode to
            // non-String values and leave text null.
            Object parsed = new JSONTokener((String) obj).nextValue();
            if (parsed instanceof String) {
                text = (String) parsed;
            } else {
                text = null;
            }
            Object currentTag = this.webView.getTag();
            Object expectedTag = this.tag;
            // If the tag has changed since construction, the result is dropped.
            if (Intrinsics.areEqual(currentTag, expectedTag) && text != null) {
                shouldDeliver = !StringsKt.isBlank(text);
            } else {
                shouldDeliver = false;
            }
            R.Z_2 mutableState = this.callback;
            if (shouldDeliver) {
                R.R0_2 localProvider = VoiceNoteScreens.localRecordingScope;
                Function1 function1 = (Function1) mutableState.getValue();
                // The state may hold null, in which case nothing is delivered but the action mode
                // still finishes.
                if (function1 != null) {
                    function1.invoke(text);
                }
            }
            // This is skipped when anything above throws, since the catch rethrows before reaching
            // it.
            this.actionMode.finish();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
