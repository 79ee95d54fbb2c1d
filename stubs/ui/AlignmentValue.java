// Stand-in for androidx.compose.ui.Alignment.Horizontal under the invented name ui.AlignmentValue.
package ui;

public class AlignmentValue extends HorizontalAlignment {
    public AlignmentValue(float bias) {
        super(bias);
    }
}
