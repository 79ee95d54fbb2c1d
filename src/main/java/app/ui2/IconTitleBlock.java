/*
 * Draws a settings block inside a BoxWithConstraints scope: a column holding a row of icon,
 * weighted title, optional subtitle and the caller's content, followed by an optional note
 * beneath. The icon, title, subtitle and note colors all take alpha 1.0 when enabled is true and
 * 0.45 when it is false. The subtitle width is capped from the scope's a() value, and the note is
 * indented by the icon size plus the row spacing.
 */
package app.ui2;

import O.e3_2;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function3;

public final class IconTitleBlock implements Function3 {
    public final d0.q_2 modifier;
    public final String note;

    public final Function3 content;

    public final boolean enabled;
    public final q0.f_2 icon;
    public final long iconTint;
    public final String title;
    public final String subtitle;


    public IconTitleBlock(d0.q_2 modifier, String note, boolean enabled, q0.f_2 icon, long iconTint, String title, String subtitle, Function3 content) {
        this.modifier = modifier;
        this.note = note;
        this.enabled = enabled;
        this.icon = icon;
        this.iconTint = iconTint;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        z.u_2 scope = (z.u_2)p0;
        R.p_2 composer = (R.p_2)p1;
        int $changed = ((Number)p2).intValue();
        D3.l_2.f(scope, "$this$BoxWithConstraints");
        // If scope bits 2 and 4 are unset, 4 is added when composer.g(scope) is true, otherwise 2.
        if (($changed & 6) == 0) {
            $changed |= composer.g(scope) ? 4 : 2;
        }

        // With $changed of 18 (16 plus 2) and composer.E() true the block is not built, while 20
        // or 19 builds it.
        if (($changed & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            // Takes 40% of scope.a(): a value of 300 caps the subtitle at 120 through the c_2.p
            // call below.
            float subtitleMaxWidth = scope.a() * 0.4F;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // The caller's modifier comes first, then the fill element, then c_2.b with 64 and
            // a_2.k with 12.
            d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.b(this.modifier.h(fillMaxWidth), 0.0F, 64, 1), 0.0F, 12, 1);
            z.e_2 arrangement = z.n_2.a;
            d0.h_2 verticalAlignment = d0.b_2.n;
            z.x_2 columnPolicy = z.v_2.a(new z.k_2(4, false, new z.m_2(2, 2)), d0.b_2.p, composer, 6);
            int columnHash = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, columnModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }

            // The setters are kept in locals because the row node below reuses them in the same
            // order.
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnHash)) {
                c1.a_2.s(columnHash, composer, columnHash, setCompositeKeyHash);
            }

            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            d0.n_2 companion = d0.n_2.a;
            float rowSpacing = SettingsDimens.smallSpacing;
            // Icon, title, subtitle and content are spaced by smallSpacing, which is 14.
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(rowSpacing), verticalAlignment, composer, 54);
            int rowHash = composer.P;
            R.j0_2 rowLocals = composer.n();
            // The row gets only the fill element, not the caller's modifier, because that modifier
            // already went to the column.
            d0.q_2 rowMaterialized = d0.a_2.d(composer, fillMaxWidth);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }

            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocals, composer, rowLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                c1.a_2.s(rowHash, composer, rowHash, setCompositeKeyHash);
            }

            R.d_2.a0(setModifier, composer, rowMaterialized);
            z.l0_2 rowScope = z.l0_2.a;
            R.R0_2 localColors = O.T_2.a;
            long iconColor = ((O.Q_2)composer.l(localColors)).s;
            boolean enabled = this.enabled;
            long tint = k0.t_2.b(enabled ? 1.0F : 0.45F, iconColor);
            float iconSize = SettingsDimens.itemSpacing;
            d0.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(companion, iconSize);
            O.D0_2.a(this.icon, null, iconModifier, tint, composer, 432, 0);
            long titleSize = AppSupport.packIntBits(16);
            long titleLineHeight = AppSupport.packIntBits(22);
            Q0.k_2 titleWeight = Q0.k_2.g;
            // The title color comes from the iconTint field, while the icon itself uses the
            // theme's s color read from localColors.
            long titleColor = k0.t_2.b(enabled ? 1.0F : 0.45F, this.iconTint);
            d0.q_2 titleModifier = z.k0_2.a(1.0F);
            e3_2.b(this.title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130000);
            // Opens a group around the optional subtitle that the following q(false) closes, so it
            // is opened whether or not the subtitle is drawn.
            composer.Y(85222167);
            String subtitle = this.subtitle;
            // Drawn only for a non-null subtitle for which L3.q_2.I0 returns false; otherwise the
            // content follows the title directly.
            if (subtitle != null && !L3.q_2.I0(subtitle)) {
                long textSize = AppSupport.packIntBits(13);
                long lineHeight = AppSupport.packIntBits(18);
                long textColor = k0.t_2.b(enabled ? 1.0F : 0.45F, ((O.Q_2)composer.l(localColors)).s);
                e3_2.b(subtitle, androidx.compose.foundation.layout.c_2.p(companion, 0.0F, subtitleMaxWidth, 1), textColor, textSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130032);
            }

            composer.q(false);
            // The caller's content runs inside the row with rowScope, after the subtitle and
            // before q(true) closes the row.
            this.content.invoke(rowScope, composer, 6);
            composer.q(true);
            composer.Y(-1294661540);
            String note = this.note;
            if (note != null && !L3.q_2.I0(note)) {
                long textSize = AppSupport.packIntBits(13);
                long lineHeight = AppSupport.packIntBits(18);
                long textColor = k0.t_2.b(enabled ? 1.0F : 0.45F, ((O.Q_2)composer.l(localColors)).s);
                // The start offset is iconSize + rowSpacing = 20 + 14 = 34, the distance from the
                // row start at which the title begins after the icon and the spacing.
                e3_2.b(note, androidx.compose.foundation.layout.a_2.m(companion, iconSize + rowSpacing, 0.0F, 0.0F, 0.0F, 14), textColor, textSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
            }

            composer.q(false);
            // Closes the column node started by the first c0 call.
            composer.q(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
