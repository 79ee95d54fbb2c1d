/*
 * Keeps the suspended state of ConfigImporter.applyImport in eight local slots, plus the last
 * result and the resume label.
 */
package app.export;

import java.util.ArrayList;

/** Continuation state for {@link ConfigImporter#applyImport}. */
public final class RestoreContinuation extends u3.c_2 {
    public final ConfigImporter owner;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public ArrayList L$5;
    public byte[] L$6;
    public SectionCompanion L$7;
    public Object result;
    public int label;

    public RestoreContinuation(ConfigImporter configImporter, u3.c_2 continuation) {
        super(continuation);
        this.owner = configImporter;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, then re-enters applyImport with null for its
        // first four parameters and this object as the last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyImport(null, null, null, null, this);
    }
}
