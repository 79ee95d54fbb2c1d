// Stand-in for androidx.compose.ui.semantics.SemanticsProperties: the property keys.
package J0;

public final class s_2 {
    /**
     * Only a few keys here; Compose's SemanticsProperties defines many more, such as Text.
     */
    public static final v_2 a = new v_2("ContentDescription");
    public static final v_2 b = new v_2("StateDescription");
    public static final v_2 c = new v_2("Disabled");
    public static final v_2 d = new v_2("Heading");
    public static final v_2 e = new v_2("SelectableGroup");
    public static final v_2 f = new v_2("CollectionItemInfo");
    public static final v_2 g = new v_2("CollectionInfo");
    public static final v_2 h = new v_2("TestTag");
    public static final v_2 i = new v_2("Role");
    public static final v_2 j = new v_2("LiveRegion");
    public static final v_2 k = new v_2("InvisibleToUser");
    public static final v_2 A = new v_2("Selected");

    private s_2() {
    }
}
