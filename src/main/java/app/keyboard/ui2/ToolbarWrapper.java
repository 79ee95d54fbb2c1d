/*
 * Holds the arguments of one VoiceInputComposables.VoiceInputHeader call and replays it from k.
 * The nine fields are set once and passed in declaration order up to scope, followed by the
 * composer and a change word derived from revision.
 */
package app.keyboard.ui2;

import app.asr.LlmFailureAlertUi;
import com.prirofen.android.ime.connectivity.NetworkStatus;

public final class ToolbarWrapper implements C3.d_2 {
   public final NetworkStatus style;
   public final LlmFailureAlertUi state;
   public final boolean enabled;
   public final C3.a_2 onClick;
   public final C3.a_2 onLongClick;
   public final C3.a_2 onDismiss;
   public final C3.a_2 onConfirm;
   public final VoiceKeyboardLayoutSpec scope;
   public final int revision;

   public ToolbarWrapper(
         NetworkStatus style, LlmFailureAlertUi state, boolean enabled,
         C3.a_2 onClick, C3.a_2 onLongClick, C3.a_2 onDismiss,
         C3.a_2 onConfirm, VoiceKeyboardLayoutSpec scope, int revision
   ) {
      this.style = style;
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.scope = scope;
      this.revision = revision;
   }

   @Override
   public final Object k(Object composerArg, Object latestContent) {
      R.p_2 localComposer = (R.p_2) composerArg;
      ((Integer) latestContent).getClass();
      // The change argument is only checked with getClass; VoiceInputHeader receives revision with
      // bit 0 set, passed through R.d_2.e0.
      int changed = R.d_2.e0(revision | 1);
      VoiceKeyboardLayoutSpec scope = this.scope;
      VoiceInputComposables.VoiceInputHeader(
            style, state, enabled, onClick, onLongClick,
            onDismiss, onConfirm, scope, localComposer, changed
      );
      return kotlin.Unit.INSTANCE;
   }
}
