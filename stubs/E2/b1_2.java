// Stands in for the listener that androidx.core's InputConnectionCompat.createWrapper makes for an edit text
// (AppCompatEditText's onCreateInputConnection), under its minified name: a = the view that receives the
// committed content.
package E2;

public final class b1_2 {
    public final Object a;

    public b1_2(Object a) {
        this.a = a;
    }
}
