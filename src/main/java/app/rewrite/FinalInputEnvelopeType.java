/*
 * Stateless singleton SignalSource whose kind() always returns the FinalInputEnvelope section. Any
 * two instances compare equal, so the constant hashCode keeps equals and hashCode consistent, and
 * toString returns the section name.
 */
package app.rewrite;

public final class FinalInputEnvelopeType implements SignalSource {
	public static final FinalInputEnvelopeType INSTANCE = new FinalInputEnvelopeType();
	public static final PromptSection KIND = PromptSection.FinalInputEnvelope;

	@Override
	public final PromptSection kind() {
		return KIND;
	}

	@Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FinalInputEnvelopeType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1054629635;
    }

    @Override
    public final String toString() {
        return "FinalInputEnvelope";
    }
}
