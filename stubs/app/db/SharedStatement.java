// Stands in for androidx.room.SharedSQLiteStatement under its readable name; R1.z_2 is the working one.
package app.db;

public abstract class SharedStatement {
    public abstract app.sqlite.SqlStatement acquire();

    public abstract void release(app.sqlite.SqlStatement statement);
}
