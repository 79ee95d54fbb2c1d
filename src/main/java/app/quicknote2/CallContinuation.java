/*
 * Records one call's progress on a C2: o stores the incoming result, sets bit 31 of label and
 * passes itself back to controller.j with false.
 */
package app.quicknote2;

public final class CallContinuation extends u3.c_2 {
    public C2 savedController;
    public Object result;
    public int label;
    public final C2 controller;

    public CallContinuation(C2 controller, u3.c_2 completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.controller.j(false, this);
    }
}
