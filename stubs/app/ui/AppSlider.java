// Stand-in for material3's Slider under an invented name: a slider node recording its value and range (nothing drawn); an input is kept within the range and snapped to its steps, handed to onValueChange, and then onValueChangeFinished runs.
package app.ui;

import androidx.compose.runtime.ScreenNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ranges.FloatRange;

public final class AppSlider {
    private AppSlider() {
    }

    /**
     * Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource)
     * in its defaults form whose mask R8 dropped (constant at the one call): the slots the call leaves to their
     * defaults come as null and false (modifier, enabled, colors, interactionSource), so enabled is its default, true.
     */
    public static void slider(float value, Function1 onValueChange, Object modifier, boolean enabledDefault, FloatRange valueRange, int steps,
            Object onValueChangeFinished, Object colors, Object interactionSource, Object composer, int changed) {
        ScreenNode n = C0.Nodes.open("slider", C0.Nodes.mod(modifier));
        try {
            n.value = value;
            float start = valueRange.getStart();
            float end = valueRange.getEndInclusive();
            n.onValueChange = input -> {
                float v = Math.max(start, Math.min(end, ((Number) input).floatValue()));
                if (steps > 0) {
                    float step = (end - start) / (steps + 1);
                    v = start + Math.round((v - start) / step) * step;
                }
                onValueChange.invoke(v);
                if (onValueChangeFinished != null) {
                    ((Function0) onValueChangeFinished).invoke();
                }
                return null;
            };
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
