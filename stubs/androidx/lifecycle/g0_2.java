// Stands in for androidx.lifecycle.ViewModelStore under its minified name.
package androidx.lifecycle;

public class g0_2 extends ViewModelStore {
}
