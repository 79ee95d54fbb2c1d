/*
 * Suspend block that answers whether the local-first, cloud-fallback route can be used. It returns
 * TRUE only when the settings select that route, the router has an outputMapper and a
 * resultListener, and that verifier accepts the baseline picked from the configured model id and
 * ASR language. An AsrException from the check, or any unmet condition, gives FALSE.
 */
package app.asr;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import app.ime.ui.SettingsComposables;
import app.lanvibex.AsrException;
import app.lanvibex.BaselineSelector;
import app.lanvibex.LanveVelModel;
import app.lanvibex.LanveVelModelVerifier;
import app.lanvibex.LanveVelModels;
import app.settings.AppSettings;
import app.settings.ProcessingRoute;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FallbackDispatch extends SuspendLambdaBase implements Action2 {
    public final AppSettings settings;
    public final SpeechProviderService router;

    public FallbackDispatch(AppSettings appSettings, SpeechProviderService speechProviderService, Continuation continuation) {
        super(2, continuation);
        this.settings = appSettings;
        this.router = speechProviderService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit.
        return ((FallbackDispatch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only settings, router and the new continuation carry
        // over.
        return new FallbackDispatch(this.settings, this.router, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppSettings appSettings = this.settings;
        // Both conditions must hold before the verifier is consulted; otherwise control falls
        // through to FALSE at the end.
        if (appSettings.lanveVelMode == ProcessingRoute.LocalFirstCloudFallback && this.router.outputMapper != null) {
            LanveVelModelVerifier verifier = this.router.resultListener;
            if (verifier != null) {
                try {
                    LanveVelModel lanveVelModel = LanveVelModels.defaultModel;
                    // A normal return from requireVerified counts as verified. An AsrException
                    // thrown while resolving the model, parsing the language or verifying is
                    // caught below and turned into FALSE.
                    verifier.requireVerified(BaselineSelector.selectBaseline(LanveVelModels.resolveEnabled(this.settings.lanveVelModelId), SettingsComposables.parseLanguage(this.settings.asrLanguage)));
                    return Boolean.TRUE;
                } catch (AsrException unused) {
                    return Boolean.FALSE;
                }
            }
        }
        return Boolean.FALSE;
    }
}
