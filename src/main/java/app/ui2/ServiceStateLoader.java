/*
 * Builds a preview state through AsrSettingsUi.buildPreviewState. It combines settings, install
 * metadata, a model catalog, a key string and an eval status held in its fields with the device
 * architecture and bootstrap state taken from owner.
 */
package app.ui2;

import app.lanvibex.LanveVelModelArtifact;
import app.lanvibex.LanveVelModelCatalog;
import app.settings.AppSettings;
import app.settings.LanveVelModelInstallMetadata;

public final class ServiceStateLoader extends u3.i_2 implements C3.g_2 {
    /**
     * o reads these five fields but never sets them, so they must be assigned before it runs.
     */
    public AppSettings config;
    public LanveVelModelInstallMetadata state;
    public LanveVelModelCatalog list;
    public String key;
    public LanveVelPrivateEvalStatus result;
    public final LanveVelSetupViewModel owner;

    public ServiceStateLoader(LanveVelSetupViewModel owner, s3.d_2 completion) {
        super(6, completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object value) {
        o3.a_2.e(value);
        AppSettings settings = this.config;
        LanveVelModelInstallMetadata preference = this.state;
        LanveVelModelCatalog catalog = this.list;
        String str = this.key;
        LanveVelPrivateEvalStatus status = this.result;
        LanveVelModelArtifact artifact = null;
        // If catalog is null or no artifact matches, artifact stays null and is passed on as null;
        // if several match, the first one wins.
        if (catalog != null) {
            // Pick the enabled artifact matching the configured model id.
            for (Object item : LanveVelModelCatalog.enabledArtifacts(catalog)) {
                if (D3.l_2.a(((LanveVelModelArtifact) item).artifactId, settings.lanveVelModelId)) {
                    artifact = (LanveVelModelArtifact) item;
                    break;
                }
            }
        }
        LanveVelSetupViewModel asrviewmodel = owner;
        // Dereferenced before use, so a null runtimeAvailability or evalBridge fails here.
        asrviewmodel.runtimeAvailability.getClass();
        boolean arm64 = LanveVelSetupViewModel.isArm64Device();
        asrviewmodel.evalBridge.getClass();
        return AsrSettingsUi.buildPreviewState(settings, preference, artifact, arm64, str,
                false, asrviewmodel.packagedModelBootstrap.currentState(), status);
    }

}
