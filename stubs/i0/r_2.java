// Stand-in for androidx.compose.ui.focus.FocusTargetNode under its minified name: s = its committed focus state; owner =
// the focus owner whose transaction holds its pending state.
package i0;

public class r_2 {
    public q_2 s;
    public d_2 owner;
}
