// Stand-in for R8-outlined helpers under an invented name: a vector path started with moveTo, and a number framed by two strings.
package shortcuts;

import vectors.VectorPathBuilder;

public final class Shortcuts {
    private Shortcuts() {
    }

    public static VectorPathBuilder startPath(float x, float y) {
        return new VectorPathBuilder(6).moveTo(x, y);
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
