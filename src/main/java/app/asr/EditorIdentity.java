/*
 * Immutable value describing an editor by a writer identity, package name, input type, IME options
 * and a password flag. equals compares all five fields. matchesFormat ignores the writer identity
 * and tells whether two editors share the same field setup. hashCode and toString both cover every
 * field.
 */
package app.asr;

import hashing.HashHelper;
import strings.StringUtils;
import hashing.HashUtils;

public final class EditorIdentity {
    public final int imeOptions;
    public final boolean isPasswordField;
    public final int writerIdentity;
    public final String packageName;
    public final int inputType;

    /**
     * The arguments come in a different order from the field declarations, with packageName fourth
     * and isPasswordField last. Three of them are ints, so callers must keep this order exactly.
     */
    public EditorIdentity(int writerIdentity, int inputType, int imeOptions, String packageName, boolean isPasswordField) {
        this.writerIdentity = writerIdentity;
        this.packageName = packageName;
        this.inputType = inputType;
        this.imeOptions = imeOptions;
        this.isPasswordField = isPasswordField;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorIdentity)) {
            return false;
        }
        EditorIdentity editorIdentity = (EditorIdentity) obj;
        if (this.writerIdentity != editorIdentity.writerIdentity || !D3.l_2.a(this.packageName, editorIdentity.packageName) || this.inputType != editorIdentity.inputType || this.imeOptions != editorIdentity.imeOptions || this.isPasswordField != editorIdentity.isPasswordField) {
            return false;
        }
        return true;
    }

    // Compares everything except the writer identity.
    public final boolean matchesFormat(EditorIdentity editorIdentity) {
        // Two identities that differ only in writerIdentity return true here but are unequal under
        // equals, so hash-based sets keep both.
        if (D3.l_2.a(this.packageName, editorIdentity.packageName) && this.inputType == editorIdentity.inputType && this.imeOptions == editorIdentity.imeOptions && this.isPasswordField == editorIdentity.isPasswordField) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds writerIdentity, packageName, inputType and imeOptions in that order with
        // multiplier 31, then adds the password flag's hash. Because writerIdentity is included,
        // the hash agrees with equals and not with matchesFormat.
        return Boolean.hashCode(this.isPasswordField) + HashUtils.mixInt(this.imeOptions, HashUtils.mixInt(this.inputType, StringUtils.mixString(Integer.hashCode(this.writerIdentity) * 31, 31, this.packageName), 31), 31);
    }

    @Override
    public final String toString() {
        int writerIdentity = this.writerIdentity;
        String packageName = this.packageName;
        int inputType = this.inputType;
        int imeOptions = this.imeOptions;
        boolean isPasswordField = this.isPasswordField;
        StringBuilder sb = new StringBuilder("EditorIdentity(writerIdentity=");
        sb.append(writerIdentity);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", inputType=");
        sb.append(inputType);
        sb.append(", imeOptions=");
        sb.append(imeOptions);
        sb.append(", isPasswordField=");
        return HashHelper.finishToString(sb, isPasswordField, ")");
    }
}
