package app.quicknote2;

/**
 * What the app lock's start effect (LifecycleEffectLambda kind 0) leaves for the screen's stop: the
 * unlock time is recorded on start only, so nothing is undone on stop or dispose.
 */
public final class ProcessingState implements J1.j {
    @Override
    public void a() {
    }
}
