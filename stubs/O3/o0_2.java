// Stands in for kotlinx.coroutines.SupervisorJobImpl (minified): a Job whose children fail alone.
package O3;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class o0_2 extends JobImpl implements X_2 {
    public o0_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
