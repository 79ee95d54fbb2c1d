// Stands in for kotlinx.serialization.UnknownFieldException under an invented name (thrown with the unknown index).
package serialization;

public class SerializationException extends kotlinx.serialization.SerializationException {
    public SerializationException(int index) {
        super("An unknown field for index " + index);
    }
}
