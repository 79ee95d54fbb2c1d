/*
 * Supplies the content objects that several static Z.a_2 fields in the sibling classes are built
 * from. Thirty constants share this one class; each holds a fixed index, and k switches on that
 * index to choose a call. Most branches pass a fixed Chinese string to e3_2.b. Some call O.D0_2.a
 * with an icon and a string, two delegate to AsrSettingsUi, and one emits nothing. Every branch
 * first checks changedArg and composer.E(); when both agree it calls composer.S() instead of the
 * content call, and either way it returns Unit.INSTANCE.
 */
package app.ui2;

import O.e3_2;
import kotlin.Unit;

/**
 * Instances differ only in index, so k reads no other state, and two instances with the same index
 * make identical calls.
 */
public final class ProperNounLabelContent implements C3.d_2 {

    /**
     * Index values 0 to 28 each have their own case in k. These constants are the only instances
     * created in this file.
     */
    public static final ProperNounLabelContent ConfigName = new ProperNounLabelContent(0);
    public static final ProperNounLabelContent Model = new ProperNounLabelContent(1);
    public static final ProperNounLabelContent BaseUrl = new ProperNounLabelContent(2);
    public static final ProperNounLabelContent EndpointHint = new ProperNounLabelContent(3);
    public static final ProperNounLabelContent UnsavedConfigMessage = new ProperNounLabelContent(4);
    public static final ProperNounLabelContent VersionUpdate = new ProperNounLabelContent(5);
    public static final ProperNounLabelContent ReturnButton = new ProperNounLabelContent(6);
    public static final ProperNounLabelContent ExampleChatTip = new ProperNounLabelContent(7);
    public static final ProperNounLabelContent ClaimTrialDuration = new ProperNounLabelContent(8);
    public static final ProperNounLabelContent UseActivationCode = new ProperNounLabelContent(9);
    public static final ProperNounLabelContent ActivationCode = new ProperNounLabelContent(10);
    public static final ProperNounLabelContent BackButton = new ProperNounLabelContent(11);
    public static final ProperNounLabelContent DiscardChangesPrompt = new ProperNounLabelContent(12);
    public static final ProperNounLabelContent ReturnLosesUnsaved = new ProperNounLabelContent(13);
    public static final ProperNounLabelContent NoOpContent = new ProperNounLabelContent(14);
    public static final ProperNounLabelContent ProcessorSection = new ProperNounLabelContent(15);
    public static final ProperNounLabelContent FooterSection = new ProperNounLabelContent(16);
    public static final ProperNounLabelContent FooterSectionB = new ProperNounLabelContent(17);
    public static final ProperNounLabelContent StartTestHint = new ProperNounLabelContent(18);
    public static final ProperNounLabelContent PersonalDictionary = new ProperNounLabelContent(19);
    public static final ProperNounLabelContent DeleteWordPrompt = new ProperNounLabelContent(20);
    public static final ProperNounLabelContent DeleteButton = new ProperNounLabelContent(21);
    public static final ProperNounLabelContent StandardSpelling = new ProperNounLabelContent(22);
    public static final ProperNounLabelContent ExpectedSpelling = new ProperNounLabelContent(23);
    public static final ProperNounLabelContent AddAlias = new ProperNounLabelContent(24);
    public static final ProperNounLabelContent PronunciationHint = new ProperNounLabelContent(25);
    public static final ProperNounLabelContent ExampleHint = new ProperNounLabelContent(26);
    public static final ProperNounLabelContent DismissButton = new ProperNounLabelContent(27);
    public static final ProperNounLabelContent ClearRecognizedWords = new ProperNounLabelContent(28);
    /**
     * Index 29 has no case of its own, so this constant reaches the default branch of k.
     */
    public static final ProperNounLabelContent RecognizeWords = new ProperNounLabelContent(29);

    /**
     * Set once by the constructor. Any value outside 0 to 28 falls to the default branch, which
     * passes 识别词.
     */
    public final int index;

    public ProperNounLabelContent(int index) {
        this.index = index;
    }

    /**
     * composerArg must be an R.p_2 and changedArg a Number, or the cast in the chosen branch
     * throws ClassCastException. Only the low two bits of changedArg are read. For example,
     * changed = 6 gives 6 & 3 = 2, so the result of composer.E() decides between calling
     * composer.S() and making the content call. changed = 5 gives 1, so the content call is always
     * made.
     */
    @Override
    public final Object k(Object composerArg, Object changedArg) {
        // The cast and the bit test are repeated inside every case rather than done once before
        // the switch, so any change to that rule has to be made in all thirty branches.
        switch (index) {
            case 0: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Only the text is supplied here; every other argument is null, 0L, 0 or
                    // false. The last int, 131070, is 0x1FFFE, with bits 1 to 16 all set. Cases 1,
                    // 4, 5, 8 to 10, 12, 13, 18, 20 and 22 to 26 use this same shape and differ
                    // only in their text.
                    e3_2.b("配置名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // ProperNounComposables.contentComposable is built from this constant.
                    e3_2.b("模型", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The text is the literal Base URL; ProperNounComposables.actionComposable is
                    // built from this constant.
                    e3_2.b("Base URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // packIntBits(13) is computed inside the else branch, so the skip path does no
                    // work; its result becomes the fourth argument.
                    long fontSize = SettingsComposables.packIntBits(13);
                    // The third argument is k0.t_2.b(0.4F, q), where q is read from the O.Q_2 that
                    // composer.l(O.T_2.a) returns. With the third and fourth arguments supplied,
                    // the last int is 131058: that is 131070 minus 12, which clears bits 2 and 3,
                    // the positions of those two arguments. The flag before it is 3078, which is 6
                    // plus 3072 (bits 10 and 11).
                    e3_2.b("https://your-endpoint.com/v1", null, k0.t_2.b(0.4F, ((O.Q_2) composer.l(O.T_2.a)).q), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The whole message is one string literal with no line breaks of its own;
                    // ProperNounActionComposables.testComposable is built from this constant.
                    e3_2.b("这项个人配置尚未保存或已被移除。请返回高级设置，保存或重新选择后再添加 Key。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // ProperNounDialogComposables.dialogComposable is built from this constant.
                    e3_2.b("版本更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Instead of a text call, this passes a.a_2.s() and the string 返回 to O.D0_2.a.
                    // The trailing 12 (bits 2 and 3) lines up with the null third argument and the
                    // 0L fourth argument. ProperNounDialogComposables.dialogConfirmComposable is
                    // built from this constant, and case 27 makes the identical call.
                    O.D0_2.a(a.a_2.s(), "返回", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The pipe character inside the string is passed as is; nothing in this branch
                    // splits it. ProperNounMixedComposables.labelComposable is built from this
                    // constant.
                    e3_2.b("如 Vime 或 NIO Chat|neo chat", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("领取试用时长", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("使用激活码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("激活码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Same icon, null, 0L and flags as case 6; only the string differs, Back
                    // instead of 返回.
                    O.D0_2.a(a.a_2.s(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("放弃更改？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("返回会丢失尚未保存的设置。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // This is the only branch with no else. It emits nothing whatever the flags, and it
            // calls composer.S() only when the skip condition holds.
            case 14: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Delegates to AsrSettingsUi.TrialScreen, passing 0 as its first argument and
                    // the same composer.
                    AsrSettingsUi.TrialScreen(0, composer);
                }
                return Unit.INSTANCE;
            }
            // Cases 16 and 17 make the identical ChevronRightIcon call, so FooterSection and
            // FooterSectionB produce the same output.
            case 16: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    AsrSettingsUi.ChevronRightIcon(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    AsrSettingsUi.ChevronRightIcon(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("点这里开始测试…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // This is the only text call with two extra arguments: packIntBits(17) fourth
                    // and Q0.k_2.h sixth. The last int, 131030, is 131070 minus 40, which clears
                    // bits 3 and 5, the positions of those two arguments. The flag 199686 is the
                    // usual 6 plus 199680 (bits 10, 11, 16 and 17).
                    e3_2.b("个人词库", null, 0L, SettingsComposables.packIntBits(17), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("删除该词语？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    q0.f_2 deleteOutlineIcon = SettingsComposables.getDeleteOutlineIcon();
                    long tint = k0.t_2.b(0.55F, ((O.Q_2) composer.l(O.T_2.a)).q);
                    // Every argument of O.D0_2.a is supplied here, so the last int is 0 rather
                    // than the 12 used in case 6. The modifier is c_2.k(d0.n_2.a, 20), and the
                    // tint is derived like case 3's colour but with 0.55F. The flag 432 is case
                    // 6's 48 plus 384 (bits 7 and 8).
                    O.D0_2.a(deleteOutlineIcon, "删除", androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20), tint, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("规范写法", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("希望识别为的正确写法", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("添加别名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("读音提示（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("例如 vi yan mu", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Identical to case 6, so DismissButton and ReturnButton make the same call.
                    O.D0_2.a(a.a_2.s(), "返回", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Passes the icon from n4.l_2.F() with 清除识别词 and a tint computed as in case
                    // 21. Only the third argument is null, so the last int is 4, which is bit 2
                    // alone.
                    O.D0_2.a(n4.l_2.F(), "清除识别词", null, k0.t_2.b(0.55F, ((O.Q_2) composer.l(O.T_2.a)).q), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            // Reached by RecognizeWords (29) and by any index not listed above, including negative
            // ones.
            default: {
                R.p_2 composer = (R.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    e3_2.b("识别词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
