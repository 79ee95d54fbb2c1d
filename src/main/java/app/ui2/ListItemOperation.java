/*
 * Implements C3.a_2 as one of two zero-argument actions chosen by the constructor. Mode 0 removes
 * the row at index from a list and hands the result to a Function1. Mode 1 builds index serial
 * descriptors named after entries of a b4.t_2.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemOperation implements C3.a_2 {
    public final int mode;
    public final int index;
    public final Object name;
    public final Object entry;

    public ListItemOperation(Function1 function1, List list, int i) {
        this.mode = 0;
        this.name = function1;
        this.entry = list;
        this.index = i;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                List list = (List) this.entry;
                ArrayList listMutableList = p3.n_2.k1(list);
                // remove(int) removes by position, not by value, and throws
                // IndexOutOfBoundsException when index is outside the list.
                listMutableList.remove(this.index);
                ((Function1) this.name).invoke(listMutableList);
                return kotlin.Unit.INSTANCE;
            default:
                int i = this.index;
                Z3.f_2[] f_2VarArr = new Z3.f_2[i];
                for (int i2 = 0; i2 < i; i2++) {
                    StringBuilder sb = new StringBuilder();
                    // Each name is the stored name, a dot, then e[i2]; name "Mode" with e[0] "A"
                    // gives "Mode.A". An index above e's length throws
                    // ArrayIndexOutOfBoundsException, and index 0 returns an empty array.
                    sb.append((String) this.name);
                    sb.append('.');
                    sb.append(((b4.t_2) this.entry).e[i2]);
                    f_2VarArr[i2] = AppHelpersKt.buildSerialDescriptor(sb.toString(), Z3.i_2.h, new Z3.f_2[0], new BuilderLambda(8));
                }
                return f_2VarArr;
        }
    }

    public ListItemOperation(int i, String str, b4.t_2 t_2Var) {
        this.mode = 1;
        this.index = i;
        this.name = str;
        this.entry = t_2Var;
    }
}
