/*
 * Static Z.a_2 values, each created once when the class loads, each pairing a fixed int with
 * content and false. The content comes from WizardButtonRenderer or ProperNounLabelContent, except
 * for iconContent, whose content is an inline lambda.
 */
package app.ui2;

public abstract class ProperNounComposables {

    public static final Z.a_2 nameComposable = new Z.a_2(-1557944951, WizardButtonRenderer.deleteButton, false);
    public static final Z.a_2 titleComposable = new Z.a_2(-128242115, ProperNounLabelContent.ConfigName, false);
    public static final Z.a_2 sectionComposable = new Z.a_2(1448814325, WizardButtonRenderer.addButton, false);
    public static final Z.a_2 contentComposable = new Z.a_2(1063139801, ProperNounLabelContent.Model, false);
    public static final Z.a_2 actionComposable = new Z.a_2(-890546555, ProperNounLabelContent.BaseUrl, false);
    public static final Z.a_2 footerComposable = new Z.a_2(-1574776860, ProperNounLabelContent.EndpointHint, false);
    /** The provider row's configure button face (no art: its word). */
    public static final Z.a_2 iconContent = new Z.a_2(-1574776861, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        // Unlike every other field here, this lambda ignores composer and changed, and calls
        // ScreenTree.add with "text" and 配置 on each call. Its int is one below footerComposable's.
        androidx.compose.runtime.ScreenTree.add("text", "配置");
        return kotlin.Unit.INSTANCE;
    }, false);
}
