/*
 * Keeps repository, callback and delay for a suspended call; o records the resumed value, sets the
 * sign bit of continuationFlags and calls awaitSessionResult again with null and zero arguments
 * plus this object.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

import app.voiceinput.VoiceInputUtils;

// Continuation state for awaitSessionResult.
public final class ValueContinuation extends u3.c_2 {
    public Object value;
    public int continuationFlags;
    public w0.y_2 repository;
    public Function1 onResult;
    public long delayMillis;

    public ValueContinuation(s3.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object $result) {
        this.value = $result;
        this.continuationFlags |= 0x80000000;
        return VoiceInputUtils.awaitSessionResult(null, 0L, null, this);
    }
}
