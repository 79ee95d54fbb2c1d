/*
 * Routes a clicked SettingsSection to one of seven stored zero-argument callbacks by the section's
 * ordinal. It calls that callback's b() and returns Unit.
 */
package app.ui2;

import app.navigation.SettingsSection;
import kotlin.jvm.functions.Function1;

public final class SectionClickDispatcher implements Function1 {
    /**
     * onSectionN runs for ordinal N, so the constructor's argument order must follow
     * SettingsSection's declaration order. Reordering either one rewires clicks without any error.
     */
    public final C3.a_2 onSection0;
    public final C3.a_2 onSection1;
    public final C3.a_2 onSection2;
    public final C3.a_2 onSection3;
    public final C3.a_2 onSection4;
    public final C3.a_2 onSection5;
    public final C3.a_2 onSection6;

    public SectionClickDispatcher(C3.a_2 actionCallback, C3.a_2 actionCallback2, C3.a_2 actionCallback3, C3.a_2 actionCallback4, C3.a_2 actionCallback5, C3.a_2 actionCallback6, C3.a_2 actionCallback7) {
        this.onSection0 = actionCallback;
        this.onSection1 = actionCallback2;
        this.onSection2 = actionCallback3;
        this.onSection3 = actionCallback4;
        this.onSection4 = actionCallback5;
        this.onSection5 = actionCallback6;
        this.onSection6 = actionCallback7;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsSection section = (SettingsSection) obj;
        D3.l_2.f(section, "section");
        switch (section.ordinal()) {
            case 0:
                this.onSection0.b();
                break;
            case 1:
                this.onSection1.b();
                break;
            case 2:
                this.onSection2.b();
                break;
            case 3:
                this.onSection3.b();
                break;
            case 4:
                this.onSection4.b();
                break;
            case 5:
                this.onSection5.b();
                break;
            case 6:
                this.onSection6.b();
                break;
            // An ordinal above 6, which would only occur if SettingsSection gained an eighth
            // constant, throws F1.v_2 instead of running a callback.
            default:
                throw new F1.v_2(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
