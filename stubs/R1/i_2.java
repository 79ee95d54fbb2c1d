// Stands in for androidx.room.EntityInsertionAdapter: binds an entity to the insert statement and runs it.
package R1;

public abstract class i_2 extends z_2 {
    public i_2(r_2 database) {
        super(database);
    }

    /** bind(statement, entity) */
    public abstract void e(W1.i_2 statement, Object entity);

    /** insert(entity) */
    public void f(Object entity) {
        W1.i_2 statement = a();
        try {
            e(statement, entity);
            statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
