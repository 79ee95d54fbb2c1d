/*
 * Holds an immutable set of seven boolean switches and one KeyboardLayout, with value equality,
 * hashing and a readable string built from all eight fields. The constructor rejects a null
 * layout, so equals, hashCode and toString can use chineseLayout without a null check.
 */
package app.keyboard.ui;

import app.settings.KeyboardLayout;
import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FullKeyboardDogfoodSpellingSettings {
    public final KeyboardLayout chineseLayout;
    public final boolean cchEnabled;
    public final boolean enEngEnabled;
    public final boolean keycapEdgeRejudgeEnabled;
    public final boolean nlEnabled;
    public final boolean sshEnabled;
    public final boolean touchEvidenceEnabled;
    public final boolean zhEnabled;

    /**
     * Each argument is stored exactly as given. A null chineseLayout fails the Intrinsics check
     * before any field is assigned, so no half-built instance exists.
     */
    public FullKeyboardDogfoodSpellingSettings(boolean zhEnabled, boolean cchEnabled, boolean sshEnabled, boolean nlEnabled, boolean enEngEnabled, KeyboardLayout chineseLayout, boolean touchEvidenceEnabled, boolean keycapEdgeRejudgeEnabled) {
        Intrinsics.checkNotNullParameter((Object)chineseLayout, "chineseLayout");
        this.zhEnabled = zhEnabled;
        this.cchEnabled = cchEnabled;
        this.sshEnabled = sshEnabled;
        this.nlEnabled = nlEnabled;
        this.enEngEnabled = enEngEnabled;
        this.chineseLayout = chineseLayout;
        this.touchEvidenceEnabled = touchEvidenceEnabled;
        this.keycapEdgeRejudgeEnabled = keycapEdgeRejudgeEnabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FullKeyboardDogfoodSpellingSettings)) {
            return false;
        }
        FullKeyboardDogfoodSpellingSettings other = (FullKeyboardDogfoodSpellingSettings)object;
        if (this.zhEnabled != other.zhEnabled) {
            return false;
        }
        if (this.cchEnabled != other.cchEnabled) {
            return false;
        }
        if (this.sshEnabled != other.sshEnabled) {
            return false;
        }
        if (this.nlEnabled != other.nlEnabled) {
            return false;
        }
        if (this.enEngEnabled != other.enEngEnabled) {
            return false;
        }
        if (this.chineseLayout != other.chineseLayout) {
            return false;
        }
        if (this.touchEvidenceEnabled != other.touchEvidenceEnabled) {
            return false;
        }
        return this.keycapEdgeRejudgeEnabled == other.keycapEdgeRejudgeEnabled;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and passes it to HashHelper.hashBoolean
        // with the next flag, starting from zhEnabled. The layout's own hash is added before the
        // next multiply. keycapEdgeRejudgeEnabled is added last with no multiply, contributing
        // 1231 when true or 1237 when false, as Boolean.hashCode defines.
        int zhHash = Boolean.hashCode(this.zhEnabled);
        int flagsHash = HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(zhHash * 31, 31, this.cchEnabled), 31, this.sshEnabled), 31, this.nlEnabled), 31, this.enEngEnabled);
        int layoutHash = HashHelper.hashBoolean((this.chineseLayout.hashCode() + flagsHash) * 31, 31, this.touchEvidenceEnabled);
        return Boolean.hashCode(this.keycapEdgeRejudgeEnabled) + layoutHash;
    }

    @Override
    public final String toString() {
        boolean zh = this.zhEnabled;
        boolean cch = this.cchEnabled;
        boolean ssh = this.sshEnabled;
        boolean nl = this.nlEnabled;
        boolean enEng = this.enEngEnabled;
        KeyboardLayout keyboardLayout = this.chineseLayout;
        boolean touchEvidence = this.touchEvidenceEnabled;
        boolean keycapEdgeRejudge = this.keycapEdgeRejudgeEnabled;
        StringBuilder stringBuilder = new StringBuilder("FullKeyboardDogfoodSpellingSettings(zZh=");
        stringBuilder.append(zh);
        stringBuilder.append(", cCh=");
        stringBuilder.append(cch);
        stringBuilder.append(", sSh=");
        stringBuilder.append(ssh);
        stringBuilder.append(", nL=");
        stringBuilder.append(nl);
        stringBuilder.append(", enEng=");
        stringBuilder.append(enEng);
        stringBuilder.append(", chineseLayout=");
        stringBuilder.append((Object)keyboardLayout);
        stringBuilder.append(", touchEvidenceEnabled=");
        stringBuilder.append(touchEvidence);
        stringBuilder.append(", keycapEdgeRejudgeEnabled=");
        stringBuilder.append(keycapEdgeRejudge);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
