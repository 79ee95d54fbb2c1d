/*
 * Supplies initial values for many call sites, keyed by caseIndex. Most cases create a holder
 * through R.d_2.R with a starting value (false, null, an empty string, ScreenRoute.Home or
 * LexiconMode.QuickNote) and the same R.T_2.i argument. Two cases build enum serializers, and the
 * last ones read a monotonic millisecond clock. b forwards to invoke, so the C3.a_2 and Function0
 * views return the same value.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

public final class DefaultValueProvider implements Function0, C3.a_2 {
   public final int caseIndex;

   public DefaultValueProvider(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /** The minified name the services' probe clock (LayoutSession) calls it by. */
   @Override
   public final Object b() {
      return invoke();
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 1:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 2:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 3:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 4:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 5:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 6:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 7:
            return R.d_2.R(ScreenRoute.Home, R.T_2.i);
         case 8:
            return R.d_2.R(null, R.T_2.i);
         case 9:
            // Case 9 uses R.d_2.Q with a long starting value of -1 rather than the generic holder.
            return R.d_2.Q(-1L);
         case 10:
            return R.d_2.R(null, R.T_2.i);
         case 11:
            return R.d_2.R(null, R.T_2.i);
         case 12:
            return R.d_2.R("", R.T_2.i);
         case 13:
            return R.d_2.R("", R.T_2.i);
         case 14:
            return R.d_2.R(null, R.T_2.i);
         case 15:
            return R.d_2.R(null, R.T_2.i);
         case 16:
            return R.d_2.R(null, R.T_2.i);
         case 17: {
            // Reading this static field loads and initializes VoiceNoteScreens if that has not
            // happened yet; case 17 then returns null.
            R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
            return null;
         }
         case 18:
            return R.d_2.R(null, R.T_2.i);
         case 19:
            return R.d_2.R(null, R.T_2.i);
         case 20:
            return R.d_2.R("", R.T_2.i);
         case 21:
            return R.d_2.R(null, R.T_2.i);
         case 22: {
            RecordingState[] values = RecordingState.values();
            // The serial names passed here differ from the local enum names, and encoded data
            // carries these names, so changing them changes the serialized form.
            return new EnumSerializer("com.prirofen.android.quicknote.QuickNoteSegmentStatus", values);
         }
         case 23: {
            NoteWorkflowState[] values = NoteWorkflowState.values();
            return new EnumSerializer("com.prirofen.android.quicknote.QuickNoteStatus", values);
         }
         case 24:
            return R.d_2.R(null, R.T_2.i);
         case 25:
            return R.d_2.R(Boolean.FALSE, R.T_2.i);
         case 26:
            // Dividing nanoTime by 1,000,000 gives milliseconds from an arbitrary origin, so only
            // differences between readings mean anything. For example, 2,500,000,000 ns becomes
            // 2500, returned as a boxed Long.
            return System.nanoTime() / 1000000L;
         case 27:
            return R.d_2.R(LexiconMode.QuickNote, R.T_2.i);
         case 28:
            return R.d_2.R(null, R.T_2.i);
         default:
            // Every index above 28 lands here and returns the same clock reading as case 26.
            return System.nanoTime() / 1000000;
      }
   }
}
