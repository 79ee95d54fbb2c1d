// Stand-in for androidx.compose.ui.text.font.FontFamily (a: Default, the platform's sans-serif).
package Q0;

public class q_2 {
    public static final q_2 a = new q_2("sans-serif");
    public final String b;

    public q_2(String name) {
        this.b = name;
    }

    @Override
    public String toString() {
        return "FontFamily(" + b + ")";
    }
}
