/*
 * Serves two callbacks chosen by variant, each fixed by one constructor: variant 0 handles a click
 * by passing a downloaded update file to onInstallReady when the app may request package installs,
 * and variant 1 fills a LazyColumn scope from a list. The apkState and messageState fields hold
 * different things per variant: an UpdateDownloadState and a text target in variant 0, and an item
 * list and a state handed to HistoryItemsLambda in variant 1.
 */
package app.ui2;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.keyboard.ui.ListIndexAccessor;
import app.rewrite.RuleMapper;
import app.update.UpdateDownloadState;
import e.ClickEvent;
import history.HistoryItemsLambda;
import history.HistoryScreenKt;
import kotlin.Unit;
import P.ItemKeyLambda;
import R.MutableState;

import kotlin.jvm.functions.Function1;

public final class InstallPermissionCheck implements Function1 {
    public final int variant;
    public final MutableState apkState;
    public final Function1 onInstallReady;
    public final Context context;
    public final MutableState messageState;

    /**
     * The constructors differ only in argument order and variant: this one, with apkState first,
     * selects variant 1, and the one with context first selects variant 0.
     */
    public InstallPermissionCheck(MutableState apkState, Function1 onInstallReady, Context context, MutableState messageState) {
        variant = 1;
        this.apkState = apkState;
        this.onInstallReady = onInstallReady;
        this.context = context;
        this.messageState = messageState;
    }

    public InstallPermissionCheck(Context context, Function1 onInstallReady, MutableState apkState, MutableState messageState) {
        variant = 0;
        this.context = context;
        this.onInstallReady = onInstallReady;
        this.apkState = apkState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                ClickEvent clickEvent = (ClickEvent) arg;
                Intrinsics.checkNotNullParameter(clickEvent, "it");
                Context context = this.context;
                // Without install permission no file is read and a fixed message is written to
                // messageState. With permission but no file yet, nothing happens and Unit is still
                // returned.
                if (context.getPackageManager().canRequestPackageInstalls()) {
                    File file = ((UpdateDownloadState) this.apkState.getValue()).file;
                    if (file != null) {
                        this.onInstallReady.invoke(file);
                    }
                } else {
                    this.messageState.setValue("\u5c1a\u672a\u5141\u8bb8\u5b89\u88c5\u66f4\u65b0\uff0c\u53ef\u518d\u6b21\u9009\u62e9\u66f4\u65b0");
                }
                return unit;
            }
            default: {
                A.g_2 lazyRowScope = (A.g_2) arg;
                Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyColumn");
                // Static read; the value is not used.
                Object sharedInstance = HistoryScreenKt.historyLazy;
                List items = (List) this.apkState.getValue();
                // The list size, a key lambda, an index accessor and a content lambda built from
                // HistoryItemsLambda go to W, and all three lambdas share the list reference read
                // just above.
                lazyRowScope.W(items.size(), new ItemKeyLambda(new RuleMapper(29), 17, items), new ListIndexAccessor(8, items), new Z.a_2(-632812321, new HistoryItemsLambda(items, this.onInstallReady, this.context, (R.Z_2) this.messageState), true));
                return unit;
            }
        }
    }
}
