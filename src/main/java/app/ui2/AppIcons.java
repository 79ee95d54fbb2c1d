package app.ui2;

/** The quick-note lock rows' icon (Icons.Filled.Lock). */
public abstract class AppIcons {
    public static q0.f_2 lockIcon() {
        return icons.MaterialIcons.get("Filled.Lock");
    }
}
