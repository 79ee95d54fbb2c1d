/*
 * Function run in a clearAndSetSemantics scope. It replaces the bottom-row language key's
 * semantics with a fixed test tag, one of three fixed descriptions and a role.
 */
package app.keyboard.ui;

import app.semantics.SemanticsActions;
import app.semantics.SemanticsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** 底行语言键的无障碍语义。 */
public final class BottomRowLanguageSemantics implements Function1 {
    public final boolean isDirect;
    public final boolean isChinese;

    public BottomRowLanguageSemantics(boolean isDirect, boolean isChinese) {
        this.isDirect = isDirect;
        this.isChinese = isChinese;
    }

    @Override
    public final Object invoke(Object semanticsScope) {
        SemanticsScope scope = (SemanticsScope) semanticsScope;
        Intrinsics.checkNotNullParameter(scope, "$this$clearAndSetSemantics");
        SemanticsActions.setTestTag(scope, "bottomRowLanguage");
        // isDirect takes precedence: when it is true, isChinese is ignored. Otherwise isChinese
        // picks between the two remaining descriptions.
        String text = isDirect ? "\u76f4\u8f93" : isChinese ? "\u4e2d\u82f1\u6587\u5207\u6362\uff0c\u5f53\u524d\u4e2d\u6587" : "\u4e2d\u82f1\u6587\u5207\u6362\uff0c\u5f53\u524d\u82f1\u6587";
        SemanticsActions.setContentDescription(scope, text);
        SemanticsActions.setRole(scope, 0);
        // Unit is returned because Function1 must yield a value. The work happens only through the
        // scope setters.
        return Unit.INSTANCE;
    }
}
