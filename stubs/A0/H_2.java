// Stand-in for androidx.compose.ui.layout.MeasurePolicy: how a layout places its children (here: which kind of layout the node is).
package A0;

public interface H_2 {
}
