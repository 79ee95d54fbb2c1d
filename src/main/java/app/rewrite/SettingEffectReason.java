package app.rewrite;

/**
 * Why a setting does not take effect (SettingEffect.reason, compared by reference). The files hold
 * no SettingEffect with a reason, so no reason is named here.
 */
public enum SettingEffectReason {
}
