/*
 * Builds the history screen. HistoryScreen fetches a ConfigViewModel, follows its entries, and
 * keeps two remembered states: the selected entry, and whether the clear-all dialog is open. The
 * top bar and list body go to V1_2.a. A non-null selected entry adds ItemSurface with four
 * callbacks, and an open dialog adds O0_2.a with HistoryComposables texts. ActionRow, ItemSurface
 * and ActionButtonRow are smaller row and card pieces, and copyToClipboard puts text on the system
 * clipboard. Each composable ends by storing a lambda holding its arguments on the object from
 * composer.w(), when that object is non-null.
 */
package history;

import C0.j;
import C0.k_2;

import D3.l_2;

import E2.a3_2;

import O.D0_2;
import O.O0_2;
import O.Q_2;
import O.T_2;
import O.V1_2;
import O.W2_2;
import O.e3_2;
import O.p1_2;

import R.Z_2;
import R.n0_2;
import R.p_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.h0_2;

import app.history.dao.ConfigEntry;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui.ContentLambda;
import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui.DeferredContentRenderer;
import app.keyboard.ui2.ComposableDispatcher;
import app.keyboard.ui2.ComposeContent;
import app.keyboard.ui2.SettingsScreenContent;
import app.lexicon.staging.RimeRuntimeFactory;
import app.quicknote2.ActionDialogContent;
import app.quicknote2.ActionLambda2;
import app.quicknote2.KeyboardUtils;
import app.quicknote2.QuickNoteScreenKt;
import app.ui2.AppSupport;
import app.ui2.ResetStateAction;
import app.ui2.UiHelpers;

import d0.q_2;

import graphics.t_2;

import kotlin.jvm.functions.Function1;

import o3.n_2;

import u.w_2;

import z.i0_2;
import z.j0_2;

public abstract class HistoryScreenKt {
    /**
     * Built once when the class loads, by passing a RimeRuntimeFactory of kind 10 to o3.a_2.d.
     */
    public static final n_2 historyLazy = o3.a_2.d(new RimeRuntimeFactory(10));

    /**
     * Draws a clickable row of an icon and a text, both tinted one theme color, that runs
     * actionCallback on click. Bit 2 of i2 means selected was not supplied; it then forces
     * selected to false and adds 384 to dirty, so selected is never compared.
     */
    public static final void ActionRow(q0.f_2 imageVector, String str, boolean selected, C3.a_2 actionCallback, p_2 composer, int i, int i2) {
        composer.a0(-2125365804);
        int dirty;
        // Each argument gets two bits in dirty, filled only when the caller left that slot zero in
        // i. The low bit (2, 16, 128, 1024) is used when composer.g, h or i returns false, and the
        // high bit (4, 32, 256, 2048) when it returns true.
        if ((i & 6) == 0) {
            dirty = (composer.g(imageVector) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.g(str) ? 32 : 16;
        }
        int selectedDefault = i2 & 4;
        if (selectedDefault != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.i(actionCallback) ? 2048 : 1024;
        }
        // Value 1170 within mask 1171 needs bits 1, 4, 7 and 10 set and bit 0 clear, for example
        // 2|16|128|1024. If composer.E() is also true, only composer.S() runs and nothing is
        // drawn.
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.S();
        } else {
            if (selectedDefault != 0) {
                selected = false;
            }
            long color;
            // Selected rows take field w of the theme object read from T_2.a, and other rows take
            // field q. The icon and text share that color.
            if (selected) {
                composer.Y(1444978366);
                color = ((Q_2) composer.l(T_2.a)).w;
                composer.q(false);
            } else {
                composer.Y(1445031066);
                color = ((Q_2) composer.l(T_2.a)).q;
                composer.q(false);
            }
            d0.n_2 modifier = d0.n_2.a;
            q_2 clickable = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, false, null, null, actionCallback, 7);
            // The value 14 goes both to a_2.j after 20 and to z.n_2.h for the row arrangement, so
            // changing it affects both.
            float f = 14;
            q_2 padded = androidx.compose.foundation.layout.a_2.j(clickable, 20, f);
            d0.h_2 verticalAlignment = d0.b_2.n;
            j0_2 measurePolicy = i0_2.b(z.n_2.h(f), verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            q_2 materialized = d0.a_2.d(composer, padded);
            k_2.a.getClass();
            C0.i_2 nodeFactory = j.b;
            composer.c0();
            // The node is created with composer.m(nodeFactory) when composer.O is true; otherwise
            // composer.l0() runs. The R.d_2.a0 calls then set the measure policy, local map and
            // modifier.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(j.f, composer, measurePolicy);
            R.d_2.a0(j.e, composer, localMap);
            C0.h_2 setCompositeKeyHash = j.g;
            // The key hash is written when composer.O is true or when l_2.a(composer.O(),
            // compositeKeyHash) returns false.
            if (composer.O || !l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            R.d_2.a0(j.d, composer, materialized);
            // dirty & 14 forwards the icon's own change bits. For the text, dirty >> 3 & 14 moves
            // bits 4-6 down to bits 1-3 for e3_2.b.
            D0_2.a(imageVector, null, androidx.compose.foundation.layout.c_2.k(modifier, 22), color, composer, dirty & 14 | 432, 0);
            e3_2.b(str, null, color, AppSupport.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 14 | 3072, 0, 131058);
            composer.q(true);
        }
        // The ActionLambda2 stored here gets selected after the default was applied, so an
        // unsupplied selected is passed on as false.
        n0_2 renderer = composer.w();
        if (renderer != null) {
            renderer.d = new ActionLambda2(imageVector, str, selected, actionCallback, i, i2);
        }
    }

    /**
     * Puts the entry in p1_2.a, with onFirst as its first argument and a ComposeContent of kind 3
     * holding the entry and the other three callbacks. The five arguments use dirty bits 1-14.
     * Value 9362 within mask 9363 means bits 1, 4, 7, 10 and 13 are set and bit 0 is clear.
     */
    public static final void ItemSurface(ConfigEntry item, C3.a_2 onFirst, C3.a_2 onSecond, C3.a_2 onThird, C3.a_2 onFourth, p_2 composer, int i) {
        composer.a0(646489390);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.i(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(onFirst) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.i(onSecond) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.i(onThird) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.i(onFourth) ? 16384 : 8192;
        }
        if ((dirty & 9363) == 9362 && composer.E()) {
            composer.S();
        } else {
            // dirty >> 3 & 14 moves onFirst's change bits down into p1_2.a's first slot.
            p1_2.a(onFirst, null, p1_2.f(6, 2, composer, true), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, Z.f_2.b(1705109835, new ComposeContent(item, onSecond, onThird, onFourth, 3), composer), composer, dirty >> 3 & 14, 384, 4090);
        }
        n0_2 renderer = composer.w();
        if (renderer != null) {
            renderer.d = new DeferredContentRenderer(item, onFirst, onSecond, onThird, onFourth, i, 7);
        }
    }

    /**
     * Draws the entry as a card. The modifier clips fillElement to F.e_2.a(12) and adds a w_2
     * built with onClear and onOpen. W2_2.a then draws it with the same F.e_2.a(12) and with
     * t_2.b(0.5f) applied to theme field r as background, showing ContentLambda kind 6 for the
     * item.
     */
    public static final void ActionButtonRow(ConfigEntry item, C3.a_2 onOpen, C3.a_2 onClear, p_2 composer, int i) {
        composer.a0(-908087203);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.i(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(onOpen) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.i(onClear) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            float f = 12;
            // w_2 gets onClear in its fifth slot and onOpen in its seventh. Swapping them swaps
            // which callback each slot calls.
            q_2 modifier = d0.a_2.b(UiHelpers.clip(fillElement, F.e_2.a(f)), new w_2(true, null, null, null, onClear, null, onOpen));
            long background = t_2.b(0.5f, ((Q_2) composer.l(T_2.a)).r);
            W2_2.a(modifier, F.e_2.a(f), background, 0L, 0.0f, 0.0f, null, Z.f_2.b(-2141528584, new ContentLambda(6, item), composer), composer, 12582912, 120);
        }
        n0_2 renderer = composer.w();
        if (renderer != null) {
            renderer.d = new ComposableDispatcher((Object) item, (Object) onOpen, (Object) onClear, i, 21);
        }
    }

    public static final void HistoryScreen(C3.a_2 actionCallback, Function1 function1, ConfigViewModel configViewModel, p_2 composer, int i) {
        // actionCallback is passed to l_2.f under the label onBack before anything is composed.
        l_2.f(actionCallback, "onBack");
        composer.a0(1960637192);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.i(actionCallback) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(function1) ? 32 : 16;
        }
        // The view model slot is never compared; when the caller leaves it zero, dirty just gets
        // 128. With i = 0 and both callbacks false, dirty is 2|16|128 = 146, which passes the
        // check on the next line.
        if ((i & 384) == 0) {
            dirty |= 128;
        }
        ConfigViewModel vm;
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
            vm = configViewModel;
        } else {
            composer.U();
            R.T_2 empty = R.l_2.a;
            int defaultsDirty;
            // When bit 0 of i is set and composer.C() is false, the passed configViewModel is
            // kept. Otherwise a view model is fetched from the ViewModelStoreOwner, and a missing
            // owner throws IllegalStateException. In both cases, -897 clears bits 7-9 (896 =
            // 128|256|512).
            if ((i & 1) != 0 && !composer.C()) {
                composer.S();
                vm = configViewModel;
                defaultsDirty = dirty & -897;
            } else {
                composer.Z(1890788296);
                h0_2 owner = L1.b_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j3.f_2 factory = KeyboardUtils.rememberHiltViewModelFactory(owner, composer);
                composer.Z(1729797275);
                // Creation extras come from the owner when it is an androidx.lifecycle.j, and from
                // K1.a_2.b otherwise.
                a3_2 creationExtras = owner instanceof androidx.lifecycle.j ? ((androidx.lifecycle.j) owner).a() : K1.a_2.b;
                b0_2 viewModel = SettingsComposables.viewModel(ConfigViewModel.class, owner, factory, creationExtras, composer);
                composer.q(false);
                composer.q(false);
                vm = (ConfigViewModel) viewModel;
                defaultsDirty = dirty & -897;
            }
            composer.r();
            Function1 function12 = (Function1) composer.l(QuickNoteScreenKt.localRefreshAction);
            // entriesState follows vm.entries through R.d_2.y. Together with context and
            // selectedEntry, it feeds the list body ComposeContent.
            Z_2 entriesState = R.d_2.y(vm.entries, composer, 0);
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            composer.Y(130105249);
            // selectedEntry starts as null and showClearDialog as false. Each is created once,
            // then reused from composer.O() on later passes.
            Object remembered = composer.O();
            R.T_2 equality = R.T_2.i;
            if (remembered == empty) {
                remembered = R.d_2.R(null, equality);
                composer.i0(remembered);
            }
            Z_2 selectedEntry = (Z_2) remembered;
            Object remembered2 = B.a_2.e(composer, false, 130107667);
            if (remembered2 == empty) {
                remembered2 = R.d_2.R(Boolean.FALSE, equality);
                composer.i0(remembered2);
            }
            Z_2 showClearDialog = (Z_2) remembered2;
            composer.q(false);
            // V1_2.a gets two slots. One is a SettingsScreenContent holding onBack, the refresh
            // function and showClearDialog; the other is the entry list body.
            V1_2.a(null, Z.f_2.b(-1012962108, new SettingsScreenContent(actionCallback, function12, showClearDialog), composer), null, null, null, 0, 0L, 0L, null, Z.f_2.b(-1820998695, new ComposeContent(entriesState, function12, context, selectedEntry), composer), composer, 805306416, 509);
            ConfigEntry value = (ConfigEntry) selectedEntry.getValue();
            composer.Y(130185195);
            // The four ItemSurface callbacks are built only when an entry is selected. The
            // ResetStateAction on selectedEntry is made once. DeferredAction2 kinds 7, 8 and 9 are
            // rebuilt when the inputs they compare report a change.
            if (value != null) {
                composer.Y(-896847609);
                Object remembered3 = composer.O();
                if (remembered3 == empty) {
                    remembered3 = new ResetStateAction(selectedEntry, 17);
                    composer.i0(remembered3);
                }
                C3.a_2 actionCallback2 = (C3.a_2) remembered3;
                boolean changed3 = c1.a_2.x(-896845934, composer, function12, false) | composer.i(value) | composer.i(context);
                Object remembered4 = composer.O();
                if (changed3 || remembered4 == empty) {
                    remembered4 = new DeferredAction2(function12, value, context, selectedEntry, 7);
                    composer.i0(remembered4);
                }
                C3.a_2 actionCallback3 = (C3.a_2) remembered4;
                // function1 is tested through its dirty bits instead of another composer.i call.
                // The test is true when bits 4-6 hold 32, that is when composer.i(function1)
                // returned true or the caller passed 32.
                boolean changed4 = c1.a_2.x(-896837766, composer, function12, false) | composer.i(value) | (defaultsDirty & 112) == 32;
                Object remembered5 = composer.O();
                if (changed4 || remembered5 == empty) {
                    remembered5 = new DeferredAction2(function12, value, function1, selectedEntry, 8);
                    composer.i0(remembered5);
                }
                C3.a_2 actionCallback4 = (C3.a_2) remembered5;
                // Kind 9 also compares vm, so a newly fetched view model rebuilds it.
                boolean changed5 = c1.a_2.x(-896829557, composer, function12, false) | composer.i(vm) | composer.i(value);
                Object remembered6 = composer.O();
                if (changed5 || remembered6 == empty) {
                    remembered6 = new DeferredAction2(function12, vm, value, selectedEntry, 9);
                    composer.i0(remembered6);
                }
                C3.a_2 actionCallback5 = (C3.a_2) remembered6;
                composer.q(false);
                // 48 fills onFirst's slot (bits 4-5), so ItemSurface does not ask the composer
                // whether onFirst changed.
                ItemSurface(value, actionCallback2, actionCallback3, actionCallback4, actionCallback5, composer, 48);
            }
            composer.q(false);
            // The open dialog gets these pieces: a ResetStateAction on showClearDialog (made once)
            // as its first argument, SettingsScreenContent kind 11 with the refresh function, vm
            // and showClearDialog, ActionDialogContent kind 8, and the shared clearAllPrompt and
            // deleteAllWarning.
            if ((Boolean) showClearDialog.getValue()) {
                composer.Y(130213420);
                Object remembered7 = composer.O();
                if (remembered7 == empty) {
                    remembered7 = new ResetStateAction(showClearDialog, 18);
                    composer.i0(remembered7);
                }
                C3.a_2 actionCallback7 = (C3.a_2) remembered7;
                composer.q(false);
                O0_2.a(actionCallback7, Z.f_2.b(-1710250155, new SettingsScreenContent(function12, vm, showClearDialog, 11), composer), null, Z.f_2.b(796847319, new ActionDialogContent(showClearDialog, 8), composer), null, HistoryComposables.clearAllPrompt, HistoryComposables.deleteAllWarning, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
        }
        n0_2 renderer = composer.w();
        if (renderer != null) {
            // vm is passed here, which may be the fetched view model rather than the
            // configViewModel argument.
            renderer.d = new ComposableDispatcher(actionCallback, function1, vm, i, 22);
        }
    }

    // Copies the text to the system clipboard and confirms with a toast
    public static final void copyToClipboard(Context context, String text) {
        // getSystemService can return null or another type. In either case the method returns
        // without copying and without a toast.
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Vime", text));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "\u5df2\u590d\u5236", 0).show();
    }
}
