/*
 * Calls SymbolPicker.symbolRow again with exactly the arguments captured at construction, so the
 * same row can be drawn with the composer passed in, while the incoming changed argument is never
 * read.
 */
package app.keyboard.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SymbolPickerRecompose2 implements C3.d_2 {
    public final List items;
    public final Function1 onItemClick;
    public final C3.a_2 onDismiss;
    public final float itemSpacing;
    public final String title;
    public final d0.q_2 contentPadding;
    public final String label;
    public final String hint;
    public final String footer;
    public final C3.d_2 parentContent;
    public final int flags;

    public SymbolPickerRecompose2(List items, Function1 onItemClick, C3.a_2 onDismiss, float itemSpacing, String title, d0.q_2 contentPadding, String label, String hint, String footer, C3.d_2 parentContent, int flags) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.itemSpacing = itemSpacing;
        this.title = title;
        this.contentPadding = contentPadding;
        this.label = label;
        this.hint = hint;
        this.footer = footer;
        this.parentContent = parentContent;
        this.flags = flags;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        R.p_2 composer = (R.p_2) composerArg;
        // The stored flags are ORed with 1 before going through R.d_2.e0, so bit 0 is set in that
        // input whatever flags holds; for example, 6 becomes 7.
        int updatedFlags = R.d_2.e0(this.flags | 1);
        SymbolPicker.symbolRow(this.items, this.onItemClick, this.onDismiss, this.itemSpacing, this.title, this.contentPadding, this.label, this.hint, this.footer, this.parentContent, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
