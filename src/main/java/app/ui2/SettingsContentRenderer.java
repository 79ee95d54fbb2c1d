/*
 * Holds the arguments of one AsrSettingsUi.DataManagementContent call and replays that call
 * whenever k runs, passing the given composer and recomputed change flags.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class SettingsContentRenderer implements C3.d_2 {
    public final int $changed;
    public final int $changed1;
    public final Function1 $onAction1;
    public final boolean $onAction2;
    public final boolean $onAction3;
    public final String $range;
    public final Integer $title;
    public final Integer $onChange;
    public final C3.a_2 $onAction4;
    public final C3.a_2 $onAction5;
    public final C3.a_2 $onAction6;
    public final C3.a_2 $onAction7;
    public final C3.a_2 $onAction8;
    public final C3.a_2 $onAction9;

    /**
     * The constructor takes the two booleans, range, title and onChange first and the ints last. k
     * passes the stored values to DataManagementContent in this same order, so a new parameter has
     * to be added in both places.
     */
    public SettingsContentRenderer(boolean onAction2, boolean onAction3, String range, Integer title, Integer onChange, Function1 onAction1, C3.a_2 onAction4, C3.a_2 onAction5, C3.a_2 onAction6, C3.a_2 onAction7, C3.a_2 onAction8, C3.a_2 onAction9, int changed, int changed1) {
        this.$onAction2 = onAction2;
        this.$onAction3 = onAction3;
        this.$range = range;
        this.$title = title;
        this.$onChange = onChange;
        this.$onAction1 = onAction1;
        this.$onAction4 = onAction4;
        this.$onAction5 = onAction5;
        this.$onAction6 = onAction6;
        this.$onAction7 = onAction7;
        this.$onAction8 = onAction8;
        this.$onAction9 = onAction9;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        R.p_2 composer = (R.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only $changed is OR-ed with 1 before R.d_2.e0, while $changed1 goes through R.d_2.e0
        // unchanged. For example, $changed = 6 gives 7 as the first input.
        int changedFlags = R.d_2.e0(this.$changed | 1);
        int iUpdateChangedFlags = R.d_2.e0(this.$changed1);
        AsrSettingsUi.DataManagementContent(this.$onAction2, this.$onAction3, this.$range, this.$title, this.$onChange, this.$onAction1, this.$onAction4, this.$onAction5, this.$onAction6, this.$onAction7, this.$onAction8, this.$onAction9, composer, changedFlags, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
