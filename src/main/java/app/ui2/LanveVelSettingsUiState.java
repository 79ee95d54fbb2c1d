/*
 * Immutable snapshot of what the local-model settings screen shows: device and cloud flags, the
 * selected artifact, download and install data, which local modes may be enabled, the primary
 * action, the blocking and catalog text, and the private-eval details. Beyond construction it only
 * provides equality, hashing and text output, so any change to the screen's data means building a
 * new instance.
 */
package app.ui2;

import hashing.HashHelper;
import strings.StringUtils;
import app.lanvibex.LanveVelModelArtifact;
import app.lanvibex.DownloadState;
import app.settings.LanveVelModelInstallMetadata;
import app.settings.ProcessingRoute;

public final class LanveVelSettingsUiState {
    /**
     * Declared before deviceSupported, yet the constructor takes deviceSupported first, and
     * equals, hashCode and toString all handle deviceSupported first as well.
     */
    public final boolean cloudAsrConfigured;
    public final boolean deviceSupported;
    public final LanveVelModelArtifact selectedArtifact;
    public final DownloadState downloadState;
    public final LanveVelModelInstallMetadata installedMetadata;
    public final boolean canEnableLocalFirst;
    public final boolean canEnableLocalOnly;
    public final ModelAction primaryAction;
    public final String blockingReason;
    public final ProcessingRoute currentMode;
    public final String catalogError;
    public final boolean privateEvalPackage;
    public final boolean packagedModelIncluded;
    public final LanveVelPrivateEvalStatus privateEvalStatus;

    /**
     * Positional callers must follow this parameter order, not the field list; swapping the first
     * two booleans compiles silently.
     */
    public LanveVelSettingsUiState(boolean deviceSupported, boolean cloudAsrConfigured, LanveVelModelArtifact selectedArtifact, DownloadState downloadState, LanveVelModelInstallMetadata installedMetadata, boolean canEnableLocalFirst, boolean canEnableLocalOnly, ModelAction primaryAction, String blockingReason, ProcessingRoute currentMode, String catalogError, boolean privateEvalPackage, boolean packagedModelIncluded, LanveVelPrivateEvalStatus privateEvalStatus) {
        // Only these five reference arguments are handed to D3.l_2.f together with their names;
        // selectedArtifact, primaryAction and blockingReason are stored without that call.
        D3.l_2.f(downloadState, "downloadState");
        D3.l_2.f(installedMetadata, "installedMetadata");
        D3.l_2.f(currentMode, "currentMode");
        D3.l_2.f(catalogError, "catalogError");
        D3.l_2.f(privateEvalStatus, "privateEvalStatus");
        this.deviceSupported = deviceSupported;
        this.cloudAsrConfigured = cloudAsrConfigured;
        this.selectedArtifact = selectedArtifact;
        this.downloadState = downloadState;
        this.installedMetadata = installedMetadata;
        this.canEnableLocalFirst = canEnableLocalFirst;
        this.canEnableLocalOnly = canEnableLocalOnly;
        this.primaryAction = primaryAction;
        this.blockingReason = blockingReason;
        this.currentMode = currentMode;
        this.catalogError = catalogError;
        this.privateEvalPackage = privateEvalPackage;
        this.packagedModelIncluded = packagedModelIncluded;
        this.privateEvalStatus = privateEvalStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelSettingsUiState)) {
            return false;
        }
        LanveVelSettingsUiState lanveVelSettingsUiState = (LanveVelSettingsUiState) obj;
        if (this.deviceSupported != lanveVelSettingsUiState.deviceSupported) {
            return false;
        }
        if (this.cloudAsrConfigured != lanveVelSettingsUiState.cloudAsrConfigured) {
            return false;
        }
        if (!D3.l_2.a(this.selectedArtifact, lanveVelSettingsUiState.selectedArtifact)) {
            return false;
        }
        if (this.downloadState != lanveVelSettingsUiState.downloadState) {
            return false;
        }
        if (!D3.l_2.a(this.installedMetadata, lanveVelSettingsUiState.installedMetadata)) {
            return false;
        }
        if (this.canEnableLocalFirst != lanveVelSettingsUiState.canEnableLocalFirst) {
            return false;
        }
        if (this.canEnableLocalOnly != lanveVelSettingsUiState.canEnableLocalOnly) {
            return false;
        }
        if (this.primaryAction != lanveVelSettingsUiState.primaryAction) {
            return false;
        }
        if (!D3.l_2.a(this.blockingReason, lanveVelSettingsUiState.blockingReason)) {
            return false;
        }
        if (this.currentMode != lanveVelSettingsUiState.currentMode) {
            return false;
        }
        if (!D3.l_2.a(this.catalogError, lanveVelSettingsUiState.catalogError)) {
            return false;
        }
        if (this.privateEvalPackage != lanveVelSettingsUiState.privateEvalPackage) {
            return false;
        }
        if (this.packagedModelIncluded != lanveVelSettingsUiState.packagedModelIncluded) {
            return false;
        }
        if (!D3.l_2.a(this.privateEvalStatus, lanveVelSettingsUiState.privateEvalStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with deviceSupported, then a literal true, then cloudAsrConfigured. The
        // constant term matches the runtimeIncluded=true printed by toString; because no field
        // backs it, every instance adds the same value.
        int hash = HashHelper.combine(HashHelper.combine(Boolean.hashCode(this.deviceSupported) * 31, 31, true), 31, this.cloudAsrConfigured);
        LanveVelModelArtifact lanveVelModelArtifact = this.selectedArtifact;
        // Folds in the remaining fields in declaration order, multiplying by 31 or passing 31 to
        // the combine helpers at each step, then adds privateEvalStatus last without a multiplier.
        // selectedArtifact and blockingReason contribute 0 when null, while the other object
        // fields have hashCode() called directly. Every field that equals compares is included.
        return this.privateEvalStatus.hashCode() + HashHelper.combine(HashHelper.combine(StringUtils.combineHash((this.currentMode.hashCode() + (((this.blockingReason == null ? 0 : this.blockingReason.hashCode()) + ((this.primaryAction.hashCode() + HashHelper.combine(HashHelper.combine((this.installedMetadata.hashCode() + ((this.downloadState.hashCode() + ((hash + (lanveVelModelArtifact == null ? 0 : lanveVelModelArtifact.hashCode())) * 31)) * 31)) * 31, 31, this.canEnableLocalFirst), 31, this.canEnableLocalOnly)) * 31)) * 31)) * 31, 31, this.catalogError), 31, this.privateEvalPackage), 31, this.packagedModelIncluded);
    }

    @Override
    public final String toString() {
        // runtimeIncluded=true is fixed text placed between deviceSupported and
        // cloudAsrConfigured; it is neither a field nor compared by equals. A null
        // selectedArtifact or blockingReason prints as null.
        return "LanveVelSettingsUiState(deviceSupported=" + ((Object) Boolean.toString(this.deviceSupported)) + ", runtimeIncluded=true, cloudAsrConfigured=" + ((Object) Boolean.toString(this.cloudAsrConfigured)) + ", selectedArtifact=" + this.selectedArtifact + ", downloadState=" + this.downloadState + ", installedMetadata=" + this.installedMetadata + ", canEnableLocalFirst=" + ((Object) Boolean.toString(this.canEnableLocalFirst)) + ", canEnableLocalOnly=" + ((Object) Boolean.toString(this.canEnableLocalOnly)) + ", primaryAction=" + this.primaryAction + ", blockingReason=" + ((Object) this.blockingReason) + ", currentMode=" + this.currentMode + ", catalogError=" + this.catalogError + ", privateEvalPackage=" + this.privateEvalPackage + ", packagedModelIncluded=" + ((Object) Boolean.toString(this.packagedModelIncluded)) + ", privateEvalStatus=" + ((Object) this.privateEvalStatus) + ')';
    }
}
