package I2;

import kotlin.jvm.functions.Function1;

/**
 * A switch's change handler over one held callback, picked by kind; kind 5 (the enhanced haptics
 * switch) hands the callback the haptics intensity the switch means: Enhanced when on, Default
 * when off.
 */
public final class j0_2 implements Function1 {
    public final int kind;
    public final Object target;

    public j0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Function1) this.target).invoke((Boolean) checked ? app.settings.PresetMode.Enhanced : app.settings.PresetMode.Default);
        return kotlin.Unit.INSTANCE;
    }
}
