package app.asr.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SelectionTraversal extends Lambda implements Function1 {
    public final int id;
    public final Ref.BooleanRef flag;

    public SelectionTraversal(Ref.BooleanRef booleanRef, int i) {
        super(1);
        this.id = i;
        this.flag = booleanRef;
    }

    public SelectionTraversal(f2.i_2 contentBridge, g0.d_2 traversalNode, Ref.BooleanRef booleanRef) {
        super(1);
        this.id = 1;
        this.flag = booleanRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Any layout with non-empty text clears the flag. Empty layouts leave it as it is.
                if (((LayoutSnapshot) obj).textLayout.a.a.d.length() > 0) {
                    this.flag.element = false;
                }
                return Unit.INSTANCE;
            case 1:
                // Nodes without p skip their whole subtree, and nodes with p continue the
                // traversal.
                if (!((g0.d_2) obj).p) {
                    return C0.u0_2.SkipSubtreeAndContinueTraversal;
                }
                Ref.BooleanRef booleanRef = this.flag;
                booleanRef.element = booleanRef.element;
                return C0.u0_2.ContinueTraversal;
            default:
                // The first node with r clears the flag and cancels the traversal. Other nodes
                // continue.
                if (!((w0.j) obj).r) {
                    return C0.u0_2.ContinueTraversal;
                }
                this.flag.element = false;
                return C0.u0_2.CancelTraversal;
        }
    }
}
