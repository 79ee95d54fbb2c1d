// Stand-in for androidx.compose.ui.Modifier.Companion under the invented name d0.ModifierCompanion: the empty modifier.
package d0;

public final class ModifierCompanion extends n_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;
    public static final ModifierCompanion Default = INSTANCE;

    private ModifierCompanion() {
    }
}
