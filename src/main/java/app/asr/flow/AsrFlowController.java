package app.asr.flow;

/** A flow that BackgroundTask kinds 5 and 6 restart (reset, then start) and cancel. */
public interface AsrFlowController {
    void reset();

    void start();

    void cancel();
}
