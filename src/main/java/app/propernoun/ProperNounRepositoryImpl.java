package app.propernoun;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the proper-noun candidates in the preferences store under CANDIDATES_KEY, as the JSON list
 * of CandidateWire that CandidateStorage reads. flowSource is the store whose data the review
 * screen maps to candidates.
 */
public final class ProperNounRepositoryImpl implements ProperNounRepository {
    public static final A1.h_2 CANDIDATES_KEY = new A1.h_2("proper_noun_candidates");

    public final w1.h_2 flowSource;

    public ProperNounRepositoryImpl(w1.h_2 dataStore) {
        D3.l_2.f(dataStore, "dataStore");
        this.flowSource = dataStore;
    }

    /**
     * Reads the list, applies transform and writes the result back in one store edit
     * (LoadCandidatesLambda), then returns the list that was written. A resumed call comes back
     * through ResumableCandidates with the sign bit of its label set.
     */
    @Override
    public final Object update(Function1 transform, Continuation continuation) {
        ResumableCandidates frame;
        if (continuation instanceof ResumableCandidates && (((ResumableCandidates) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCandidates) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCandidates(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Ref.ObjectRef state = new Ref.ObjectRef();
                state.element = p3.v_2.d;
                frame.continuation = state;
                frame.label = 1;
                if (a.a_2.p(this.flowSource, new LoadCandidatesLambda(state, transform, null), frame) == t3.a_2.COROUTINE_SUSPENDED) {
                    return t3.a_2.COROUTINE_SUSPENDED;
                }
                return state.element;
            }
            case 1: {
                Ref.ObjectRef state = frame.continuation;
                ResultKt.throwOnFailure(result);
                return state.element;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
