/*
 * Supplies the content bodies for several small Compose slots, choosing one of eight branches by
 * kind and casting payload to that branch's type. The composer and an int flags value arrive
 * through k. In every branch, when the flags' low two bits equal 2 and composer.E() returns true,
 * only composer.S() is called and nothing else is emitted. Branches 0, 1, 3, 4 and 5 emit a single
 * O.e3_2.b text call, branch 2 emits an O.O0_2.i call wired to the note session, branch 6 lays out
 * a history record, and the default hosts an AccentThemeComposeView inside a padded box.
 */
package app.keyboard.ui;

import O.Q_2;

import androidx.compose.foundation.layout.FillElement;

import history.HistoryScreenKt;
import app.history.dao.ConfigEntry;
import app.keyboard.BackgroundTask;
import app.keyboard.ui2.KeyColors;
import app.lexicon.UserTerm;
import app.quicknote2.ButtonComposables;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteLayoutEntry;
import app.quicknote2.ServiceHolder;
import hashing.HashHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.WeakHashMap;

/**
 * The payload's type depends on kind: 0 CandidateSyllableRailItem, 1 QuickNoteLayoutEntry, 2
 * NoteSessionManager, 3 SendConfirmation, 4 QuickNote, 5 UserTerm, 6 HistoryRecord, and any other
 * value AccentThemeComposeView. A mismatched pair fails with ClassCastException at the cast in its branch.
 */
public final class ContentLambda implements C3.d_2 {
    /**
     * Fixed at construction; any value other than 0 to 6 selects the default branch, so 7 and -1
     * both expect an AccentThemeComposeView payload.
     */
    public final int kind;
    public final Object payload;

    /**
     * Nothing here checks kind against the payload's type; a mismatch only shows when k runs and
     * reaches the cast in its branch.
     */
    public ContentLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Every branch casts obj to the composer and obj2 to a Number carrying the flags, so neither
     * may be null or of another type; every branch returns kotlin.Unit.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                // Low bits 2 together with a true composer.E() take the S() path; any other flags,
                // for example 0 or 3, emit the label.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    CandidateSyllableRailItem candidateSyllableRailItem = (CandidateSyllableRailItem) this.payload;
                    String str = candidateSyllableRailItem.label;
                    boolean z = candidateSyllableRailItem.selected;
                    long j;
                    // selected drives two choices: the colour (primaryColor when true,
                    // contentColor when false) and the Q0.k_2 value passed to the text (g when
                    // true, f when false).
                    if (z) {
                        // Each arm calls Y with its own constant, and the single q(false) after
                        // the if/else pairs with whichever arm ran; a new arm needs its own
                        // constant and must keep that pairing.
                        composer.Y(-1459653616);
                        j = KeyColors.primaryColor(composer);
                    } else {
                        composer.Y(-1459653225);
                        j = KeyColors.contentColor(composer);
                    }
                    composer.q(false);
                    O.e3_2.b(str, null, j, W2.A0_2.v(17), null, z ? Q0.k_2.g : Q0.k_2.f, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                }
                return unit;
            }
            case 1: {
                R.p_2 composer2 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.S();
                } else {
                    O.e3_2.b(((QuickNoteLayoutEntry) this.payload).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer2, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                R.p_2 composer3 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.E()) {
                    composer3.S();
                } else {
                    composer3.Y(1852353738);
                    NoteSessionManager noteSessionManager = (NoteSessionManager) this.payload;
                    // A new BackgroundTask is built only when composer.i reports the manager
                    // changed or O() returns the R.l_2.a sentinel; otherwise the object from O()
                    // is reused, so one manager keeps one callback across passes.
                    boolean zChanged = composer3.i(noteSessionManager);
                    Object objRememberedValue = composer3.O();
                    if (zChanged || objRememberedValue == R.l_2.a) {
                        // The task carries the manager, its class, the method name
                        // dismissOrganizationConsent and that method's JVM descriptor string.
                        objRememberedValue = new BackgroundTask(0, noteSessionManager, NoteSessionManager.class, "dismissOrganizationConsent",
                                "dismissOrganizationConsent$app_release()V", 0, 16);
                        composer3.i0(objRememberedValue);
                    }
                    // The same object is cast to D3.j here and to C3.a_2 at the call, so
                    // BackgroundTask has to implement both or a ClassCastException follows.
                    D3.j dismissReference = (D3.j) objRememberedValue;
                    composer3.q(false);
                    // The callback is the first argument and ButtonComposables.slotCancel the
                    // content slot; the other arguments are null or false.
                    O.O0_2.i((C3.a_2) dismissReference, null, false, null, null, null, null, null, null, ButtonComposables.slotCancel, composer3, 805306368,
                            510);
                }
                return unit;
            }
            case 3: {
                R.p_2 composer4 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.E()) {
                    composer4.S();
                } else {
                    // One of two fixed labels, chosen only by whether the request's label (the laid-out note) is null.
                    O.e3_2.b(((ServiceHolder) this.payload).label != null ? "\u786e\u8ba4\u53d1\u9001\u6587\u7a3f"
                            : "\u786e\u8ba4\u53d1\u9001\u8f6c\u5199\u6587\u5b57", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
            }
            case 4: {
                R.p_2 composer5 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.E()) {
                    composer5.S();
                } else {
                    O.e3_2.b(((QuickNote) this.payload).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer5, 0, 0, 131070);
                }
                return unit;
            }
            case 5: {
                R.p_2 composer6 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.E()) {
                    composer6.S();
                } else {
                    // The text comes from B.a_2.j applied to two fixed strings around the term's
                    // canonical form.
                    O.e3_2.b(B.a_2.j("\u5c06\u5220\u9664\u300c", ((UserTerm) this.payload).canonical,
                            "\u300d\u3002\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002"), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return unit;
            }
            case 6: {
                R.p_2 composer7 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.E()) {
                    composer7.S();
                } else {
                    // One fill element serves twice: as the base of the column's modifier and as
                    // the whole modifier of the header row.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    d0.q_2 modifierJ = androidx.compose.foundation.layout.a_2.j(fillElement, 14, 12);
                    // Column policy from z.v_2.a with arrangement z.n_2.h(4) and alignment
                    // d0.b_2.p; the header row and then the body text follow inside it.
                    z.x_2 columnMeasurePolicy = z.v_2.a(z.n_2.h(4), d0.b_2.p, composer7, 6);
                    int iCompoundKeyHash = composer7.P;
                    R.j0_2 compositionLocals = composer7.n();
                    d0.q_2 modifierD = d0.a_2.d(composer7, modifierJ);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor = C0.j.b;
                    // Each layout node here follows one sequence: c0, then m(constructor) when
                    // composer.O is true or l0 otherwise, then the measure policy, composition
                    // locals, key hash and modifier setters; keep this order for every node.
                    composer7.c0();
                    if (composer7.O) {
                        composer7.m(constructor);
                    } else {
                        composer7.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer7, columnMeasurePolicy);
                    C0.h_2 setCompositionLocals = C0.j.e;
                    R.d_2.a0(setCompositionLocals, composer7, compositionLocals);
                    C0.h_2 setKeyHash = C0.j.g;
                    // The key-hash setter runs only when composer.O is true or the value from O()
                    // differs from the compound key hash; otherwise the stored hash is left as is.
                    if (composer7.O || !D3.l_2.a(composer7.O(), iCompoundKeyHash)) {
                        HashHelper.updateKeyHash(iCompoundKeyHash, composer7, iCompoundKeyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer7, modifierD);
                    d0.h_2 verticalAlignment = d0.b_2.n;
                    // Header row: policy from z.i0_2.b with arrangement z.n_2.f and vertical
                    // alignment d0.b_2.n; it holds the time and, when present, the source.
                    z.j0_2 rowMeasurePolicy = z.i0_2.b(z.n_2.f, verticalAlignment, composer7, 54);
                    int iCompoundKeyHash2 = composer7.P;
                    R.j0_2 compositionLocals2 = composer7.n();
                    d0.q_2 modifierD2 = d0.a_2.d(composer7, fillElement);
                    composer7.c0();
                    if (composer7.O) {
                        composer7.m(constructor);
                    } else {
                        composer7.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer7, rowMeasurePolicy);
                    R.d_2.a0(setCompositionLocals, composer7, compositionLocals2);
                    if (composer7.O || !D3.l_2.a(composer7.O(), iCompoundKeyHash2)) {
                        HashHelper.updateKeyHash(iCompoundKeyHash2, composer7, iCompoundKeyHash2, setKeyHash);
                    }
                    R.d_2.a0(setModifier, composer7, modifierD2);
                    ConfigEntry historyRecord = (ConfigEntry) this.payload;
                    long timestamp = historyRecord.createdAt;
                    // Date reads createdAt as milliseconds since the epoch, so 0 formats as the
                    // epoch instant in the shared formatter's zone.
                    String strFormat = ((SimpleDateFormat) HistoryScreenKt.historyLazy.getValue()).format(new Date(timestamp));
                    D3.l_2.e(strFormat, "format(...)");
                    long timeFontSize = W2.A0_2.v(12);
                    R.R0_2 localColorScheme = O.T_2.a;
                    O.e3_2.b(strFormat, null, ((Q_2) composer7.l(localColorScheme)).a, timeFontSize, null, Q0.k_2.g, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer7, 199680, 0, 131026);
                    // This Y call is matched by the q(false) after the if, which runs whether or
                    // not the source text is emitted; keep both outside the if.
                    composer7.Y(-2117298291);
                    String sourcePackage = historyRecord.packageName;
                    // A packageName for which L3.q_2.I0 returns true emits no source text, leaving
                    // only the time in the row.
                    if (!L3.q_2.I0(sourcePackage)) {
                        // Only the last dot-separated part of the source is shown.
                        String strSubstringAfter = L3.q_2.k1(sourcePackage, '.', sourcePackage);
                        long sourceFontSize = W2.A0_2.v(11);
                        O.e3_2.b(strSubstringAfter, null, k0.t_2.b(0.5F, ((Q_2) composer7.l(localColorScheme)).q), sourceFontSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer7, 3072, 0, 131058);
                    }
                    composer7.q(false);
                    // This q(true) pairs with the row's node sequence and the last one with the
                    // column's, so the body text lands after the row but inside the column.
                    composer7.q(true);
                    String editedText = historyRecord.outputText;
                    // outputText wins unless it is empty: "" falls back to asrText, while any
                    // non-empty edited text is shown even if asrText differs; outputText must not
                    // be null, since length() is called on it.
                    String str2 = editedText.length() == 0 ? historyRecord.asrText : editedText;
                    long bodyFontSize = W2.A0_2.v(14);
                    O.e3_2.b(str2, null, ((Q_2) composer7.l(localColorScheme)).q, bodyFontSize, null, null, null, 0L, null, null, 0L, 2, false, 3, 0,
                            null, null, composer7, 3072, 3120, 120818);
                    composer7.q(true);
                }
                return unit;
            }
            default: {
                R.p_2 composer8 = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.E()) {
                    composer8.S();
                } else {
                    d0.q_2 modifierA = androidx.compose.foundation.a_2.a(d0.n_2.a, KeyColors.primaryColor(composer8), graphics.J_2.a);
                    WeakHashMap insetsCache = z.r0_2.v;
                    // z.e_2.e is called twice and only the e part of the first and the d part of
                    // the second reach z.n0_2; that pair is wrapped in z.Y_2 with 32 and attached
                    // through a G.D0_2 with 10.
                    z.r0_2 horizontalInsets = z.e_2.e(composer8);
                    z.r0_2 verticalInsets = z.e_2.e(composer8);
                    z.n0_2 combinedInsets = new z.n0_2(horizontalInsets.e, verticalInsets.d);
                    z.Y_2 limitedInsets = new z.Y_2(combinedInsets, 32);
                    B0.h_2 insetsKey = z.t0_2.a;
                    d0.q_2 modifierB = d0.a_2.b(modifierA, new G.D0_2(10, limitedInsets));
                    // Box with alignment d0.b_2.d, built with the same node sequence as branch 6.
                    A0.H_2 boxMeasurePolicy = z.r_2.e(d0.b_2.d, false);
                    int iCompoundKeyHash3 = composer8.P;
                    R.j0_2 compositionLocals3 = composer8.n();
                    d0.q_2 modifierD3 = d0.a_2.d(composer8, modifierB);
                    C0.k_2.a.getClass();
                    C0.i_2 constructor2 = C0.j.b;
                    composer8.c0();
                    if (composer8.O) {
                        composer8.m(constructor2);
                    } else {
                        composer8.l0();
                    }
                    R.d_2.a0(C0.j.f, composer8, boxMeasurePolicy);
                    R.d_2.a0(C0.j.e, composer8, compositionLocals3);
                    C0.h_2 setKeyHash2 = C0.j.g;
                    if (composer8.O || !D3.l_2.a(composer8.O(), iCompoundKeyHash3)) {
                        HashHelper.updateKeyHash(iCompoundKeyHash3, composer8, iCompoundKeyHash3, setKeyHash2);
                    }
                    R.d_2.a0(C0.j.d, composer8, modifierD3);
                    app.ime.ui2.AccentThemeComposeView composeHost = (app.ime.ui2.AccentThemeComposeView) this.payload;
                    // The host's stateHolder.j receives the host itself and the composer, so what
                    // it emits becomes the box's content; the q(true) after it pairs with this
                    // box's node sequence.
                    composeHost.stateHolder.j(composeHost, composer8, 0);
                    composer8.q(true);
                }
                return unit;
            }
        }
    }
}
