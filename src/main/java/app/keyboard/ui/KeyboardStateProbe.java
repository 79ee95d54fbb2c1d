/*
 * No-argument action whose index selects one ime call: switching to numbers or symbols mode,
 * performing a newline action, typing an apostrophe as a letter or a nine-grid key, retrying
 * degraded processing, or loading or retrying candidate pages. Several indices map to the same
 * call. Any index outside 0 to 15 falls back to symbols mode.
 */
package app.keyboard.ui;

import app.callback.ActionCallback;
import app.voice.Alignment;

import kotlin.Unit;

/** 按序号分派的键盘动作。 */
public final class KeyboardStateProbe implements C3.a_2 {
    public final int index;
    public final SurfaceActions ime;

    public KeyboardStateProbe(SurfaceActions ime, int kind) {
        this.index = kind;
        this.ime = ime;
    }

    @Override
    public final Object b() {
        // Most branches return the callback's result cast to Boolean; indices 3 and 13 instead
        // return Unit after calling retryProcessDegradation.
        switch (index) {
            case 0: {
                return (Boolean) ime.selectMode.invoke(Alignment.Numbers);
            }
            case 1: {
                return (Boolean) ime.performAction.invoke("\n");
            }
            case 2: {
                return (Boolean) ime.selectMode.invoke(Alignment.Symbols);
            }
            case 3: {
                ime.retryProcessDegradation.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                return (Boolean) ime.loadMoreCandidates.invoke();
            }
            case 5: {
                return (Boolean) ime.retryCandidatePageLoad.invoke();
            }
            // Index 6 sends the apostrophe through typeLetter, while index 12 sends it through
            // typeNineGridKey.
            case 6: {
                return (Boolean) ime.typeLetter.invoke("'");
            }
            case 7: {
                return (Boolean) ime.performAction.invoke("\n");
            }
            case 8: {
                return (Boolean) ime.performAction.invoke("\n");
            }
            case 9: {
                return (Boolean) ime.selectMode.invoke(Alignment.Numbers);
            }
            case 10: {
                return (Boolean) ime.selectMode.invoke(Alignment.Symbols);
            }
            case 11: {
                return (Boolean) ime.selectMode.invoke(Alignment.Symbols);
            }
            case 12: {
                return (Boolean) ime.typeNineGridKey.invoke("'");
            }
            case 13: {
                ime.retryProcessDegradation.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                return (Boolean) ime.loadMoreCandidates.invoke();
            }
            case 15: {
                return (Boolean) ime.retryCandidatePageLoad.invoke();
            }
            // Negative indices and any index above 15 end here.
            default: {
                return (Boolean) ime.selectMode.invoke(Alignment.Symbols);
            }
        }
    }
}
