package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * editState applies a transform to the stored state; loadState and stateFlow read it.
 */
public interface ServiceStateSource {
    Object loadState(u3.c_2 continuation);

    R3.f_2 stateFlow();

    Object editState(Function1 transform, Continuation continuation);
}
