// Stand-in for androidx.compose.ui.layout.Measurable under the minified name: measure (a) gives the Placeable.
package A0;

public interface G_2 {
    S_2 a(long constraints);
}
