// Stand-in for androidx.compose.ui.input.pointer.PointerInputEvent under its minified name: e = the pointers of the event
// (w0.r_2, each its id and whether it is down).
package app.ime.text;

import java.util.ArrayList;

public class l_2 {
    public final ArrayList e;

    public l_2(ArrayList pointers) {
        this.e = pointers;
    }
}
