/*
 * Callback with two uses, fixed by which constructor ran. The CandidateSyllableRailItem
 * constructor sets caseIndex 0: invoke writes strings built from the item's label, plus its
 * selected flag, onto a semantics receiver. The Window constructor sets caseIndex 1: invoke adds
 * FLAG_SECURE to the window and counts it in that window's WindowFlagCounter in
 * WindowFlagRegistry. It then returns a C.V_2 built from the window and that counter.
 */
package app.keyboard.ui;

import android.view.Window;
import android.view.WindowManager;
import app.window.WindowFlagCounter;
import app.window.WindowFlagRegistry;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

public final class NineGridHintLambda implements Function1 {
    public final int caseIndex;
    public final boolean enabled;
    public final Object target;

    public NineGridHintLambda(CandidateSyllableRailItem candidateSyllableRailItem, boolean enabled) {
        this.caseIndex = 0;
        this.target = candidateSyllableRailItem;
        this.enabled = enabled;
    }

    public NineGridHintLambda(Window window, boolean enabled) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.target = window;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object metadata;
        switch (this.caseIndex) {
            case 0:
                J0.j semantics = (J0.j) obj;
                D3.l_2.f(semantics, "$this$clearAndSetSemantics");
                CandidateSyllableRailItem candidateSyllableRailItem = (CandidateSyllableRailItem) this.target;
                J0.u_2.k(semantics, "nineGridHint:" + candidateSyllableRailItem.label);
                J0.u_2.f(semantics, "音节提示 " + candidateSyllableRailItem.label);
                // enabled takes priority: the state reads '正在应用' (applying) even for a selected
                // item; otherwise it reads '已选' (selected) or '可选择' (selectable).
                J0.u_2.j(semantics, this.enabled ? "正在应用" : candidateSyllableRailItem.selected ? "已选" : "可选择");
                J0.u_2.i(semantics, candidateSyllableRailItem.selected);
                if (this.enabled) {
                    J0.u_2.c(semantics);
                }
                J0.u_2.h(semantics, 0);
                return kotlin.Unit.INSTANCE;
            default:
                D3.l_2.f((R.G_2) obj, "$this$DisposableEffect");
                boolean secure = this.enabled;
                Window window = (Window) this.target;
                WindowFlagCounter windowFlagCounterPin = null;
                // When secure is false or window is null, nothing is flagged or counted, and the
                // counter passed to C.V_2 stays null.
                if (secure && window != null) {
                    // one shared counter per window, created on first use
                    LinkedHashMap linkedHashMap = WindowFlagRegistry.counters;
                    Object counter = linkedHashMap.get(window);
                    if (counter == null) {
                        counter = new WindowFlagCounter();
                        linkedHashMap.put(window, counter);
                    }
                    windowFlagCounterPin = (WindowFlagCounter) counter;
                    // Each invocation adds one to the shared count, so two effects on the same
                    // window leave it at 2.
                    windowFlagCounterPin.count++;
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                metadata = new C.V_2(window, 10, windowFlagCounterPin);
                break;
        }
        return metadata;
    }
}
