/*
 * Composes the result sheet for a Candidate in two layers chosen by $r8$classId. Any id other than
 * 0 draws an O.W2_2.a surface and nests a new instance with id 0 as its content, passing the same
 * state, note and callbacks. Id 0 builds a column holding a header bound to onDiscard, the draft's
 * optional source notice, the note rendered to HTML in a WebViewHost, an O.O0_2.d call using
 * highlightColor, and a row of two buttons for onDiscard and onUse.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.FillElement;

public final class ResultSheetContent implements C3.d_2 {
    public final int $r8$classId;
    public final Candidate $state;
    public final QuickNote $note;
    public final C3.a_2 $onDiscard;
    public final C3.a_2 $onUse;

    public ResultSheetContent(Candidate candidate, QuickNote quickNote, C3.a_2 onDiscard, C3.a_2 onUse, int classId) {
        this.$r8$classId = classId;
        this.$state = candidate;
        this.$note = quickNote;
        this.$onDiscard = onDiscard;
        this.$onUse = onUse;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    d0.q_2 columnModifier = d0.a_2.b(androidx.compose.foundation.layout.c_2.c, new z.M(3, 5));
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
                    // Node setup runs in order: read composer.P and composer.n(), materialize the
                    // modifier and call c0. It then calls m(nodeFactory) when composer.O is true,
                    // else l0, and sets policy, locals, key hash and modifier. The row below
                    // repeats these steps with the same factory and setters.
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialized = d0.a_2.d(composer, columnModifier);
                    C0.i_2 nodeFactory = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
                    C0.h_2 setLocalMap = C0.j.e;
                    R.d_2.a0(setLocalMap, composer, localMap);
                    C0.h_2 setKeyHash = C0.j.g;
                    // The key hash is written through c1.a_2.s only when composer.O is true or
                    // composer.O() differs from it. For example, an unchanged hash of 7 with O
                    // false writes nothing.
                    if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                        c1.a_2.s(keyHash, composer, keyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, materialized);
                    R.d_2.a(O.P1_2.b.a(null), Z.f_2.b(1966317336, new L2.j(this.$onDiscard, 4), composer), composer, 56);
                    Candidate candidate = this.$state;
                    QuickNoteDraft content = candidate.draft;
                    // The Y and q(false) pair brackets the draft's source notice, which is left
                    // out when it is null.
                    composer.Y(-1324692150);
                    String str = content.sourceNotice;
                    if (str != null) {
                        O.e3_2.b(str, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 26, 14), VoiceNoteScreens.textColor, W2.y2_2.i, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131056);
                    }
                    composer.q(false);
                    composer.Y(-1324683904);
                    QuickNote quickNote = this.$note;
                    // The rendered HTML is stored with i0 and reused. render runs again only when
                    // composer.g returns true for the note or the candidate, or when nothing is
                    // stored yet.
                    boolean g = composer.g(quickNote) | composer.g(candidate);
                    Object cached = composer.O();
                    if (g || cached == R.l_2.a) {
                        String body = content.title;
                        // A draft without a title fails here with IllegalArgumentException
                        // rather than rendering an empty sheet.
                        if (body == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // The note copy is given the draft's title and body and the candidate's form
                        // before rendering.
                        cached = NoteHtml.render(QuickNote.copy$default(quickNote, null, body, 0L, 0L, 0L, content.body, false, null, null, null, null, 0L, null, candidate.form, false, false, null, false, 516061), false, null, true, 6);
                        composer.i0(cached);
                    }
                    String str2 = (String) cached;
                    composer.q(false);
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    VoiceNoteScreens.WebViewHost(str2, z.y_2.b(fillWidth), null, null, null, null, null, null, composer, 0, 252);
                    O.O0_2.d(null, 0.0F, VoiceNoteScreens.highlightColor, composer, 384, 3);
                    d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, 23, 15);
                    // The buttons sit in a row spaced by z.n_2.h(10), with 23 and 15 passed for
                    // padding around the full width. Both buttons get the same z.k0_2.a(1.0F)
                    // modifier argument.
                    z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(10), d0.b_2.m, composer, 6);
                    int rowKeyHash = composer.P;
                    R.j0_2 rowLocalMap = composer.n();
                    d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
                    R.d_2.a0(setLocalMap, composer, rowLocalMap);
                    if (composer.O || !D3.l_2.a(composer.O(), rowKeyHash)) {
                        c1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, rowMaterialized);
                    // The first button takes onDiscard, which the header also uses, and true in
                    // its fourth slot; the second takes onUse and false.
                    VoiceNoteScreens.SheetButton("\u653e\u5f03", this.$onDiscard, z.k0_2.a(1.0F), true, false, false, null, composer, 3078, 112);
                    d0.q_2 useModifier = z.k0_2.a(1.0F);
                    VoiceNoteScreens.SheetButton("\u4f7f\u7528", this.$onUse, useModifier, false, false, false, null, composer, 6, 120);
                    // These two q(true) calls match the row's c0 call and then the column's, in
                    // that order.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            default:
                R.p_2 composer2 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    // The nested instance is built with id 0 on each call, so it always runs the
                    // case above, whatever this instance's id is.
                    O.W2_2.a(androidx.compose.foundation.layout.c_2.c, null, ((O.Q_2) composer2.l(O.T_2.a)).n, 0L, 0.0F, 0.0F, null, Z.f_2.b(-809945886, new ResultSheetContent(this.$state, this.$note, this.$onDiscard, this.$onUse, 0), composer2), composer2, 12582918, 122);
                } else {
                    composer2.S();
                }
                return unit;
        }
    }
}
