// Stands in for the Icons.Filled.ContentCopy getter (material-icons) under the invented name app.ui2.IconSet.
package app.ui2;

public final class IconSet {
    private IconSet() {
    }

    /** Icons.Filled.ContentCopy */
    public static q0.f_2 copyIcon() {
        return icons.MaterialIcons.get("Filled.ContentCopy");
    }
}
