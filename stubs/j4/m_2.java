// Stands in for okhttp3.internal.connection.RealConnectionPool under its minified name: the default pool (5 idle connections kept 5 units) over the real okhttp3.ConnectionPool.
package j4;

import java.util.concurrent.TimeUnit;

public final class m_2 {
    public final okhttp3.ConnectionPool pool;

    public m_2(okhttp3.internal.concurrent.TaskRunner taskRunner, TimeUnit timeUnit) {
        this.pool = new okhttp3.ConnectionPool(5, 5L, timeUnit, taskRunner,
                okhttp3.internal.connection.ConnectionListener.Companion.getNONE());
    }
}
