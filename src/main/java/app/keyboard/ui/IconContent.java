/*
 * Calls a captured Z.a_2 in one of four ways chosen by mode. Mode 0 calls its j with a plain
 * modifier. Mode 1 calls its k inside a new layout node whose measure policy uses alignment
 * d0.b_2.h. Mode 2 and the default both build the node with z.v_2.a; mode 2 then passes z.y_2.a to
 * j, while the default calls k. Every branch opens with the same test: when the low two bits of
 * the changed argument equal 2 and composer.E() is true, only composer.S() runs.
 */
package app.keyboard.ui;

import hashing.HashHelper;

public final class IconContent implements C3.d_2 {
   public final int mode;
   public final Z.a_2 content;

   /**
    * The caller picks the mode. Any value other than 0, 1 and 2 takes the default branch.
    */
   public IconContent(Z.a_2 content, int mode) {
      this.mode = mode;
      this.content = content;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      switch (this.mode) {
      case 0: {
         R.p_2 composer = (R.p_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.S();
         } else {
            d0.n_2 modifier = d0.n_2.a;
            // Mode 0 creates no node of its own. content.j receives the bare modifier, the
            // composer and 54.
            this.content.j(modifier, composer, Integer.valueOf(54));
         }

         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         R.p_2 composer = (R.p_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.S();
         } else {
            d0.i_2 alignment = d0.b_2.h;
            d0.n_2 modifier = d0.n_2.a;
            A0.H_2 measurePolicy = z.r_2.e(alignment, false);
            int compoundKey = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            composer.c0();
            // composer.O decides between m(constructor) and l0(). The four R.d_2.a0 writes and the
            // compound-key check that follow run either way, before the content is composed.
            if (composer.O) {
               composer.m(constructor);
            } else {
               composer.l0();
            }

            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setCompoundKey = C0.j.g;
            // The compound key is written only for a newly created node, or when the remembered
            // value differs from composer.P.
            if (composer.O || !D3.l_2.a(composer.O(), compoundKey)) {
               HashHelper.updateCompoundKey(compoundKey, composer, compoundKey, setCompoundKey);
            }

            R.d_2.a0(C0.j.d, composer, materialized);
            // The content is composed only after the node's policy, locals, key and modifier are
            // set, and q(true) then follows.
            this.content.k(composer, Integer.valueOf(6));
            composer.q(true);
         }

         return kotlin.Unit.INSTANCE;
      }
      case 2: {
         R.p_2 composer = (R.p_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.S();
         } else {
            d0.n_2 modifier = d0.n_2.a;
            // The policy comes from z.v_2.a with z.n_2.c and d0.b_2.p, not from the
            // alignment-based z.r_2.e used in mode 1.
            z.x_2 measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
            int compoundKey = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            composer.c0();
            if (composer.O) {
               composer.m(constructor);
            } else {
               composer.l0();
            }

            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setCompoundKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), compoundKey)) {
               HashHelper.updateCompoundKey(compoundKey, composer, compoundKey, setCompoundKey);
            }

            R.d_2.a0(C0.j.d, composer, materialized);
            z.y_2 columnScope = z.y_2.a;
            // Mode 2 passes z.y_2.a to content.j as its first argument, with 6 as the last one.
            this.content.j(columnScope, composer, Integer.valueOf(6));
            composer.q(true);
         }

         return kotlin.Unit.INSTANCE;
      }
      default: {
         R.p_2 composer = (R.p_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.S();
         } else {
            d0.n_2 modifier = d0.n_2.a;
            z.x_2 measurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
            int compoundKey = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier);
            C0.k_2.a.getClass();
            C0.i_2 constructor = C0.j.b;
            composer.c0();
            if (composer.O) {
               composer.m(constructor);
            } else {
               composer.l0();
            }

            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setCompoundKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), compoundKey)) {
               HashHelper.updateCompoundKey(compoundKey, composer, compoundKey, setCompoundKey);
            }

            R.d_2.a0(C0.j.d, composer, materialized);
            // The default branch builds the same node as mode 2; the only difference is that it
            // calls content.k with 0 instead of content.j with z.y_2.a and 6.
            this.content.k(composer, Integer.valueOf(0));
            composer.q(true);
         }

         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
