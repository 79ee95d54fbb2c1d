/*
 * Suspension frame for PageLoader.resolve that, on each resume, stores the incoming value as
 * result and calls resolve again with three null arguments and itself.
 */
package app.quicknote2;

import app.coroutines.SuspendFrame;
import java.io.RandomAccessFile;

public final class FileDigestContinuation extends SuspendFrame {
    public Object stepA;
    public byte[] buffer;
    public RandomAccessFile file;
    public int offset;
    public final PageLoader owner;
    public Object result;
    public Object stepB;
    public Object stepC;
    public Object stepD;
    public Object stepE;
    public Object stepF;
    public int labelBits;

    public FileDigestContinuation(PageLoader pageLoader, SuspendFrame continuation) {
        super(continuation);
        this.owner = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sets the sign bit of labelBits, keeping its lower bits, before returning whatever
        // resolve returns.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, this);
    }
}
