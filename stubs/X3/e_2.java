// Stands in for kotlinx.serialization.UnknownFieldException (minified; the real one is final).
package X3;

import kotlinx.serialization.SerializationException;

public class e_2 extends SerializationException {
    public e_2(int index) {
        super("An unknown field for index " + index);
    }

    public e_2(String message) {
        super(message);
    }
}
