// Stands in for an R8-merged DisposableEffect body (kind 4: rememberLauncherForActivityResult's effect):
// registers the contract under the key with the registry, so that the result goes to the latest onResult, keeps
// the registered launcher in the holder, and unregisters it on dispose.
package G;

import kotlin.jvm.functions.Function1;

public final class l0_2 implements Function1 {
    public final c.a_2 launcher;
    public final b.i_2 registry;
    public final String key;
    public final W2.D_2 contract;
    public final R.Z_2 currentOnResult;
    public final int kind;

    public l0_2(c.a_2 launcher, b.i_2 registry, String key, W2.D_2 contract, R.Z_2 currentOnResult, int kind) {
        this.launcher = launcher;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentOnResult = currentOnResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        launcher.a = registry.register(key, contract, result -> ((Function1) currentOnResult.getValue()).invoke(result));
        return ((R.G_2) scope).onDispose(() -> {
            launcher.unregister();
            return kotlin.Unit.INSTANCE;
        });
    }
}
