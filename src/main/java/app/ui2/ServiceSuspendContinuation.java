package app.ui2;

public final class ServiceSuspendContinuation extends u3.c_2 {
    public AsrViewModel service;
    public Object result;
    public int label;
    public final AsrViewModel owner;

    public ServiceSuspendContinuation(AsrViewModel owner, u3.c_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering loadModelList with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return AsrViewModel.loadModelList(owner, this);
    }
}
