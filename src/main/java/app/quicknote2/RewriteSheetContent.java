/*
 * Draws the body of a bottom sheet that rewrites a note into one of the FormType forms, working
 * from the current text by default or from the transcript when rewritten holds true. The
 * constructor only stores its inputs. invoke then emits a title and a hint whose wording depends
 * on rewritten, then one clickable row per FormType entry, with the selected form marked. While
 * rewritten is false it also adds a toggle row whose action is a StateCallback over rewritten.
 * Each option row's click action is a DeferredAction2 built from onOptionSelected, that entry,
 * onApply and rewritten, so choices leave the sheet only through those callbacks.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;

import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui2.StateCallback;
import app.ui2.AppSupport;
import app.ui2.ModifierSupport;
import app.ui2.SettingsDimens;
import hashing.HashHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/// 重新整理底部弹出层的正文。
///
/// 默认按当前正文重新整理，需要时也可以改为按转写原文重新整理。
public final class RewriteSheetContent implements Function3 {
    /**
     * Read only when choosing the hint, and only if rewritten is false; it swaps in the "too long"
     * hint text and disables nothing by itself.
     */
    public final boolean isLongText;
    /**
     * Turns off clicks on every option row, switches the hint colour to colors.w and the label
     * colour to colors.s, and hides the trailing arrow on rows that are not current.
     */
    public final boolean disabled;
    public final O.Q_2 colors;
    /**
     * Used only by the toggle row, where it sets that row's clickability, its colour and which
     * hint sits under it.
     */
    public final boolean enabled;
    /**
     * Its value is read as a Boolean several times in one pass, switching the title, the hint and
     * each click label, and deciding whether the toggle section appears at all.
     */
    public final R.Z_2 rewritten;
    /**
     * Only its form field is read, compared by identity with each entry to mark the current row;
     * if form is null, no row gets the marker.
     */
    public final QuickNote selectedOption;
    public final Function1 onOptionSelected;
    public final Function1 onApply;

    /**
     * Stores every argument as given, with no checks, so null callbacks or colours fail only
     * later, when invoke uses them.
     */
    public RewriteSheetContent(boolean isLongText, boolean disabled, O.Q_2 colors, boolean enabled, R.Z_2 rewritten, QuickNote selectedOption, Function1 onOptionSelected, Function1 onApply) {
        this.isLongText = isLongText;
        this.disabled = disabled;
        this.colors = colors;
        this.enabled = enabled;
        this.rewritten = rewritten;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        R.p_2 composer = (R.p_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // 17 masks bits 0 and 4. With changedFlags 16 the masked value is 16, so the outcome
        // depends on composer.E(); with 17 it is 17, and the content is always drawn.
        if ((changedFlags & 17) != 16 || !composer.E()) {
            d0.n_2 modifierCompanion = d0.n_2.a;
            d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 23, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20, 7);
            z.g_2 top = z.n_2.c;
            d0.g_2 start = d0.b_2.p;
            z.x_2 columnPolicy = z.v_2.a(top, start, composer, 0);
            int keyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materializedModifier = d0.a_2.d(composer, columnModifier);
            C0.i_2 constructor = C0.j.b;
            // The steps from here through the a0 call with the modifier repeat below for each
            // option row and its text column.
            composer.c0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, columnPolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 setHash = C0.j.g;
            // The key hash is written only when composer.O is true or the stored value differs
            // from keyHash, so an unchanged hash causes no write.
            if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(keyHash))) {
                HashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setHash);
            }
            R.d_2.a0(C0.j.d, composer, materializedModifier);
            // With rewritten true the title reads "按转写原文重新整理为…"; otherwise it reads "重新整理为…".
            String title = ((Boolean) this.rewritten.getValue()).booleanValue() ? "按转写原文重新整理为…" : "重新整理为…";
            long titleSize = AppSupport.packIntBits(17);
            d0.q_2 titleModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 2, 6, 0.0f, 0.0f, 12);
            Q0.k_2 titleWeight = Q0.k_2.h;
            O.e3_2.b(title, titleModifier, 0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028);
            // rewritten is checked first, so when it and isLongText are both true the rewritten
            // hint is shown, not the length warning.
            String hint = ((Boolean) this.rewritten.getValue()).booleanValue() ? "会丢掉对正文的手工修改；先预览，使用后可撤销一次" : this.isLongText ? "文稿较长，暂不支持整篇重新整理" : "以当前正文重新整理，转写原文不参与；先预览再使用";
            long hintColor = this.colors.s;
            if (this.disabled) {
                hintColor = this.colors.w;
            }
            long hintSize = SettingsDimens.captionColor;
            long hintLineHeight = AppSupport.packIntBits(18);
            d0.q_2 hintModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 2, 3, 0.0f, 14, 4);
            O.e3_2.b(hint, hintModifier, hintColor, hintSize, null, null, null, 0L, null, null, hintLineHeight, 0, false, 0, 0, null, null, composer, 48, 6, 130032);
            composer.Y(-9908851);
            // 逐项列出可选的整理方式
            Iterator it = FormType.entries.iterator();
            while (true) {
                // Reset to true on every pass, then cleared below when disabled is set, so one
                // row's state never carries over to the next.
                boolean clickable = true;
                if (!it.hasNext()) {
                    break;
                }
                FormType next = (FormType) it.next();
                boolean isCurrent = next == this.selectedOption.form;
                d0.q_2 modifierWithBackground = ModifierSupport.withBackground(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1), F.e_2.a(15));
                composer.Y(-59066090);
                // The interaction source is created once for this position in the loop and read
                // back on later passes.
                Object remembered = composer.O();
                if (remembered == R.l_2.a) {
                    remembered = HashHelper.createEventChannel(composer);
                }
                y.k_2 interactionSource = (y.k_2) remembered;
                composer.q(false);
                if (this.disabled) {
                    clickable = false;
                }
                // For an entry whose label is X, this gives "重新整理为X", or "按转写原文重新整理为X" while
                // rewritten is true.
                String clickLabel = (((Boolean) this.rewritten.getValue()).booleanValue() ? "按转写原文重新整理" : "重新整理") + "为" + next.label;
                composer.Y(-59058930);
                boolean changed = composer.g(this.rewritten);
                Function1 optionCallback = this.onOptionSelected;
                boolean anyChanged = changed | composer.g(optionCallback) | composer.g(next);
                Function1 applyCallback = this.onApply;
                boolean anyChanged2 = anyChanged | composer.g(applyCallback);
                Object onClickValue = composer.O();
                // A new click action is built only if rewritten, either callback or the entry has
                // changed, or if nothing is stored yet. Otherwise the stored action is reused.
                if (anyChanged2 || onClickValue == R.l_2.a) {
                    onClickValue = new DeferredAction2(optionCallback, next, applyCallback, this.rewritten, 2);
                    composer.i0(onClickValue);
                }
                C3.a_2 onClick = (C3.a_2) onClickValue;
                composer.q(false);
                // Disabled rows keep their click label and background and only lose clickability,
                // so they still render in full.
                d0.q_2 optionModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.c(modifierWithBackground, interactionSource, null, clickable, clickLabel, null, onClick, 16), 2, 10);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(14), d0.b_2.n, composer, 54);
                int rowKeyHash = composer.P;
                R.j0_2 rowLocalMap = composer.n();
                d0.q_2 rowModifier = d0.a_2.d(composer, optionModifier);
                C0.i_2 rowConstructor = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(rowConstructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy);
                R.d_2.a0(C0.j.e, composer, rowLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(rowKeyHash))) {
                    HashHelper.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setHash);
                }
                R.d_2.a0(C0.j.d, composer, rowModifier);
                // Weight 1 lets the text column take the row's leftover width, which pushes the
                // marker or arrow to the end of the row.
                d0.q_2 weightModifier = z.k0_2.a(1.0f);
                z.x_2 textColumnPolicy = z.v_2.a(z.n_2.c, start, composer, 0);
                int textColumnKeyHash = composer.P;
                R.j0_2 textColumnLocalMap = composer.n();
                d0.q_2 textColumnModifier = d0.a_2.d(composer, weightModifier);
                composer.c0();
                if (composer.O) {
                    composer.m(rowConstructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, textColumnPolicy);
                R.d_2.a0(C0.j.e, composer, textColumnLocalMap);
                if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(textColumnKeyHash))) {
                    HashHelper.setCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setHash);
                }
                R.d_2.a0(C0.j.d, composer, textColumnModifier);
                String label = next.label;
                long labelLineHeight = AppSupport.packIntBits(22);
                // Disabled rows draw the label in the muted colors.s rather than colors.q.
                long labelColor = this.disabled ? this.colors.s : this.colors.q;
                long labelSize = SettingsDimens.titleColor;
                O.e3_2.b(label, null, labelColor, labelSize, null, Q0.k_2.g, null, 0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
                String description = next.subtitle;
                d0.q_2 descriptionModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 2, 0.0f, 0.0f, 13);
                long descriptionColor = this.colors.s;
                long descriptionSize = SettingsDimens.captionColor;
                long descriptionLineHeight = AppSupport.packIntBits(18);
                O.e3_2.b(description, descriptionModifier, descriptionColor, descriptionSize, null, null, null, 0L, null, null, descriptionLineHeight, 0, false, 0, 0, null, null, composer, 48, 6, 130032);
                composer.q(true);
                // "当前" wins even on a disabled sheet. Disabled rows that are not current show
                // nothing at the end, and enabled ones show an arrow.
                if (isCurrent) {
                    composer.Y(-1641509706);
                    long currentLineHeight = AppSupport.packIntBits(18);
                    long currentColor = this.colors.a;
                    long currentSize = SettingsDimens.captionColor;
                    O.e3_2.b("当前", null, currentColor, currentSize, null, Q0.k_2.g, null, 0L, null, null, currentLineHeight, 0, false, 0, 0, null, null, composer, 196614, 6, 130002);
                    composer.q(false);
                } else if (this.disabled) {
                    composer.Y(-1641280740);
                    composer.q(false);
                } else {
                    composer.Y(-2131156382);
                    long arrowSize = AppSupport.packIntBits(22);
                    long arrowColor = this.colors.s;
                    O.e3_2.b("›", null, arrowColor, arrowSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    composer.q(false);
                }
                composer.q(true);
            }
            // Closes the group that was opened before the loop, once all FormType entries have
            // been emitted.
            composer.q(false);
            composer.Y(-9859916);
            // 尚未按转写原文整理时，提供切换入口
            if (!((Boolean) this.rewritten.getValue()).booleanValue()) {
                // Drawn with colors.B ahead of the toggle row, so it separates the option list
                // from the toggle.
                O.O0_2.d(null, 0.0f, this.colors.B, composer, 0, 3);
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                composer.Y(-9854313);
                Object remembered2 = composer.O();
                if (remembered2 == R.l_2.a) {
                    remembered2 = HashHelper.createEventChannel(composer);
                }
                y.k_2 interactionSource2 = (y.k_2) remembered2;
                composer.q(false);
                composer.Y(-9849600);
                // The StateCallback is rebuilt only when the rewritten holder itself changes, so
                // recompositions reuse the same action.
                boolean rewrittenChanged = composer.g(this.rewritten);
                Object toggleValue = composer.O();
                if (rewrittenChanged || toggleValue == R.l_2.a) {
                    toggleValue = new StateCallback(this.rewritten, 28);
                    composer.i0(toggleValue);
                }
                C3.a_2 onToggle = (C3.a_2) toggleValue;
                composer.q(false);
                // When there is no transcript the toggle still shows, but it is not clickable, is
                // drawn in colors.s and explains why below.
                boolean hasTranscript = this.enabled;
                long toggleColor = hasTranscript ? this.colors.a : this.colors.s;
                long toggleSize = SettingsDimens.titleColor;
                d0.q_2 toggleModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.c(fillWidth, interactionSource2, null, hasTranscript, null, null, onToggle, 24), 0.0f, 14, 1);
                O.e3_2.b("按转写原文重新整理", toggleModifier, toggleColor, toggleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056);
                long toggleHintColor = this.colors.s;
                long toggleHintSize = SettingsDimens.captionColor;
                String toggleHint = hasTranscript ? "会丢掉对正文的手工修改" : "没有转写原文，无法按原文重新整理";
                O.e3_2.b(toggleHint, null, toggleHintColor, toggleHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            }
            // Closes the toggle group whether or not its body ran, then ends the outer column.
            composer.q(false);
            composer.q(true);
        } else {
            // Reached only when the masked flags equal 16 and composer.E() is true; nothing is
            // emitted on this pass.
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
