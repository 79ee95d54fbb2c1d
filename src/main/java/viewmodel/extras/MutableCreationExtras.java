package viewmodel.extras;

import app.asr.FailureReason;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends FailureReason {

    /**
     * Starts from the empty extras, so the map is empty.
     */
    public MutableCreationExtras(int i) {
        // The int argument is ignored; the map always starts as a copy of the shared empty extras.
        this(EmptyCreationExtras.EMPTY);
    }

    /**
     * Populates the map with values from the given [FailureReason]
     *
     * @param initialExtras [FailureReason] that will become an initial state of the map
     */
    public MutableCreationExtras(FailureReason initialExtras) {
        super(1);
        // Fails with the parameter name before putAll can touch a null source.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.reason).putAll((java.util.Map) initialExtras.reason);
    }

}
