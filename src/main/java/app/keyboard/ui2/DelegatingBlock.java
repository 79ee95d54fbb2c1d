/*
 * Holds the arguments of one of two composable calls and replays them from k: kind 0 renders
 * SymbolPicker.symbolChip, kind 1 renders StoreUpdate.ImportPreviewContent. The fields are shared
 * between kinds, so $subject, $detail, $extra and $target hold different types per kind, and k
 * casts them back by kind.
 */
package app.keyboard.ui2;

import app.export.ImportMode;
import app.export.ImportPreview;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public final class DelegatingBlock implements C3.d_2 {
    public final int kind;
    public final Object $subject;
    public final Object $detail;
    public final boolean $flag;
    public final Object $extra;
    public final Object $target;
    public final C3.a_2 $action;
    public final int $changed;

    /**
     * Fixes kind to 1; callback goes to $extra and secondCallback to $target, the order k passes
     * them on.
     */
    public DelegatingBlock(ImportPreview preview, ImportMode mode, boolean flag, Function1 callback,
            Function1 secondCallback, C3.a_2 action, int changed) {
        this.kind = 1;
        this.$subject = preview;
        this.$detail = mode;
        this.$flag = flag;
        this.$extra = callback;
        this.$target = secondCallback;
        this.$action = action;
        this.$changed = changed;
    }

    /**
     * Fixes kind to 0; subtitle is stored in $detail, label in $extra and modifier in $target.
     */
    public DelegatingBlock(String title, boolean flag, String subtitle, String label, C3.a_2 action,
            d0.q_2 modifier, int changed) {
        this.kind = 0;
        this.$subject = title;
        this.$flag = flag;
        this.$detail = subtitle;
        this.$extra = label;
        this.$action = action;
        this.$target = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    R.p_2 composer = (R.p_2) obj;
                    ((Integer) obj2).getClass();
                    // obj2 is only type-checked, failing on a null or non-Integer value; the saved
                    // $changed gets its low bit set before R.d_2.e0 turns it into the mask passed
                    // on.
                    int changed = R.d_2.e0(this.$changed | 1);
                    C3.a_2 action = this.$action;
                    d0.q_2 modifier = (d0.q_2) this.$target;
                    SymbolPicker.symbolChip((String) this.$subject, this.$flag, (String) this.$detail,
                            (String) this.$extra, action, modifier, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    R.p_2 composer = (R.p_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = R.d_2.e0(this.$changed | 1);
                    // Same mask step as kind 0; the casts hold only for an object built by the
                    // kind 1 constructor.
                    app.ui2.StoreUpdate.ImportPreviewContent((ImportPreview) this.$subject, (ImportMode) this.$detail, this.$flag,
                            (Function1) this.$extra, (Function1) this.$target, this.$action, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
