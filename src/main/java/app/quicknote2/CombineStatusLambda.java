/*
 * A three-argument suspend lambda shared by two call sites, with caseIndex choosing the branch.
 * Case 0 combines a recording state and a set of ids, owned by a QuickNoteService, into a
 * ServiceState. Case 1 combines a value and a Boolean through the owner's b method. Each invoke
 * builds a fresh instance bound to the caller's continuation and stores the two arguments in
 * firstValue and secondValue. It then runs invokeSuspend at once, so the per-call instance, not
 * the shared one, carries the arguments.
 */
package app.quicknote2;

import com.prirofen.android.quicknote.QuickNoteService;

import java.util.Set;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import s3.Continuation;
import u3.SuspendLambda;

public final class CombineStatusLambda extends SuspendLambda implements Function3 {
   public Object firstValue;
   public Object secondValue;
   /**
    * Selects the branch in both invoke and invokeSuspend. invoke copies 0 or 1 into each new
    * instance, so any non-zero index follows the second branch in both methods.
    */
   public final int caseIndex;
   public final Object owner;

   public CombineStatusLambda(Object owner, Continuation completion, int caseIndex) {
      super(3, completion);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second, Object continuation) {
      switch (this.caseIndex) {
         case 0: {
            QuickNoteRecordingState state = (QuickNoteRecordingState) first;
            Set ids = (Set) second;
            Continuation completion = Continuation.of(continuation);
            CombineStatusLambda lambda = new CombineStatusLambda((QuickNoteService) this.owner, completion, 0);
            lambda.firstValue = state;
            lambda.secondValue = ids;
            // Passing Unit starts the body. The value that invokeSuspend returns becomes the
            // lambda's result for this call.
            return lambda.invokeSuspend(Unit.INSTANCE);
         }
         default: {
            A1.c_2 value = (A1.c_2) first;
            Boolean flag = (Boolean) second;
            Continuation completion = Continuation.of(continuation);
            CombineStatusLambda lambda = new CombineStatusLambda((o2.q_2) this.owner, completion, 1);
            lambda.firstValue = value;
            lambda.secondValue = flag;
            return lambda.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object owner = this.owner;
      switch (this.caseIndex) {
         case 0: {
            o3.a_2.e(result);
            QuickNoteRecordingState state = (QuickNoteRecordingState) this.firstValue;
            Set ids = (Set) this.secondValue;
            QuickNoteService service = (QuickNoteService) owner;
            // Last argument: whether the microphone permission is granted
            return ServiceState.create(state, ids, W2.A0_2.o(service, "android.permission.RECORD_AUDIO") == 0);
         }
         default: {
            o3.a_2.e(result);
            A1.c_2 value = (A1.c_2) this.firstValue;
            Boolean flag = (Boolean) this.secondValue;
            // A null first value skips the owner and yields app.settings.L0_2.a. Otherwise the
            // Boolean is passed to the owner's b unchanged, even if it is null.
            return value != null ? ((o2.q_2) owner).b(value, flag) : app.settings.L0_2.a;
         }
      }
   }
}
