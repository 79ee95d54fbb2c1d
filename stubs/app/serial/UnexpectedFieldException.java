// Stands in for kotlinx.serialization.UnknownFieldException under an invented name (the real one is final).
package app.serial;

public class UnexpectedFieldException extends X3.e_2 {
    public UnexpectedFieldException(int index) {
        super(index);
    }
}
