/*
 * Composable lambda that forwards the captured list, title, style, offsets, scale and click
 * handler to NineGridKt.HintRail with the given Composer.
 */
package app.keyboard.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {

    public final List itemList;
    public final String title;
    public final A.E_2 style;
    public final float offsetX;
    public final float offsetY;
    public final float scale;
    public final Function1 onClick;
    public final int flags;

    public ContentRenderer(List itemList, String title, A.E_2 style, float offsetX, float offsetY, float scale, Function1 onClick, int i) {
        this.itemList = itemList;
        this.title = title;
        this.style = style;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags are OR-ed with 1 and passed through R.d_2.e0 before becoming
        // HintRail's last argument; the Integer argument is only unboxed.
        int e02 = R.d_2.e0(this.flags | 1);
        NineGridKt.HintRail(this.itemList, title, style, offsetX, offsetY, scale, this.onClick, (R.p_2) composer, e02);
        return Unit.INSTANCE;
    }
}
