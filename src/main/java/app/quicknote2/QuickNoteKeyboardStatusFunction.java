/*
 * Exposes QuickNoteUiKt.buildIndicatorState as a three-argument function object. invoke casts the
 * first argument to QuickNoteRecordingState and the second to Set, and ignores the third.
 */
package app.quicknote2;

import java.util.Set;

import kotlin.jvm.functions.Function3;

/**
 * Function reference to QuickNoteUiKt.quickNoteKeyboardStatus (buildIndicatorState), shared through INSTANCE.
 */
public final class QuickNoteKeyboardStatusFunction extends D3.a_2 implements Function3 {
    /**
     * The name and signature strings only go to the D3.a_2 constructor; invoke does not read them,
     * so they do not decide which method is called.
     */
    public static final QuickNoteKeyboardStatusFunction INSTANCE = new QuickNoteKeyboardStatusFunction(3, 5, app.voiceinput.QuickNoteUiKt.class, D3.c_2.d, "quickNoteKeyboardStatus", "quickNoteKeyboardStatus(Lcom/prirofen/android/quicknote/QuickNoteRecordingState;Ljava/util/Set;)Lcom/prirofen/android/ime/quicknote/QuickNoteStatus;");

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return app.voiceinput.QuickNoteUiKt.buildIndicatorState((QuickNoteRecordingState) obj, (Set) obj2);
    }

    public QuickNoteKeyboardStatusFunction(int arity, int flags, Class cls, Object receiver, String name, String signature) {
        super(arity, flags, cls, receiver, name, signature);
    }
}
