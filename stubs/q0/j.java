// Stand-in for androidx.compose.ui.graphics.vector.PathNode: a step of a vector path; c is PathNode.Close.
package q0;

public abstract class j {
    /** PathNode.Close */
    public static final j c = new j() {
        @Override
        public String toString() {
            return "Close";
        }
    };
}
