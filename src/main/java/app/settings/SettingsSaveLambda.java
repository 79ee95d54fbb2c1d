/*
 * Suspend lambda that takes an AppSettings receiver; a run reads fullKeyboardEnabled from it and
 * completes with Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingsSaveLambda extends SuspendLambda implements Function2 {

    public Object receiver;

    public SettingsSaveLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // create always builds a fresh instance with arity 2, whatever arity the creating instance
        // was given, and binds the settings as receiver.
        SettingsSaveLambda settingsSaveLambda = new SettingsSaveLambda(2, continuation);
        settingsSaveLambda.receiver = receiver;
        return settingsSaveLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to AppSettings, so any other type fails with
        // ClassCastException before the body runs.
        return ((SettingsSaveLambda) create((AppSettings) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean fullKeyboardEnabled = ((AppSettings) this.receiver).fullKeyboardEnabled;
        return Unit.INSTANCE;
    }
}
