// Stand-in for kotlin.text string templates (R8-outlined concatenation), under the name the app files use.
package textutil;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
}
