// Stands in for androidx.room.RoomDatabase under another invented name; database.DatabaseHandle does the work.
package app.db;

public abstract class DatabaseHandle extends database.DatabaseHandle {
}
