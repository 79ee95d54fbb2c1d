/*
 * Supplies thirty fixed content callbacks, one per public static instance, told apart only by
 * their index. invoke takes a receiver, a composer and an int of flag bits, and picks a branch by
 * index. Depending on the flag bits and composer.E(), that branch either passes content on or
 * calls composer.S(). Most branches pass one string label to e3_2.b, the settings-row branches
 * call AsrSettingsUi.ChevronRightIcon, one branch emits nothing, and one hands padding to
 * ComposeHelpers.PaddedContainer. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

import O.e3_2;
import kotlin.jvm.functions.Function3;

public final class WizardButtonRenderer implements Function3 {
    /**
     * Each static instance is created once in the static block with an index equal to its
     * declaration position, from 0 for deleteButton up to 29 for settingsRowK. The field name is
     * the only thing that tells the instances apart to callers.
     */
    public static final WizardButtonRenderer deleteButton;
    public static final WizardButtonRenderer addButton;
    public static final WizardButtonRenderer returnSettingsButton;
    public static final WizardButtonRenderer previousStepButton;
    public static final WizardButtonRenderer cancelOutlinedButton;
    public static final WizardButtonRenderer settingsRowA;
    public static final WizardButtonRenderer settingsRowB;
    public static final WizardButtonRenderer addWithPlusButton;
    public static final WizardButtonRenderer restoreButton;
    public static final WizardButtonRenderer ignoreButton;
    public static final WizardButtonRenderer enterTableButton;
    public static final WizardButtonRenderer retryReadButton;
    public static final WizardButtonRenderer activationCodeButton;
    public static final WizardButtonRenderer confirmDeleteButton;
    public static final WizardButtonRenderer cancelButton;
    /**
     * Index 15: its branch calls no content function at all, so this instance produces nothing
     * beyond the conditional composer.S() call.
     */
    public static final WizardButtonRenderer emptyContent;
    public static final WizardButtonRenderer giveUpButton;
    public static final WizardButtonRenderer cancelDialogButton;
    public static final WizardButtonRenderer settingsRowC;
    public static final WizardButtonRenderer switchInputMethodButton;
    public static final WizardButtonRenderer clearButton;
    public static final WizardButtonRenderer settingsRowD;
    public static final WizardButtonRenderer settingsRowE;
    public static final WizardButtonRenderer settingsRowF;
    public static final WizardButtonRenderer settingsRowG;
    public static final WizardButtonRenderer settingsRowH;
    public static final WizardButtonRenderer settingsRowI;
    public static final WizardButtonRenderer settingsRowJ;
    /**
     * Index 28 is the only instance whose invoke casts its first argument to z.b0_2 instead of
     * z.k0_2, so passing it a row scope throws ClassCastException.
     */
    public static final WizardButtonRenderer paddingContent;
    public static final WizardButtonRenderer settingsRowK;
    /**
     * Branch selector read by invoke. Values 0 to 28 have their own case, and anything else,
     * including 29 and negatives, takes the default settings-row branch.
     */
    public final int index;

    static {
        // These indices must stay in step with the case labels in invoke: renumbering a field
        // without moving its case gives that field another button's content.
        deleteButton = new WizardButtonRenderer(0);
        addButton = new WizardButtonRenderer(1);
        returnSettingsButton = new WizardButtonRenderer(2);
        previousStepButton = new WizardButtonRenderer(3);
        cancelOutlinedButton = new WizardButtonRenderer(4);
        settingsRowA = new WizardButtonRenderer(5);
        settingsRowB = new WizardButtonRenderer(6);
        addWithPlusButton = new WizardButtonRenderer(7);
        restoreButton = new WizardButtonRenderer(8);
        ignoreButton = new WizardButtonRenderer(9);
        enterTableButton = new WizardButtonRenderer(10);
        retryReadButton = new WizardButtonRenderer(11);
        activationCodeButton = new WizardButtonRenderer(12);
        confirmDeleteButton = new WizardButtonRenderer(13);
        cancelButton = new WizardButtonRenderer(14);
        emptyContent = new WizardButtonRenderer(15);
        giveUpButton = new WizardButtonRenderer(16);
        cancelDialogButton = new WizardButtonRenderer(17);
        settingsRowC = new WizardButtonRenderer(18);
        switchInputMethodButton = new WizardButtonRenderer(19);
        clearButton = new WizardButtonRenderer(20);
        settingsRowD = new WizardButtonRenderer(21);
        settingsRowE = new WizardButtonRenderer(22);
        settingsRowF = new WizardButtonRenderer(23);
        settingsRowG = new WizardButtonRenderer(24);
        settingsRowH = new WizardButtonRenderer(25);
        settingsRowI = new WizardButtonRenderer(26);
        settingsRowJ = new WizardButtonRenderer(27);
        paddingContent = new WizardButtonRenderer(28);
        settingsRowK = new WizardButtonRenderer(29);
    }

    /**
     * The constructor is public, so callers can make extra instances; an index outside 0 to 28
     * behaves exactly like settingsRowK.
     */
    public WizardButtonRenderer(int i2) {
        this.index = i2;
    }

    /**
     * Arguments arrive as receiver, composer and flag int, and each branch casts them itself. A
     * wrong receiver type throws ClassCastException, and a null third argument throws
     * NullPointerException before anything is emitted.
     */
    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                z.k0_2 rowScope = (z.k0_2) obj;
                D3.l_2.f(rowScope, "$this$TextButton");
                // Content is passed on unless the flags masked with 17 read exactly 16 and
                // composer.E() is true; only then is composer.S() called instead. For example,
                // flags 0 or 17 stay 0 or 17 after the mask, not 16, so the label is always passed
                // on. Flags 16 give 16, so the outcome then rests on composer.E(). The same test
                // guards every branch except 28.
                if ((intValue & 17) != 16 || !composer.E()) {
                    // Apart from the label and the composer, all arguments are null, zero or
                    // false, followed by 6, 0 and 131070. This shape is shared by every
                    // plain-label branch, so a new label branch can copy it with only the string
                    // changed.
                    e3_2.b("删除", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                // The result is kotlin.Unit.INSTANCE whether content was passed on or composer.S()
                // was called, so a caller cannot tell from the return value which path ran.
                return kotlin.Unit.INSTANCE;
            case 1:
                R.p_2 composer2 = (R.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                z.k0_2 rowScope2 = (z.k0_2) obj;
                D3.l_2.f(rowScope2, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.E()) {
                    e3_2.b("添加 +", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.S();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                R.p_2 composer3 = (R.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                z.k0_2 rowScope3 = (z.k0_2) obj;
                D3.l_2.f(rowScope3, "$this$TextButton");
                if ((intValue3 & 17) != 16 || !composer3.E()) {
                    e3_2.b("返回设置", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.S();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                R.p_2 composer4 = (R.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                z.k0_2 rowScope4 = (z.k0_2) obj;
                D3.l_2.f(rowScope4, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.E()) {
                    e3_2.b("上一步", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    composer4.S();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                R.p_2 composer5 = (R.p_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                z.k0_2 rowScope5 = (z.k0_2) obj;
                // Same label and same e3_2.b call as indices 14 and 17; only the receiver tag
                // handed to D3.l_2.f differs, reading OutlinedButton instead of TextButton.
                D3.l_2.f(rowScope5, "$this$OutlinedButton");
                if ((intValue5 & 17) != 16 || !composer5.E()) {
                    e3_2.b("取消", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                } else {
                    composer5.S();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                R.p_2 composer6 = (R.p_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                z.k0_2 rowScope6 = (z.k0_2) obj;
                D3.l_2.f(rowScope6, "$this$SettingsListRow");
                if ((intValue6 & 17) != 16 || !composer6.E()) {
                    // The settings-row branches (5, 6, 18, 21 to 27 and default) run identical
                    // code. They differ from the label branches in their receiver tag and in
                    // passing 0 with the composer to AsrSettingsUi.ChevronRightIcon.
                    AsrSettingsUi.ChevronRightIcon(0, composer6);
                } else {
                    composer6.S();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                R.p_2 composer7 = (R.p_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                z.k0_2 rowScope7 = (z.k0_2) obj;
                D3.l_2.f(rowScope7, "$this$SettingsListRow");
                if ((intValue7 & 17) != 16 || !composer7.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer7);
                } else {
                    composer7.S();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                R.p_2 composer8 = (R.p_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                z.k0_2 rowScope8 = (z.k0_2) obj;
                D3.l_2.f(rowScope8, "$this$TextButton");
                if ((intValue8 & 17) != 16 || !composer8.E()) {
                    e3_2.b("+ 添加", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                } else {
                    composer8.S();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                R.p_2 composer9 = (R.p_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                z.k0_2 rowScope9 = (z.k0_2) obj;
                D3.l_2.f(rowScope9, "$this$TextButton");
                if ((intValue9 & 17) != 16 || !composer9.E()) {
                    e3_2.b("恢复", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                } else {
                    composer9.S();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                R.p_2 composer10 = (R.p_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                z.k0_2 rowScope10 = (z.k0_2) obj;
                D3.l_2.f(rowScope10, "$this$TextButton");
                if ((intValue10 & 17) != 16 || !composer10.E()) {
                    // This branch also passes a third argument, field s of what
                    // composer.l(O.T_2.a) returns. Its last argument is 131066, which differs from
                    // the usual 131070 only in the bit worth 4. Index 13 follows the same pattern
                    // with field w.
                    e3_2.b("忽略", null, ((O.Q_2) composer10.l(O.T_2.a)).s, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer10, 6, 0, 131066);
                } else {
                    composer10.S();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                R.p_2 composer11 = (R.p_2) obj2;
                int intValue11 = ((Number) obj3).intValue();
                z.k0_2 rowScope11 = (z.k0_2) obj;
                D3.l_2.f(rowScope11, "$this$TextButton");
                if ((intValue11 & 17) != 16 || !composer11.E()) {
                    // Passes Q0.k_2.h as the sixth argument. Alongside it, the fourth-last
                    // argument becomes 196614 instead of 6 (196608 more), and the last becomes
                    // 131038 instead of 131070 (32 less).
                    e3_2.b("入表", null, 0, 0, null, Q0.k_2.h, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer11, 196614, 0, 131038);
                } else {
                    composer11.S();
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                R.p_2 composer12 = (R.p_2) obj2;
                int intValue12 = ((Number) obj3).intValue();
                z.k0_2 rowScope12 = (z.k0_2) obj;
                D3.l_2.f(rowScope12, "$this$TextButton");
                if ((intValue12 & 17) != 16 || !composer12.E()) {
                    e3_2.b("重试读取条款", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                } else {
                    composer12.S();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                R.p_2 composer13 = (R.p_2) obj2;
                int intValue13 = ((Number) obj3).intValue();
                z.k0_2 rowScope13 = (z.k0_2) obj;
                D3.l_2.f(rowScope13, "$this$TextButton");
                if ((intValue13 & 17) != 16 || !composer13.E()) {
                    e3_2.b("使用激活码", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                } else {
                    composer13.S();
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                R.p_2 composer14 = (R.p_2) obj2;
                int intValue14 = ((Number) obj3).intValue();
                z.k0_2 rowScope14 = (z.k0_2) obj;
                D3.l_2.f(rowScope14, "$this$TextButton");
                if ((intValue14 & 17) != 16 || !composer14.E()) {
                    e3_2.b("确认删除", null, ((O.Q_2) composer14.l(O.T_2.a)).w, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer14, 6, 0, 131066);
                } else {
                    composer14.S();
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                R.p_2 composer15 = (R.p_2) obj2;
                int intValue15 = ((Number) obj3).intValue();
                z.k0_2 rowScope15 = (z.k0_2) obj;
                D3.l_2.f(rowScope15, "$this$TextButton");
                if ((intValue15 & 17) != 16 || !composer15.E()) {
                    // Indices 14 and 17 run exactly the same code with the same label, so
                    // cancelButton and cancelDialogButton give the same output.
                    e3_2.b("取消", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                } else {
                    composer15.S();
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                R.p_2 composer16 = (R.p_2) obj2;
                int intValue16 = ((Number) obj3).intValue();
                // The receiver is handed over with the tag "<this>" and not used further. The
                // condition is the inverse of the usual test, so composer.S() is the only call,
                // made just when the masked flags are 16 and composer.E() is true.
                D3.l_2.f((z.k0_2) obj, "<this>");
                if ((intValue16 & 17) == 16 && composer16.E()) {
                    composer16.S();
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                R.p_2 composer17 = (R.p_2) obj2;
                int intValue17 = ((Number) obj3).intValue();
                z.k0_2 rowScope16 = (z.k0_2) obj;
                D3.l_2.f(rowScope16, "$this$TextButton");
                if ((intValue17 & 17) != 16 || !composer17.E()) {
                    e3_2.b("放弃", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                } else {
                    composer17.S();
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                R.p_2 composer18 = (R.p_2) obj2;
                int intValue18 = ((Number) obj3).intValue();
                z.k0_2 rowScope17 = (z.k0_2) obj;
                D3.l_2.f(rowScope17, "$this$TextButton");
                // Identical to the index 14 branch in label, tag and arguments.
                if ((intValue18 & 17) != 16 || !composer18.E()) {
                    e3_2.b("取消", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                } else {
                    composer18.S();
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                R.p_2 composer19 = (R.p_2) obj2;
                int intValue19 = ((Number) obj3).intValue();
                z.k0_2 rowScope18 = (z.k0_2) obj;
                D3.l_2.f(rowScope18, "$this$SettingsListRow");
                if ((intValue19 & 17) != 16 || !composer19.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer19);
                } else {
                    composer19.S();
                }
                return kotlin.Unit.INSTANCE;
            case 19:
                R.p_2 composer20 = (R.p_2) obj2;
                int intValue20 = ((Number) obj3).intValue();
                z.k0_2 rowScope19 = (z.k0_2) obj;
                D3.l_2.f(rowScope19, "$this$TextButton");
                if ((intValue20 & 17) != 16 || !composer20.E()) {
                    e3_2.b("切换输入法", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                } else {
                    composer20.S();
                }
                return kotlin.Unit.INSTANCE;
            case 20:
                R.p_2 composer21 = (R.p_2) obj2;
                int intValue21 = ((Number) obj3).intValue();
                z.k0_2 rowScope20 = (z.k0_2) obj;
                D3.l_2.f(rowScope20, "$this$TextButton");
                if ((intValue21 & 17) != 16 || !composer21.E()) {
                    e3_2.b("清空", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer21, 6, 0, 131070);
                } else {
                    composer21.S();
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                R.p_2 composer22 = (R.p_2) obj2;
                int intValue22 = ((Number) obj3).intValue();
                z.k0_2 rowScope21 = (z.k0_2) obj;
                D3.l_2.f(rowScope21, "$this$SettingsListRow");
                if ((intValue22 & 17) != 16 || !composer22.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer22);
                } else {
                    composer22.S();
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                R.p_2 composer23 = (R.p_2) obj2;
                int intValue23 = ((Number) obj3).intValue();
                z.k0_2 rowScope22 = (z.k0_2) obj;
                D3.l_2.f(rowScope22, "$this$SettingsListRow");
                if ((intValue23 & 17) != 16 || !composer23.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer23);
                } else {
                    composer23.S();
                }
                return kotlin.Unit.INSTANCE;
            case 23:
                R.p_2 composer24 = (R.p_2) obj2;
                int intValue24 = ((Number) obj3).intValue();
                z.k0_2 rowScope23 = (z.k0_2) obj;
                D3.l_2.f(rowScope23, "$this$SettingsListRow");
                if ((intValue24 & 17) != 16 || !composer24.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer24);
                } else {
                    composer24.S();
                }
                return kotlin.Unit.INSTANCE;
            case 24:
                R.p_2 composer25 = (R.p_2) obj2;
                int intValue25 = ((Number) obj3).intValue();
                z.k0_2 rowScope24 = (z.k0_2) obj;
                D3.l_2.f(rowScope24, "$this$SettingsListRow");
                if ((intValue25 & 17) != 16 || !composer25.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer25);
                } else {
                    composer25.S();
                }
                return kotlin.Unit.INSTANCE;
            case 25:
                R.p_2 composer26 = (R.p_2) obj2;
                int intValue26 = ((Number) obj3).intValue();
                z.k0_2 rowScope25 = (z.k0_2) obj;
                D3.l_2.f(rowScope25, "$this$SettingsListRow");
                if ((intValue26 & 17) != 16 || !composer26.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer26);
                } else {
                    composer26.S();
                }
                return kotlin.Unit.INSTANCE;
            case 26:
                R.p_2 composer27 = (R.p_2) obj2;
                int intValue27 = ((Number) obj3).intValue();
                z.k0_2 rowScope26 = (z.k0_2) obj;
                D3.l_2.f(rowScope26, "$this$SettingsListRow");
                if ((intValue27 & 17) != 16 || !composer27.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer27);
                } else {
                    composer27.S();
                }
                return kotlin.Unit.INSTANCE;
            case 27:
                R.p_2 composer28 = (R.p_2) obj2;
                int intValue28 = ((Number) obj3).intValue();
                z.k0_2 rowScope27 = (z.k0_2) obj;
                D3.l_2.f(rowScope27, "$this$SettingsListRow");
                if ((intValue28 & 17) != 16 || !composer28.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer28);
                } else {
                    composer28.S();
                }
                return kotlin.Unit.INSTANCE;
            case 28:
                R.p_2 composer29 = (R.p_2) obj2;
                int intValue29 = ((Number) obj3).intValue();
                z.b0_2 paddingValues = (z.b0_2) obj;
                D3.l_2.f(paddingValues, "padding");
                // When neither the bit worth 2 nor the bit worth 4 is set, one of them is filled
                // in from composer.g(paddingValues): 4 if it returns true, 2 otherwise. For
                // example, flags 16 become 20 or 18.
                if ((intValue29 & 6) == 0) {
                    intValue29 |= composer29.g(paddingValues) ? 4 : 2;
                }
                // Mask 19 compares the bits worth 1, 2 and 16 against 18. Tracing the example: 20
                // & 19 = 16, not 18, so the container is always built. For 18, 18 & 19 = 18, so
                // composer.E() decides between building it and calling composer.S().
                if ((intValue29 & 19) != 18 || !composer29.E()) {
                    // Only the bits worth 2, 4 and 8 of the flags are forwarded, ORed with 384:
                    // flags 20 give 4 | 384 = 388, and flags 18 give 2 | 384 = 386. The content
                    // passed is always the fixed RedeemComposables.lambda3.
                    ComposeHelpers.PaddedContainer(paddingValues, null, RedeemComposables.lambda3, composer29, (intValue29 & 14) | 384);
                } else {
                    composer29.S();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Reached by index 29 (settingsRowK) and by any index not listed above.
                R.p_2 composer30 = (R.p_2) obj2;
                int intValue30 = ((Number) obj3).intValue();
                z.k0_2 rowScope28 = (z.k0_2) obj;
                D3.l_2.f(rowScope28, "$this$SettingsListRow");
                if ((intValue30 & 17) != 16 || !composer30.E()) {
                    AsrSettingsUi.ChevronRightIcon(0, composer30);
                } else {
                    composer30.S();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
