// Stands in for androidx.room.SQLiteCopyOpenHelper: the open helper that copies a prepackaged database (this stand-in never wraps one in it).
package roomkit;

public abstract class PrepackagedCopyHelper implements V1.a_2 {
}
