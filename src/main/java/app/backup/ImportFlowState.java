/*
 * Immutable snapshot of the import flow. It holds the current step, the picked file as a Uri and
 * raw bytes, the envelope metadata and preview, the chosen ImportMode, a confirmation flag, a
 * history decision, a loading flag and an error text. Every field is final, so changes go through
 * copy$default or the constructor. The holder can then compare old and new snapshots with equals,
 * which the compareAndSet loop in FlowActionCallback relies on.
 */
package app.backup;

import android.net.Uri;

import app.export.EnvelopeMetadata;
import app.export.ImportMode;
import app.export.ImportPreview;

import app.settings.EnabledState;

import java.util.Arrays;

public final class ImportFlowState {
    /**
     * May be null; equals goes through D3.l_2.a, while hashCode and toString use the array
     * contents.
     */
    public final byte[] fileBytes;
    public final Uri fileUri;
    public final boolean historySaveProposalConfirmed;
    public final boolean loading;
    public final EnvelopeMetadata metadata;
    public final EnabledState postImportHistoryDecision;
    public final ImportPreview preview;
    /**
     * Must be non-null, as must step, because hashCode calls hashCode() on both without a null
     * check.
     */
    public final ImportMode strategy;
    public final ImportStep step;
    public final String error;

    public ImportFlowState(ImportStep importStep, Uri uri, byte[] bArr, EnvelopeMetadata envelopeMetadata, ImportPreview importPreview, ImportMode importMode, boolean z, EnabledState enabledState, boolean z2, String str) {
        this.step = importStep;
        this.fileUri = uri;
        this.fileBytes = bArr;
        this.metadata = envelopeMetadata;
        this.preview = importPreview;
        this.strategy = importMode;
        this.historySaveProposalConfirmed = z;
        this.postImportHistoryDecision = enabledState;
        this.loading = z2;
        this.error = str;
    }

    /**
     * Bits of i map, in constructor order, to step 1, fileUri 2, fileBytes 4, metadata 8, preview
     * 16, strategy 32, confirmation 64, history decision 128, loading 256 and error 512; a set bit
     * keeps the current field. So i = 1022 copies everything except step, which is taken from the
     * argument.
     */
    public static /* synthetic */ ImportFlowState copy$default(ImportFlowState importFlowState, ImportStep importStep, Uri uri, byte[] bArr, EnvelopeMetadata envelopeMetadata, ImportPreview importPreview, ImportMode importMode, boolean z, EnabledState enabledState, boolean z2, String str, int i) {
        return new ImportFlowState((i & 1) != 0 ? importFlowState.step : importStep, (i & 2) != 0 ? importFlowState.fileUri : uri, (i & 4) != 0 ? importFlowState.fileBytes : bArr, (i & 8) != 0 ? importFlowState.metadata : envelopeMetadata, (i & 16) != 0 ? importFlowState.preview : importPreview, (i & 32) != 0 ? importFlowState.strategy : importMode, (i & 64) != 0 ? importFlowState.historySaveProposalConfirmed : z, (i & 128) != 0 ? importFlowState.postImportHistoryDecision : enabledState, (i & 256) != 0 ? importFlowState.loading : z2, (i & 512) != 0 ? importFlowState.error : str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportFlowState)) {
            return false;
        }
        ImportFlowState importFlowState = (ImportFlowState) obj;
        // Enum and boolean fields are compared directly; the rest go through D3.l_2.a.
        if (this.step != importFlowState.step || !D3.l_2.a(this.fileUri, importFlowState.fileUri) || !D3.l_2.a(this.fileBytes, importFlowState.fileBytes) || !D3.l_2.a(this.metadata, importFlowState.metadata) || !D3.l_2.a(this.preview, importFlowState.preview) || this.strategy != importFlowState.strategy || this.historySaveProposalConfirmed != importFlowState.historySaveProposalConfirmed || !D3.l_2.a(this.postImportHistoryDecision, importFlowState.postImportHistoryDecision) || this.loading != importFlowState.loading || !D3.l_2.a(this.error, importFlowState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.step.hashCode() * 31;
        Uri uri = this.fileUri;
        int i2 = (i + (uri == null ? 0 : uri.hashCode())) * 31;
        byte[] bArr = this.fileBytes;
        int i3 = (i2 + (bArr == null ? 0 : Arrays.hashCode(bArr))) * 31;
        EnvelopeMetadata envelopeMetadata = this.metadata;
        int i4 = (i3 + (envelopeMetadata == null ? 0 : envelopeMetadata.hashCode())) * 31;
        ImportPreview importPreview = this.preview;
        int i5 = (i4 + (importPreview == null ? 0 : importPreview.hashCode())) * 31;
        // Boolean fields add Boolean.hashCode, which is 1231 for true and 1237 for false.
        int i6 = ((this.strategy.hashCode() + i5) * 31 + Boolean.hashCode(this.historySaveProposalConfirmed)) * 31;
        EnabledState enabledState = this.postImportHistoryDecision;
        int i7 = ((i6 + (enabledState == null ? 0 : enabledState.hashCode())) * 31 + Boolean.hashCode(this.loading)) * 31;
        String str = this.error;
        return i7 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        // fileBytes is written out byte by byte, so this text grows with the size of the file.
        return "ImportFlowState(step=" + this.step + ", fileUri=" + this.fileUri + ", fileBytes=" + Arrays.toString(this.fileBytes) + ", metadata=" + this.metadata + ", preview=" + this.preview + ", strategy=" + this.strategy + ", historySaveProposalConfirmed=" + this.historySaveProposalConfirmed + ", postImportHistoryDecision=" + this.postImportHistoryDecision + ", loading=" + this.loading + ", error=" + this.error + ")";
    }
}
