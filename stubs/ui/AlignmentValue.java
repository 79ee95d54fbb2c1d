// Stand-in for androidx.compose.ui.Alignment.Horizontal under the invented name ui.AlignmentValue.
package ui;

public class AlignmentValue extends HorizontalAlignment implements AlignmentSpec {
    public AlignmentValue(float bias) {
        super(bias);
    }
}
