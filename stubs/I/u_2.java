// Stand-in for androidx.compose.runtime.saveable.Saver (SaverKt.Saver(save, restore)): how a remembered value is saved to a bundle-able value and restored.
package I;

public final class u_2 {
    /** save: (SaverScope, value) -> saveable */
    public final kotlin.jvm.functions.Function2 a;
    /** restore: saveable -> value */
    public final kotlin.jvm.functions.Function1 b;

    public u_2(kotlin.jvm.functions.Function2 save, kotlin.jvm.functions.Function1 restore) {
        this.a = save;
        this.b = restore;
    }

    /** Saver(save, restore) as an R8-merged lambda group builds it: kind is the group's index for the restore step. */
    public u_2(kotlin.jvm.functions.Function2 save, int kind, kotlin.jvm.functions.Function1 restore) {
        this(save, restore);
    }
}
