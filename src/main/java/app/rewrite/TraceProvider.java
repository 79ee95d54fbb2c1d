/*
 * EditNoOp and FallbackTranscript implement it to expose their finalization trace, which may be
 * null.
 */
package app.rewrite;

public interface TraceProvider {
    RewriteFinalizationTrace getTrace();
}
