// Stands in for androidx.core.internal.view.SupportMenuItem under its minified name: a framework MenuItem.
package l1;

public interface a_2 extends android.view.MenuItem {
}
