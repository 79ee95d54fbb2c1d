package app.ui2;

/**
 * The labels of the dictionary word sheet (ModalBottomSheetContent), built once when the class
 * loads: the word field's label and placeholder, the alias field's placeholder, the pronunciation
 * field's label and placeholder, and the add, cancel and save buttons' texts.
 */
public abstract class SheetLabels {
    public static final Z.a_2 wordLabel = new Z.a_2(1410311622, ProperNounLabelContent.StandardSpelling, false);
    public static final Z.a_2 wordPlaceholder = new Z.a_2(1410311623, ProperNounLabelContent.ExpectedSpelling, false);
    public static final Z.a_2 aliasPlaceholder = new Z.a_2(1410311624, ProperNounLabelContent.AddAlias, false);
    public static final Z.a_2 addAliasLabel = new Z.a_2(1410311625, SettingsButtonContent.INSTANCE$1, false);
    public static final Z.a_2 secondaryLabel = new Z.a_2(1410311626, ProperNounLabelContent.PronunciationHint, false);
    public static final Z.a_2 secondaryPlaceholder = new Z.a_2(1410311627, ProperNounLabelContent.ExampleHint, false);
    public static final Z.a_2 cancelLabel = new Z.a_2(1410311628, SettingsButtonContent.INSTANCE$2, false);
    public static final Z.a_2 saveLabel = new Z.a_2(1410311629, SettingsButtonContent.INSTANCE$3, false);
}
