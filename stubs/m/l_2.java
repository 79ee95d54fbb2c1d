// Stands in for androidx.appcompat.widget.ActionMenuPresenter under its minified name (f = its menu,
// h = its callback).
package m;

public class l_2 {
    public l.l_2 f;
    public l.w_2 h;
}
