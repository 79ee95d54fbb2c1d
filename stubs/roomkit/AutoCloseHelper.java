// Stands in for androidx.room.AutoClosingRoomOpenHelper: the open helper that closes an idle database (this stand-in never wraps one in it).
package roomkit;

public abstract class AutoCloseHelper implements V1.a_2 {
}
