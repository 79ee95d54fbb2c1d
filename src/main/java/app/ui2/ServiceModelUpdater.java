/*
 * Turns one edited value into a new AppSettings and hands it to callback, with kind choosing the
 * branch. Kinds 0 to 3 take a String and set a model field for the asr or llm role through
 * AsrSettingsUi.copyWithModelConfig. The other kinds take a Boolean and place it in one slot of
 * AppSettings.copy. config itself is never changed: each call builds a fresh copy from it and
 * returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

public final class ServiceModelUpdater implements Function1 {
    public final int kind;
    public final Function1 callback;
    /**
     * The settings every copy starts from; the field is final, so successive calls on one updater
     * all start from the same settings and do not see each other's edits.
     */
    public final AppSettings config;

    public ServiceModelUpdater(Function1 callback, AppSettings config, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                String it = (String) param;
                D3.l_2.f(it, "it");
                // The value goes in the first of three value slots; mask 12 sets bits 2 and 3,
                // matching the two null slots after it when "asr" is counted as slot 0.
                AppSettings updated = AsrSettingsUi.copyWithModelConfig(config, "asr", it, null, null, 12);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String it = (String) param;
                D3.l_2.f(it, "it");
                // Here the value moves to the second slot and mask 10 sets bits 1 and 3, again
                // matching the null slots.
                AppSettings updated = AsrSettingsUi.copyWithModelConfig(config, "asr", null, it, null, 10);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String it = (String) param;
                D3.l_2.f(it, "it");
                // Same as kind 0, but for the llm role.
                AppSettings updated = AsrSettingsUi.copyWithModelConfig(config, "llm", it, null, null, 12);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String it = (String) param;
                D3.l_2.f(it, "it");
                // Same as kind 1, but for the llm role.
                AppSettings updated = AsrSettingsUi.copyWithModelConfig(config, "llm", null, it, null, 10);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Unboxing makes a null or non-Boolean param fail here, before any copy is built.
                boolean enabled = (Boolean) param;
                // The last mask, -257, has every bit set except bit 8 (-257 equals ~256). In each
                // later kind, enabled moves one slot right and the cleared bit moves up one, from
                // -513 (bit 9) to -8193 (bit 13) in the default branch.
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, enabled, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -257);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = (Boolean) param;
                // Bit 9 is cleared here, and enabled sits one slot after its place in kind 4.
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, enabled, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -513);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = (Boolean) param;
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, enabled, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -1025);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = (Boolean) param;
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, enabled, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -2049);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                boolean enabled = (Boolean) param;
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, enabled, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -4097);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean enabled = (Boolean) param;
                // Catches every kind other than 0 to 8, including negative values, not only 9.
                AppSettings updated = AppSettings.copy(this.config, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, enabled, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -8193);
                callback.invoke(updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
