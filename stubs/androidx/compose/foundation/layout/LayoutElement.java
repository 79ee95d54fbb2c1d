// Stand-in for the foundation layout modifier elements (PaddingElement, SizeElement, OffsetElement, WrapContentElement …): each records its name and values; nothing is measured.
package androidx.compose.foundation.layout;

import java.util.Arrays;

public class LayoutElement implements d0.q_2 {
    public final String name;
    public final Object[] values;

    public LayoutElement(String name, Object... values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(values);
    }
}
