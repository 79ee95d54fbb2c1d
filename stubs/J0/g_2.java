// Stand-in for androidx.compose.ui.semantics.Role: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList.
package J0;

public class g_2 {
    public static final g_2 Button = new g_2(0);
    public static final g_2 Checkbox = new g_2(1);
    public static final g_2 Switch = new g_2(2);
    public static final g_2 RadioButton = new g_2(3);
    public static final g_2 Tab = new g_2(4);
    /**
     * No DropdownList constant here, unlike Compose's Role, which has one at 6; only toString
     * names it.
     */
    public static final g_2 Image = new g_2(5);
    public final int a;

    public g_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        switch (a) {
            case 0: return "Button";
            case 1: return "Checkbox";
            case 2: return "Switch";
            case 3: return "RadioButton";
            case 4: return "Tab";
            case 5: return "Image";
            case 6: return "DropdownList";
            default: return "Unknown";
        }
    }
}
