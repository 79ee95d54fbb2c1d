package app.keyboard.ui2;

/**
 * The content of VoiceActionSlot's pill: the mode it toggles, "AI 速记" in quick-note mode, else "增强整理",
 * greyed while the slot is disabled. The slot itself scales the pill and its shadow by pressScale.
 */
public final class VoiceActionAnimation implements C3.d_2 {
    public final boolean disabled;
    public final boolean quickNoteMode;
    public final t.b_2 pressScale;

    public VoiceActionAnimation(boolean disabled, boolean quickNoteMode, t.b_2 pressScale) {
        this.disabled = disabled;
        this.quickNoteMode = quickNoteMode;
        this.pressScale = pressScale;
    }

    @Override
    public final Object k(Object composerArg, Object changed) {
        R.p_2 composer = (R.p_2) composerArg;
        if ((((Integer) changed) & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            O.e3_2.b(this.quickNoteMode ? "AI \u901f\u8bb0" : "\u589e\u5f3a\u6574\u7406", null,
                    this.disabled ? graphics.J_2.d(4288585374L) : 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, this.disabled ? 131066 : 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
