/*
 * Keeps all twenty arguments of one SettingsComposables.symbolPanel call and repeats that call
 * from k with the composer it receives. The fields are assigned once and passed in the order they
 * are declared, with the composer inserted before the two flag ints.
 */
package app.keyboard.ui2;

import app.actions.Action;
import app.ime.ui.SettingsComposables;
import app.text.PrivateEvalState;

import kotlin.jvm.functions.Function1;

public final class KeyboardPanelWrapper implements C3.d_2 {
   public final Function1 onCommit;
   public final C3.a_2 onDelete;
   public final C3.a_2 onSymbol;
   public final C3.a_2 onEnter;
   public final Function1 onSelect;
   public final C3.a_2 onBack;
   public final C3.a_2 onNext;
   public final C3.a_2 onPrevious;
   public final C3.a_2 onLongPress;
   public final Action layoutConfig;
   public final C3.a_2 onExtra;
   public final C3.a_2 onMore;
   public final d0.q_2 modifier;
   public final QuickPanelLayoutSpec panelState;
   public final KeyboardGestureSpec theme;
   public final PrivateEvalState colors;
   public final boolean enabled;
   public final C3.e_2 shape;
   /**
    * Passed on as the first change word after bit 0 is forced on; despite its name, it plays the
    * same role as $changed in CandidateRowContent.
    */
   public final int revision;
   /**
    * Passed as the second change word through R.d_2.e0, without the bit 0 OR.
    */
   public final int flags;

   public KeyboardPanelWrapper(
         Function1 onCommit, C3.a_2 onDelete, C3.a_2 onSymbol,
         C3.a_2 onEnter, Function1 onSelect, C3.a_2 onBack,
         C3.a_2 onNext, C3.a_2 onPrevious, C3.a_2 onLongPress,
         Action layoutConfig, C3.a_2 onExtra, C3.a_2 onMore,
         d0.q_2 modifier, QuickPanelLayoutSpec panelState, KeyboardGestureSpec theme,
         PrivateEvalState colors, boolean enabled, C3.e_2 shape,
         int revision, int flags
   ) {
      this.onCommit = onCommit;
      this.onDelete = onDelete;
      this.onSymbol = onSymbol;
      this.onEnter = onEnter;
      this.onSelect = onSelect;
      this.onBack = onBack;
      this.onNext = onNext;
      this.onPrevious = onPrevious;
      this.onLongPress = onLongPress;
      this.layoutConfig = layoutConfig;
      this.onExtra = onExtra;
      this.onMore = onMore;
      this.modifier = modifier;
      this.panelState = panelState;
      this.theme = theme;
      this.colors = colors;
      this.enabled = enabled;
      this.shape = shape;
      this.revision = revision;
      this.flags = flags;
   }

   @Override
   public final Object k(Object composerArg, Object latestContent) {
      // The second argument is only cast to Integer; its value is not read, so repeated calls pass
      // identical flags.
      R.p_2 localComposer = (R.p_2) composerArg;
      ((Integer) latestContent).getClass();
      int changed = R.d_2.e0(revision | 1);
      int changed1 = R.d_2.e0(flags);
      SettingsComposables.symbolPanel(
            onCommit, onDelete, onSymbol, onEnter, onSelect,
            onBack, onNext, onPrevious, onLongPress, layoutConfig, onExtra,
            this.onMore, modifier, panelState, theme,
            colors, enabled, shape, localComposer, changed, changed1
      );
      return kotlin.Unit.INSTANCE;
   }
}
