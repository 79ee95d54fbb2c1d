// Stands in for an androidx.collection holder of shared empty values under its minified name
// (a = the empty int count the files read).
package q;

public final class l_2 {
    public static final int a = 0;

    private l_2() {
    }
}
