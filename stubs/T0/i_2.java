// Stand-in for androidx.compose.ui.text.platform.ImmutableBool (minified): a State that always holds one boolean.
package T0;

public final class i_2 implements R.Q0_2<Boolean> {
    private final boolean value;

    public i_2(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
