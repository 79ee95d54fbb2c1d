/*
 * Builds a bar of tappable symbol chips ending in a close chip. showSymbolPicker records
 * per-argument change bits and fills omitted arguments from the changed1 flags. With a non-null
 * content it hands everything to symbolRow, which places SymbolPanelContent beside a trailing box
 * that runs content. Otherwise it lays out one symbolChip per symbol, each tagged prefix:symbol,
 * followed by a close chip. Each method ends by storing a restart object holding its arguments on
 * the value returned by $composer.w().
 */
package app.keyboard.ui2;

import java.util.List;

import app.keyboard.ui.StringCallbackAction;
import app.asr.NoteUpdater;
import kotlin.jvm.functions.Function1;

public abstract class SymbolPicker {
   /** 全角标点。 */
   public static final List fullWidthPunctuation;
   /** 半角标点。 */
   public static final List halfWidthPunctuation;

   static {
      // Both lists hold eight entries, built once when the class loads and shared by all callers.
      fullWidthPunctuation = p3.o_2.j0(new String[]{"\u3002", "\uff1f", "\uff01", "\u2026", "'", "\uff08", "\uff09", "."});
      halfWidthPunctuation = p3.o_2.j0(new String[]{",", "?", "!", "…", "/", "@", ".", "-"});
   }

   public static final void showSymbolPicker(List symbols, Function1 onCommit, C3.a_2 onClose, float width, String prefix, d0.q_2 modifier, String testTag, String closeDescription, String selectedSymbol, C3.d_2 content, R.p_2 $composer, int changed, int changed1) {
      D3.l_2.f(symbols, "symbols");
      D3.l_2.f(onCommit, "onCommit");
      D3.l_2.f(onClose, "onClose");
      $composer.a0(1866209636);
      int $dirty;
      // Each parameter owns a three-bit slot in $dirty starting at bit 1. When the caller's bits
      // for a slot are zero, the composer is asked about the value and the higher bit (4, 32, 256,
      // ...) is set on true, the lower bit (2, 16, 128, ...) otherwise; nonzero caller bits are
      // copied unchanged.
      if ((changed & 6) == 0) {
         $dirty = ($composer.i(symbols) ? 4 : 2) | changed;
      } else {
         $dirty = changed;
      }

      if ((changed & 48) == 0) {
         $dirty |= $composer.i(onCommit) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         $dirty |= $composer.i(onClose) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         $dirty |= $composer.d(width) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         $dirty |= $composer.g(prefix) ? 16384 : 8192;
      }

      // The modifier slot is always treated as static.
      $dirty |= 196608;
      if ((changed & 1572864) == 0) {
         // testTag is only checked when it was passed (bit 64 of changed1 clear); a defaulted tag
         // records the lower bit 524288.
         $dirty |= (changed1 & 64) == 0 && $composer.g(testTag) ? 1048576 : 524288;
      }

      // For defaulted parameters (changed1 bits 128, 256, 512), both slot bits are set, e.g.
      // 12582912 = 4194304 + 8388608 for closeDescription.
      if ((changed1 & 128) != 0) {
         $dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         $dirty |= $composer.g(closeDescription) ? 8388608 : 4194304;
      }

      if ((changed1 & 256) != 0) {
         $dirty |= 100663296;
      } else if ((changed & 100663296) == 0) {
         $dirty |= $composer.g(selectedSymbol) ? 67108864 : 33554432;
      }

      if ((changed1 & 512) != 0) {
         $dirty |= 805306368;
      } else if ((changed & 805306368) == 0) {
         $dirty |= $composer.i(content) ? 536870912 : 268435456;
      }

      // 306783379 masks bit 0 plus the lower bit of all ten slots. Equality with 306783378 means
      // bit 0 is clear and every slot recorded its lower bit; only then, if $composer.E() also
      // returns true, is the body bypassed.
      if (($dirty & 306783379) == 306783378 && $composer.E()) {
         $composer.S();
      } else {
         $composer.U();
         // Defaults are applied only on the else branch; on this branch the incoming values are
         // kept, but testTag's slot bits are still cleared when it was defaulted.
         if ((changed & 1) != 0 && !$composer.C()) {
            $composer.S();
            if ((changed1 & 64) != 0) {
               // -3670017 is the complement of 3670016 = 524288 + 1048576 + 2097152, the three
               // bits of the testTag slot.
               $dirty &= -3670017;
            }
         } else {
            if ((changed1 & 32) != 0) {
               modifier = d0.n_2.a;
            }

            if ((changed1 & 64) != 0) {
               // The default tag derives from prefix, e.g. prefix "sym" gives "sym:bar", so prefix
               // must be non-null when testTag is omitted.
               testTag = prefix.concat(":bar");
               $dirty &= -3670017;
            }

            if ((changed1 & 128) != 0) {
               // closeDescription defaults to a fixed string that becomes the close chip's
               // description.
               closeDescription = "收起符号条";
            }

            if ((changed1 & 256) != 0) {
               selectedSymbol = null;
            }

            if ((changed1 & 512) != 0) {
               content = null;
            }
         }

         $composer.r();
         $composer.Y(-1209211503);
         // A custom trailing slot switches to the scrollable row layout.
         if (content != null) {
            // The mask 2147483646 clears only bit 0 before the flags are passed on; the nested
            // call is the whole body here, so the early return skips the inline row below.
            symbolRow(symbols, onCommit, onClose, width, prefix, modifier, testTag, closeDescription, selectedSymbol, content, $composer, $dirty & 2147483646);
            $composer.q(false);
            R.n0_2 endRestartGroup = $composer.w();
            if (endRestartGroup != null) {
               // Both exits register a ToolbarContentBlock with the original arguments and flags;
               // the final 0 here and 1 below mark which exit stored it.
               endRestartGroup.d = new ToolbarContentBlock(symbols, onCommit, onClose, width, prefix, modifier, testTag, closeDescription, selectedSymbol, content, changed, changed1, 0);
            }
            return;
         }

         $composer.q(false);
         // width goes to c_2.e after modifier.h(c_2.a), and testTag is applied last through a_2.a.
         d0.q_2 rowModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(modifier.h(androidx.compose.foundation.layout.c_2.a), width), 8, 0.0F, 2), testTag);
         z.j0_2 measurePolicy = z.i0_2.b(z.n_2.h(2), d0.b_2.m, $composer, 6);
         int compositeKeyHash = $composer.P;
         R.j0_2 localMap = $composer.n();
         d0.q_2 materialized = d0.a_2.d($composer, rowModifier);
         C0.k_2.a.getClass();
         C0.i_2 nodeFactory = C0.j.b;
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         R.d_2.a0(C0.j.f, $composer, measurePolicy);
         R.d_2.a0(C0.j.e, $composer, localMap);
         C0.h_2 setCompositeKeyHash = C0.j.g;
         if ($composer.O || !D3.l_2.a($composer.O(), compositeKeyHash)) {
            c1.a_2.s(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
         }

         R.d_2.a0(C0.j.d, $composer, materialized);
         $composer.Y(1707390644);

         // Chips are emitted in list order, and an empty list still yields the close chip;
         // selected holds the result of D3.l_2.a on the symbol and selectedSymbol.
         for (String symbol : (List<String>) symbols) {
            boolean selected = D3.l_2.a(symbol, selectedSymbol);
            String description = c1.a_2.h("\u7b26\u53f7 ", symbol);
            // Tags join prefix and symbol with a colon, e.g. prefix "p" and symbol "?" give "p:?";
            // duplicate symbols give duplicate tags.
            String tag = prefix + ":" + symbol;
            $composer.Y(-852129337);
            // The click action is rebuilt when the onCommit slot recorded its higher bit (($dirty
            // & 112) == 32), when g(symbol) returns true, or when O() returns R.l_2.a; otherwise
            // the stored StringCallbackAction is reused.
            boolean invalid = ($dirty & 112) == 32 | $composer.g(symbol);
            Object remembered = $composer.O();
            if (invalid || remembered == R.l_2.a) {
               remembered = new StringCallbackAction(onCommit, symbol, 10);
               $composer.i0(remembered);
            }

            C3.a_2 onClick = (C3.a_2) remembered;
            $composer.q(false);
            symbolChip(symbol, selected, description, tag, onClick, z.k0_2.a(1.0F), $composer, 0);
         }

         $composer.q(false);
         // The flags map picker slots onto symbolChip slots. $dirty >> 15 & 896 moves
         // closeDescription's bits 4194304/8388608 to 128/256, and 57344 & $dirty << 6 moves
         // onClose's bits 128/256 to 8192/16384. 54 sets both bits of the constant label and
         // selected slots.
         symbolChip("×", false, closeDescription, prefix.concat(":close"), onClose, z.k0_2.a(1.0F), $composer, $dirty >> 15 & 896 | 54 | 57344 & $dirty << 6);
         $composer.q(true);
      }

      R.n0_2 endRestartGroup = $composer.w();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ToolbarContentBlock(symbols, onCommit, onClose, width, prefix, modifier, testTag, closeDescription, selectedSymbol, content, changed, changed1, 1);
      }
   }

   /**
    * Draws one chip as an outer clickable box with semantics. Inside it is a 32-by-32 box with
    * corner value 6, whose background and text weight depend on selected.
    */
   public static final void symbolChip(String label, boolean selected, String contentDescription, String tag, C3.a_2 onClick, d0.q_2 modifier, R.p_2 $composer, int changed) {
      $composer.a0(-1041958562);
      int $dirty;
      if ((changed & 6) == 0) {
         $dirty = ($composer.g(label) ? 4 : 2) | changed;
      } else {
         $dirty = changed;
      }

      if ((changed & 48) == 0) {
         $dirty |= $composer.h(selected) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         $dirty |= $composer.g(contentDescription) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         $dirty |= $composer.g(tag) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         $dirty |= $composer.i(onClick) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         $dirty |= $composer.g(modifier) ? 131072 : 65536;
      }

      // 74899 covers bit 0 and the lower bit of all six slots; the body is bypassed only when all
      // six recorded their lower bit and $composer.E() returns true.
      if ((74899 & $dirty) == 74898 && $composer.E()) {
         $composer.S();
      } else {
         d0.q_2 chipModifier = modifier.h(androidx.compose.foundation.layout.c_2.c);
         float cornerRadius = 6;
         d0.q_2 clipped = W2.p0_2.z(chipModifier, F.e_2.a(cornerRadius));
         $composer.Y(1197548942);
         // labelDirty keeps only the label slot; it decides whether c1.a_2.q supplies a new
         // interaction source and is forwarded into the text call's flags.
         int labelDirty = $dirty & 14;
         boolean labelChanged = labelDirty == 4;
         Object remembered = $composer.O();
         R.T_2 empty = R.l_2.a;
         y.k_2 interactionSource = (y.k_2) (labelChanged || remembered == empty ? c1.a_2.q($composer) : remembered);
         $composer.q(false);
         d0.q_2 clickable = androidx.compose.foundation.a_2.c(clipped, interactionSource, null, false, null, new J0.g_2(0), onClick, 12);
         $composer.Y(1197555710);
         // The semantics block depends on tag, contentDescription, selected and onClick, so a
         // higher bit in any of those four slots rebuilds the NoteUpdater; the label and modifier
         // slots do not.
         boolean semanticsChanged = ($dirty & 7168) == 2048 | ($dirty & 896) == 256 | ($dirty & 112) == 32 | ($dirty & 57344) == 16384;
         Object rememberedSemantics = $composer.O();
         if (semanticsChanged || rememberedSemantics == empty) {
            rememberedSemantics = new NoteUpdater(tag, contentDescription, selected, onClick);
            $composer.i0(rememberedSemantics);
         }

         Function1 semantics = (Function1) rememberedSemantics;
         $composer.q(false);
         d0.q_2 outerModifier = J0.l_2.a(clickable, semantics);
         d0.i_2 center = d0.b_2.h;
         A0.H_2 measurePolicy = z.r_2.e(center, false);
         int compositeKeyHash = $composer.P;
         R.j0_2 localMap = $composer.n();
         d0.q_2 materialized = d0.a_2.d($composer, outerModifier);
         C0.k_2.a.getClass();
         C0.i_2 nodeFactory = C0.j.b;
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         C0.h_2 setMeasurePolicy = C0.j.f;
         R.d_2.a0(setMeasurePolicy, $composer, measurePolicy);
         C0.h_2 setLocalMap = C0.j.e;
         R.d_2.a0(setLocalMap, $composer, localMap);
         C0.h_2 setCompositeKeyHash = C0.j.g;
         if ($composer.O || !D3.l_2.a($composer.O(), compositeKeyHash)) {
            c1.a_2.s(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
         }

         C0.h_2 setModifier = C0.j.d;
         R.d_2.a0(setModifier, $composer, materialized);
         d0.n_2 baseModifier = d0.n_2.a;
         float size = 32;
         d0.q_2 innerClipped = W2.p0_2.z(androidx.compose.foundation.layout.c_2.e(baseModifier, size), F.e_2.a(cornerRadius));
         $composer.Y(127305327);
         // Selected chips use the primary color as background; other chips use k0.t_2.f.
         long background = selected ? KeyColors.primaryColor($composer) : k0.t_2.f;
         $composer.q(false);
         d0.q_2 innerModifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.a_2.a(innerClipped, background, graphics.J_2.a), size, 0.0F, 2);
         A0.H_2 innerMeasurePolicy = z.r_2.e(center, false);
         int innerKeyHash = $composer.P;
         R.j0_2 innerLocalMap = $composer.n();
         d0.q_2 innerMaterialized = d0.a_2.d($composer, innerModifier);
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         R.d_2.a0(setMeasurePolicy, $composer, innerMeasurePolicy);
         R.d_2.a0(setLocalMap, $composer, innerLocalMap);
         if ($composer.O || !D3.l_2.a($composer.O(), innerKeyHash)) {
            c1.a_2.s(innerKeyHash, $composer, innerKeyHash, setCompositeKeyHash);
         }

         R.d_2.a0(setModifier, $composer, innerMaterialized);
         long textColor;
         if (selected) {
            $composer.Y(936751268);
            textColor = KeyColors.surfaceColor($composer);
         } else {
            $composer.Y(936751659);
            textColor = KeyColors.surfaceColor($composer);
         }

         $composer.q(false);
         // Selected chips use weight Q0.k_2.g instead of f, both at size 18.
         O.e3_2.b(label, null, textColor, W2.A0_2.v(18), null, selected ? Q0.k_2.g : Q0.k_2.f, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, labelDirty | 3072, 3072, 122834);
         $composer.q(true);
         // These two q(true) calls pair with the inner and outer c0() calls, closing the inner one
         // first.
         $composer.q(true);
      }

      R.n0_2 endRestartGroup = $composer.w();
      if (endRestartGroup != null) {
         // Captures the original arguments and changed flags in a DelegatingBlock.
         endRestartGroup.d = new DelegatingBlock(label, selected, contentDescription, tag, onClick, modifier, changed);
      }
   }

   public static final void symbolRow(List symbols, Function1 onCommit, C3.a_2 onClose, float width, String prefix, d0.q_2 modifier, String testTag, String closeDescription, String selectedSymbol, C3.d_2 content, R.p_2 $composer, int changed) {
      $composer.a0(-1943842179);
      int $dirty;
      // Uses the same slot scheme as showSymbolPicker, but every parameter including modifier is
      // checked, since no defaults are filled here.
      if ((changed & 6) == 0) {
         $dirty = ($composer.i(symbols) ? 4 : 2) | changed;
      } else {
         $dirty = changed;
      }

      if ((changed & 48) == 0) {
         $dirty |= $composer.i(onCommit) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         $dirty |= $composer.i(onClose) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         $dirty |= $composer.d(width) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         $dirty |= $composer.g(prefix) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         $dirty |= $composer.g(modifier) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         $dirty |= $composer.g(testTag) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         $dirty |= $composer.g(closeDescription) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         $dirty |= $composer.g(selectedSymbol) ? 67108864 : 33554432;
      }

      if ((changed & 805306368) == 0) {
         $dirty |= $composer.i(content) ? 536870912 : 268435456;
      }

      if ((306783379 & $dirty) == 306783378 && $composer.E()) {
         $composer.S();
      } else {
         // The scroll state and overscroll effect are created once and passed to both the scroll
         // modifier and SymbolPanelContent, so both parts share them.
         u.D0_2 scrollState = W2.z0.Z($composer);
         u.q0_2 overscrollEffect = W2.z0.U($composer);
         // Horizontal scrolling, reversed for right-to-left layouts.
         d0.q_2 scrollModifier = androidx.compose.foundation.gestures.a_2.c(d0.n_2.a, scrollState, w.b0_2.Horizontal, overscrollEffect, false, (X0.k_2) $composer.l(D0.y0_2.l) != X0.k_2.Rtl, null, null, 232);
         d0.q_2 sized = androidx.compose.foundation.layout.c_2.e(modifier.h(androidx.compose.foundation.layout.c_2.a), width);
         float horizontalPadding = 8;
         // Of the four padding values, only the first is given: 8.
         d0.q_2 rowModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.m(sized, horizontalPadding, 0.0F, 0.0F, 0.0F, 14), testTag);
         d0.h_2 verticalAlignment = d0.b_2.n;
         z.j0_2 measurePolicy = z.i0_2.b(z.n_2.a, verticalAlignment, $composer, 48);
         int compositeKeyHash = $composer.P;
         R.j0_2 localMap = $composer.n();
         d0.q_2 materialized = d0.a_2.d($composer, rowModifier);
         C0.k_2.a.getClass();
         C0.i_2 nodeFactory = C0.j.b;
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         C0.h_2 setMeasurePolicy = C0.j.f;
         R.d_2.a0(setMeasurePolicy, $composer, measurePolicy);
         C0.h_2 setLocalMap = C0.j.e;
         R.d_2.a0(setLocalMap, $composer, localMap);
         C0.h_2 setCompositeKeyHash = C0.j.g;
         if ($composer.O || !D3.l_2.a($composer.O(), compositeKeyHash)) {
            c1.a_2.s(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
         }

         C0.h_2 setModifier = C0.j.d;
         R.d_2.a0(setModifier, $composer, materialized);
         d0.q_2 weight = z.k0_2.a(1.0F);
         d0.q_2 fillHeight = androidx.compose.foundation.layout.c_2.b;
         // The symbol list, selection and both callbacks go into SymbolPanelContent, built under
         // key 1606113591, instead of being drawn inline as in showSymbolPicker.
         z.f_2.a(weight.h(fillHeight), null, false, Z.f_2.b(1606113591, new SymbolPanelContent(overscrollEffect, scrollState, prefix, scrollModifier, symbols, selectedSymbol, onCommit, closeDescription, onClose), $composer), $composer, 3072);
         // The trailing box also carries scrollModifier, with padding values 2 before and 8 after.
         d0.q_2 trailingModifier = androidx.compose.foundation.layout.a_2.m(fillHeight.h(scrollModifier), 2, 0.0F, horizontalPadding, 0.0F, 10);
         A0.H_2 boxMeasurePolicy = z.r_2.e(d0.b_2.h, false);
         int boxKeyHash = $composer.P;
         R.j0_2 boxLocalMap = $composer.n();
         d0.q_2 boxMaterialized = d0.a_2.d($composer, trailingModifier);
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         R.d_2.a0(setMeasurePolicy, $composer, boxMeasurePolicy);
         R.d_2.a0(setLocalMap, $composer, boxLocalMap);
         if ($composer.O || !D3.l_2.a($composer.O(), boxKeyHash)) {
            c1.a_2.s(boxKeyHash, $composer, boxKeyHash, setCompositeKeyHash);
         }

         R.d_2.a0(setModifier, $composer, boxMaterialized);
         // content must be non-null here, and showSymbolPicker only calls this method when it is.
         // Its slot bits 268435456/536870912 shift down by 27 to 2/4 and are masked by 14, e.g. a
         // changed content passes 4.
         content.k($composer, $dirty >> 27 & 14);
         $composer.q(true);
         $composer.q(true);
      }

      R.n0_2 endRestartGroup = $composer.w();
      if (endRestartGroup != null) {
         // Registers a SymbolPickerRecompose2 holding all arguments and the original changed
         // value.
         endRestartGroup.d = new SymbolPickerRecompose2(symbols, onCommit, onClose, width, prefix, modifier, testTag, closeDescription, selectedSymbol, content, changed);
      }
   }
}
