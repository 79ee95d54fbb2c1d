// Stands in for the runnable androidx.appcompat's CascadingMenuPopup posts when the pointer rests on an item (R8 put it under this Room name): the submenu shown after the item's menu closes.
package R1;

public class t_2 implements Runnable {
    public final Object listener;
    public final l.e_2 next;
    public final l.n_2 item;
    public final l.l_2 menu;

    public t_2(Object listener, l.e_2 next, l.n_2 item, l.l_2 menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
    }
}
