package app.backup;

/**
 * The import page's fixed pieces, built once (the composable singletons its top bar names through
 * SettingsContentBuilder kinds 14 and 15): titleLambda the bar's title (the page's name, as the data
 * page's row shows it) and iconLambda its back button's icon (ProperNounLabelContent.ReturnButton).
 */
public final class BackupLambdas {
    public static final Z.a_2 titleLambda = new Z.a_2(-1651135199, (kotlin.jvm.functions.Function2) (composer, changed) -> {
        R.p_2 c = (R.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.E()) {
            c.S();
        } else {
            O.e3_2.b("导入数据", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }, false);
    public static final Z.a_2 iconLambda = new Z.a_2(-1651135200, app.ui2.ProperNounLabelContent.ReturnButton, false);

    private BackupLambdas() {
    }
}
