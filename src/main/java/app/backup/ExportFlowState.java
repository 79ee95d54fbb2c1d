/*
 * Immutable snapshot of the export flow: the current step, the chosen sections, the two typed
 * passwords as char arrays, the written file's Uri and an error text. Updates build a new instance
 * through copy$default. equals and hashCode compare fields, so holders can tell one snapshot from
 * another.
 */
package app.backup;

import android.net.Uri;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ExportFlowState {
    /**
     * Kept as char arrays, which may be null; hashCode hashes them by content and toString prints
     * them by content.
     */
    public final char[] pendingConfirmPassword;
    public final char[] pendingPassword;
    /**
     * Must be non-null, since hashCode calls sections.hashCode() without a check; the same holds
     * for step.
     */
    public final Set sections;
    public final ExportStep step;
    public final Uri exportedFileUri;
    public final String error;

    public ExportFlowState(ExportStep exportStep, Set set, char[] cArr, char[] cArr2, Uri uri, String str) {
        this.step = exportStep;
        this.sections = set;
        this.pendingPassword = cArr;
        this.pendingConfirmPassword = cArr2;
        this.exportedFileUri = uri;
        this.error = str;
    }

    /**
     * Each bit of i keeps the current value of one field instead of the argument: 1 step, 2
     * sections, 4 password, 8 confirm password, 16 Uri, 32 error. For example, i = 6 keeps
     * sections and the password and takes the other four from the arguments.
     */
    public static ExportFlowState copy$default(ExportFlowState exportFlowState, ExportStep step, LinkedHashSet sections, char[] cArr, char[] cArr2, Uri uri, String str, int i) {
        if ((i & 1) != 0) {
            step = exportFlowState.step;
        }
        Set set = sections;
        if ((i & 2) != 0) {
            set = exportFlowState.sections;
        }
        if ((i & 4) != 0) {
            cArr = exportFlowState.pendingPassword;
        }
        if ((i & 8) != 0) {
            cArr2 = exportFlowState.pendingConfirmPassword;
        }
        if ((i & 16) != 0) {
            uri = exportFlowState.exportedFileUri;
        }
        if ((i & 32) != 0) {
            str = exportFlowState.error;
        }
        return new ExportFlowState(step, set, cArr, cArr2, uri, str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportFlowState)) {
            return false;
        }
        ExportFlowState exportFlowState = (ExportFlowState) obj;
        // step is an enum, so an identity comparison is enough; every other field goes through
        // D3.l_2.a.
        if (this.step != exportFlowState.step || !D3.l_2.a(this.sections, exportFlowState.sections) || !D3.l_2.a(this.pendingPassword, exportFlowState.pendingPassword) || !D3.l_2.a(this.pendingConfirmPassword, exportFlowState.pendingConfirmPassword) || !D3.l_2.a(this.exportedFileUri, exportFlowState.exportedFileUri) || !D3.l_2.a(this.error, exportFlowState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain in the order step, sections, the two passwords, Uri,
        // error; each null field adds 0.
        int combine = (this.sections.hashCode() + this.step.hashCode() * 31) * 31;
        int i = 0;
        char[] cArr = this.pendingPassword;
        int hashCode = (combine + (cArr == null ? 0 : Arrays.hashCode(cArr))) * 31;
        char[] cArr2 = this.pendingConfirmPassword;
        hashCode = (hashCode + (cArr2 == null ? 0 : Arrays.hashCode(cArr2))) * 31;
        Uri uri = this.exportedFileUri;
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        String str = this.error;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        // Array fields are rendered element by element through Arrays.toString, and null arrays as
        // the text null.
        return "ExportFlowState(step=" + this.step + ", sections=" + this.sections + ", pendingPassword=" + Arrays.toString(this.pendingPassword) + ", pendingConfirmPassword=" + Arrays.toString(this.pendingConfirmPassword) + ", exportedFileUri=" + this.exportedFileUri + ", error=" + this.error + ")";
    }
}
