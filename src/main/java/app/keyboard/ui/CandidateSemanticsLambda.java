/*
 * Builds the semantics text for one syllable rail item from its kind, its label and two flags, and
 * passes each piece to the scope object that invoke receives. invoke picks a description from the
 * item's kind ordinal and then a state text in which applying outranks selected. It passes the
 * description, the selected flag, the state text and the constant 4 to helper calls on that scope,
 * with one extra call made only while applying.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

import hashing.HashHelper;

public final class CandidateSemanticsLambda implements Function1 {

    public final CandidateSyllableRailItem state;
    public final boolean selected;
    public final boolean applying;

    /**
     * The item and both flags are fixed here, so each invoke works from the values captured when
     * this object was built.
     */
    public CandidateSemanticsLambda(CandidateSyllableRailItem CandidateSyllableRailItem, boolean z, boolean z2) {
        this.state = CandidateSyllableRailItem;
        this.selected = z;
        this.applying = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        J0.j SemanticsScope = (J0.j) obj;
        D3.l_2.f(SemanticsScope, "$this$clearAndSetSemantics");

        CandidateSyllableRailItem CandidateSyllableRailItem = this.state;
        // Ordinals 0 to 3 each get a fixed description, and any higher ordinal throws. A new
        // RailKind constant therefore needs a branch here.
        int ordinal = CandidateSyllableRailItem.kind.ordinal();

        String description;

        if (ordinal == 0) {
            description = "取消筛选";
        } else {
            // The label is read only for the non-zero ordinals, because ordinal 0 uses a fixed
            // text that does not include it.
            String label = CandidateSyllableRailItem.label;

            if (ordinal == 1) {
                description = HashHelper.prefixed("拼写 ", label);
            } else if (ordinal == 2) {
                description = HashHelper.prefixed("纠错拼写 ", label);
            } else if (ordinal == 3) {
                description = HashHelper.prefixed("音节提示 ", label);
            } else {
                throw new F1.v_2(0);
            }
        }

        J0.u_2.f(SemanticsScope, description);
        boolean z = this.selected;
        J0.u_2.i(SemanticsScope, z);
        boolean z2 = this.applying;

        // Applying takes precedence over selected. For example, selected true and applying true
        // gives "正在应用", selected true and applying false gives "已选，点击取消筛选", and both false gives
        // "未选".
        String stateDescription;
        if (z2) {
            stateDescription = "正在应用";
        } else {
            stateDescription = z ? "已选，点击取消筛选" : "未选";
        }

        J0.u_2.j(SemanticsScope, stateDescription);

        // This extra scope call happens only while applying, so a selected item that is not
        // applying never gets it.
        if (z2) {
            J0.u_2.c(SemanticsScope);
        }

        // The constant 4 is passed on every invoke, whatever the kind or flags.
        J0.u_2.h(SemanticsScope, 4);
        return kotlin.Unit.INSTANCE;
    }
}
