/*
 * Function that reads the element of items at the Integer it receives and always returns null,
 * throwing away the element.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessor extends D3.m_2 implements Function1 {

    public final int index;
    public final List items;

    public ListIndexAccessor(int index, List list) {
        super(1);
        this.index = index;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch, including default, does the same get and returns null, so index does not
        // change the behaviour. An argument that is out of range for the list throws, and one that
        // is not a Number fails the cast.
        switch (index) {
            case 0:
                items.get(((Number) obj).intValue());
                return null;
            case 1:
                items.get(((Number) obj).intValue());
                return null;
            case 2:
                items.get(((Number) obj).intValue());
                return null;
            case 3:
                items.get(((Number) obj).intValue());
                return null;
            case 4:
                items.get(((Number) obj).intValue());
                return null;
            case 5:
                items.get(((Number) obj).intValue());
                return null;
            case 6:
                items.get(((Number) obj).intValue());
                return null;
            case 7:
                items.get(((Number) obj).intValue());
                return null;
            default:
                items.get(((Number) obj).intValue());
                return null;
        }
    }
}
