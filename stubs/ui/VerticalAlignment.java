// Stand-in for androidx.compose.ui.Alignment.Vertical under the invented name ui.VerticalAlignment (a d0.h_2).
package ui;

public class VerticalAlignment extends d0.h_2 {
    public VerticalAlignment(float bias) {
        super(bias);
    }
}
