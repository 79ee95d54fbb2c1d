// Stand-in for androidx.compose.foundation.gestures.snapping.SnapPosition: where a snapped item rests (a: SnapPosition.Start).
package x;

public final class m_2 {
    /** SnapPosition.Start */
    public static final m_2 a = new m_2("Start");

    public final String name;

    private m_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
