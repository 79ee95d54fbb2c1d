/*
 * Carries fields for NoteArchiver.importZip, including an InputStream slot in L$1. o stores the
 * resumed value in result, sets label's sign bit and calls importZip(null, this).
 */
package app.quicknote2;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public final class StreamContinuation extends u3.c_2 {
    public Object L$0;
    public InputStream L$1;
    public Object result;
    public int label;
    public final NoteArchiver this$0;

    public StreamContinuation(NoteArchiver noteArchiver, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = noteArchiver;
    }

    @Override
    public final Object o(Object obj) throws IOException, NoSuchAlgorithmException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importZip(null, this);
    }
}
