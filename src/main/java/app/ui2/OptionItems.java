package app.ui2;

/** An option row no other holder has (SwitchableComposable kind 4's call). */
public final class OptionItems {
    private OptionItems() {
    }

    /**
     * An option to pick (SwitchableComposable kind 4 redraws it): a chip with its text, shown selected or
     * not; a click runs onClick.
     */
    public static void OptionItem(app.keyboard.ui2.Draft item, String text, boolean selected, C3.a_2 onClick, d0.q_2 modifier,
            R.p_2 composer, int changed) {
        ComposeUtils.SelectableChip(text, selected, onClick, composer, 0);
    }
}
