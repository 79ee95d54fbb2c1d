/*
 * Preference-edit step that writes the captured grantValue under
 * GrantController.CONTRACT_GRANT_KEY on the PreferenceEditor it is given, then finishes with Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.prefs.PreferenceEditor;

public final class ProviderIdSaver extends SuspendLambda implements Function2 {
    public Object receiver;
    public final String grantValue;

    public ProviderIdSaver(String grantValue, Continuation continuation) {
        super(2, continuation);
        this.grantValue = grantValue;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ProviderIdSaver providerIdSaver = new ProviderIdSaver(grantValue, continuation);
        providerIdSaver.receiver = receiver;
        return providerIdSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderIdSaver) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before touching the editor if the incoming result is a failure.
        ResultKt.throwOnFailure(obj);
        final PreferenceEditor mutablePreferences = (PreferenceEditor) receiver;
        mutablePreferences.put(GrantController.CONTRACT_GRANT_KEY, grantValue);
        return Unit.INSTANCE;
    }
}
