/*
 * Fills the body of an expandable settings row with one selectable item per choice, reading the
 * current value from AppSettings and wiring each item's click to a task that receives the
 * LanveVelSetupViewModel, the choice and the collapse callback. Both branches fill in the change
 * bits for collapse, build one layout node by hand through the composer, emit the items inside it
 * and then close the node. The timeout branch lays out HighlightChip items spaced by 8 and ends
 * with a subtitle line. The other branch stacks labeledCheckbox rows, each with a description
 * chosen by the mode's ordinal. Click callbacks are cached in the composer and rebuilt when the
 * invalid check or the R.l_2.a comparison calls for it.
 */
package app.ui2;

import app.asr.ActionTask;
import app.keyboard.ui.DeferredAction;
import app.navigation.NoteUiUtils;
import app.rewrite.OutputMode;
import app.rewrite.OutputModeLabels;
import app.settings.AppSettings;

import java.util.Iterator;

/**
 * Expandable settings row content: kind 0 lists the silence timeout choices,
 * any other kind lists the output modes.
 */
public final class ExpandableRowContent2 implements C3.e_2 {
    public final int kind;
    public final AppSettings settings;
    public final LanveVelSetupViewModel callback;

    public ExpandableRowContent2(AppSettings settings, LanveVelSetupViewModel callback, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final Object h(Object p0, Object p1, Object p2, Object changedArg) {
        switch(this.kind) {
            case 0: {
                z.y_2 scope = (z.y_2)p0;
                C3.a_2 collapse = (C3.a_2)p1;
                R.p_2 composer = (R.p_2)p2;
                int $changed = ((Number)changedArg).intValue();
                D3.l_2.f(scope, "$this$SettingsExpandableRow");
                D3.l_2.f(collapse, "collapse");
                // When the caller left the collapse bits (16 and 32) unset, they are filled here:
                // 32 if composer.i(collapse) is true, else 16; bits the caller supplied are kept.
                if (($changed & 48) == 0) {
                    $changed |= composer.i(collapse) ? 32 : 16;
                }

                // Tests bits 128 and 16 with bit 1 clear: for $changed of 144 with composer.E()
                // true, nothing is built and S() is called, while 145 or 160 go on to build.
                if (($changed & 145) == 144 && composer.E()) {
                    composer.S();
                } else {
                    // Silence timeout choices in milliseconds with their labels
                    Iterable timeoutOptions = p3.o_2.j0(new o3.i_2[]{new o3.i_2(0L, "关闭"), new o3.i_2(5000L, "5秒"), new o3.i_2(10000L, "10秒"), new o3.i_2(30000L, "30秒"), new o3.i_2(60000L, "1分钟"), new o3.i_2(120000L, "2分钟"), new o3.i_2(300000L, "5分钟")});
                    d0.q_2 modifier = androidx.compose.foundation.layout.a_2.k(NoteUiUtils.wrapModifier(ComposeUtils.applyScrollable(androidx.compose.foundation.layout.c_2.a, ComposeUtils.rememberPreferenceState(composer))), 0.0F, 10, 1);
                    z.j0_2 measurePolicy = z.i0_2.b(z.n_2.h(8), d0.b_2.m, composer, 6);
                    // The composite key hash is read before the node starts, because it is
                    // compared and written after the node's other setters.
                    int compositeKeyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materializedModifier = d0.a_2.d(composer, modifier);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    composer.c0();
                    // composer.O chooses between creating the node through nodeFactory and calling
                    // l0(); both paths are followed by the same setter updates.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }

                    R.d_2.a0(C0.j.f, composer, measurePolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    // The hash setter runs when composer.O is true or the value from composer.O()
                    // differs from the hash; otherwise it is left unchanged.
                    if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                        c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }

                    R.d_2.a0(C0.j.d, composer, materializedModifier);
                    // Opens a group around the loop; the q(false) after the loop closes it, and
                    // the q(true) that follows closes the node opened by c0.
                    composer.Y(118896943);
                    Iterator iterator = timeoutOptions.iterator();

                    while(iterator.hasNext()) {
                        o3.i_2 option = (o3.i_2)iterator.next();
                        long longValue = ((Number)option.d).longValue();
                        String label = (String)option.e;
                        // Exact match on milliseconds: with tapSilenceTimeoutMs of 10000 only the
                        // 10000 option is selected, and a stored value outside the seven options
                        // selects none.
                        boolean selected = this.settings.tapSilenceTimeoutMs == longValue;
                        composer.Y(-2051383758);
                        LanveVelSetupViewModel callback = this.callback;
                        // The non-short-circuit | runs all three checks on every pass; ($changed &
                        // 112) == 32 holds when the collapse bits read 32, as set above when
                        // composer.i(collapse) was true.
                        boolean invalid = composer.i(callback) | composer.f(longValue) | ($changed & 112) == 32;
                        Object remembered = composer.O();
                        // Each option gets its own cached ActionTask, built with 3 and the
                        // option's millisecond value, so a click carries that value together with
                        // the view model and collapse.
                        if (invalid || remembered == R.l_2.a) {
                            ActionTask task = new ActionTask(3, longValue, callback, collapse);
                            composer.i0(task);
                            remembered = task;
                        }

                        C3.a_2 onClick = (C3.a_2)remembered;
                        composer.q(false);
                        ComposeUtils.HighlightChip(label, selected, onClick, composer, 0);
                    }

                    composer.q(false);
                    composer.q(true);
                    // Shown once after all the chips, outside the node that q(true) has just
                    // closed.
                    ComposeUtils.SubtitleText("点击模式下无声超时自动结束；按住模式不受影响", composer, 6);
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                z.y_2 scope = (z.y_2)p0;
                C3.a_2 collapse = (C3.a_2)p1;
                R.p_2 composer = (R.p_2)p2;
                int $changed = ((Number)changedArg).intValue();
                D3.l_2.f(scope, "$this$SettingsExpandableRow");
                D3.l_2.f(collapse, "collapse");
                if (($changed & 48) == 0) {
                    $changed |= composer.i(collapse) ? 32 : 16;
                }

                // Uses the same test as the timeout branch, written inverted: the list is built
                // unless the bits read 144 and composer.E() is true.
                if (($changed & 145) != 144 || !composer.E()) {
                    d0.q_2 modifier = NoteUiUtils.wrapModifier(d0.n_2.a);
                    // Lays out the items through z.v_2.a, which IconTitleBlock also uses for its
                    // column, instead of the z.i0_2.b row used by the timeout branch.
                    z.x_2 measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
                    int compositeKeyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materializedModifier = d0.a_2.d(composer, modifier);
                    C0.k_2.a.getClass();
                    C0.i_2 nodeFactory = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }

                    R.d_2.a0(C0.j.f, composer, measurePolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                        c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }

                    R.d_2.a0(C0.j.d, composer, materializedModifier);
                    composer.Y(-1598258863);
                    // Rows follow the order of OutputModeLabels.preferredModes; titles come from
                    // labelOf and descriptions from the ordinal switch below.
                    Iterator iterator = OutputModeLabels.preferredModes.iterator();

                    while(iterator.hasNext()) {
                        OutputMode mode = (OutputMode)iterator.next();
                        String title = OutputModeLabels.labelOf(mode);
                        String description;
                        // Only ordinals 0, 1 and 2 have descriptions; any other ordinal in
                        // preferredModes throws F1.v_2 out of h partway through the list.
                        switch(mode.ordinal()) {
                            case 0:
                                description = "不调用 AI，原始转写直出，适合做后编辑";
                                break;
                            case 1:
                                description = "只修字句和标点，保留你本来的说法";
                                break;
                            case 2:
                                description = "提炼逻辑、重组表达，保留关键细节";
                                break;
                            default:
                                throw new F1.v_2(0);
                        }

                        // Compares enum constants by reference, so a checkbox is selected for each
                        // entry equal to enhancementMode and for none when that mode is absent
                        // from preferredModes.
                        boolean selected = mode == this.settings.enhancementMode;
                        composer.Y(511457738);
                        LanveVelSetupViewModel callback = this.callback;
                        // composer.g(mode) takes the place of the f(long) check in the timeout
                        // branch; otherwise the cache test is the same.
                        boolean invalid = composer.i(callback) | composer.g(mode) | ($changed & 112) == 32;
                        Object remembered = composer.O();
                        if (invalid || remembered == R.l_2.a) {
                            // The cached DeferredAction holds the view model, collapse and this
                            // row's mode, and is built with the constant 21.
                            remembered = new DeferredAction(callback, collapse, mode, 21);
                            composer.i0(remembered);
                        }

                        C3.a_2 onToggle = (C3.a_2)remembered;
                        composer.q(false);
                        AppSupport.labeledCheckbox(title, selected, onToggle, description, false, composer, 0, 16);
                    }

                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.S();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
