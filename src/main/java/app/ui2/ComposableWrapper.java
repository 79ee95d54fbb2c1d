/*
 * Re-invokes one of three composable helpers with the values captured at construction, choosing
 * the helper by variant; k ignores its own changed argument and always returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui2;

import app.keyboard.ui.NineGridKt;
import kotlin.jvm.functions.Function1;

public final class ComposableWrapper implements C3.d_2 {
    public final int variant;
    public final int $changed;
    public final boolean $onToggle;
    public final kotlin.Function $title;

    public ComposableWrapper(boolean onToggle, kotlin.Function title, int changed, int variant) {
        this.variant = variant;
        this.$onToggle = onToggle;
        this.$title = title;
        this.$changed = changed;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        int variant = this.variant;
        R.p_2 composer = (R.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                SharedHelpersKt.ProperNounsToggle(R.d_2.e0(this.$changed | 1), composer, (Function1) this.$title, this.$onToggle);
                return kotlin.Unit.INSTANCE;
            case 1:
                SharedHelpersKt.DictEnableToggle(R.d_2.e0(this.$changed | 1), composer, (Function1) this.$title, this.$onToggle);
                return kotlin.Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 lands here, and $title is cast to Z.a_2 rather
                // than Function1, so the creator must pass the function type that matches the
                // variant.
                NineGridKt.ContentBox(R.d_2.e0(this.$changed | 1), composer, (Z.a_2) this.$title, this.$onToggle);
                return kotlin.Unit.INSTANCE;
        }
    }
}
