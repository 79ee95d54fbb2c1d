// Stand-in for androidx.compose.ui.text.font.FontSynthesis: 0 None, 1 All, 2 Weight, 3 Style.
package Q0;

public final class j {
    public final int a;

    public j(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j && ((j) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
