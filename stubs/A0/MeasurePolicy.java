// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the invented name A0.MeasurePolicy (the layouts' policies are ones).
package A0;

public interface MeasurePolicy extends H_2 {
}
