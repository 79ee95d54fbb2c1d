/*
 * Returns the single ProperNounCandidateSerializer instance for CandidateWire.
 */
package app.propernoun;

public final class CandidateWireCompanion {
    public final X3.a_2 serializer() {
        return ProperNounCandidateSerializer.INSTANCE;
    }
}
