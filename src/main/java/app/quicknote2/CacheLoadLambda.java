/*
 * Runs one of two suspend-style bodies chosen by kind: kind 0 starts a note-removal job for an id,
 * and any other kind pushes a computed value into an animatable. invoke builds a fresh instance
 * bound to the same owner and payload plus the given continuation, then runs that copy's o with
 * Unit, so each call works on a new object.
 */
package app.quicknote2;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

public final class CacheLoadLambda extends u3.i_2 implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * kind picks the branch in both invoke and o, and owner and payload are cast per branch, so
     * they must be NoteSessionManager and String for kind 0 and a t.b_2 otherwise, or the cast
     * throws.
     */
    public CacheLoadLambda(Object receiver, Object arg, s3.d_2 cont, int kind) {
        super(1, cont);
        this.kind = kind;
        this.owner = receiver;
        this.payload = arg;
    }

    @Override
    public final Object invoke(Object obj0) {
        s3.d_2 cont = s3.d_2.of(obj0);
        switch (kind) {
            case 0: {
                CacheLoadLambda lambda = new CacheLoadLambda((NoteSessionManager) owner, (String) payload, cont, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.o(unit);
                return unit;
            }
            default: {
                CacheLoadLambda lambda = new CacheLoadLambda((t.b_2) owner, payload, cont, 1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                lambda.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object o(Object result) {
        switch (kind) {
            case 0: {
                o3.a_2.e(result);
                NoteSessionManager manager = (NoteSessionManager) owner;
                String idArg = (String) payload;
                // Work is done only while the manager's current UI state has a null noteId; with a
                // note id present the body just returns Unit.
                if (((QuickNoteRecordingState) ((R3.e0_2) manager.uiStateFlow.d).getValue()).noteId == null) {
                    LinkedHashMap jobs = manager.organizeJobs;
                    O3.X_2 existing = (O3.X_2) jobs.get(idArg);
                    // start a new job unless one for this id is still active
                    if (existing == null || !existing.b()) {
                        PendingNoteRemovalJob job = new PendingNoteRemovalJob(manager, idArg, null);
                        // Storing the launched job under the id lets the check above find it on
                        // the next call for that same id.
                        jobs.put(idArg, O3.w_2.u(manager.scope, null, null, job, 3));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                o3.a_2.e(result);
                t.b_2 animatable = (t.b_2) owner;
                t.b_2.b(animatable);
                Object newValue = t.b_2.a(animatable, payload);
                animatable.c.e.setValue(newValue);
                animatable.e.setValue(newValue);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
