/*
 * Pairs the produced plan lines with the diagnostics that record how the plan was obtained.
 */
package app.asr2;

import java.util.List;

public final class PagePlan {

    public final List lines;

    public final PagePlanDiagnostics diagnostics;

    public PagePlan(List list, PagePlanDiagnostics diagnostics) {
        this.lines = list;
        this.diagnostics = diagnostics;
    }
}
