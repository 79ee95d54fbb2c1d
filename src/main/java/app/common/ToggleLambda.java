package app.common;

import app.rewrite.AutoMode;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

/**
 * One settings step for a switch, chosen by kind: the settings take the switch's value in the one
 * field the kind names and keep every other value. The settings pages build it as ConfigLambda's
 * change (kind 2 the built-in lexicon, 3 whole-paragraph voice editing, 4 the Qwen message path,
 * 5 quick notes, 6 the local streaming preview, 12 context-aware rewriting, 13 Markdown, Auto when
 * on, 10 hapticsEnabled, 11 keyboardHapticsEnabled: the keyboard page's two haptics switches);
 * kind 14 follows the onboarding history choice, kind 15 the settings page's (saveHistory).
 * Kinds 8, 7 and 9 are the input-habit switches (ConfigLambda 6, 7 and 8): typingAdaptiveLearningEnabled,
 * lanveVelItnEnabled and debugAsrStubEnabled, the kept switches that no other page writes.
 */
public final class ToggleLambda implements Function1 {
    public final int kind;
    public final boolean enabled;

    public ToggleLambda(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSettings settings = (AppSettings) obj;
        D3.l_2.f(settings, "it");
        // Each mask keeps every value but the field's own bit (constructor position, see copy).
        switch (this.kind) {
            case 2:
                return copyWith(settings, -1, ~0x4000000);
            case 3:
                return copyWith(settings, ~0x10000000, -1);
            case 4:
                return copyWith(settings, ~0x4000000, -1);
            case 5:
                return copyWith(settings, ~0x8000000, -1);
            case 6:
                return copyWith(settings, ~0x1000000, -1);
            case 7:
                return copyWith(settings, ~0x20000000, -1);
            case 8:
                return copyWith(settings, -1, ~0x4000);
            case 9:
                return copyWith(settings, -1, ~0x20000000);
            case 10:
                return copyWith(settings, -1, ~0x100000);
            case 11:
                return copyWith(settings, -1, ~0x200000);
            case 12:
                return copyWith(settings, ~0x800000, -1);
            case 13:
                return copyWith(settings, -1, ~0x40000);
            case 14:
            case 15:
                // Only saveHistory (bit 19 of the second mask) takes the argument.
                return copyWith(settings, -1, ~0x80000);
            default:
                throw new IllegalArgumentException("no settings field for switch kind " + this.kind);
        }
    }

    /** The copy with the switch's value in every boolean slot; the masks pick the one it lands in. */
    private AppSettings copyWith(AppSettings settings, int mask, int mask2) {
        boolean v = this.enabled;
        AutoMode markdown = v ? AutoMode.Auto : AutoMode.Off;
        return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, v, v, v, v, v, v, v, null, v, v, v, v, v, null, v,
                v, v, v, v, v, v, v, v, v, v, 0L, null, null, markdown, v, v,
                v, null, 0L, 0L, v, v, null, null, v, null, mask, mask2);
    }
}
