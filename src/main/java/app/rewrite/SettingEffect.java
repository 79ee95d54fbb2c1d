/*
 * Immutable flag and optional SettingEffectReason pair, with value equality over both.
 */
package app.rewrite;

public final class SettingEffect {
    public final boolean active;
    public final SettingEffectReason reason;

    /**
     * The default means active with no reason.
     */
    public SettingEffect() {
        this(true, null);
    }

    public SettingEffect(boolean z3, SettingEffectReason settingEffectReason) {
        this.active = z3;
        this.reason = settingEffectReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingEffect)) {
            return false;
        }
        SettingEffect settingEffect = (SettingEffect) obj;
        // reason is compared by reference, so two effects are equal only when they hold the same
        // reason instance or both hold null.
        return this.active == settingEffect.active && this.reason == settingEffect.reason;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.active) * 31;
        SettingEffectReason settingEffectReason = this.reason;
        // A null reason contributes 0 to the hash.
        return hashCode + (settingEffectReason == null ? 0 : settingEffectReason.hashCode());
    }

    public final String toString() {
        return "SettingEffect(active=" + this.active + ", reason=" + this.reason + ")";
    }
}
