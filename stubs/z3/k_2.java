// Stands in for kotlin.io.FileWalkDirection (its constants hand on to the real enum's).
package z3;

public enum k_2 {
    TOP_DOWN(kotlin.io.FileWalkDirection.TOP_DOWN),
    BOTTOM_UP(kotlin.io.FileWalkDirection.BOTTOM_UP);

    public final kotlin.io.FileWalkDirection direction;

    k_2(kotlin.io.FileWalkDirection direction) {
        this.direction = direction;
    }
}
