// Stand-in for androidx.compose.ui.text.style.LineBreak: packed strategy, strictness and word break; b is LineBreak.Simple.
package W0;

public final class e_2 {
    public static final int b = 0x010101;

    private e_2() {
    }
}
