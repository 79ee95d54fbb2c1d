/*
 * A two-argument callback that renders one text element for the stored label, choosing the
 * composable by kind: 0 SectionTitle, 1 SubtitleText, 2 CaptionText, 3 NoteText, and any other
 * value SourceLabel.
 */
package app.ui2;

public final class ComposeActionLambda implements C3.d_2 {
    public final int kind;
    public final String label;
    public final int flags;

    /**
     * The first int is flags and the second is kind, so new ComposeActionLambda(0, 2, s) renders a
     * caption with flags 0.
     */
    public ComposeActionLambda(int i, int i2, String str) {
        this.kind = i2;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int kind = this.kind;
        R.p_2 composer = (R.p_2) obj;
        switch (kind) {
            case 0: {
                // Every branch sets the lowest bit of flags before passing it through R.d_2.e0, so
                // flags 6 becomes 7 and flags 7 stays 7.
                int updateChangedFlags = R.d_2.e0(this.flags | 1);
                SharedHelpersKt.SectionTitle(this.label, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags2 = R.d_2.e0(this.flags | 1);
                ComposeUtils.SubtitleText(this.label, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags3 = R.d_2.e0(this.flags | 1);
                TextBlocks.CaptionText(this.label, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags4 = R.d_2.e0(this.flags | 1);
                TextBlocks.NoteText(this.label, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags5 = R.d_2.e0(this.flags | 1);
                ComposeUtils.SourceLabel(this.label, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
