package app.propernoun;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The stored proper-noun candidates: at most 200 terms, kept as JSON in the preferences store. */
public interface ProperNounRepository {

    /** Applies transform to the stored candidate list, stores its result and returns it (suspends). */
    Object update(Function1 transform, Continuation continuation);
}
