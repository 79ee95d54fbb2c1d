// Stand-in for androidx.compose.ui.text.input.PasswordVisualTransformation: shows every character as the mask character (a bullet by default).
package R0;

public final class u_2 {
    public final char a;

    public u_2(char mask) {
        this.a = mask;
    }

    public u_2() {
        this('\u2022');
    }

    /** filter: the text as shown */
    public String b(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            sb.append(a);
        }
        return sb.toString();
    }
}
