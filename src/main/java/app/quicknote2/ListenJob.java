/*
 * Runs one of two bodies chosen by $r8$classId. Id 0, built with a D3.s_2, receives a Throwable as
 * invoke's second argument, sets that object's d flag to true and rethrows the throwable. Id 1
 * receives two AppSettings and returns the negation of D3.l_2.a applied to them. invoke always
 * builds a new instance to run the body, so the instance it is called on is left unchanged.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function3;

public final class ListenJob extends u3.i_2 implements Function3 {
    public Object L$0;
    public final int $r8$classId;
    public Object L$1;

    public ListenJob(int arity, s3.d_2 continuation) {
        super(arity, continuation);
        this.$r8$classId = 1;
    }

    public ListenJob(D3.s_2 streamCompleted, s3.d_2 continuation) {
        super(3, continuation);
        this.$r8$classId = 0;
        this.L$1 = streamCompleted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0: {
                Throwable th = (Throwable) obj2;
                s3.d_2 continuation = s3.d_2.of(obj3);
                ListenJob listenJob = new ListenJob((D3.s_2) this.L$1, continuation);
                listenJob.L$0 = th;
                listenJob.o(kotlin.Unit.INSTANCE);
                // Not reached: o in case 0 always throws, either the throwable or, when that is
                // null, a NullPointerException.
                throw null;
            }
            default: {
                app.settings.AppSettings first = (app.settings.AppSettings) obj;
                app.settings.AppSettings second = (app.settings.AppSettings) obj2;
                s3.d_2 continuation = s3.d_2.of(obj3);
                ListenJob listenJob = new ListenJob(3, continuation);
                listenJob.L$0 = first;
                listenJob.L$1 = second;
                return listenJob.o(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object o(Object obj) {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    o3.a_2.e(obj);
                    Throwable th = (Throwable) this.L$0;
                    ((D3.s_2) this.L$1).d = true;
                    throw th;
                }
                default:
                    o3.a_2.e(obj);
                    return !D3.l_2.a((app.settings.AppSettings) this.L$0, (app.settings.AppSettings) this.L$1);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable leaves unchanged and the
        // method never returns; the throw at its call site is there only for the compiler.
        throw (T) thrown;
    }
}
