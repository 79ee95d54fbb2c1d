/*
 * Builds, once when the class loads, a table sized to UiAction's constant count in which index 15
 * holds 1, index 16 holds 2 and every other entry is 0.
 */
package app.quicknote2;

public abstract class CatalogFetcher {
    public static final int[] $SwitchMap$app$quicknote2$UiAction;

    static {
        // Maps UiAction ordinals to switch branches.
        int[] mapping = new int[UiAction.values().length];
        try {
            mapping[15] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[16] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quicknote2$UiAction = mapping;
    }
}
