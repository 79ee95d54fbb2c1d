// Stands in for a page-change listener of androidx.appcompat.widget under its minified name
// (j = scroll state changed, l = page selected, p = page scrolled).
package m;

public interface F0_2 {
    void j(int state);

    void l(int position);

    void p(int position, float offset);
}
