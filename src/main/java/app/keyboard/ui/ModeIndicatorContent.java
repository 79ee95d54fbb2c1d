/*
 * Composable content with two variants picked by kind. Kind 0 shows a single direct-input text
 * when firstFlag is true; otherwise it shows the marks 中, / and 英, styled to show which language
 * secondFlag selects. Any other kind shows an upward-arrow icon whose description and tint treat
 * firstFlag as caps lock and secondFlag as one-shot shift. Both variants take the same skip path
 * as the other content here and return Unit.
 */
package app.keyboard.ui;

import app.compose.HashHelper;
import app.keyboard.ui2.KeyColors;
import app.quicknote2.KeyboardUtils;

public final class ModeIndicatorContent implements C3.d_2 {
  public final int kind;
  public final boolean firstFlag;
  public final boolean secondFlag;

  public ModeIndicatorContent(int kind, boolean firstFlag, boolean secondFlag) {
    this.kind = kind;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  @Override
  public final Object k(Object composerObj, Object changedFlags) {
    switch (this.kind) {
      case 0: {
        R.p_2 composer = (R.p_2) composerObj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
          composer.S();
        } else if (this.firstFlag) {
          // Direct-input label
          composer.Y(1388031600);
          O.e3_2.b("直输", null, k0.t_2.b(0.85f, KeyColors.surfaceColor(composer)), W2.A0_2.v(14), null, Q0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
          composer.q(false);
        } else {
          // Chinese / English toggle laid out as a column node
          composer.Y(1388271106);
          d0.h_2 horizontal = d0.b_2.n;
          d0.n_2 modifierCompanion = d0.n_2.a;
          z.j0_2 columnPolicy = z.i0_2.b(z.n_2.a, horizontal, composer, 48);
          int compositeHash = composer.P;
          R.j0_2 locals = composer.n();
          d0.q_2 materializedModifier = d0.a_2.d(composer, modifierCompanion);
          C0.k_2.a.getClass();
          C0.i_2 nodeFactory = C0.j.b;
          composer.c0();
          if (composer.O) {
            composer.m(nodeFactory);
          } else {
            composer.l0();
          }
          R.d_2.a0(C0.j.f, composer, columnPolicy);
          R.d_2.a0(C0.j.e, composer, locals);
          C0.h_2 hashSetter = C0.j.g;
          if (composer.O || !D3.l_2.a(composer.O(), compositeHash)) {
            HashHelper.updateCompositeHash(compositeHash, composer, compositeHash, hashSetter);
          }
          R.d_2.a0(C0.j.d, composer, materializedModifier);
          // secondFlag true marks Chinese as active: 中 gets the full surface color, size 14 and
          // style Q0.k_2.g, while 英 gets factor 0.4, size 10 and Q0.k_2.f; false swaps the two.
          boolean chineseActive = this.secondFlag;
          long chineseColor;
          if (chineseActive) {
            composer.Y(-1022723575);
            chineseColor = KeyColors.surfaceColor(composer);
          } else {
            composer.Y(-1022722514);
            chineseColor = k0.t_2.b(0.4f, KeyColors.surfaceColor(composer));
          }
          composer.q(false);
          O.e3_2.b("中", null, chineseColor, chineseActive ? W2.A0_2.v(14) : W2.A0_2.v(10), null, chineseActive ? Q0.k_2.g : Q0.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131026);
          // The separator is always size 10 at factor 0.3, whatever secondFlag is.
          O.e3_2.b("/", null, k0.t_2.b(0.3f, KeyColors.surfaceColor(composer)), W2.A0_2.v(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
          long englishColor;
          if (chineseActive) {
            composer.Y(-1022706930);
            englishColor = k0.t_2.b(0.4f, KeyColors.surfaceColor(composer));
          } else {
            composer.Y(-1022706167);
            englishColor = KeyColors.surfaceColor(composer);
          }
          composer.q(false);
          O.e3_2.b("英", null, englishColor, chineseActive ? W2.A0_2.v(10) : W2.A0_2.v(14), null, chineseActive ? Q0.k_2.f : Q0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131026);
          composer.q(true);
          composer.q(false);
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        R.p_2 composer = (R.p_2) composerObj;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
          composer.S();
        } else {
          q0.f_2 arrowUpwardIcon = KeyboardUtils.getArrowUpwardIcon();
          boolean shiftOnce = this.secondFlag;
          boolean capsLock = this.firstFlag;
          // Caps lock wins over shift once: firstFlag true gives Caps lock whatever secondFlag is,
          // and both false give Shift.
          String label = capsLock ? "Caps lock" : shiftOnce ? "Shift once" : "Shift";
          long tint;
          // The tint follows the same priority: field b of the O.T_2.a value for caps lock, field
          // a for shift once, and otherwise the surface color.
          if (capsLock) {
            composer.Y(-1245300454);
            tint = ((O.Q_2) composer.l(O.T_2.a)).b;
            composer.q(false);
          } else if (shiftOnce) {
            composer.Y(-1245298472);
            tint = ((O.Q_2) composer.l(O.T_2.a)).a;
            composer.q(false);
          } else {
            composer.Y(-1245297442);
            tint = KeyColors.surfaceColor(composer);
            composer.q(false);
          }
          O.D0_2.a(arrowUpwardIcon, label, null, tint, composer, 0, 4);
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
