/*
 * Draws the body of a ModalBottomSheet for sharing a QuickNote: a heading, the note title, then
 * one clickable row per ShareFormat entry. Each row's description, enabled flag, colors and
 * trailing indicator come from status, isGenerating and canShareText. Each row's click handler is
 * built from onShareClick and that row's format. invoke only reads constructor state and emits
 * everything through composer in a fixed nesting of groups and nodes.
 */
package app.quicknote2;

import E2.N_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ShareSheetContent implements Function3 {
    public final RenderState status;
    public final boolean isGenerating;
    public final Function1 onShareClick;
    public final boolean canShareText;
    public final QuickNote viewModel;
    public final O.Q_2 colors;

    public ShareSheetContent(QuickNote quickNote, O.Q_2 colorScheme, RenderState renderState, boolean isGenerating, boolean canShareText, Function1 onShareClick) {
        this.viewModel = quickNote;
        this.colors = colorScheme;
        this.status = renderState;
        this.isGenerating = isGenerating;
        this.canShareText = canShareText;
        this.onShareClick = onShareClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.y_2 sheetScope = (z.y_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        D3.l_2.f(sheetScope, "$this$ModalBottomSheet");
        // When changed & 17 equals 16 and composer.E() returns true, the whole body is skipped and
        // the else branch calls composer.S(). Any other bit pattern, or E() returning false, draws
        // the sheet.
        if ((changed & 17) != 16 || !composer.E()) {
            d0.n_2 modifier = d0.n_2.a;
            d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 23, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20, 7);
            d0.g_2 alignStart = d0.b_2.p;
            z.x_2 columnPolicy = z.v_2.a(z.n_2.c, alignStart, composer, 0);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, columnModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            // This node setup is repeated for every layout below. It reads the key from
            // composer.P, captures the locals and the materialized modifier, and starts the node.
            // It calls m with the factory when composer.O is true and l0 otherwise. Then it sets
            // the policy, locals, key and modifier, and the key setter runs only when composer.O
            // is true or the stored value differs from the key.
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, columnPolicy);
            R.d_2.a0(C0.j.e, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            R.d_2.a0(C0.j.d, composer, columnMaterialized);
            float spacing = 2;
            O.e3_2.b("分享文稿", androidx.compose.foundation.layout.a_2.m(modifier, spacing, 6, 0.0f, 0.0f, 12), 0L, W2.A0_2.v(17), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028);
            float gap = 14;
            O.e3_2.b(this.viewModel.title, androidx.compose.foundation.layout.a_2.m(modifier, spacing, 3, 0.0f, gap, 4), this.colors.s, W2.y2_2.i, null, null, null, 0L, null, null, W2.A0_2.v(18), 2, false, 1, 0, null, null, composer, 48, 3126, 119792);
            // The q(false) after the loop closes this group, and each row opens and closes its own
            // nodes before the next iteration.
            composer.Y(-761897953);
            // Rows follow ShareFormat.entries order, so reordering that enum reorders the sheet
            // and also changes the icon picked by ordinal below.
            for (ShareFormat format : (Iterable<ShareFormat>) ShareFormat.entries) {
                boolean isImage = format == ShareFormat.Image;
                RenderState renderState = this.status;
                String description = null;
                if (isImage) {
                    // Only the image row reacts to status. One ordinal keeps the format's own
                    // description, and the next three use fixed messages for generating, too long
                    // and temporarily failed. Any other ordinal throws F1.v_2.
                    switch (renderState.ordinal()) {
                        case 0:
                            description = format.description;
                            break;
                        case 1:
                            description = "正在生成长图…";
                            break;
                        case 2:
                            description = "文稿太长，生成不了长图。建议用文字或网页文件分享";
                            break;
                        case 3:
                            description = "暂时无法生成长图，可重试，或用文字、网页文件分享";
                            break;
                        default:
                            throw new F1.v_2(0);
                    }
                } else {
                    description = format.description;
                }
                RenderState tooLong = RenderState.TooLong;
                RenderState rendering = RenderState.Rendering;
                boolean generating = this.isGenerating;
                boolean enabled;
                // The image row is enabled only when isGenerating is true and status is neither
                // Rendering nor TooLong. Other rows are enabled when isGenerating or canShareText
                // is true. Example: isGenerating true with status Failed enables the image row,
                // while isGenerating false with canShareText false disables every row.
                if (isImage ? !generating || renderState == rendering || renderState == tooLong : !generating && !this.canShareText) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                // The error color colors.w applies only to the image row when status is TooLong or
                // Failed; every other description uses the muted color.
                boolean showError = isImage && (renderState == tooLong || renderState == RenderState.Failed);
                d0.q_2 rowShape = W2.p0_2.z(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1), F.e_2.a(15));
                composer.Y(1702755989);
                // The interaction source is replaced by a new one from c1.a_2.q only when the slot
                // value read back is the R.l_2.a sentinel.
                Object interaction = composer.O();
                R.T_2 empty = R.l_2.a;
                if (interaction == empty) {
                    interaction = c1.a_2.q(composer);
                }
                y.k_2 interactionSource = (y.k_2) interaction;
                composer.q(false);
                // The label joins the fixed prefix, the format's displayName and the fixed suffix.
                // It is passed with enabled and onRowClick to androidx.compose.foundation.a_2.c.
                String label = "以" + format.displayName + "分享";
                composer.Y(1702761718);
                Function1 onClick = this.onShareClick;
                // The single | makes both g calls run every time. The handler is rebuilt and
                // stored with i0 when either call returns true or the slot holds R.l_2.a;
                // otherwise the stored handler is reused.
                boolean needsUpdate = composer.g(onClick) | composer.g(format);
                Object clickHandler = composer.O();
                if (needsUpdate || clickHandler == empty) {
                    clickHandler = new N_2(onClick, 21, format);
                    composer.i0(clickHandler);
                }
                C3.a_2 onRowClick = (C3.a_2) clickHandler;
                composer.q(false);
                d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.c(rowShape, interactionSource, null, enabled, label, null, onRowClick, 16), spacing, 10);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(gap), d0.b_2.n, composer, 54);
                int rowKey = composer.P;
                R.j0_2 rowLocals = composer.n();
                d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
                C0.k_2.a.getClass();
                C0.i_2 rowFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(rowFactory);
                } else {
                    composer.l0();
                }
                C0.h_2 setMeasurePolicy = C0.j.f;
                R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
                C0.h_2 setLocals = C0.j.e;
                R.d_2.a0(setLocals, composer, rowLocals);
                C0.h_2 setKey = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), rowKey)) {
                    c1.a_2.s(rowKey, composer, rowKey, setKey);
                }
                C0.h_2 setModifier = C0.j.d;
                R.d_2.a0(setModifier, composer, rowMaterialized);
                // Icon box sized 42 with a colors.c background and shape F.e_2.a(12). It reuses
                // rowFactory and the row's setters, and the q(true) after SymbolIcon closes it.
                d0.q_2 iconSize = androidx.compose.foundation.layout.c_2.k(modifier, 42);
                F.d_2 iconShape = F.e_2.a(12);
                d0.q_2 iconModifier = androidx.compose.foundation.a_2.a(iconSize, this.colors.c, iconShape);
                A0.H_2 boxPolicy = z.r_2.e(d0.b_2.h, false);
                int boxKey = composer.P;
                R.j0_2 boxLocals = composer.n();
                d0.q_2 boxMaterialized = d0.a_2.d(composer, iconModifier);
                composer.c0();
                if (composer.O) {
                    composer.m(rowFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, boxPolicy);
                R.d_2.a0(setLocals, composer, boxLocals);
                if (composer.O || !D3.l_2.a(composer.O(), boxKey)) {
                    c1.a_2.s(boxKey, composer, boxKey, setKey);
                }
                R.d_2.a0(setModifier, composer, boxMaterialized);
                String iconName;
                // The icon name follows ShareFormat ordinals 0 to 2, and any other ordinal throws
                // F1.v_2, so a new ShareFormat entry needs a case here.
                switch (format.ordinal()) {
                    case 0:
                        iconName = "image";
                        break;
                    case 1:
                        iconName = "text";
                        break;
                    case 2:
                        iconName = "document";
                        break;
                    default:
                        throw new F1.v_2(0);
                }
                long mutedColor = this.colors.s;
                // Icon tint is colors.a when the row is enabled and colors.s otherwise. The format
                // name below switches between colors.q and colors.s in the same way.
                VoiceNoteScreens.SymbolIcon(iconName, null, null, enabled ? this.colors.a : mutedColor, composer, 48, 4);
                composer.q(true);
                // Text column with z.k0_2.a(1.0f) as its modifier, holding the format name and the
                // description. The next q(true) closes it.
                d0.q_2 textModifier = z.k0_2.a(1.0f);
                z.x_2 textPolicy = z.v_2.a(z.n_2.c, alignStart, composer, 0);
                int textKey = composer.P;
                R.j0_2 textLocals = composer.n();
                d0.q_2 textMaterialized = d0.a_2.d(composer, textModifier);
                composer.c0();
                if (composer.O) {
                    composer.m(rowFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(setMeasurePolicy, composer, textPolicy);
                R.d_2.a0(setLocals, composer, textLocals);
                if (composer.O || !D3.l_2.a(composer.O(), textKey)) {
                    c1.a_2.s(textKey, composer, textKey, setKey);
                }
                R.d_2.a0(setModifier, composer, textMaterialized);
                O.e3_2.b(format.displayName, null, enabled ? this.colors.q : mutedColor, W2.y2_2.h, null, Q0.k_2.g, null, 0L, null, null, W2.A0_2.v(22), 0, false, 0, 0, null, null, composer, 196608, 6, 130002);
                O.e3_2.b(description, androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), showError ? this.colors.w : mutedColor, W2.y2_2.i, null, null, null, 0L, null, null, W2.A0_2.v(18), 0, false, 0, 0, null, null, composer, 48, 6, 130032);
                composer.q(true);
                // The trailing slot shows an O.L1_2.a element sized 18 while the image row is
                // Rendering, a › mark for other enabled rows, and an empty group otherwise. Each
                // branch opens and closes its own keyed group.
                if (isImage && renderState == rendering) {
                    composer.Y(-2005561108);
                    O.L1_2.a(spacing, 0, 390, 16, this.colors.a, this.colors.c, composer, androidx.compose.foundation.layout.c_2.k(modifier, 18));
                    composer.q(false);
                } else if (enabled) {
                    composer.Y(1736426049);
                    O.e3_2.b("›", null, mutedColor, W2.A0_2.v(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    composer.q(false);
                } else {
                    composer.Y(-2005309667);
                    composer.q(false);
                }
                // Closes the row node opened before the icon box.
                composer.q(true);
            }
            // q(false) ends the group opened before the loop, and q(true) then closes the outer
            // column.
            composer.q(false);
            composer.q(true);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
