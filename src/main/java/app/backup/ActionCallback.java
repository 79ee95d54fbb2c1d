/*
 * Adapts a one-argument function and an ImportMode into a no-argument callback: b() applies the
 * stored function to the stored mode and returns Unit.
 */
package app.backup;

import app.export.ImportMode;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ActionCallback implements C3.a_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ ImportMode f$1;

    public /* synthetic */ ActionCallback(Function1 function1, ImportMode importMode, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = importMode;
    }

    @Override
    public final Object b() {
        // Both id values run the same call, so the id given to the constructor does not change the
        // result.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                return kotlin.Unit.INSTANCE;
            default:
                this.f$0.invoke(this.f$1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
