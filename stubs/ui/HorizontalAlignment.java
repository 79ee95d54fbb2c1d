// Stand-in for androidx.compose.ui.Alignment.Horizontal under the invented name ui.HorizontalAlignment (a d0.g_2).
package ui;

public class HorizontalAlignment extends d0.g_2 {
    public HorizontalAlignment(float bias) {
        super(bias);
    }
}
