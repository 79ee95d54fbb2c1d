/*
 * Renders one syllable-rail item as a lazy-list item lambda. Given the item scope, index, composer
 * and change bits, it reads the matching CandidateSyllableRailItem and draws it through
 * ComposeUtils.railCell. From the item kind and the shared KeyboardUiState it works out whether
 * the item is selected and whether a query is pending for it. Those flags then disable clicks and
 * feed the item's semantics. The interaction source, the click action and the semantics lambda are
 * each cached in the composer and rebuilt only when their inputs change.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import app.ui2.ComposeUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyllableRailItemRenderer extends Lambda implements Function4 {
    /**
     * Indexed by the index argument of invoke; an index past the end throws from List.get.
     */
    public final List syllables;
    public final KeyboardUiState state;
    public final float railWidth;
    public final float itemSpacing;
    public final Function1 onSelect;
    public final Function1 onLongPress;

    public SyllableRailItemRenderer(List list, KeyboardUiState keyboardUiState, float f, float f2, Function1 function1, Function1 function12) {
        super(4);
        this.syllables = list;
        this.state = keyboardUiState;
        this.railWidth = f;
        this.itemSpacing = f2;
        this.onSelect = function1;
        this.onLongPress = function12;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        A.c_2 LazyItemScope;
        int i;
        R.p_2 Composer;
        int i2;

        LazyItemScope = (A.c_2) p0;
        i = ((Number) p1).intValue();
        Composer = (R.p_2) p2;
        i2 = ((Number) p3).intValue();
        // Fills in the caller's change bits for the scope and the index when they are unset. For
        // example, bits of 128 with Composer.g and Composer.e both false become 128 | 2 | 16 =
        // 146, which takes the skip branch when Composer.E() is true.
        if ((i2 & 6) == 0) {
            i2 |= (Composer.g(LazyItemScope) ? 4 : 2) | i2;
        }
        if ((i2 & 48) == 0) {
            i2 |= (Composer.e(i) ? 32 : 16) | i2;
        }
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((i2 & 147) != 146 || !Composer.E()) {
        } else {
            Composer.S();
            return Unit.INSTANCE;
        }
        final CandidateSyllableRailItem candidateSyllableRailItem = (CandidateSyllableRailItem) this.syllables.get(i);
        Composer.Y(-911756644);

        final boolean isSelected;
        boolean isBusy;
        // A SyllableHint item carries its own selected flag. Any other kind counts as selected
        // when its query equals the state's current query.
        switch (candidateSyllableRailItem.kind) {
            case SyllableHint:
                isSelected = candidateSyllableRailItem.selected;
                break;
            default:
                isSelected = Intrinsics.areEqual(candidateSyllableRailItem.queryInput, this.state.queryInput);
                break;
        }
        RailKind candidateKind = candidateSyllableRailItem.kind;
        String pendingSyllableQuery = this.state.pendingSyllableQuery;
        // A SyllableHint item is busy while any syllable query is pending. Another kind is busy
        // only while the pending query is its own: with ab pending, only the item whose query is
        // ab is marked.
        switch (candidateKind) {
            case SyllableHint:
                isBusy = pendingSyllableQuery != null;
                break;
            default:
                isBusy = Intrinsics.areEqual(candidateSyllableRailItem.queryInput, pendingSyllableQuery);
                break;
        }
        Composer.Y(-306488363);
        boolean changed1 = Composer.g(candidateSyllableRailItem.queryInput);
        Object Composer$Empty = Composer.O();

        // A new interaction source is made when the item's query has changed or the cached slot
        // equals R.l_2.a.
        if (changed1 || Composer$Empty == R.l_2.a) {
            Composer$Empty = HashHelper.newEventChannel(Composer);
        }
        Composer.q(false);
        float f = this.railWidth;
        float f2 = this.itemSpacing;
        float f3 = f2 * 2;
        // Cell width is the rail width less two spacings, split five ways: a width of 110 with
        // spacing 5 gives (110 - 10) / 5 = 20.
        float f4 = (f - f3) / 5;
        // True for every item after the first; passed to railCell.
        final boolean z2 = i > 0;
        final y.k_2 MutableInteractionSource = (y.k_2) Composer$Empty;
        d0.n_2 companion = d0.n_2.a;
        // Clicks are enabled only while the item is not busy.
        final boolean z3 = !isBusy;
        final KeyboardUiState keyboardUiState = this.state;
        Composer.Y(-306468511);
        // The click action is rebuilt whenever the item, either callback, the selection or the
        // state object changes, so it acts on current values.
        boolean changed2 = Composer.g(candidateSyllableRailItem) | Composer.g(this.onSelect) | Composer.g(this.onLongPress) | Composer.h(isSelected);
        boolean z = changed2 | Composer.i(keyboardUiState);
        Object Composer$Cache = Composer.O();

        if (z || Composer$Cache == R.l_2.a) {
            Composer$Cache = new StateDispatchAction(candidateSyllableRailItem, this.onSelect, this.onLongPress, isSelected, this.state);
            Composer.i0(Composer$Cache);
        }
        Function0 actionCallback = (Function0) Composer$Cache;
        Composer.q(false);

        d0.q_2 c = androidx.compose.foundation.a_2.c(companion, MutableInteractionSource, null, z3, null, null, actionCallback, 24);
        Composer.Y(-306454421);
        // The semantics lambda depends on the item and both derived flags, so it is rebuilt when
        // busy or selected flips.
        boolean changed3 = Composer.g(candidateSyllableRailItem) | Composer.h(isSelected) | Composer.h(isBusy);
        Object Composer4 = Composer.O();
        if (changed3 || Composer4 == R.l_2.a) {
            Composer4 = new CandidateSemanticsLambda(candidateSyllableRailItem, isSelected, isBusy);
            Composer.i0(Composer4);
        }
        Function1 function1 = (Function1) Composer4;
        Composer.q(false);
        // The test tag appends the index, so index 3 gives candidateSyllableRailItem3.
        ComposeUtils.railCell(MutableInteractionSource, f4, z2, isSelected, androidx.compose.ui.platform.a_2.a(J0.l_2.a(c, function1), "candidateSyllableRailItem" + i), Z.f_2.b(-294303646, new SettingsContent(candidateSyllableRailItem, isSelected), Composer), Composer, 196608);
        // Each Composer.Y call in this method is matched by one Composer.q(false), and this last
        // one pairs with the first Y. Keep them paired when adding or removing steps.
        Composer.q(false);
        return Unit.INSTANCE;
    }
}
