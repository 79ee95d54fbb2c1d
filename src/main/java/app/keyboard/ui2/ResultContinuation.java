/*
 * Keeps the state of a suspended VoiceInputUtils.collectFirstMatch call; o stores the resumed
 * result, sets the sign bit of continuationFlags and re-enters collectFirstMatch with null and
 * zero arguments plus this object.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

import app.voiceinput.VoiceInputUtils;

public final class ResultContinuation extends u3.c_2 {
    public Object result;
    public int continuationFlags;
    public w0.y_2 repository;
    public Function1 onSuccess;
    public Function1 onError;
    public long delayMillis;

    public ResultContinuation(s3.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object $result) {
        this.result = $result;
        this.continuationFlags |= 0x80000000;
        return VoiceInputUtils.collectFirstMatch(null, 0L, null, null, this);
    }
}
