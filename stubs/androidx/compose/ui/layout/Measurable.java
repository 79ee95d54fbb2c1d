// Stand-in for androidx.compose.ui.layout.Measurable: a child a layout measures into a Placeable.
package androidx.compose.ui.layout;

public interface Measurable {
    A0.S_2 measure(long constraints);
}
