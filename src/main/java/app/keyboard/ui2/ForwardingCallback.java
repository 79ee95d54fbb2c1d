/*
 * Wraps one Function1 callback and decides, by callbackKind, how to unpack the incoming argument
 * and what to return. Kinds 0 to 4 expect a non-null String and forward it unchanged. Any other
 * kind expects a Boolean and forwards a PresetMode instead.
 */
package app.keyboard.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.settings.PresetMode;

public final class ForwardingCallback implements Function1 {
    public final int callbackKind;
    public final Function1 callback;

    public ForwardingCallback(int callbackKind, Function1 callback) {
        this.callbackKind = callbackKind;
        this.callback = callback;
    }

    /**
     * Casts obj to the type the kind expects. A mismatched argument fails with ClassCastException,
     * and a null String fails the Kotlin null check before the callback ever runs.
     */
    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 behave the same and return Unit. Kinds 3 and 4 return Boolean.TRUE to
        // their caller.
        switch (this.callbackKind) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.callback.invoke(str);
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            }
            case 2: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.callback.invoke(str3);
                return Unit.INSTANCE;
            }
            case 3: {
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "session");
                this.callback.invoke(str4);
                return Boolean.TRUE;
            }
            case 4: {
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "session");
                this.callback.invoke(str5);
                return Boolean.TRUE;
            }
            default: {
                // For example, an argument of true forwards PresetMode.Enhanced and false forwards
                // PresetMode.Default. A null argument throws a NullPointerException while
                // unboxing.
                PresetMode presetMode = ((Boolean) obj).booleanValue() ? PresetMode.Enhanced : PresetMode.Default;
                this.callback.invoke(presetMode);
                return Unit.INSTANCE;
            }
        }
    }
}
