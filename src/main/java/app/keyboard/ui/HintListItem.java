/*
 * Emits one item of a lazy candidate list: it reads the item at the given index from the captured
 * list and shows it through NineGridKt.CandidateChip with a click action built from onSelect and
 * that item.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HintListItem extends D3.m_2 implements C3.e_2 {
    public final float $itemHeight;
    public final List $items;
    public final Function1 $onSelect;
    public final String $selected;

    public HintListItem(List list, String str, Function1 function1, float f) {
        super(4);
        this.$items = list;
        this.$selected = str;
        this.$onSelect = function1;
        this.$itemHeight = f;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        A.c_2 itemsScope = (A.c_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        R.p_2 composer = (R.p_2) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int flags;
        // Flags the caller did not supply are derived: 4 or 2 from composer.g on the scope, 32 or
        // 16 from composer.e on the index. With incoming 0 and both false, flags become 2|16 = 18,
        // and 18 & 147 = 18, not 146, so the chip is emitted.
        if ((iIntValue2 & 6) == 0) {
            flags = (composer.g(itemsScope) ? 4 : 2) | iIntValue2;
        } else {
            flags = iIntValue2;
        }
        if ((((iIntValue2 & 48) == 0 ? flags | (composer.e(iIntValue) ? 32 : 16) : flags) & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            CandidateSyllableRailItem candidateItem = (CandidateSyllableRailItem) this.$items.get(iIntValue);
            composer.Y(-1422493428);
            // True for every item whenever any selection is set, whichever item that is; a null
            // selection gives false for all.
            boolean z = this.$selected != null;
            composer.Y(-184429536);
            Function1 onSelect = this.$onSelect;
            boolean zChangedInstance = composer.g(onSelect) | composer.g(candidateItem);
            Object objRememberedValue = composer.O();
            if (zChangedInstance || objRememberedValue == R.l_2.a) {
                objRememberedValue = new DeferredAction4(onSelect, 1, candidateItem);
                composer.i0(objRememberedValue);
            }
            C3.a_2 clickAction = (C3.a_2) objRememberedValue;
            composer.q(false);
            // The index must lie within the list or get throws; the chip height is a quarter of
            // itemHeight, and the last flag is false only for the first item.
            NineGridKt.CandidateChip(candidateItem, z, clickAction, this.$itemHeight / 4.0F, iIntValue > 0, composer, 0);
            composer.q(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
