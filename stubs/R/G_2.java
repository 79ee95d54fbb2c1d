// Stand-in for androidx.compose.runtime.DisposableEffectScope: the receiver of a DisposableEffect's effect.
package R;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function0;

public final class G_2 implements app.compose.runtime.DisposableScope {
    public static final G_2 INSTANCE = new G_2();

    /** onDispose: the result whose dispose() runs block. */
    public DisposableEffectResult onDispose(Function0<?> block) {
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                block.invoke();
            }
        };
    }
}
