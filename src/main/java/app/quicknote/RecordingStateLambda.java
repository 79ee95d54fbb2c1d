/*
 * Turns a QuickNoteRecordingState and a set of active jobs into a summary value chosen by kind.
 * invoke builds a fresh instance, kind 0 from kind 0 and kind 1 from any other kind, stores its
 * first two arguments in state and activeJobs, and calls o with kotlin.Unit.INSTANCE, so the held
 * instance's fields are never written. Kind 0 yields true only when noteId is null, nothing is
 * recording or closing and the set is empty; other kinds yield a StopTimeout.
 */
package app.quicknote;

import app.quicknote2.QuickNoteRecordingState;
import app.quicknote2.StopTimeout;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function3;


import u3.i_2;

public final class RecordingStateLambda extends i_2 implements Function3 {
    public final int kind;

    public QuickNoteRecordingState state;
    public Set activeJobs;

    public RecordingStateLambda(int i, s3.d_2 continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        QuickNoteRecordingState quickNoteRecordingState = (QuickNoteRecordingState) obj;
        switch (this.kind) {
            case 0:
                RecordingStateLambda jobs = new RecordingStateLambda(3, s3.d_2.of(obj2), 0);
                ((RecordingStateLambda) jobs).state = quickNoteRecordingState;
                ((RecordingStateLambda) jobs).activeJobs = (Set) obj1;
                return jobs.o(kotlin.Unit.INSTANCE);
            default:
                RecordingStateLambda jobs2 = new RecordingStateLambda(3, s3.d_2.of(obj2), 1);
                ((RecordingStateLambda) jobs2).state = quickNoteRecordingState;
                ((RecordingStateLambda) jobs2).activeJobs = (Set) obj1;
                return jobs2.o(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object o(Object result) {
        switch (this.kind) {
            case 0:
                o3.a_2.e(result);
                QuickNoteRecordingState state = ((RecordingStateLambda) this).state;
                Set jobs = ((RecordingStateLambda) this).activeJobs;
                return Boolean.valueOf(state.noteId == null && !state.recording && !state.closing && jobs.isEmpty());
            default:
                o3.a_2.e(result);
                QuickNoteRecordingState state2 = ((RecordingStateLambda) this).state;
                Set jobs2 = ((RecordingStateLambda) this).activeJobs;
                // Recording wins over closing, and closing over jobs: recording and closing both
                // true gives Recording; neither with one job left gives Finishing; neither with no
                // jobs gives None.
                return state2.recording ? StopTimeout.Recording : state2.closing ? StopTimeout.Finishing : ((Collection) jobs2).isEmpty() ? StopTimeout.None : StopTimeout.Finishing;
        }
    }


}
