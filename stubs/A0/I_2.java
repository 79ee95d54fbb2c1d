// Stand-in for androidx.compose.ui.layout.MeasureResult under the minified name.
package A0;

public interface I_2 {
}
