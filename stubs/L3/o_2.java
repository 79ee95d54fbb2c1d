// Stands in for kotlin.text.RegexOption: its constants are the real enum's.
package L3;

public final class o_2 {
    private o_2() {}

    public static final kotlin.text.RegexOption IGNORE_CASE = kotlin.text.RegexOption.IGNORE_CASE;
}
