/*
 * Compose content lambda with two modes chosen by the constructor. Kind 0 draws a header's
 * trailing buttons: an optional search button, then a settings button. Kind 1 wraps a
 * DictionaryPageLambda in ComposeHelpers.PaddedContainer under the given padding. The same fields
 * hold different types per mode: content is the query String or a ProperNounViewModel,
 * onSettingsClick is a C3.a_2 callback or an R.Z_2, and colors is an O.Q_2 or a Function1. invoke
 * casts them according to kind, which each constructor sets itself.
 */
package app.quicknote2;

import app.keyboard.ui2.StateCallback;
import app.ui2.ComposeHelpers;
import app.ui2.DictionaryPageLambda;
import app.ui2.ProperNounViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NoteHeaderContent implements Function3 {
   public final int kind;
   public final boolean isSearchMode;
   public final Object content;
   public final R.Z_2 searchVisible;
   public final List notes;
   public final Object onSettingsClick;
   public final Object colors;

   /**
    * Sets kind 1. isSearchMode, searchVisible and notes are forwarded unchanged into the
    * DictionaryPageLambda built in invoke.
    */
   public NoteHeaderContent(boolean isSearchMode, ProperNounViewModel content, R.Z_2 searchVisible, List notes, R.Z_2 onSettingsClick, Function1 colors) {
      this.kind = 1;
      this.isSearchMode = isSearchMode;
      this.content = content;
      this.searchVisible = searchVisible;
      this.notes = notes;
      this.onSettingsClick = onSettingsClick;
      this.colors = colors;
   }

   /**
    * Sets kind 0. content must be a non-null String, because invoke reads its length whenever
    * isSearchMode is false.
    */
   public NoteHeaderContent(boolean isSearchMode, List notes, String content, R.Z_2 searchVisible, C3.a_2 onSettingsClick, O.Q_2 colors) {
      this.kind = 0;
      this.isSearchMode = isSearchMode;
      this.notes = notes;
      this.content = content;
      this.searchVisible = searchVisible;
      this.onSettingsClick = onSettingsClick;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object colors = this.colors;
      Object onSettingsClick = this.onSettingsClick;
      Object content = this.content;
      switch (kind) {
         case 0:
            {
               z.k0_2 rowScope = (z.k0_2)scope;
               R.p_2 composer = (R.p_2)composerArg;
               int changedBits = ((Number)changedArg).intValue();
               D3.l_2.f(rowScope, "$this$NoteHeader");
               // When bit 0x10 is set and bit 0x01 is clear (changedBits 16 passes, 17 does not)
               // and composer.E() is true, only composer.S() runs and no button is emitted in this
               // pass.
               if ((changedBits & 0x11) == 16 && composer.E()) {
                  composer.S();
               } else {
                  composer.Y(1833661200);
                  d0.i_2 verticalAlignment = d0.b_2.h;
                  R.T_2 emptyMarker = R.l_2.a;
                  d0.n_2 modifierCompanion = d0.n_2.a;
                  boolean isSearchMode = this.isSearchMode;
                  O.Q_2 color = (O.Q_2)colors;
                  // The search button only appears when there are many notes or a query is active.
                  if (!isSearchMode) {
                     int size = this.notes.size();
                     List weekdays = NoteListUtils.WEEKDAYS;
                     String query = (String)content;
                     D3.l_2.f(query, "query");
                     // Example: 10 notes with an empty query show no search button. 11 notes, or
                     // any number of notes with query "a", show it.
                     if (size > 10 || query.length() > 0) {
                        d0.q_2 sized = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 48);
                        composer.Y(1833663840);
                        Object rememberedValue = composer.O();
                        // Takes the value remembered at this slot, or the one from
                        // c1.a_2.q(composer) when the slot holds the marker R.l_2.a. The settings
                        // button repeats the same step.
                        y.k_2 events = (y.k_2)(rememberedValue == emptyMarker ? c1.a_2.q(composer) : rememberedValue);
                        composer.q(false);
                        composer.Y(1833666994);
                        R.Z_2 searchState = searchVisible;
                        // The StateCallback is rebuilt and stored again when composer.g reports
                        // true for searchState or when nothing was stored yet, so the click action
                        // stays tied to the searchState passed in.
                        boolean invalid = composer.g(searchState);
                        Object action = composer.O();
                        if (invalid || action == emptyMarker) {
                           action = new StateCallback(searchState, 12);
                           composer.i0(action);
                        }
                        C3.a_2 callback = (C3.a_2)action;
                        composer.q(false);
                        // The same string is used as the click label here and as the icon's
                        // description below, so change both together.
                        d0.q_2 clickable = androidx.compose.foundation.a_2.c(sized, events, null, false, "\u641c\u7d22\u6587\u7a3f", null, callback, 20);
                        A0.H_2 measurePolicy = z.r_2.e(verticalAlignment, false);
                        // The node-building steps from here to composer.q(true) are repeated for
                        // the settings button. A change to one copy must be made in the other.
                        int hash = composer.P;
                        R.j0_2 compositionContext = composer.n();
                        d0.q_2 materialized = d0.a_2.d(composer, clickable);
                        C0.k_2.a.getClass();
                        C0.i_2 factory = C0.j.b;
                        composer.c0();
                        if (composer.O) {
                           composer.m(factory);
                        } else {
                           composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, measurePolicy);
                        R.d_2.a0(C0.j.e, composer, compositionContext);
                        C0.h_2 setter = C0.j.g;
                        if (composer.O || !D3.l_2.a(composer.O(), hash)) {
                           c1.a_2.s(hash, composer, hash, setter);
                        }
                        R.d_2.a0(C0.j.d, composer, materialized);
                        // Icon colour is color.s while searchVisible is false and the query is
                        // empty, and color.a otherwise. For example, 12 notes, hidden search and
                        // an empty query give color.s, while query "ab" gives color.a. The 22 icon
                        // sits inside the 48 box.
                        O.D0_2.a(F3.a_2.F(), "\u641c\u7d22\u6587\u7a3f", androidx.compose.foundation.layout.c_2.k(modifierCompanion, 22), !((Boolean)searchState.getValue()).booleanValue() && query.length() <= 0 ? color.s : color.a, composer, 432, 0);
                        composer.q(true);
                     }
                  }
                  // Runs on every path through this branch, with or without the search button,
                  // after the composer.Y(1833661200) call made before the search block.
                  composer.q(false);
                  // The settings button is emitted on every non-skipped pass, after the search
                  // button when that one shows. Its click action is the callback stored in
                  // onSettingsClick.
                  d0.q_2 sized = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 48);
                  composer.Y(1833677248);
                  Object rememberedValue = composer.O();
                  y.k_2 events = (y.k_2)(rememberedValue == emptyMarker ? c1.a_2.q(composer) : rememberedValue);
                  composer.q(false);
                  d0.q_2 clickable = androidx.compose.foundation.a_2.c(sized, events, null, false, "\u8bbe\u7f6e", null, (C3.a_2)onSettingsClick, 20);
                  A0.H_2 measurePolicy = z.r_2.e(verticalAlignment, false);
                  int hash = composer.P;
                  R.j0_2 compositionContext = composer.n();
                  d0.q_2 materialized = d0.a_2.d(composer, clickable);
                  C0.k_2.a.getClass();
                  C0.i_2 factory = C0.j.b;
                  composer.c0();
                  if (composer.O) {
                     composer.m(factory);
                  } else {
                     composer.l0();
                  }
                  R.d_2.a0(C0.j.f, composer, measurePolicy);
                  R.d_2.a0(C0.j.e, composer, compositionContext);
                  C0.h_2 setter = C0.j.g;
                  if (composer.O || !D3.l_2.a(composer.O(), hash)) {
                     c1.a_2.s(hash, composer, hash, setter);
                  }
                  R.d_2.a0(C0.j.d, composer, materialized);
                  // Builds the settings icon once and caches it.
                  q0.f_2 settingsIcon = L2.t_2.f;
                  // L2.t_2.f is static, so the icon built here is shared by every instance and
                  // reused on later passes.
                  if (settingsIcon == null) {
                     q0.e_2 builder = new q0.e_2("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int defaultFillType = q0.G_2.a;
                     long colorValue = k0.t_2.b;
                     graphics.Q_2 brush = new graphics.Q_2(colorValue);
                     G2.K_2 path1;
                     // path and path1 refer to one object, so all the drawing calls below extend
                     // the same path.
                     G2.K_2 path = path1 = B.a_2.d(19.14F, 12.94F);
                     path1.k(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                     path.k(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                     path.q(2.03F, -1.58F);
                     path.k(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                     path.q(-1.92F, -3.32F);
                     path.k(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                     path.q(-2.39F, 0.96F);
                     path.k(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                     path.p(14.4F, 2.81F);
                     path.k(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                     path.o(-3.84F);
                     path.k(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                     path.p(9.25F, 5.35F);
                     path.i(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                     path.p(5.24F, 5.33F);
                     path.k(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                     path.p(2.74F, 8.87F);
                     path.i(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                     path.q(2.03F, 1.58F);
                     path.i(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                     path.x(0.02F, 0.64F, 0.07F, 0.94F);
                     path.q(-2.03F, 1.58F);
                     path.k(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                     path.q(1.92F, 3.32F);
                     path.k(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                     path.q(2.39F, -0.96F);
                     path.k(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                     path.q(0.36F, 2.54F);
                     path.k(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                     path.o(3.84F);
                     path.k(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                     path.q(0.36F, -2.54F);
                     path.k(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                     path.q(2.39F, 0.96F);
                     path.k(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                     path.q(1.92F, -3.32F);
                     path.k(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                     path.p(19.14F, 12.94F);
                     path.e();
                     path.s(12.0F, 15.6F);
                     path.k(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                     path.x(1.62F, -3.6F, 3.6F, -3.6F);
                     path.x(3.6F, 1.62F, 3.6F, 3.6F);
                     path.t(13.98F, 15.6F, 12.0F, 15.6F);
                     path.e();
                     // q0.e_2.a receives builder, path.e and the brush made from k0.t_2.b. Only
                     // afterwards is builder.b() called to produce the icon that is cached.
                     q0.e_2.a(builder, path.e, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                     settingsIcon = builder.b();
                     L2.t_2.f = settingsIcon;
                  }
                  // Unlike the search icon, the settings icon always takes color.s.
                  O.D0_2.a(settingsIcon, "\u8bbe\u7f6e", androidx.compose.foundation.layout.c_2.k(modifierCompanion, 22), color.s, composer, 432, 0);
                  composer.q(true);
               }
               return unit;
            }
         default:
            {
               z.b0_2 padding = (z.b0_2)scope;
               R.p_2 composer = (R.p_2)composerArg;
               int changedBits = ((Number)changedArg).intValue();
               D3.l_2.f(padding, "padding");
               // If neither bit 2 nor bit 4 is set yet, one is filled in: 4 when
               // composer.g(padding) is true, else 2. Example: 16 with g false becomes 18.
               if ((changedBits & 6) == 0) {
                  changedBits |= composer.g(padding) ? 4 : 2;
               }

               // With 18 from that example, 18 & 19 equals 18, so if composer.E() is true only
               // composer.S() runs. With 20 (g true) the result is 16, and the container is built.
               if ((changedBits & 19) == 18 && composer.E()) {
                  composer.S();
               } else {
                  ProperNounViewModel viewModel = (ProperNounViewModel)content;
                  R.Z_2 settingsState = (R.Z_2)onSettingsClick;
                  Function1 function = (Function1)colors;
                  boolean isSearchMode = this.isSearchMode;
                  R.Z_2 searchState = searchVisible;
                  List notes = this.notes;
                  // DictionaryPageLambda is built with kind 1. Only the 2, 4 and 8 bits of
                  // changedBits pass on (mask 14), combined with 384.
                  ComposeHelpers.PaddedContainer(padding, null, Z.f_2.b(359795274, new DictionaryPageLambda(isSearchMode, viewModel, searchState, notes, settingsState, function, 1), composer), composer, changedBits & 14 | 384);
               }

               return unit;
            }
      }
   }
}
