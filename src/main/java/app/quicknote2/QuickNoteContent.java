/*
 * Content lambda taking a composer and an int flag word. When the low two bits equal 2 and
 * composer.E() is true, it only calls composer.S(). Otherwise it reuses the RecordingFlowCoroutine
 * stored in the composer, rebuilding it when a watched input changed, and passes it with a Unit
 * key to R.d_2.f. Field names do not describe their contents: record holds the scope, transcript
 * the dismiss callback.
 */
package app.quicknote2;

import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuickNoteContent implements Function2 {
    public final LinkedHashSet its;
    public final R.Z_2 isBusy;
    public final R.Z_2 isRecording;
    public final T3.c_2 record;
    public final R.Z_2 recordingState;
    public final R.Z_2 timerJob;
    public final C3.f_2 transcript;
    public final R.Z_2 viewModel;
    public final Function0 vm;
    public final R.Z_2 vp;

    public QuickNoteContent(T3.c_2 coroutineScope, C3.f_2 dismissCallback, LinkedHashSet linkedHashSet, R.Z_2 mutableState, Function0 function0, R.Z_2 mutableState2, R.Z_2 mutableState3, R.Z_2 mutableState4, R.Z_2 mutableState5, R.Z_2 mutableState6) {
        this.record = coroutineScope;
        this.transcript = dismissCallback;
        this.its = linkedHashSet;
        this.isRecording = mutableState;
        this.vm = function0;
        this.isBusy = mutableState2;
        this.recordingState = mutableState3;
        this.viewModel = mutableState4;
        this.vp = mutableState5;
        this.timerJob = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            composer.Y(-1305413700);
            T3.c_2 coroutineScope = this.record;
            boolean changed = composer.i(coroutineScope) | composer.i(this.transcript);
            LinkedHashSet linkedHashSet = this.its;
            // Only the scope, dismiss callback, set, isRecording and vm feed this check, so new
            // isBusy, recordingState, viewModel, vp or timerJob values on their own keep the
            // stored coroutine.
            boolean changedAny = changed | composer.i(linkedHashSet) | composer.g(this.isRecording) | composer.g(this.vm);
            Object rememberedValue = composer.O();
            if (changedAny || rememberedValue == R.l_2.a) {
                Function0 function0 = this.vm;
                R.Z_2 mutableState = this.vp;
                // Arguments match by position, not name: isBusy becomes the coroutine's isSaving,
                // recordingState its isRecording, viewModel its timerJob, vp its
                // recordingElapsedMs, isRecording its transcript and timerJob its statusText.
                rememberedValue = new RecordingFlowCoroutine(this.isBusy, coroutineScope, this.recordingState, this.transcript, linkedHashSet, function0, this.viewModel, mutableState, this.isRecording, this.timerJob, null);
                composer.i0(rememberedValue);
            }
            composer.q(false);
            R.d_2.f((Function2) rememberedValue, composer, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
