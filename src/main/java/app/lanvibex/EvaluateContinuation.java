/*
 * Carries state for LanveVelProvider.evaluate; o saves the value it receives in result, sets the
 * sign bit of resumeLabel and re-enters evaluate with this object.
 */
package app.lanvibex;

public final class EvaluateContinuation extends u3.c_2 {
    public W3.a_2 L$0;
    public LanveVelProvider L$1;
    public final LanveVelProvider owner;
    public int resumeLabel;
    public Object result;

    public EvaluateContinuation(LanveVelProvider lanveVelProvider, u3.c_2 continuation) {
        super(continuation);
        this.owner = lanveVelProvider;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.evaluate(this);
    }
}
