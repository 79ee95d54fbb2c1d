/*
 * Carries state for LanveVelProvider.warmUpEngine; o stores the incoming value, sets resumeLabel's
 * sign bit and calls warmUpEngine with null and itself.
 */
package app.lanvibex;

public final class WarmUpEngineContinuation extends u3.c_2 {
    public final LanveVelProvider owner;
    public int resumeLabel;
    public Object result;

    public WarmUpEngineContinuation(LanveVelProvider lanveVelProvider, u3.c_2 continuation) {
        super(continuation);
        this.owner = lanveVelProvider;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.warmUpEngine(null, this);
    }
}
