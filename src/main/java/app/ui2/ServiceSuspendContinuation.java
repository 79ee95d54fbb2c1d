/*
 * Resumes LanveVelSetupViewModel.loadModelList with itself after storing the value it was resumed
 * with.
 */
package app.ui2;

public final class ServiceSuspendContinuation extends u3.c_2 {
    public LanveVelSetupViewModel service;
    public Object result;
    public int label;
    public final LanveVelSetupViewModel owner;

    public ServiceSuspendContinuation(LanveVelSetupViewModel owner, u3.c_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // ORs in the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return LanveVelSetupViewModel.loadModelList(owner, this);
    }
}
