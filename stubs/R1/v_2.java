// Stands in for androidx.room.RoomOpenHelper.ValidationResult: whether the schema found matches the one expected, and what differs.
package R1;

public class v_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public v_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
