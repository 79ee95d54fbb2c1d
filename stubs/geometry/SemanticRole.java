// Stand-in for androidx.compose.ui.semantics.Role under an invented name.
package geometry;

public final class SemanticRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }
}
