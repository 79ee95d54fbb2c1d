// Stands in for an R8-merged DisposableEffectResult (the onDispose of an effect): kind 7 retires the app lock's
// AppLockAuthenticator when its screen leaves the composition, so results that arrive later are dropped.
package C;

import androidx.compose.runtime.DisposableEffectResult;

import app.quicknote2.AppLockAuthenticator;

public final class t_2 implements DisposableEffectResult {
    public final int kind;
    public final Object owner;

    public t_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void dispose() {
        ((AppLockAuthenticator) owner).launched = true;
    }
}
