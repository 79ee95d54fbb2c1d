// Stands in for an R8 outline holder: Icons getters.
package n4;

public final class l_2 {
    private l_2() {
    }

    public static q0.f_2 F() {
        return icons.MaterialIcons.get("Filled.Clear");
    }
}
