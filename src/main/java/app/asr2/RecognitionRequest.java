/*
 * Request carrying a model name, built either directly or by deserialization; equality, hashing
 * and the "RecognitionRequest(modelName=...)" string all depend on modelName alone.
 */
package app.asr2;

public final class RecognitionRequest {
    public static final RecognitionRequestCompanion Companion = new RecognitionRequestCompanion();
    public final String modelName;

    public RecognitionRequest(String modelName) {
        this.modelName = modelName;
    }

    // Deserialization constructor: bit 1 of seenMask marks modelName as present
    public RecognitionRequest(String modelName, int seenMask) {
        if (1 != (seenMask & 1)) {
            // When modelName is missing, b4.O_2.f gets the mask, the required mask 1 and the
            // serializer's descriptor; should it return, throw null raises a NullPointerException,
            // so no instance is built without modelName.
            b4.O_2.f(seenMask, 1, RecognitionRequestSerializer.instance.d());
            throw null;
        }
        this.modelName = modelName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecognitionRequest)) {
            return false;
        }
        RecognitionRequest otherRequest = (RecognitionRequest) other;
        return D3.l_2.a(this.modelName, otherRequest.modelName);
    }

    @Override
    public final int hashCode() {
        return this.modelName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.StringUtils.appendToString(new StringBuilder("RecognitionRequest(modelName="), this.modelName, ")");
    }
}
