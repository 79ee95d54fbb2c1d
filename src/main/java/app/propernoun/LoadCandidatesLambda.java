/*
 * Applies a list transformation to the stored candidates and writes the outcome back under the
 * same key. The body takes the string that prefs.c returns for
 * ProperNounRepositoryImpl.CANDIDATES_KEY, parses it with CandidateStorage.parseCandidates, runs
 * transform on the list and puts the result into the shared state reference. Every candidate is
 * then converted to a CandidateWire, and the encoded JSON is passed to prefs.f with the same key.
 */
package app.propernoun;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class LoadCandidatesLambda extends SuspendLambda implements Function2 {
    public Object result;
    /**
     * Shared with the caller, which reads the transformed list from element after the body runs.
     */
    public final Ref.ObjectRef state;
    public final Function1 transform;

    public LoadCandidatesLambda(Ref.ObjectRef objectRef, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.state = objectRef;
        this.transform = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit; the value from invokeSuspend
        // is not used.
        LoadCandidatesLambda LoadCandidatesLambda = (LoadCandidatesLambda) create((A1.c_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        LoadCandidatesLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new instance with the same state and transform; the incoming value
        // becomes result, which the body casts to A1.c_2.
        LoadCandidatesLambda LoadCandidatesLambda = new LoadCandidatesLambda(this.state, this.transform, continuation);
        LoadCandidatesLambda.result = obj;
        return LoadCandidatesLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure.
        ResultKt.throwOnFailure(obj);
        A1.c_2 prefs = (A1.c_2) this.result;
        A1.h_2 key = ProperNounRepositoryImpl.CANDIDATES_KEY;
        Ref.ObjectRef objectRef = this.state;
        Object transformed = this.transform.invoke(CandidateStorage.parseCandidates((String) prefs.c(key)));
        // Set before encoding, so state already holds the new list if encoding or saving throws
        // afterwards.
        objectRef.element = transformed;
        List list = (List) transformed;
        c4.c_2 json = CandidateStorage.json;
        List<ProperNounCandidate> list2 = list;
        ArrayList arrayList = new ArrayList(p3.p_2.q0(list2, 10));
        for (ProperNounCandidate properNounCandidate : list2) {
            // Source and status are saved by enum name, the form parseCandidates matches when it
            // reloads them.
            arrayList.add(new CandidateWire(properNounCandidate.term, properNounCandidate.alias, properNounCandidate.source.name(), properNounCandidate.count, properNounCandidate.firstSeenAt, properNounCandidate.lastSeenAt, properNounCandidate.status.name()));
        }
        prefs.f(key, json.c(new b4.c_2(CandidateWire.Companion.serializer()), arrayList));
        return Unit.INSTANCE;
    }
}
