/*
 * Captures every argument of SymbolPicker.showSymbolPicker and replays the call from k with the
 * composer it receives. Both kind values lead to the same call with the same arguments; kind only
 * selects the branch.
 */
package app.keyboard.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ToolbarContentBlock implements C3.d_2 {
    public final int kind;
    public final List $items;
    public final Function1 $onSelect;
    public final C3.a_2 $onDismiss;
    public final float $size;
    public final String $title;
    public final d0.q_2 $modifier;
    public final String $subtitle;
    public final String $label;
    public final String $hint;
    public final C3.d_2 $content;
    public final int $changed;
    public final int $defaults;

    /**
     * $changed and $defaults are kept as the caller's masks and are not recomputed here.
     */
    public ToolbarContentBlock(List items, Function1 onSelect, C3.a_2 onDismiss, float size, String title,
            d0.q_2 modifier, String subtitle, String label, String hint, C3.d_2 content, int changed, int defaults,
            int kind) {
        this.kind = kind;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$size = size;
        this.$title = title;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$hint = hint;
        this.$content = content;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int kind = this.kind;
        R.p_2 composer = (R.p_2) obj;
        switch (kind) {
            case 0:
                {
                    ((Integer) obj2).getClass();
                    // obj2 must be a non-null Integer or the call fails; the stored $changed gets
                    // its low bit forced on before R.d_2.e0, while $defaults is passed through
                    // unchanged.
                    int changed = R.d_2.e0(this.$changed | 1);
                    SymbolPicker.showSymbolPicker($items, $onSelect, $onDismiss, $size, $title, $modifier, $subtitle,
                            $label, $hint, $content, composer, changed, $defaults);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) obj2).getClass();
                    // Mirrors kind 0 exactly.
                    int changed = R.d_2.e0(this.$changed | 1);
                    SymbolPicker.showSymbolPicker($items, $onSelect, $onDismiss, $size, $title, $modifier, $subtitle,
                            $label, $hint, $content, composer, changed, $defaults);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
