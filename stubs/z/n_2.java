// Stand-in for androidx.compose.foundation.layout.Arrangement: the named arrangements and spacedBy.
package z;

public final class n_2 {
    /**
     * Every constant fits both axes; Compose's Start and End are horizontal only, Top and Bottom
     * vertical only.
     */
    public static final k_2 a = new k_2("Start");
    public static final k_2 b = new k_2("End");
    public static final k_2 c = new k_2("Top");
    public static final k_2 d = new k_2("Bottom");
    public static final k_2 e = new k_2("Center");
    public static final k_2 f = new k_2("SpaceBetween");
    public static final k_2 g = new k_2("SpaceEvenly");

    public static final k_2 Start = a;
    public static final k_2 End = b;
    public static final k_2 Top = c;
    public static final k_2 Bottom = d;
    public static final k_2 Center = e;
    public static final k_2 SpaceBetween = f;
    public static final k_2 SpaceEvenly = g;

    private n_2() {
    }

    /** Arrangement.spacedBy(space) */
    public static k_2 h(float space) {
        return new k_2(space, true, null);
    }

    /** Arrangement.spacedBy(space) under its real name */
    public static k_2 spacedBy(float space) {
        return h(space);
    }
}
