// Stand-in for ComposeUiNode.Companion's members: the node constructor and the setters the inlined layouts hand to Updater.set.
package C0;

public final class j {
    public static final i_2 b = new i_2();
    /** SetModifier */
    public static final h_2 d = new h_2(1);
    /** SetResolvedCompositionLocals */
    public static final h_2 e = new h_2(0);
    /** SetMeasurePolicy */
    public static final h_2 f = new h_2(2);
    /** SetCompositeKeyHash */
    public static final h_2 g = new h_2(3);

    private j() {
    }
}
