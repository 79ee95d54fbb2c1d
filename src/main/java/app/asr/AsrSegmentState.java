package app.asr;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 for several call sites (an R8-merged lambda), chosen by kind; the three slots hold
 * that kind's captured values. Kind 2 is the full keyboard's selectChineseLayout (first: the
 * extension's layout handler, second: its isActive reference, third: the view token). Kind 1 (the
 * extension's rejected-tap effect, built by ComposeContent) is not written yet: it captures
 * FullKeyboardDogfoodExtensionImpl, which is not in the build.
 */
public final class AsrSegmentState implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AsrSegmentState(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object layout) {
        // The layout goes to the handler only while the extension is active for the token and a
        // handler is set; true only when it was handed on.
        if (!(Boolean) ((Function1) this.second).invoke(this.third) || this.first == null) {
            return Boolean.FALSE;
        }
        ((Function1) this.first).invoke(layout);
        return Boolean.TRUE;
    }
}
