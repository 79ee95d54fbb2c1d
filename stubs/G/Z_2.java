// Stand-in for androidx.compose.foundation.text.KeyboardOptions under its minified name, through its defaults
// constructor as the activation-code field calls it: autoCorrectEnabled and capitalization given, every other
// option (mask bits 2-6) left at its default. A text field keeps it as a value; no keyboard is shown.
package G;

public final class Z_2 {
    public final Boolean autoCorrectEnabled;
    public final int capitalization;

    public Z_2(Boolean autoCorrectEnabled, int capitalization, int mask) {
        this.autoCorrectEnabled = autoCorrectEnabled;
        this.capitalization = capitalization;
    }
}
