/*
 * Measures its child under constraints passed through D0_2.N with twice the horizontal and
 * vertical extents, reports a size smaller by those amounts, forwards pointer events to an inner
 * pointer-input node and records focus in t0. The constructor builds that node around an Action
 * bound to this layout and registers it through I0, and G and W only delegate to it.
 */
package layout;

import A0.G_2;
import A0.I_2;
import A0.J_2;
import A0.S_2;

import C0.n_2;
import C0.q0_2;
import C0.y_2;

import W2.D0_2;

import i0.q_2;

import p3.w_2;

import w0.A_2;
import w0.g_2;
import w0.h_2;
import w0.u_2;

public final class HandwritingLayout extends n_2 implements y_2, q0_2, i0.c_2 {
    public boolean focused;
    public C3.a_2 state;
    public final A_2 node;

    public HandwritingLayout(C3.a_2 actionCallback) {
        this.state = actionCallback;
        Action action = new Action(this, null);
        g_2 emptyEvent = u_2.a;
        A_2 pointerInputNode = new A_2(null, null, null, action);
        I0(pointerInputNode);
        this.node = pointerInputNode;
    }

    @Override
    public final void G(g_2 event, h_2 pass, long j) {
        this.node.G(event, pass, j);
    }

    @Override
    public final void W() {
        this.node.W();
    }

    @Override
    public final I_2 b(J_2 measureScope, G_2 measurable, long j) {
        int vertical = measureScope.n(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontal = measureScope.n(androidx.compose.foundation.text.handwriting.a_2.b);
        int u9 = 2 * horizontal;
        int u8 = 2 * vertical;
        S_2 placeable = measurable.a(D0_2.N(u9, u8, j));
        // A 200 by 100 child with horizontal 10 and vertical 5 reports 180 by 90.
        return measureScope.y(placeable.d - u9, placeable.e - u8, w_2.d, new PlacementBlock(placeable, horizontal, vertical, 0));
    }

    @Override
    public final void t0(q_2 focusState) {
        this.focused = focusState.a();
    }
}
