package app.ui2;

/**
 * Built once when the class loads and shared by all users: the empty row content, AppSupport.settingRow's
 * default trailing slot.
 */
public abstract class CardLambdas {
    public static final Z.a_2 cardLambda;

    static {
        cardLambda = new Z.a_2(-1617905759, WizardButtonRenderer.emptyContent, false);
    }
}
