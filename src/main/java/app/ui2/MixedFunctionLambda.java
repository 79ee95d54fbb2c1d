/*
 * Adapts a settings rewrite and a screen mapping to Function1. In kinds 0 and 1 the settings come
 * back switched to the OpenAI provider for the "llm" slot when isOpenAiUserConfigured accepts them
 * with the owner's current grant status, and come back as given otherwise. In kind 2 a matrix's
 * values are handed to the owner's layout coordinates for mapping to the screen, and Unit is
 * returned.
 */
package app.ui2;

import app.collect.CollectionToArrayKt;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import app.settings.AppSettings;
import app.settings.ProviderId;
import A0.LayoutCoordinates;
import graphics.Matrix;
import ime.input.LegacyInputNode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 for three jobs chosen by kind, and owner's type depends on it. Kinds 0 and 1
 * rewrite AppSettings with a LanveVelSetupViewModel owner. Kind 2 maps a matrix with a
 * LegacyInputNode owner.
 */
public final class MixedFunctionLambda extends ReferenceBase implements Function1 {
    public final int kind;
    public final Object owner;

    /**
     * Fixes kind at 2; the arity, class, name and signature arguments go to ReferenceBase and play
     * no part in invoke.
     */
    public MixedFunctionLambda(LegacyInputNode legacyInputNode) {
        super(1, CollectionToArrayKt.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.kind = 2;
        this.owner = legacyInputNode;
    }

    /**
     * Kind is stored as given: invoke reads 0 and 1 as the settings rewrite and any other value as
     * the matrix branch, which casts the owner to LegacyInputNode.
     */
    public MixedFunctionLambda(LanveVelSetupViewModel lanveVelSetupViewModel, int kind) {
        super(1, CollectionToArrayKt.class, "select", "useOpenAiAsrKeyForRewrite$select(Lcom/prirofen/android/settings/SettingsViewModel;Lcom/prirofen/android/data/settings/AppSettings;)Lcom/prirofen/android/data/settings/AppSettings;", 0);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.owner = lanveVelSetupViewModel;
                break;
            default:
                this.owner = lanveVelSetupViewModel;
                break;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                AppSettings p0 = (AppSettings) arg;
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppSettings appSettings = p0;
                // The grant status is fetched from the repository on every call, so a grant change
                // between calls changes the outcome; kind 1 below repeats this logic line for
                // line.
                return SharedHelpersKt.isOpenAiUserConfigured(appSettings, ((LanveVelSetupViewModel) this.owner).grantRepository.currentGrant().status) ? AsrSettingsUi.withProvider(appSettings, "llm", ProviderId.OpenAI) : appSettings;
            case 1:
                AppSettings settings = (AppSettings) arg;
                Intrinsics.checkNotNullParameter(settings, "p0");
                AppSettings currentSettings = settings;
                return SharedHelpersKt.isOpenAiUserConfigured(currentSettings, ((LanveVelSetupViewModel) this.owner).grantRepository.currentGrant().status) ? AsrSettingsUi.withProvider(currentSettings, "llm", ProviderId.OpenAI) : currentSettings;
            default:
                float[] matrixValues = ((Matrix) arg).values;
                LegacyInputNode legacyInputNode = (LegacyInputNode) this.owner;
                // Mapping happens only when coordinates exist and report isAttached; if either
                // check fails, the matrix values are left as they were and Unit is still returned.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) legacyInputNode.coordinatesState.getValue();
                if (layoutCoordinates != null) {
                    if (!layoutCoordinates.isAttached()) {
                        layoutCoordinates = null;
                    }
                    if (layoutCoordinates != null) {
                        layoutCoordinates.mapToScreen(matrixValues);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
