package I2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.keyboard.ui2.AccentColors;
import app.settings.ThemeColor;

/**
 * One choice of the keyboard colour setting (StoreUpdate.KeyboardColorSetting): the theme colour
 * it selects (a) and the swatch it shows (d, that accent's light-theme colour, AccentColors in the
 * same order). p holds one choice per ThemeColor, in its order.
 */
public final class E_2 {
    public static final List<E_2> p;

    public final ThemeColor a;
    public final long d;

    private E_2(ThemeColor color, long swatch) {
        this.a = color;
        this.d = swatch;
    }

    static {
        ArrayList<E_2> options = new ArrayList<>();
        AccentColors[] accents = AccentColors.values();
        for (ThemeColor color : ThemeColor.values()) {
            options.add(new E_2(color, accents[color.ordinal()].lightAccent));
        }
        p = Collections.unmodifiableList(options);
    }
}
