package app.ui2;

import E2.a3_2;


import O.W2_2;
import O.e3_2;

import app.quicknote2.ComposableWrapper;

import W2.A0_2;
import W2.D0_2;
import W2.D_2;
import W2.h0_2;
import W2.p0_2;
import W2.v0_2;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.rewrite.OutputMode;
import app.rewrite.TextEnhancementRequest;
import app.rewrite.ResolvedRewriteContext;
import app.rewrite.OutputFormat;
import app.rewrite.RewriteMode;
import app.rewrite.RenderingProfile;
import app.rewrite.TranslationMode;

public abstract class StoreUpdate {
    /**
     * Holds the vector built by the first openInNewIcon call, so later calls return the same
     * object without replaying the path. It is null until that call, and nothing in this file
     * clears it.
     */
    public static q0.f_2 openInNewIconCache;

    /**
     * Same role for contentCopyIcon: null until its first call, then returned as is by every later
     * call.
     */
    public static q0.f_2 contentCopyIconCache;

    public static q0.f_2 iconCache;

    /**
     * Set once by the constructor. hashCode and toString switch on it, and only the value 6 makes
     * them differ from Object's defaults.
     */
    public final int variant;

    public StoreUpdate(int variant) {
        this.variant = variant;
    }

    /**
     * Builds the scroll state that SuggestedWordPicker and SourceTextBox pass to horizontalScroll
     * and verticalScroll. The factory u.y0_2(0) is kept across calls and replaced only when
     * composer.e(0) is true or composer.O() still returns the R.l_2.a marker. D0_2.R then receives
     * an empty inputs array, the saver u.D0_2.i and that factory.
     */
    public static final u.D0_2 rememberScrollState(R.p_2 composer) {
        Object[] inputs = new Object[0];
        I.u_2 saver = u.D0_2.i;
        boolean initialChanged = composer.e(0);
        Object factoryHolder = composer.O();
        if (initialChanged || factoryHolder == R.l_2.a) {
            factoryHolder = new u.y0_2(0);
            composer.i0(factoryHolder);
        }
        return (u.D0_2) D0_2.R(inputs, saver, (C3.a_2) factoryHolder, composer, 0, 4);
    }

    /**
     * Import preview. It shows one bullet per category with a positive count, then the
     * merge/overwrite choice, then (only when preview.getSettingsFlag() is non-null) a confirmation row for the
     * file's history-saving proposal.
     */
    public static final void ImportPreviewContent(app.export.ImportPreview preview, app.export.ImportMode strategy, boolean historyConfirmed,
            Function1 onStrategySelected, Function1 onHistoryConfirmedChange, C3.a_2 onApply, R.p_2 composer,
            int changed) {
        composer.a0(-1605141980);
        int dirtyBase;
        // Each parameter owns a three-bit slot of changed: preview 6, strategy 48,
        // historyConfirmed 384, onStrategySelected 3072, onHistoryConfirmedChange 24576 and
        // onApply 196608. When the caller left a slot at zero, the composer check fills it: the
        // higher bit (4, 32, 256, 2048, 16384, 131072) when the check is true, the lower bit (2,
        // 16, 128, 1024, 8192, 65536) when it is false. A nonzero slot from the caller is copied
        // as given.
        if ((changed & 6) == 0) {
            dirtyBase = (composer.i(preview) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.g(strategy) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.h(historyConfirmed) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirtyBase |= composer.i(onStrategySelected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyBase |= composer.i(onHistoryConfirmedChange) ? 16384 : 8192;
        }
        int dirty = (196608 & changed) == 0 ? dirtyBase | (composer.i(onApply) ? 131072 : 65536) : dirtyBase;
        // 74899 keeps bit 0 plus both decision bits of all six slots. 74898 is
        // 2+16+128+1024+8192+65536, the value when every argument took its lower bit and bit 0 is
        // clear. The content is emitted whenever that pattern fails or composer.E() is false;
        // otherwise only composer.S() runs in the else branch.
        if ((74899 & dirty) != 74898 || !composer.E()) {
            e3_2.b("导入预览", null, 0L, A0_2.v(18), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131030);
            long summarySize = A0_2.v(14);
            e3_2.b("文件包含：", null, ((O.Q_2) composer.l(O.T_2.a)).s, summarySize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.Y(-1200246046);
            // The four (label, count) pairs keep a fixed order: preferences, API keys, user terms,
            // then history. That order is the order of the bullets.
            o3.i_2[] counts = new o3.i_2[4];
            Integer preferenceCount = preview.settingsCount;
            counts[0] = new o3.i_2("偏好设置", preferenceCount);
            Integer apiKeyCount = preview.providerKeysCount;
            counts[1] = new o3.i_2("API Keys", apiKeyCount);
            Integer termCount = preview.userTermsCount;
            counts[2] = new o3.i_2("用户词库", termCount);
            Integer historyCount = preview.historyCount;
            counts[3] = new o3.i_2("历史记录", historyCount);
            // Each count must be non-null, because intValue is called on it. Example: a file with
            // 0 settings, 0 keys, 3 terms and 0 history entries prints the single bullet '  •
            // 用户词库：3 项'. Negative counts are skipped the same way as zero.
            for (o3.i_2 countEntry : (List<o3.i_2>) p3.o_2.j0(counts)) {
                String label = (String) countEntry.d;
                int count = ((Number) countEntry.e).intValue();
                // This Y call and the q(false) at the end of the pass run for every pair, whether
                // or not a bullet is shown. Keep both outside the count test so they stay paired.
                composer.Y(-1200244936);
                if (count > 0) {
                    e3_2.b("  • " + label + "：" + count + " 项", null, 0L, A0_2.v(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                composer.q(false);
            }
            composer.q(false);
            d0.n_2 baseModifier = d0.n_2.a;
            // spacing (12) is the height of the spacer after the bullets and before the history
            // block. It is also passed to the padding call of each option label.
            float spacing = 12;
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, spacing));
            e3_2.b("导入策略", null, 0L, A0_2.v(16), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131030);
            composer.Y(-1200234460);
            o3.i_2[] strategyOptions = new o3.i_2[2];
            app.export.ImportMode merge = app.export.ImportMode.MERGE;
            strategyOptions[0] = new o3.i_2(merge, "合并（保留本机已有 + 导入新增；冲突时导入文件优先）");
            app.export.ImportMode overwrite = app.export.ImportMode.OVERWRITE;
            strategyOptions[1] = new o3.i_2(overwrite, "覆盖（清空本机对应内容后写入导入文件）");
            Iterator iterator = p3.o_2.j0(strategyOptions).iterator();
            d0.h_2 centerVertically;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // centerVertically is assigned on every pass before the exit test. It therefore
                // holds d0.b_2.m after the loop even when no options remain, and the history
                // confirmation row reuses it.
                centerVertically = d0.b_2.m;
                if (!hasNext) {
                    break;
                }
                o3.i_2 optionEntry = (o3.i_2) iterator.next();
                app.export.ImportMode option = (app.export.ImportMode) optionEntry.d;
                String label = (String) optionEntry.e;
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                // Enum identity comparison: a null strategy leaves both rows unselected. selected
                // here and radioSelected below always agree.
                boolean selected = strategy == option;
                composer.Y(-2137367924);
                int strategyCallbackBits = dirty & 7168;
                // Operator precedence makes this (strategyCallbackBits == 2048) |
                // composer.g(option). The row's ActionCallback is replaced when
                // onStrategySelected's slot holds its higher bit or the option check is true;
                // otherwise the object from composer.O() is reused.
                boolean selectChanged = strategyCallbackBits == 2048 | composer.g(option);
                Object selectHolder = composer.O();
                R.T_2 empty = R.l_2.a;
                if (selectChanged || selectHolder == empty) {
                    // The row and its radio button each get their own ActionCallback around
                    // onStrategySelected and the option. The two differ only in the last argument
                    // (0 here, 1 for the radio) and are stored in separate slots.
                    selectHolder = new app.backup.ActionCallback(onStrategySelected, option, 0);
                    composer.i0(selectHolder);
                }
                C3.a_2 onSelect = (C3.a_2) selectHolder;
                composer.q(false);
                // Clicks anywhere on the full-width row and clicks on the radio both lead to
                // onStrategySelected. The row adds verticalPadding (4) through a_2.k.
                d0.q_2 selectable = androidx.compose.foundation.selection.b_2.b(fillMaxWidth, selected, null, onSelect, 6);
                float verticalPadding = 4;
                d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(selectable, 0.0f, verticalPadding, 1);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
                // This node sequence recurs in every layout below. It reads composer.P and
                // composer.n(), builds the materialized modifier, and calls c0. It then calls
                // m(nodeFactory) when composer.O is true or l0 otherwise. Finally it writes
                // measure policy, locals, composite key and modifier through C0.j.f, e, g and d.
                // The q(true) after the row's children closes it.
                int compositeKey = composer.P;
                R.j0_2 localMap = composer.n();
                d0.q_2 materialized = d0.a_2.d(composer, rowModifier);
                C0.k_2.a.getClass();
                C0.i_2 nodeFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy);
                R.d_2.a0(C0.j.e, composer, localMap);
                C0.h_2 setCompositeKey = C0.j.g;
                // The composite key is written only when composer.O is true or when the value from
                // composer.O() differs from compositeKey.
                if (composer.O || !D3.l_2.a(composer.O(), compositeKey)) {
                    c1.a_2.s(compositeKey, composer, compositeKey, setCompositeKey);
                }
                R.d_2.a0(C0.j.d, composer, materialized);
                boolean radioSelected = strategy == option;
                composer.Y(2128597675);
                // Same key rule as selectChanged. Both callbacks are keyed alike, so row and radio
                // always wrap the same onStrategySelected instance.
                boolean radioChanged = strategyCallbackBits == 2048 | composer.g(option);
                Object radioHolder = composer.O();
                if (radioChanged || radioHolder == empty) {
                    radioHolder = new app.backup.ActionCallback(onStrategySelected, option, 1);
                    composer.i0(radioHolder);
                }
                C3.a_2 onRadioClick = (C3.a_2) radioHolder;
                composer.q(false);
                O.N1_2.a(radioSelected, onRadioClick, null, false, null, null, composer, 0, 60);
                long fontSize = A0_2.v(14);
                long lineHeight = A0_2.v(20);
                // The label uses size 14 with line height 20. The padding call receives
                // verticalPadding (4) and spacing (12), which set the label apart from the radio.
                e3_2.b(label, androidx.compose.foundation.layout.a_2.m(baseModifier, verticalPadding, spacing, 0.0f, 0.0f, 12),
                        0L, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                        3120, 6, 130036);
                composer.q(true);
            }
            composer.q(false);
            // getSettingsFlag is read here for the block and again for applyEnabled. A non-null
            // value both shows the confirmation block and makes the apply button depend on
            // historyConfirmed.
            Boolean historyProposal = preview.getSettingsFlag();
            composer.Y(-1200213981);
            if (historyProposal != null) {
                // Unboxing is reached only after the null test, so historyProposal is non-null
                // here.
                boolean proposedEnabled = historyProposal;
                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, spacing));
                e3_2.b("继续保存新的本地历史", null, 0L, A0_2.v(16), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199686, 0, 131030);
                e3_2.b(proposedEnabled ? "导入文件建议：开启" : "导入文件建议：关闭", null, 0L, A0_2.v(14), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                long noteSize = A0_2.v(13);
                e3_2.b("这只控制今后是否新增历史。历史记录条目的导入是独立操作，不会因此删除已有记录。", null,
                        ((O.Q_2) composer.l(O.T_2.a)).s, noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
                // The whole row is the toggle target. b_2.d gets historyConfirmed and
                // onHistoryConfirmedChange, while O.P_2.a below receives null as its callback, so
                // taps anywhere in the row reach onHistoryConfirmedChange. The row has vertical
                // padding 6.
                d0.q_2 toggleModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.selection.b_2.d(androidx.compose.foundation.layout.c_2.a,
                                historyConfirmed, false, new J0.g_2(1), onHistoryConfirmedChange, 2),
                        0.0f, 6, 1);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
                int compositeKey = composer.P;
                R.j0_2 localMap = composer.n();
                d0.q_2 materialized = d0.a_2.d(composer, toggleModifier);
                C0.k_2.a.getClass();
                C0.i_2 nodeFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy);
                R.d_2.a0(C0.j.e, composer, localMap);
                C0.h_2 setCompositeKey = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), compositeKey)) {
                    c1.a_2.s(compositeKey, composer, compositeKey, setCompositeKey);
                }
                R.d_2.a0(C0.j.d, composer, materialized);
                // dirty >> 6 & 14 moves historyConfirmed's slot (128 or 256) down to 2 or 4, the
                // first slot of O.P_2.a. 48 fills its second slot, which carries the null
                // callback.
                O.P_2.a(historyConfirmed, null, null, false, null, null, composer, dirty >> 6 & 14 | 48, 60);
                e3_2.b(proposedEnabled ? "确认开启新的本地历史保存" : "确认关闭新的本地历史保存",
                        androidx.compose.foundation.layout.a_2.m(baseModifier, 4, spacing, 0.0f, 0.0f, 12), 0L,
                        A0_2.v(14), null, null, null, 0L, null, null, A0_2.v(20), 0, false, 0, 0, null, null, composer,
                        3120, 6, 130036);
                composer.q(true);
            }
            composer.q(false);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 16));
            // Example: with proposal false and historyConfirmed false, the button is disabled;
            // once the row is ticked, it becomes enabled. A file with no proposal keeps the button
            // enabled whatever historyConfirmed is.
            boolean applyEnabled = preview.getSettingsFlag() == null || historyConfirmed;
            // dirty >> 15 & 14 moves onApply's slot (65536 or 131072) down to 2 or 4, the slot of
            // O.O0_2.b's first parameter.
            O.O0_2.b(onApply, androidx.compose.foundation.layout.c_2.a, applyEnabled, null, null, null, null, null, null,
                    Y2.d_2.f, composer, dirty >> 15 & 14 | 805306416, 504);
        } else {
            composer.S();
        }
        // When composer.w() returns a scope, its d field receives a DelegatingBlock. That block
        // holds all six arguments and the caller's original changed, not dirty. Every UI function
        // in this file ends with this step.
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.DelegatingBlock(preview, strategy, historyConfirmed, onStrategySelected, onHistoryConfirmedChange,
                    onApply, changed);
        }
    }

    /**
     * Sets up a bottom sheet for editing an existing term or creating one, optionally from a
     * passage of text. It builds the sheet state, a coroutine scope, a short suggestion list from
     * initialText and six mutable state holders. It hands all of them, with onDismiss and onSave,
     * to ModalBottomSheetContent, which draws the body.
     */
    public static final void TermEditSheet(app.lexicon.UserTerm term, String initialText, C3.a_2 onDismiss, Function3 onSave,
            R.p_2 composer, int changed) {
        composer.a0(-1890055531);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.i(term) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.g(initialText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.i(onDismiss) ? 256 : 128;
        }
        // Four slots: term 6, initialText 48, onDismiss 384, onSave 3072. The skip test below
        // masks with 1171, which is bit 0 plus the lower bit of each slot, and compares against
        // 1170 = 2+16+128+1024.
        int dirty = (changed & 3072) == 0 ? dirtyBase | (composer.i(onSave) ? 2048 : 1024) : dirtyBase;
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.S();
        } else {
            // sheetState is obtained before any remembered value. The same object goes to O.p1_2.a
            // and into the content lambda, so the body works on the sheet being shown.
            O.d2_2 sheetState = O.p1_2.f(6, 2, composer, true);
            Object scopeHolder = composer.O();
            R.T_2 empty = R.l_2.a;
            // The coroutine scope is created only while the slot holds R.l_2.a and is kept wrapped
            // in R.x_2. Its d field is read back on every pass.
            if (scopeHolder == empty) {
                T3.c_2 createdScope = R.d_2.C(composer);
                R.x_2 scopeWrapper = new R.x_2(createdScope);
                composer.i0(scopeWrapper);
                scopeHolder = scopeWrapper;
            }
            T3.c_2 coroutineScope = ((R.x_2) scopeHolder).d;
            composer.Y(1810040228);
            // (dirty & 112) == 32 means initialText's slot holds its higher bit. Suggestions are
            // recomputed then or on first composition; a change of term alone does not recompute
            // them.
            int textChanged = (dirty & 112) == 32 ? 1 : 0;
            Object suggestionsHolder = composer.O();
            p3.v_2 emptyList = p3.v_2.d;
            if (textChanged != 0 || suggestionsHolder == empty) {
                // A null text, like a text for which L3.q_2.I0 is true, gives the shared empty
                // list p3.v_2.d. The content therefore always receives a list, never null.
                if (initialText == null) {
                    suggestionsHolder = emptyList;
                } else {
                    L3.n_2 splitPattern = TextPatterns.punctuationRegex;
                    if (L3.q_2.I0(initialText)) {
                        suggestionsHolder = emptyList;
                    } else {
                        // split the text, keep words of 2..12 chars containing a letter or digit, rank by frequency
                        Iterable parts = TextPatterns.punctuationRegex.k(initialText);
                        ArrayList trimmedParts = new ArrayList<>(p3.p_2.q0(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            // Each part is trimmed with L3.q_2.s1 before filtering, so surrounding
                            // whitespace does not count toward the length limit.
                            trimmedParts.add(L3.q_2.s1(part).toString());
                        }
                        ArrayList candidates = new ArrayList<>();
                        for (Object item : trimmedParts) {
                            String word = (String) item;
                            int length = word.length();
                            // Example: 'a' (1 char) and a 13-char token fail the length test. '--'
                            // passes it but has no letter or digit, so it is dropped. 'ok' is
                            // kept.
                            if (2 <= length && length < 13) {
                                for (int index = 0; index < word.length(); index++) {
                                    if (Character.isLetterOrDigit(word.charAt(index))) {
                                        // A word is added once per occurrence, and the inner loop
                                        // stops at its first letter or digit. Repeats therefore
                                        // stay in candidates for the counting step.
                                        candidates.add(item);
                                        break;
                                    }
                                }
                            }
                        }
                        // The word counts come from A0_2.q over G2.K_2(2, candidates). The entries
                        // are then sorted with the D0.M comparator chain built on M(1).
                        Iterable countEntries = (Iterable) A0_2.q(new G2.K_2(2, candidates)).entrySet();
                        M countComparator = new M(1);
                        D0.M valueComparator = new D0.M(4, countComparator);
                        Iterable sortedEntries = p3.n_2.d1(countEntries, new D0.M(3, valueComparator));
                        ArrayList words = new ArrayList<>(p3.p_2.q0(sortedEntries, 10));
                        for (Map.Entry countEntry : (Iterable<Map.Entry>) sortedEntries) {
                            words.add((String) countEntry.getKey());
                        }
                        // The sorted keys go through p3.n_2.D0 and then p3.n_2.e1 with 6.
                        // TagChipRow uses the same e1 call with 6 for its first tags.
                        suggestionsHolder = p3.n_2.e1(p3.n_2.D0(words), 6);
                    }
                }
                // The result is stored even when it is the empty list, so later passes reuse it
                // until initialText's slot flips again.
                composer.i0(suggestionsHolder);
            }
            List suggestions = (List) suggestionsHolder;
            // Each holder from here on is created only while its slot holds R.l_2.a, so it is
            // seeded once from term and initialText. Passing a different term to a sheet already
            // on screen does not reset them. B.a_2.e is called before each holder with a distinct
            // key.
            Object selectedHolder = B.a_2.e(composer, false, 1810055450);
            R.T_2 policy = R.T_2.i;
            if (selectedHolder == empty) {
                selectedHolder = R.d_2.R(null, policy);
                composer.i0(selectedHolder);
            }
            R.Z_2 selectedSuggestion = (R.Z_2) selectedHolder;
            Object errorHolder = B.a_2.e(composer, false, 1810057519);
            if (errorHolder == empty) {
                errorHolder = R.d_2.R("", policy);
                composer.i0(errorHolder);
            }
            R.Z_2 errorText = (R.Z_2) errorHolder;
            Object textHolder = B.a_2.e(composer, false, 1810059241);
            if (textHolder == empty) {
                String termText;
                if (term != null) {
                    termText = term.canonical;
                } else {
                    termText = null;
                }
                // The term's canonical text seeds the edit field. A missing term or a null
                // canonical gives "", never null.
                textHolder = R.d_2.R(termText == null ? "" : termText, policy);
                composer.i0(textHolder);
            }
            R.Z_2 termTextState = (R.Z_2) textHolder;
            Object aliasesHolder = B.a_2.e(composer, false, 1810061708);
            if (aliasesHolder == empty) {
                List aliases;
                // The aliases fall back to the shared empty list when there is no term or term.aliases
                // is null.
                if (term == null || (aliases = term.aliases) == null) {
                    aliases = emptyList;
                }
                aliasesHolder = R.d_2.R(aliases, policy);
                composer.i0(aliasesHolder);
            }
            R.Z_2 aliasesState = (R.Z_2) aliasesHolder;
            Object readingHolder = B.a_2.e(composer, false, 1810064461);
            if (readingHolder == empty) {
                String reading;
                if (term != null) {
                    reading = term.pronunciation;
                } else {
                    reading = null;
                }
                // pronunciation seeds the reading field the same way, with "" for a missing term
                // or a null pronunciation.
                readingHolder = R.d_2.R(reading == null ? "" : reading, policy);
                composer.i0(readingHolder);
            }
            R.Z_2 readingState = (R.Z_2) readingHolder;
            Object aliasInputHolder = B.a_2.e(composer, false, 1810067055);
            if (aliasInputHolder == empty) {
                // aliasInput starts empty and is separate from aliasesState, which holds the list
                // taken from the term.
                aliasInputHolder = R.d_2.R("", policy);
                composer.i0(aliasInputHolder);
            }
            R.Z_2 aliasInput = (R.Z_2) aliasInputHolder;
            composer.q(false);
            // Example: term null with initialText "abc" gives true. An existing term gives false
            // even when text is passed, and term null with no text also gives false.
            boolean fromText = term == null && initialText != null;
            // dirty >> 6 & 14 moves onDismiss's slot (128 or 256) down to 2 or 4, because
            // onDismiss is the first argument of O.p1_2.a. It also travels inside the content
            // lambda.
            O.p1_2.a(onDismiss, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    Z.f_2.b(1262892248, new ModalBottomSheetContent(term, fromText, initialText, suggestions, selectedSuggestion, errorText,
                            termTextState, aliasesState, aliasInput, readingState, coroutineScope, sheetState, onDismiss,
                            onSave), composer),
                    composer, dirty >> 6 & 14, 384, 4090);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposableWrapper(term, initialText, onDismiss, onSave, changed, 7);
        }
    }

    /**
     * Shows the terms as a list that fills the size inside contentPadding. It uses padding
     * z.d0_2(16, 12, 16, 12) and an arrangement spaced 10. The per-item content is an E2.e1_2
     * lambda holding terms, onEdit and onDelete, passed to F3.a_2.a.
     */
    public static final void TermList(List terms, z.b0_2 contentPadding, Function1 onEdit, Function1 onDelete,
            R.p_2 composer, int changed) {
        composer.a0(-1598732777);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(terms) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(contentPadding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onEdit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.i(onDelete) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.S();
        } else {
            d0.q_2 listModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c,
                    contentPadding);
            float horizontal = 16;
            float vertical = 12;
            // horizontal and vertical go into z.d0_2 in the order 16, 12, 16, 12, which is the
            // listPadding handed to F3.a_2.a.
            z.d0_2 listPadding = new z.d0_2(horizontal, vertical, horizontal, vertical);
            z.k_2 arrangement = z.n_2.h(10);
            composer.Y(1728794339);
            // The content lambda is rebuilt when composer.i(terms) is true, when onEdit's slot
            // holds 256, or when onDelete's slot holds 2048. contentPadding is not a key, because
            // only listModifier reads it.
            boolean contentChanged = composer.i(terms) | (dirty & 896) == 256 | (dirty & 7168) == 2048;
            Object contentHolder = composer.O();
            if (contentChanged || contentHolder == R.l_2.a) {
                contentHolder = new E2.e1_2(terms, onEdit, onDelete, 18);
                composer.i0(contentHolder);
            }
            Function1 content = (Function1) contentHolder;
            composer.q(false);
            F3.a_2.a(listModifier, null, listPadding, false, arrangement, null, null, false, content, composer, 24960, 234);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposableWrapper(terms, contentPadding, onEdit, onDelete, changed, 6);
        }
    }

    /**
     * Draws one term as a rounded, tinted, clickable row. The row holds a weighted column with the
     * canonical text and an optional detail line, followed by a 36-size delete button. term must
     * not be null, since its fields are read without a check.
     */
    public static final void TermRow(app.lexicon.UserTerm term, C3.a_2 onClick, C3.a_2 onDelete, R.p_2 composer, int changed) {
        composer.a0(-836398993);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.i(term) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.i(onClick) ? 32 : 16;
        }
        int dirty = (changed & 384) == 0 ? dirtyBase | (composer.i(onDelete) ? 256 : 128) : dirtyBase;
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 baseModifier = d0.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            float spacing = 12;
            d0.q_2 clipped = p0_2.z(fillMaxWidth, F.e_2.a(spacing));
            R.R0_2 colorsLocal = O.T_2.a;
            // Modifier order matters: clip to the 12-radius shape, then a background at half alpha
            // of colour r, then the click handler with onClick, then the padding call with 14 and
            // 12. Background and click area therefore stay inside the clipped shape, and the
            // padding lies inside the clickable area.
            d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.a_2.a(clipped, k0.t_2.b(0.5f, ((O.Q_2) composer.l(colorsLocal)).r),
                            graphics.J_2.a),
                    false, null, null, onClick, 7), 14, spacing);
            d0.h_2 centerVertically = d0.b_2.n;
            // Children are spaced 12 apart and aligned with d0.b_2.n.
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(spacing), centerVertically, composer, 54);
            int rowKey = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, rowLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rowKey)) {
                c1.a_2.s(rowKey, composer, rowKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, rowMaterialized);
            // Weight 1 gives the text column the width left after the fixed 36-size delete button,
            // so the button keeps its size at the end of the row.
            d0.q_2 weighted = z.k0_2.a(1.0f);
            z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, weighted);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            R.d_2.a0(setLocals, composer, columnLocals);
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, columnMaterialized);
            String termText = term.canonical;
            long titleSize = A0_2.v(15);
            Q0.k_2 titleWeight = Q0.k_2.g;
            // The canonical text uses size 15, weight g and colour q from the colour local.
            e3_2.b(termText, null, ((O.Q_2) composer.l(colorsLocal)).q, titleSize, null, titleWeight, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
            // The detail line holds the aliases joined by ", " and the reading, separated by " ·
            // ". For example, aliases [a, b] with reading "xyz" give "别名：a, b · 读音：xyz". term.aliases
            // must not be null here, because isEmpty is called on it directly.
            ArrayList details = new ArrayList<>();
            if (!term.aliases.isEmpty()) {
                details.add("别名：".concat(p3.n_2.P0(term.aliases, ", ", null, null, null, 62)));
            }
            String reading = term.pronunciation;
            if (reading != null && !L3.q_2.I0(reading)) {
                details.add("读音：".concat(reading));
            }
            String detailText = p3.n_2.P0(details, " · ", null, null, null, 62);
            composer.Y(-68591264);
            // When details is empty, the joined text is "" and is tested with L3.q_2.I0 before the
            // second line is drawn. The Y/q pair around the test runs either way.
            if (!L3.q_2.I0(detailText)) {
                long detailSize = A0_2.v(12);
                e3_2.b(detailText, null, k0.t_2.b(0.55f, ((O.Q_2) composer.l(colorsLocal)).q), detailSize, null, null,
                        null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818);
            }
            composer.q(false);
            composer.q(true);
            // dirty >> 6 & 14 moves onDelete's slot (128 or 256) to the first parameter of
            // O.O0_2.e. The button is size 36 and shows h0_2.k.
            O.O0_2.e(onDelete, androidx.compose.foundation.layout.c_2.k(baseModifier, 36), false, null, null, h0_2.k,
                    composer, dirty >> 6 & 14 | 196656, 28);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher((Object) term, (Object) onClick, (Object) onDelete, changed, 17);
        }
    }

    /**
     * Top-level screen for the user term list. It gets UserTermsViewModel from the store owner,
     * collects its terms, and keeps five state holders: term being edited, editor open, editor
     * text, clear-all dialog, and term pending deletion. The list body, the edit sheet and two
     * confirmation dialogs read and write these holders. Passing initialText opens the editor
     * immediately with that text.
     */
    public static final void UserTermsScreen(C3.a_2 onBack, String initialText, UserTermsViewModel viewModel, R.p_2 composer,
            int changed, int defaults) {
        D3.l_2.f(onBack, "onBack");
        composer.a0(1415185061);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks initialText as omitted. Its slot is then set to 48 without a
        // comparison, and text is replaced by null further down.
        int textDefault = defaults & 2;
        String text;
        if (textDefault != 0) {
            dirty |= 48;
            text = initialText;
        } else if ((changed & 48) == 0) {
            text = initialText;
            dirty |= composer.g(initialText) ? 32 : 16;
        } else {
            text = initialText;
        }
        // viewModel's slot is filled with 128 without any comparison, so in the skip test it never
        // counts as changed.
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        UserTermsViewModel model;
        // 147 is bit 0 plus the lower bits of the first three slots; 146 = 2+16+128.
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
            model = viewModel;
        } else {
            composer.U();
            int resolvedDirty;
            // With bit 0 of changed set and composer.C() false, the passed viewModel is kept and
            // the default for text is not applied. In the other branch, model comes from the store
            // owner, and the viewModel argument is not read.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.S();
                // -897 is ~896, which clears viewModel's three bits. The keys computed later read
                // resolvedDirty.
                resolvedDirty = dirty & -897;
                model = viewModel;
            } else {
                if (textDefault != 0) {
                    text = null;
                }
                composer.Z(1890788296);
                // A missing store owner stops composition with IllegalStateException; there is no
                // fallback.
                androidx.lifecycle.h0_2 storeOwner = L1.b_2.a(composer);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j3.f_2 factory = app.quicknote2.KeyboardUtils.rememberHiltViewModelFactory(storeOwner, composer);
                composer.Z(1729797275);
                // Creation extras come from the owner when it is an androidx.lifecycle.j,
                // otherwise from the shared K1.a_2.b.
                a3_2 extras = storeOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) storeOwner).a() : K1.a_2.b;
                androidx.lifecycle.b0_2 created = a.a_2.L(UserTermsViewModel.class, storeOwner, factory, extras, composer);
                composer.q(false);
                composer.q(false);
                model = (UserTermsViewModel) created;
                resolvedDirty = dirty & -897;
            }
            composer.r();
            // messageHandler from localRefreshAction is handed to the top bar, the list body, the
            // save callback and both dialogs.
            Function1 messageHandler = (Function1) composer.l(app.quicknote2.QuickNoteScreenKt.localRefreshAction);
            // termsState follows model.terms, and every reader sees the current list through
            // getValue.
            R.Z_2 termsState = R.d_2.y(model.terms, composer, 0);
            composer.Y(-1755579042);
            Object editingHolder = composer.O();
            R.T_2 empty = R.l_2.a;
            R.T_2 policy = R.T_2.i;
            if (editingHolder == empty) {
                editingHolder = R.d_2.R(null, policy);
                composer.i0(editingHolder);
            }
            R.Z_2 editingTerm = (R.Z_2) editingHolder;
            Object showEditorHolder = B.a_2.e(composer, false, -1755575832);
            if (showEditorHolder == empty) {
                // Example: launched with initialText "foo", the editor is open on the first frame
                // with "foo" prefilled. Launched with null, it starts closed.
                showEditorHolder = R.d_2.R(text != null, policy);
                composer.i0(showEditorHolder);
            }
            R.Z_2 showEditor = (R.Z_2) showEditorHolder;
            Object editorTextHolder = B.a_2.e(composer, false, -1755573376);
            if (editorTextHolder == empty) {
                editorTextHolder = R.d_2.R(text, policy);
                composer.i0(editorTextHolder);
            }
            R.Z_2 editorText = (R.Z_2) editorTextHolder;
            Object clearDialogHolder = B.a_2.e(composer, false, -1755571020);
            if (clearDialogHolder == empty) {
                clearDialogHolder = R.d_2.R(Boolean.FALSE, policy);
                composer.i0(clearDialogHolder);
            }
            R.Z_2 showClearDialog = (R.Z_2) clearDialogHolder;
            Object deleteHolder = B.a_2.e(composer, false, -1755569090);
            if (deleteHolder == empty) {
                deleteHolder = R.d_2.R(null, policy);
                composer.i0(deleteHolder);
            }
            R.Z_2 pendingDelete = (R.Z_2) deleteHolder;
            composer.q(false);
            composer.Y(-1755567138);
            // (resolvedDirty & 14) == 4 means onBack's slot holds its higher bit. Only then, or on
            // first composition, is a new G2.R1_2 built around it.
            int backChanged = (resolvedDirty & 14) == 4 ? 1 : 0;
            Object backHolder = composer.O();
            if (backChanged != 0 || backHolder == empty) {
                backHolder = new G2.R1_2(onBack, 6);
                composer.i0(backHolder);
            }
            C3.a_2 handleBack = (C3.a_2) backHolder;
            composer.q(false);
            A0_2.a(false, handleBack, composer, 0, 1);
            // Each of the three content lambdas receives the holders it needs. The first gets
            // onBack, messageHandler, termsState and showClearDialog. The second gets editingTerm,
            // editorText and showEditor. The body gets messageHandler, termsState, editingTerm,
            // editorText, showEditor and pendingDelete.
            O.V1_2.a(null, Z.f_2.b(630275681, new app.quicknote2.ContentLambda(onBack, messageHandler, termsState, showClearDialog, 4), composer),
                    null, null, Z.f_2.b(-504467778, new app.keyboard.ui2.SettingsScreenContent(editingTerm, editorText, showEditor, 8), composer), 0,
                    0L, 0L, null,
                    Z.f_2.b(-443809034, new PaddedListContent(messageHandler, termsState, editingTerm, editorText, showEditor,
                            pendingDelete), composer),
                    composer, 805330992, 493);
            composer.Y(-1755501931);
            // The sheet is composed only while showEditor is true. A null editingTerm means a new
            // term, and editorText supplies the optional prefill.
            if ((Boolean) showEditor.getValue()) {
                app.lexicon.UserTerm term = (app.lexicon.UserTerm) editingTerm.getValue();
                String prefill = (String) editorText.getValue();
                composer.Y(-1755498042);
                Object dismissHolder = composer.O();
                // The dismiss callback is built once and holds only showEditor and editorText, so
                // it has no keys to change.
                if (dismissHolder == empty) {
                    dismissHolder = new ServiceActionHandler(showEditor, editorText, 3);
                    composer.i0(dismissHolder);
                }
                C3.a_2 dismissEditor = (C3.a_2) dismissHolder;
                // The save callback is rebuilt when the c1.a_2.x check on messageHandler or
                // composer.i(model) is true. It holds messageHandler, model, editingTerm,
                // showEditor and editorText.
                boolean saveChanged = c1.a_2.x(-1755494446, composer, messageHandler, false) | composer.i(model);
                Object saveHolder = composer.O();
                if (saveChanged || saveHolder == empty) {
                    saveHolder = new TermsSubmitter(messageHandler, model, editingTerm, showEditor, editorText);
                    composer.i0(saveHolder);
                }
                Function3 saveTerm = (Function3) saveHolder;
                composer.q(false);
                // 384 fills onDismiss's slot, so TermEditSheet does not compare it, which matches
                // dismissEditor never being rebuilt. The other slots are zero, and TermEditSheet
                // compares them itself.
                TermEditSheet(term, prefill, dismissEditor, saveTerm, composer, 384);
            }
            composer.q(false);
            composer.Y(-1755484894);
            // The clear-all dialog is shown while showClearDialog is true. Its dismiss callback,
            // its confirm lambda and its dismiss button lambda all receive showClearDialog.
            if ((Boolean) showClearDialog.getValue()) {
                composer.Y(-1755483347);
                Object dismissHolder = composer.O();
                if (dismissHolder == empty) {
                    dismissHolder = new ResetStateAction(showClearDialog, 11);
                    composer.i0(dismissHolder);
                }
                C3.a_2 dismissClear = (C3.a_2) dismissHolder;
                composer.q(false);
                O.O0_2.a(dismissClear, Z.f_2.b(177038427, new app.keyboard.ui2.SettingsScreenContent(messageHandler, model, showClearDialog, 9), composer),
                        null, Z.f_2.b(2074017885, new app.quicknote2.ActionDialogContent(showClearDialog, 6), composer), null, h0_2.g,
                        Z.f_2.b(624519776, new app.quicknote2.ActionDialogContent(termsState, 4), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                        1772598, 0, 16276);
            }
            composer.q(false);
            // termToDelete is read once per pass and passed to both the confirm lambda and the
            // body lambda, so both refer to the same entry.
            app.lexicon.UserTerm termToDelete = (app.lexicon.UserTerm) pendingDelete.getValue();
            if (termToDelete != null) {
                composer.Y(-312911447);
                Object dismissHolder = composer.O();
                if (dismissHolder == empty) {
                    dismissHolder = new ResetStateAction(pendingDelete, 12);
                    composer.i0(dismissHolder);
                }
                C3.a_2 dismissDelete = (C3.a_2) dismissHolder;
                composer.q(false);
                O.O0_2.a(dismissDelete,
                        Z.f_2.b(-1555126443, new app.quicknote2.ContentLambda(messageHandler, model, termToDelete, pendingDelete, 3), composer),
                        null, Z.f_2.b(665607699, new app.quicknote2.ActionDialogContent(pendingDelete, 5), composer), null, h0_2.j,
                        Z.f_2.b(1849225264, new app.keyboard.ui.ContentLambda(5, termToDelete), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                        composer, 1772598, 0, 16276);
            }
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            // DualModeFunction receives text after the default was applied, and model rather than
            // the viewModel argument.
            scope.d = new app.keyboard.ui2.DualModeFunction(onBack, text, model, changed, defaults);
        }
    }

    /**
     * Wraps content in O.F0_2.a. It uses primaryScheme when p0_2.J is true and secondaryScheme
     * otherwise, and it registers a NavigationSideEffect on the host View keyed on the view and
     * that flag.
     */
    public static final void AppTheme(Z.a_2 content, R.p_2 composer, int changed) {
        composer.a0(-1649728862);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            boolean darkTheme = p0_2.J(composer);
            View view = (View) composer.l(AndroidCompositionLocals_androidKt.f);
            composer.Y(-830609835);
            // View.isInEditMode is true inside layout preview tools. There the window-style effect
            // is not registered, and only the scheme is applied.
            if (!view.isInEditMode()) {
                composer.Y(-830608446);
                // NavigationSideEffect is rebuilt when the view or darkTheme changes, so R.d_2.j
                // receives a callback with the current flag.
                boolean effectChanged = composer.i(view) | composer.h(darkTheme);
                Object effectHolder = composer.O();
                if (effectChanged || effectHolder == R.l_2.a) {
                    effectHolder = new app.navigation.NavigationSideEffect(3, view, darkTheme);
                    composer.i0(effectHolder);
                }
                C3.a_2 applyWindowStyle = (C3.a_2) effectHolder;
                composer.q(false);
                R.d_2.j(applyWindowStyle, composer);
            }
            composer.q(false);
            // dirty << 9 & 7168 moves content's slot from 2 or 4 up to 1024 or 2048, its
            // fourth-parameter position in O.F0_2.a.
            O.F0_2.a(darkTheme ? app.keyboard.ui2.KeyColors.primaryScheme : app.keyboard.ui2.KeyColors.secondaryScheme, null, null, content, composer, dirty << 9 & 7168);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new I2.Y0_2(content, changed, 2);
        }
    }

    /**
     * Example: 0 gives Zero, 1 gives One, 3 gives TwoToFour, and 5 or 12 gives FiveOrMore. Any
     * value below 0 also falls through to FiveOrMore.
     */
    public static final app.rewrite.CountCategory countCategory(int count) {
        return count == 0 ? app.rewrite.CountCategory.Zero : count == 1 ? app.rewrite.CountCategory.One : 2 <= count && count < 5 ? app.rewrite.CountCategory.TwoToFour : app.rewrite.CountCategory.FiveOrMore;
    }

    /**
     * Calls m on builder and sets its f flag. It then returns the shared q3.b_2.g instead of
     * builder when builder.e is 0 or less. Callers must use the returned value, since in that case
     * it is a different object.
     */
    public static q3.b_2 buildList(q3.b_2 builder) {
        builder.m();
        builder.f = true;
        return builder.e <= 0 ? q3.b_2.g : builder;
    }

    /**
     * Returns a Boolean state that starts false and is passed, with interactionSource, into the
     * y.p_2 effect. The holder is created once and survives a change of source, so a new effect
     * writes into the same holder.
     */
    public static final R.Z_2 collectInteractionState(y.k_2 interactionSource, R.p_2 composer, int changed) {
        Object stateHolder = composer.O();
        R.T_2 empty = R.l_2.a;
        if (stateHolder == empty) {
            stateHolder = R.d_2.R(Boolean.FALSE, R.T_2.i);
            composer.i0(stateHolder);
        }
        R.Z_2 activeState = (R.Z_2) stateHolder;
        // Example for the source slot (changed & 14): 0 gives 0^6 = 6 > 4, so composer.g compares
        // the source. 2 gives 4: no comparison and no rebuild. 4 makes (changed & 6) == 4 true and
        // forces a rebuild. 6 gives 0: no rebuild.
        int sourceChanged = ((changed & 14) ^ 6) > 4 && composer.g(interactionSource) || (changed & 6) == 4 ? 1 : 0;
        Object effectHolder = composer.O();
        if (sourceChanged != 0 || effectHolder == empty) {
            effectHolder = new y.p_2(interactionSource, activeState, null);
            composer.i0(effectHolder);
        }
        // R.d_2.f receives interactionSource as its key together with the effect.
        R.d_2.f((C3.d_2) effectHolder, composer, interactionSource);
        return activeState;
    }

    /**
     * Starts a builder with the argument 10. Finish it through buildList, which may return
     * q3.b_2.g instead.
     */
    public static q3.b_2 createListBuilder() {
        return new q3.b_2(10);
    }

    public static final boolean intEquals(int first, int second) {
        return first == second;
    }

    /**
     * Unwraps m3.b_2 holders by calling d() recursively until it reaches an m3.a_2, which it casts
     * to entryPointClass. Class.cast throws ClassCastException when that object is not of the
     * class.
     */
    public static Object getEntryPoint(Object component, Class entryPointClass) {
        if (component instanceof m3.a_2) {
            return entryPointClass.cast(component);
        }
        if (!(component instanceof m3.b_2)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(component.getClass())
                    + " does not implement " + String.valueOf(m3.a_2.class) + " or " + String.valueOf(m3.b_2.class));
        }
        // Any object that is neither type stops the walk with IllegalStateException naming its
        // class. Each level of wrapping adds one recursive call.
        return getEntryPoint(((m3.b_2) component).d(), entryPointClass);
    }

    /**
     * Returns the context itself when it is an Application. Otherwise it follows getBaseContext
     * through ContextWrapper layers until one is an Application.
     */
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context baseContext = context;
        // The loop ends when a base context is not a ContextWrapper. It then throws
        // IllegalStateException naming the original context, not the last base.
        while (baseContext instanceof ContextWrapper) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
            if (baseContext instanceof Application) {
                return (Application) baseContext;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /**
     * Builds the 24-by-24 filled copy icon on the first call and caches it. The path holds three
     * closed subpaths, each ended by e().
     */
    public static final q0.f_2 contentCopyIcon() {
        q0.f_2 cached = StoreUpdate.contentCopyIconCache;
        if (cached != null) {
            return cached;
        }
        q0.e_2 builder = new q0.e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        G2.K_2 path = new G2.K_2(6);
        path.s(16.0f, 1.0f);
        path.p(4.0f, 1.0f);
        path.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.B(14.0f);
        path.o(2.0f);
        path.p(4.0f, 3.0f);
        path.o(12.0f);
        path.p(16.0f, 1.0f);
        path.e();
        path.s(19.0f, 5.0f);
        path.p(8.0f, 5.0f);
        path.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.B(14.0f);
        path.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.o(11.0f);
        path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.p(21.0f, 7.0f);
        path.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.e();
        path.s(19.0f, 21.0f);
        path.p(8.0f, 21.0f);
        path.p(8.0f, 7.0f);
        path.o(11.0f);
        path.B(14.0f);
        path.e();
        // The whole path goes in as one element with the fill built above at full alpha.
        // builder.b() then produces the vector.
        q0.e_2.a(builder, path.e, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
        q0.f_2 icon = builder.b();
        // The cache is written only after the vector is complete, so an exception during building
        // leaves it null and the next call tries again.
        StoreUpdate.contentCopyIconCache = icon;
        return icon;
    }

    /**
     * Same build-once pattern as contentCopyIcon, with two closed subpaths. The cache is written
     * after builder.b() succeeds.
     */
    public static final q0.f_2 openInNewIcon() {
        q0.f_2 cached = StoreUpdate.openInNewIconCache;
        if (cached != null) {
            return cached;
        }
        // The builder gets true where contentCopyIcon's gets false; this is the only flag that
        // differs between the two builders.
        q0.e_2 builder = new q0.e_2("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        G2.K_2 path = new G2.K_2(6);
        path.s(19.0f, 19.0f);
        path.n(5.0f);
        path.A(5.0f);
        path.o(7.0f);
        path.A(3.0f);
        path.n(5.0f);
        path.k(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.B(14.0f);
        path.k(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.o(14.0f);
        path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.B(-7.0f);
        path.o(-2.0f);
        path.B(7.0f);
        path.e();
        path.s(14.0f, 3.0f);
        path.B(2.0f);
        path.o(3.59f);
        path.q(-9.83f, 9.83f);
        path.q(1.41f, 1.41f);
        path.p(19.0f, 6.41f);
        path.A(10.0f);
        path.o(2.0f);
        path.A(3.0f);
        path.o(-7.0f);
        path.e();
        q0.e_2.a(builder, path.e, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
        q0.f_2 icon = builder.b();
        StoreUpdate.openInNewIconCache = icon;
        return icon;
    }

    /**
     * Applies scrollState through an androidx.compose.foundation.f_2 element. verticalScroll
     * builds the same element and differs only in the fifth argument: false here, true there.
     */
    public static d0.q_2 horizontalScroll(d0.q_2 modifier, u.D0_2 scrollState) {
        return d0.a_2.b(modifier, new androidx.compose.foundation.f_2(scrollState, false, null, true, false));
    }

    /**
     * Maps each single-bit type flag 1, 2, 4 … 256 to its bit position 0 to 8, for example 16 to 4
     * and 256 to 8. Zero, combined flags such as 3, and bits above 256 throw
     * IllegalArgumentException.
     */
    public static int insetsTypeIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(c1.a_2.g("type needs to be >= FIRST and <= LAST, type=", type));
        }
    }

    /**
     * Tests bit 32768 only. 32768 and 32783 give true; 15 and 255 give false.
     */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /**
     * Accepts exactly five values. 15, 255 and 33023 (32768 + 255) are always accepted. 32768
     * alone is accepted only on SDK 30 or newer. 32783 (32768 + 15) is accepted on any SDK except
     * 28 and 29. Example: 32783 gives false on SDK 29 and true on SDK 30; every other value gives
     * false.
     */
    public static boolean isSupportedAuthenticatorCombination(int authenticators) {
        if (authenticators != 15 && authenticators != 255) {
            if (authenticators != 32768) {
                if (authenticators == 32783) {
                    int sdk = Build.VERSION.SDK_INT;
                    return sdk < 28 || sdk > 29;
                }
                return authenticators == 33023;
            }
            return Build.VERSION.SDK_INT >= 30;
        }
        return true;
    }

    /**
     * Collections.singletonList returns a fixed-size list, so add or remove on the result throws
     * UnsupportedOperationException. A null element is accepted.
     */
    public static List listOf(Object element) {
        List list = Collections.singletonList(element);
        D3.l_2.e(list, "singletonList(...)");
        return list;
    }

    /**
     * Builds a u.n_2 effect from the context and the configuration read from u.p0_2.a, rebuilt
     * when either changes. With a null configuration, it returns the shared u.n0_2.f. Each branch
     * is wrapped in its own Y/q pair with a distinct key.
     */
    public static u.q0_2 rememberOverscrollEffect(R.p_2 composer) {
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        u.o0_2 configuration = (u.o0_2) composer.l(u.p0_2.a);
        u.q0_2 effect;
        if (configuration != null) {
            composer.Y(1586021609);
            boolean effectChanged = composer.g(context) | composer.g(configuration);
            Object effectHolder = composer.O();
            if (effectChanged || effectHolder == R.l_2.a) {
                effectHolder = new u.n_2(context, configuration);
                composer.i0(effectHolder);
            }
            effect = (u.n_2) effectHolder;
            composer.q(false);
        } else {
            composer.Y(1586120933);
            composer.q(false);
            effect = u.n0_2.f;
        }
        return effect;
    }


    /**
     * Only the exact strings "GET" and "HEAD" give false. The comparison is case-sensitive, so
     * "get" gives true, as does "POST".
     */
    public static final boolean permitsRequestBody(String method) {
        D3.l_2.f(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Builds one sound code for a word in state.code, and PhoneticEncoder supplies position,
     * lookups and appends. Example: "ACCIDENT" gives "AKST". The A at index 0 adds A. CC before I,
     * after a leading A, adds KS and skips three. D adds T, and the loop stops at four letters.
     */
    public static String doubleMetaphone(String input) {
        // Upper-casing with Locale.ROOT keeps the result independent of the device language. The
        // test against 'A' and '[' (the character after 'Z') keeps only the 26 ASCII capitals, so
        // digits, spaces, hyphens and accented letters are dropped before encoding.
        String upper = input.toUpperCase(Locale.ROOT);
        StringBuilder letters = B.a_2.p(upper, "toUpperCase(...)");
        int upperLength = upper.length();
        for (int index = 0; index < upperLength; index++) {
            char ch = upper.charAt(index);
            if ('A' <= ch && ch < '[') {
                letters.append(ch);
            }
        }
        String cleaned = letters.toString();
        D3.l_2.e(cleaned, "toString(...)");
        // An input with no ASCII letters, such as "123" or "", returns "" without building an
        // encoder.
        if (cleaned.length() == 0) {
            return "";
        }
        app.rewrite.PhoneticEncoder state = new app.rewrite.PhoneticEncoder(cleaned);
        if (state.matchesAt(0, 2, "GN", "KN", "PN", "WR", "PS")) {
            state.index = 1;
        }
        // A leading X adds S and is skipped, so "XAVIER" begins with S rather than the KS an X
        // gets elsewhere.
        if (state.charAt(0) == 'X') {
            state.appendCode("S");
            state.index = 1;
        }
        StringBuilder primary;
        // Loop invariant: every case below advances state.index by at least one, or this loop never
        // ends. Any added case must keep that. The loop stops at the end of the cleaned letters or
        // once `primary` holds 4 or more code letters.
        while (true) {
            int current = state.index;
            int length = state.length;
            primary = state.code;
            if (current >= length || primary.length() >= 4) {
                break;
            }
            char ch = state.word.charAt(state.index);
            // slavoGermanic is taken from the encoder for each letter. The GN, GLI, G-before-ER,
            // final-R and SIO/SIA branches turn on it.
            boolean slavoGermanic = state.isSlavoGermanic;
            String xCode = "X";
            String jCode = "J";
            // last is the encoder's lastIndex. The M, R, S, W and X branches compare the position
            // against it to handle a word's final letters.
            int last = state.lastIndex;
            switch (ch) {
                // Vowels, with Y among them, add A only at index 0 and are otherwise skipped.
                // Example: "ANNA" gives "AN". The first A adds A, NN adds one N and moves two, and
                // the last A adds nothing.
                case 'A':
                case 'E':
                case 'I':
                case 'O':
                case 'U':
                case 'Y':
                    if (state.index == 0) {
                        state.appendCode("A");
                    }
                    state.index++;
                    continue;
                // A doubled letter is coded once: BB adds one P and moves two. F, J, K, L, N, Q, V
                // and Z below use the same one-or-two step.
                case 'B': {
                    state.appendCode("P");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'B' ? 2 : 1);
                    continue;
                }
                case 'C': {
                    int pos = state.index;
                    // A C in ACH with a non-vowel two letters back adds K and skips two. This
                    // applies only when the C is not followed by I, and not by E unless BACHER or
                    // MACHER surrounds it.
                    if (pos > 1) {
                        pos -= 2;
                        if (!state.isVowel(pos) && state.matchesAt(state.index - 1, 3, "ACH") && state.charAt(state.index + 2) != 'I'
                                && (state.charAt(state.index + 2) != 'E' || state.matchesAt(state.index - 2, 6, "BACHER", "MACHER"))) {
                            state.appendCode("K");
                            state.index += 2;
                            continue;
                        }
                    }
                    if (state.index == 0 && state.matchesAt(0, 6, "CAESAR")) {
                        state.appendCode("S");
                        state.index += 2;
                        continue;
                    }
                    // CHIA adds K and moves two, before the general CH rules.
                    if (state.matchesAt(state.index, 4, "CHIA")) {
                        state.appendCode("K");
                        state.index += 2;
                        continue;
                    }
                    // CH always moves two. It adds K for CHAE past the start, and for a leading
                    // CHARAC, CHARIS, CHOR, CHYM, CHIA or CHEM other than CHORE. Otherwise the
                    // long test below decides: when it passes, the code is X, or K past the start
                    // of a word beginning MC; when it fails, the code is K.
                    if (state.matchesAt(state.index, 2, "CH")) {
                        int chPos = state.index;
                        if (chPos > 0 && state.matchesAt(chPos, 4, "CHAE")) {
                            state.appendCode("K");
                            state.index += 2;
                            continue;
                        }
                        if (state.index == 0
                                && (state.matchesAt(1, 5, "HARAC", "HARIS") || state.matchesAt(1, 3, "HOR", "HYM", "HIA", "HEM"))
                                && !state.matchesAt(0, 5, "CHORE")) {
                            state.appendCode("K");
                            state.index += 2;
                            continue;
                        }
                        if (!state.matchesAt(0, 4, "VAN ", "VON ") && !state.matchesAt(0, 3, "SCH")
                                && !state.matchesAt(state.index - 2, 6, "ORCHES", "ARCHIT", "ORCHID")
                                && !state.matchesAt(state.index + 2, 1, "T", "S") && (!state.matchesAt(state.index - 1, 1, "A", "O", "U", "E")
                                && state.index != 0
                                || !state.matchesAt(state.index + 2, 1, "L", "R", "N", "M", "B", "H", "F", "V", "W", " "))) {
                            if (state.index > 0) {
                                if (state.matchesAt(0, 2, "MC")) {
                                    xCode = "K";
                                }
                                state.appendCode(xCode);
                            } else {
                                state.appendCode("X");
                            }
                        } else {
                            state.appendCode("K");
                        }
                        state.index += 2;
                        continue;
                    }
                    // CZ adds S and moves two, unless it sits inside WICZ.
                    if (state.matchesAt(state.index, 2, "CZ") && !state.matchesAt(state.index - 2, 4, "WICZ")) {
                        state.appendCode("S");
                        state.index += 2;
                        continue;
                    }
                    // A C followed by CIA adds X and moves three.
                    if (state.matchesAt(state.index + 1, 3, "CIA")) {
                        state.appendCode("X");
                        state.index += 3;
                        continue;
                    }
                    // CC, unless it follows a leading M, moves three before I, E or H but not HU.
                    // It adds KS after a leading A or inside UCCEE/UCCES, and X otherwise. Any
                    // other CC adds K and moves two. "ACCIDENT" takes the KS path.
                    if (state.matchesAt(state.index, 2, "CC") && (state.index != 1 || state.charAt(0) != 'M')) {
                        if (state.matchesAt(state.index + 2, 1, "I", "E", "H") && !state.matchesAt(state.index + 2, 2, "HU")) {
                            if (state.index == 1 && state.charAt(0) == 'A' || state.matchesAt(state.index - 1, 5, "UCCEE", "UCCES")) {
                                state.appendCode("KS");
                            } else {
                                state.appendCode("X");
                            }
                            state.index += 3;
                            continue;
                        }
                        state.appendCode("K");
                        state.index += 2;
                        continue;
                    }
                    // CK, CG and CQ add K; CI, CE and CY below add S; both groups move two.
                    if (state.matchesAt(state.index, 2, "CK", "CG", "CQ")) {
                        state.appendCode("K");
                        state.index += 2;
                        continue;
                    }
                    if (state.matchesAt(state.index, 2, "CI", "CE", "CY")) {
                        state.appendCode("S");
                        state.index += 2;
                        continue;
                    }
                    // Any other C adds K. It then moves three before " C", " Q" or " G", two
                    // before C, K or Q when not CE or CI, and one otherwise.
                    state.appendCode("K");
                    int nextPos = state.index;
                    state.index = nextPos + (state.matchesAt(nextPos + 1, 2, " C", " Q", " G") ? 3
                            : state.matchesAt(state.index + 1, 1, "C", "K", "Q") && !state.matchesAt(state.index + 1, 2, "CE", "CI") ? 2 : 1);
                    continue;
                }
                case 'D':
                    // Example: "EDGE" gives "AJ". The leading E adds A, then DG before E adds J
                    // and moves three, which reaches the end. DG before any other letter adds TK
                    // and moves two.
                    if (state.matchesAt(state.index, 2, "DG")) {
                        if (state.matchesAt(state.index + 2, 1, "I", "E", "Y")) {
                            state.appendCode("J");
                            state.index += 3;
                            continue;
                        }
                        state.appendCode("TK");
                        state.index += 2;
                        continue;
                    }
                    // DT and DD add one T and move two; a lone D adds T and moves one.
                    if (state.matchesAt(state.index, 2, "DT", "DD")) {
                        state.appendCode("T");
                        state.index += 2;
                        continue;
                    }
                    state.appendCode("T");
                    state.index++;
                    continue;
                case 'F': {
                    state.appendCode("F");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'F' ? 2 : 1);
                    continue;
                }
                case 'G': {
                    if (state.charAt(state.index + 1) == 'H') {
                        int pos = state.index;
                        if (pos > 0) {
                            pos--;
                            if (!state.isVowel(pos)) {
                                state.appendCode("K");
                                state.index += 2;
                                continue;
                            }
                        }
                        int ghPos = state.index;
                        if (ghPos == 0) {
                            ghPos += 2;
                            if (state.charAt(ghPos) != 'I') {
                                jCode = "K";
                            }
                            state.appendCode(jCode);
                            state.index += 2;
                            continue;
                        }
                        // Breaking out of this block leaves the GH uncoded but still moves past
                        // both letters at the step below. The GH stays silent after B, H or D two
                        // back, B, H or D three back, or B or H four back. After U with C, G, L, R
                        // or T before it, it adds F. Otherwise it adds K unless the previous
                        // letter is I.
                        silent: {
                            if (ghPos > 1) {
                                ghPos -= 2;
                                if (state.matchesAt(ghPos, 1, "B", "H", "D")) {
                                    break silent;
                                }
                            }
                            int backThree = state.index;
                            if (backThree > 2) {
                                backThree -= 3;
                                if (state.matchesAt(backThree, 1, "B", "H", "D")) {
                                    break silent;
                                }
                            }
                            int backFour = state.index;
                            if (backFour > 3) {
                                backFour -= 4;
                                if (state.matchesAt(backFour, 1, "B", "H")) {
                                    break silent;
                                }
                            }
                            int backOne = state.index;
                            if (backOne > 2) {
                                backOne--;
                                // Example: "LAUGH" gives "LF". L adds L, A and U are skipped, and
                                // the G at index 3 has U before it and L three back, so F is added
                                // and the index moves to the end.
                                if (state.charAt(backOne) == 'U' && state.matchesAt(state.index - 3, 1, "C", "G", "L", "R", "T")) {
                                    state.appendCode("F");
                                    break silent;
                                }
                            }
                            int previous = state.index;
                            if (previous > 0) {
                                previous--;
                                if (state.charAt(previous) != 'I') {
                                    state.appendCode("K");
                                }
                            }
                        }
                        state.index += 2;
                        continue;
                    }
                    // GN moves two. It adds KN after a single leading vowel in a word not flagged
                    // slavoGermanic, N when EY does not follow and the word is not flagged, and KN
                    // otherwise.
                    if (state.charAt(state.index + 1) == 'N') {
                        if (state.index == 1 && state.isVowel(0) && !slavoGermanic) {
                            state.appendCode("KN");
                        } else if (!state.matchesAt(state.index + 2, 2, "EY") && state.charAt(state.index + 1) != 'Y' && !slavoGermanic) {
                            state.appendCode("N");
                        } else {
                            state.appendCode("KN");
                        }
                        state.index += 2;
                        continue;
                    }
                    // GLI adds KL and moves two in a word not flagged slavoGermanic.
                    if (state.matchesAt(state.index + 1, 2, "LI") && !slavoGermanic) {
                        state.appendCode("KL");
                        state.index += 2;
                        continue;
                    }
                    int startPos = state.index;
                    // A leading G before Y, or before ES, EP, EB, EL, EY, IB, IL, IN, IE, EI or
                    // ER, adds K and moves two.
                    if (startPos == 0) {
                        startPos++;
                        if (state.charAt(startPos) == 'Y' || state.matchesAt(state.index + 1, 2, "ES", "EP", "EB", "EL", "EY", "IB",
                                "IL", "IN", "IE", "EI", "ER")) {
                            state.appendCode("K");
                            state.index += 2;
                            continue;
                        }
                    }
                    if (!state.matchesAt(state.index + 1, 2, "ER") && state.charAt(state.index + 1) != 'Y'
                            || state.matchesAt(0, 6, "DANGER", "RANGER", "MANGER") || state.matchesAt(state.index - 1, 1, "E", "I")
                            || state.matchesAt(state.index - 1, 3, "RGY", "OGY")) {
                        if (!state.matchesAt(state.index + 1, 1, "E", "I", "Y") && !state.matchesAt(state.index - 1, 4, "AGGI", "OGGI")) {
                            state.appendCode("K");
                            int nextPos = state.index;
                            state.index = nextPos + (state.charAt(nextPos + 1) == 'G' ? 2 : 1);
                            continue;
                        }
                        if (state.matchesAt(0, 4, "VAN ", "VON ") || state.matchesAt(0, 3, "SCH") || state.matchesAt(state.index + 1, 2, "ET")) {
                            jCode = "K";
                        }
                        state.appendCode(jCode);
                        state.index += 2;
                        continue;
                    }
                    state.appendCode("K");
                    state.index += 2;
                    continue;
                }
                case 'H': {
                    // H is coded only at the start or after a vowel, and only when a vowel
                    // follows; it then adds H and moves two. Example: "AHA" gives "AH". Every
                    // other H moves one and adds nothing.
                    int pos = state.index;
                    notAfterVowel: {
                        if (pos != 0) {
                            pos--;
                            if (!state.isVowel(pos)) {
                                break notAfterVowel;
                            }
                        }
                        if (state.isVowel(state.index + 1)) {
                            state.appendCode("H");
                            state.index += 2;
                            continue;
                        }
                    }
                    state.index++;
                    continue;
                }
                case 'J': {
                    // J adds H in JOSE at index 0 followed by a space, or in a word starting "SAN
                    // ". Otherwise it adds J, moving two over JJ.
                    if (state.matchesAt(state.index, 4, "JOSE") && state.charAt(state.index + 4) == ' ' && state.index == 0
                            || state.matchesAt(0, 4, "SAN ")) {
                        state.appendCode("H");
                        state.index++;
                        continue;
                    }
                    state.appendCode("J");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'J' ? 2 : 1);
                    continue;
                }
                case 'K': {
                    state.appendCode("K");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'K' ? 2 : 1);
                    continue;
                }
                case 'L': {
                    state.appendCode("L");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'L' ? 2 : 1);
                    continue;
                }
                case 'M': {
                    state.appendCode("M");
                    int skipNext;
                    // M adds M. After UMB it also skips the B when the B is last or is not
                    // followed by ER. Example: "THUMB" gives "0M": TH adds 0, U is skipped, and
                    // the M at index 3 steps over the final B.
                    if (state.matchesAt(state.index - 1, 3, "UMB")) {
                        int pos = state.index;
                        if (pos + 1 != last) {
                            pos += 2;
                            if (!state.matchesAt(pos, 2, "ER")) {
                                skipNext = 0;
                            } else {
                                skipNext = 1;
                            }
                        } else {
                            skipNext = 1;
                        }
                    } else {
                        skipNext = 0;
                    }
                    int nextPos = state.index;
                    state.index = nextPos + (skipNext == 0 && state.charAt(nextPos + 1) != 'M' ? 1 : 2);
                    continue;
                }
                case 'N': {
                    state.appendCode("N");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'N' ? 2 : 1);
                    continue;
                }
                case 'P': {
                    // PH adds F and moves two, so "PHONE" gives "FN". Other P add P, moving two
                    // over PP or PB.
                    if (state.charAt(state.index + 1) == 'H') {
                        state.appendCode("F");
                        state.index += 2;
                        continue;
                    }
                    state.appendCode("P");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) != 'P' && state.charAt(state.index + 1) != 'B' ? 1 : 2);
                    continue;
                }
                case 'Q': {
                    state.appendCode("K");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'Q' ? 2 : 1);
                    continue;
                }
                case 'R': {
                    int pos = state.index;
                    // A final R in a word not flagged slavoGermanic is left out after IE, unless
                    // ME or MA sits just before that IE. Every other R adds R, moving two over RR.
                    if (pos == last && !slavoGermanic) {
                        pos -= 2;
                        if (!state.matchesAt(pos, 2, "IE") || state.matchesAt(state.index - 4, 2, "ME", "MA")) {
                            state.appendCode("R");
                        }
                    } else {
                        state.appendCode("R");
                    }
                    int nextPos = state.index;
                    state.index = nextPos + (state.charAt(nextPos + 1) == 'R' ? 2 : 1);
                    continue;
                }
                case 'S': {
                    // S inside ISL or YSL is silent, so "ISLAND" begins A, L, N. A leading SUGAR
                    // adds X and moves one.
                    if (state.matchesAt(state.index - 1, 3, "ISL", "YSL")) {
                        state.index++;
                        continue;
                    }
                    if (state.index == 0 && state.matchesAt(0, 5, "SUGAR")) {
                        state.appendCode("X");
                        state.index++;
                        continue;
                    }
                    // SH adds X, or S before HEIM, HOEK, HOLM or HOLZ, and moves two.
                    if (state.matchesAt(state.index, 2, "SH")) {
                        if (state.matchesAt(state.index + 1, 4, "HEIM", "HOEK", "HOLM", "HOLZ")) {
                            xCode = "S";
                        }
                        state.appendCode(xCode);
                        state.index += 2;
                        continue;
                    }
                    // Outside SIO, SIA and SIAN, a leading S before M, N, L or W adds S and moves
                    // one, and SZ adds S and moves two. SC moves three: it adds S before I, E or
                    // Y, and SK before other letters. Before H it adds X, or SK when OO, UY, ED or
                    // EM follows.
                    if (!state.matchesAt(state.index, 3, "SIO", "SIA") && !state.matchesAt(state.index, 4, "SIAN")) {
                        if (state.index == 0 && state.matchesAt(1, 1, "M", "N", "L", "W")) {
                            state.appendCode("S");
                            state.index++;
                            continue;
                        }
                        if (state.matchesAt(state.index + 1, 1, "Z")) {
                            state.appendCode("S");
                            state.index += 2;
                            continue;
                        }
                        if (state.matchesAt(state.index, 2, "SC")) {
                            if (state.charAt(state.index + 2) == 'H') {
                                if (state.matchesAt(state.index + 3, 2, "OO", "UY", "ED", "EM")) {
                                    xCode = "SK";
                                }
                                state.appendCode(xCode);
                            } else if (state.matchesAt(state.index + 2, 1, "I", "E", "Y")) {
                                state.appendCode("S");
                            } else {
                                state.appendCode("SK");
                            }
                            state.index += 3;
                            continue;
                        }
                        int pos = state.index;
                        // A final S after AI or OI is silent. Other S add S, moving two over SS or
                        // SZ.
                        if (pos == last) {
                            pos -= 2;
                            if (state.matchesAt(pos, 2, "AI", "OI")) {
                                state.index++;
                                continue;
                            }
                        }
                        state.appendCode("S");
                        int nextPos = state.index;
                        state.index = nextPos + (state.matchesAt(nextPos + 1, 1, "S", "Z") ? 2 : 1);
                        continue;
                    }
                    // SIO, SIA and SIAN add X, or S in a word flagged slavoGermanic, and move
                    // three.
                    if (slavoGermanic) {
                        xCode = "S";
                    }
                    state.appendCode(xCode);
                    state.index += 3;
                    continue;
                }
                case 'T': {
                    // TION, TIA and TCH add X and move three. TH or TTH adds 0 and moves two, but
                    // adds T before OM or AM or after a VAN/VON/SCH start. Other T add T, moving
                    // two over TT or TD.
                    if (!state.matchesAt(state.index, 4, "TION") && !state.matchesAt(state.index, 3, "TIA", "TCH")) {
                        if (!state.matchesAt(state.index, 2, "TH") && !state.matchesAt(state.index, 3, "TTH")) {
                            state.appendCode("T");
                            int pos = state.index;
                            state.index = pos + (state.charAt(pos + 1) != 'T' && state.charAt(state.index + 1) != 'D' ? 1 : 2);
                            continue;
                        }
                        if (!state.matchesAt(state.index + 2, 2, "OM", "AM") && !state.matchesAt(0, 4, "VAN ", "VON ")
                                && !state.matchesAt(0, 3, "SCH")) {
                            state.appendCode("0");
                        } else {
                            state.appendCode("T");
                        }
                        state.index += 2;
                        continue;
                    }
                    state.appendCode("X");
                    state.index += 3;
                    continue;
                }
                case 'V': {
                    state.appendCode("F");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'V' ? 2 : 1);
                    continue;
                }
                case 'W': {
                    // WR adds R and moves two. A leading W before a vowel or H adds A. A final W
                    // after a vowel adds F, as does a W inside EWSKI, EWSKY, OWSKI or OWSKY or
                    // after a SCH start; otherwise WICZ or WITZ adds TS. The index then moves two
                    // over WH and one otherwise.
                    if (state.matchesAt(state.index, 2, "WR")) {
                        state.appendCode("R");
                        state.index += 2;
                        continue;
                    }
                    int pos = state.index;
                    if (pos == 0) {
                        pos++;
                        if (state.isVowel(pos) || state.matchesAt(state.index, 2, "WH")) {
                            state.appendCode("A");
                        }
                    }
                    int endPos = state.index;
                    ending: {
                        if (endPos == last) {
                            endPos--;
                            if (state.isVowel(endPos)) {
                                state.appendCode("F");
                                break ending;
                            }
                        }
                        if (!state.matchesAt(state.index - 1, 5, "EWSKI", "EWSKY", "OWSKI", "OWSKY") && !state.matchesAt(0, 3, "SCH")) {
                            if (state.matchesAt(state.index, 4, "WICZ", "WITZ")) {
                                state.appendCode("TS");
                            }
                        } else {
                            state.appendCode("F");
                        }
                    }
                    int nextPos = state.index;
                    state.index = nextPos + (state.matchesAt(nextPos, 2, "WH") ? 2 : 1);
                    continue;
                }
                case 'X': {
                    // A final X after IAU, EAU, AU or OU is silent. Any other X adds KS, moving
                    // two over XC or XX.
                    int pos = state.index;
                    if (pos == last) {
                        pos -= 3;
                        if (!state.matchesAt(pos, 3, "IAU", "EAU") && !state.matchesAt(state.index - 2, 2, "AU", "OU")) {
                            state.appendCode("KS");
                        }
                    } else {
                        state.appendCode("KS");
                    }
                    int nextPos = state.index;
                    state.index = nextPos + (state.charAt(nextPos + 1) != 'C' && state.charAt(state.index + 1) != 'X' ? 1 : 2);
                    continue;
                }
                case 'Z': {
                    // ZH adds J and moves two; other Z add S, moving two over ZZ.
                    if (state.charAt(state.index + 1) == 'H') {
                        state.appendCode("J");
                        state.index += 2;
                        continue;
                    }
                    state.appendCode("S");
                    int pos = state.index;
                    state.index = pos + (state.charAt(pos + 1) == 'Z' ? 2 : 1);
                    continue;
                }
                // Advances one position without a code, which keeps the loop moving.
                default:
                    state.index++;
                    continue;
            }
        }
        // Only state.code is returned; the encoder keeps no second code here.
        String code = primary.toString();
        D3.l_2.e(code, "toString(...)");
        return code;
    }

    /**
     * Registers a launcher for contract with the registry of the nearest result registry owner and
     * returns a c.i_2 wrapper. The wrapper and the inner c.a_2 are each created once and stay the
     * same objects across passes.
     */
    public static final c.i_2 rememberLauncher(D_2 contract, Function1 onResult, R.p_2 composer) {
        composer.Z(-1408504823);
        R.d_2.W(contract, composer);
        R.Z_2 currentOnResult = R.d_2.W(onResult, composer);
        // The key string comes from D0_2.R with an empty inputs array and c.b_2.f as factory, so
        // it is produced once and then reused.
        String key = (String) D0_2.R(new Object[0], null, c.b_2.f, composer, 3072, 6);
        R.y_2 registryOwnerLocal = c.g_2.a;
        composer.Z(1418020823);
        // The owner from c.g_2.a takes precedence; the context chain is searched only when that
        // value is null.
        e.f_2 registryOwner = (e.f_2) composer.l(c.g_2.a);
        if (registryOwner == null) {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            // Unwraps ContextWrapper layers until one is an e.f_2. A context that is not a
            // ContextWrapper ends the search with null, even if it is an e.f_2.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof e.f_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (e.f_2) context;
                break;
            }
        }
        composer.q(false);
        // With no owner found either way, composition stops with IllegalStateException before any
        // launcher is stored.
        if (registryOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        b.i_2 registry = registryOwner.e();
        composer.Z(-1672765924);
        Object launcherHolder = composer.O();
        R.T_2 empty = R.l_2.a;
        if (launcherHolder == empty) {
            launcherHolder = new c.a_2();
            composer.i0(launcherHolder);
        }
        c.a_2 registeredLauncher = (c.a_2) launcherHolder;
        composer.q(false);
        composer.Z(-1672765850);
        Object managedHolder = composer.O();
        if (managedHolder == empty) {
            managedHolder = new c.i_2(registeredLauncher);
            composer.i0(managedHolder);
        }
        c.i_2 launcher = (c.i_2) managedHolder;
        composer.q(false);
        composer.Z(-1672765582);
        // The registration function G.l0_2 is rebuilt when the launcher, registry, key, contract
        // or currentOnResult changes.
        boolean effectChanged = composer.g(registeredLauncher) | composer.g(registry) | composer.g(key)
                | composer.g(contract) | composer.g(currentOnResult);
        Object effectHolder = composer.O();
        if (effectChanged || effectHolder == empty) {
            G.l0_2 registerEffect = new G.l0_2(registeredLauncher, registry, key, contract, currentOnResult, 4);
            composer.i0(registerEffect);
            effectHolder = registerEffect;
        }
        Function1 register = (Function1) effectHolder;
        composer.q(false);
        // R.d_2.c takes registry, key and contract as keys together with the register function.
        R.d_2.c(registry, key, contract, register, composer);
        composer.q(false);
        return launcher;
    }

    /**
     * Draws one selectable colour swatch with its name beneath, in a column spaced 6 and centred.
     * The swatch is a 40-size circle in option.d. When selected, it has a 2-wide border in colour
     * q and a white 20-size check icon.
     */
    public static final void ColorSchemeOption(I2.E_2 option, String label, boolean selected, C3.a_2 onClick,
            d0.q_2 modifier, R.p_2 composer, int changed) {
        composer.a0(115407218);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(option) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.g(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.h(selected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirtyBase |= composer.i(onClick) ? 2048 : 1024;
        }
        int dirty = (changed & 24576) == 0 ? dirtyBase | (composer.g(modifier) ? 16384 : 8192) : dirtyBase;
        // 9363 is bit 0 plus the lower bit of the five slots; 9362 = 2+16+128+1024+8192.
        if ((dirty & 9363) == 9362 && composer.E()) {
            composer.S();
        } else {
            R.R0_2 colorsLocal = O.T_2.a;
            long borderColor = ((O.Q_2) composer.l(colorsLocal)).q;
            d0.g_2 centerHorizontally = d0.b_2.q;
            z.k_2 arrangement = z.n_2.h(6);
            d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.selection.b_2.b(androidx.compose.foundation.layout.c_2.b(modifier,
                            0.0f, 72, 1), selected, new J0.g_2(3), onClick, 2),
                    0.0f, 4, 1);
            z.x_2 columnPolicy = z.v_2.a(arrangement, centerHorizontally, composer, 54);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, columnModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            d0.i_2 center = d0.b_2.h;
            d0.n_2 baseModifier = d0.n_2.a;
            d0.q_2 sized = androidx.compose.foundation.layout.c_2.k(baseModifier, 40);
            F.d_2 circle = F.e_2.a;
            d0.q_2 clipped = p0_2.z(sized, circle);
            androidx.compose.ui.graphics.Shape rectangleShape = graphics.J_2.a;
            d0.q_2 swatch = androidx.compose.foundation.a_2.a(clipped, option.d, rectangleShape);
            // Unselected swatches keep a border element of width 0 with colour k0.t_2.f, so the
            // modifier chain has the same shape in both states.
            float borderWidth = selected ? (float) 2 : 0;
            if (!selected) {
                borderColor = k0.t_2.f;
            }
            graphics.Q_2 borderBrush = new graphics.Q_2(borderColor);
            d0.q_2 bordered = swatch.h(new BorderModifierNodeElement(borderWidth, borderBrush, circle));
            A0.H_2 boxPolicy = z.r_2.e(center, false);
            int boxKey = composer.P;
            R.j0_2 boxLocals = composer.n();
            d0.q_2 boxMaterialized = d0.a_2.d(composer, bordered);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, boxPolicy);
            R.d_2.a0(setLocals, composer, boxLocals);
            if (composer.O || !D3.l_2.a(composer.O(), boxKey)) {
                c1.a_2.s(boxKey, composer, boxKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, boxMaterialized);
            composer.Y(-1384168223);
            if (selected) {
                // The check icon is drawn inside its own Y/q pair only when selected, centred in
                // the swatch box by d0.b_2.h.
                q0.f_2 checkIcon = n4.d_2.E();
                long white = k0.t_2.c;
                O.D0_2.a(checkIcon, null, androidx.compose.foundation.layout.c_2.k(baseModifier, 20), white, composer,
                        3504, 0);
            }
            composer.q(false);
            composer.q(true);
            long fontSize = A0_2.v(11);
            // Selected labels use weight g and others f. dirty >> 3 & 14 passes label's slot (16
            // or 32 becomes 2 or 4) as the text slot of e3_2.b.
            Q0.k_2 fontWeight = selected ? Q0.k_2.g : Q0.k_2.f;
            e3_2.b(label, null, ((O.Q_2) composer.l(colorsLocal)).q, fontSize, null, fontWeight, null, 0L, null,
                    new W0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 14 | 3072, 0, 130514);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new I2.d0_2(option, label, selected, onClick, modifier, changed, 4);
        }
    }

    /**
     * True only when usesDefaultCleanV3Auto holds and the request also has
     * cleanR1ScenePromptEnabled set with a non-null inputScene. If either of these is missing, the
     * result is false.
     */
    public static final boolean canUseCleanV3Auto(ResolvedRewriteContext settings, TranslationMode mode) {
        if (usesDefaultCleanV3Auto(settings, mode)) {
            TextEnhancementRequest request = settings.request;
            if (request.cleanR1ScenePromptEnabled && request.inputScene != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the tags from p3.n_2.e1 with 6 as chips of radius 14 in a full-width row spaced 8; a
     * click on a chip goes to onTagClick. When the list is longer than six, a faded label "+N"
     * follows with N = size − 6. For example, nine tags give "+3".
     */
    public static final void TagChipRow(List tags, Function1 onTagClick, R.p_2 composer, int changed) {
        composer.a0(359052573);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(tags) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Two slots: tags 6 and onTagClick 48. 19 is bit 0 plus 2 and 16, and 18 = 2 + 16.
        if ((((changed & 48) == 0 ? dirty | (composer.i(onTagClick) ? 32 : 16) : dirty) & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(8), d0.b_2.m, composer, 6);
            int rowKey = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, fillMaxWidth);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, rowPolicy);
            R.d_2.a0(C0.j.e, composer, rowLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rowKey)) {
                c1.a_2.s(rowKey, composer, rowKey, setCompositeKey);
            }
            R.d_2.a0(C0.j.d, composer, rowMaterialized);
            composer.Y(1347712215);
            // Each chip reads colour r from the colour local and wraps its tag and onTagClick in
            // G2.A_2.
            for (String tag : (List<String>) p3.n_2.e1(tags, 6)) {
                long chipColor = ((O.Q_2) composer.l(O.T_2.a)).r;
                W2_2.a(null, F.e_2.a(14), chipColor, 0L, 0.0f, 0.0f, null,
                        Z.f_2.b(-699361770, new G2.A_2(tag, 11, onTagClick), composer), composer, 12582912, 121);
            }
            composer.q(false);
            composer.Y(1347749203);
            // Exactly six tags shows no label, and five shows none either. The label has height 28
            // via c_2.g and padding 6.
            if (tags.size() > 6) {
                String moreLabel = c1.a_2.g("+", tags.size() - 6);
                long fontSize = A0_2.v(12);
                long moreColor = k0.t_2.b(0.55f, ((O.Q_2) composer.l(O.T_2.a)).q);
                e3_2.b(moreLabel,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.g(d0.n_2.a, 28,
                                0.0f, 2), 0.0f, 6, 0.0f, 0.0f, 13),
                        moreColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3120, 0, 131056);
            }
            composer.q(false);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui.ComposeLambdaStorage(changed, 11, tags, onTagClick);
        }
    }

    // SHA-256 over each value prefixed with its byte length and ':'
    public static final String hashFields(String... values) {
        try {
            // getInstance declares a checked exception. The catch below rethrows it unchanged
            // through sneakyThrow, so callers see it without a throws clause.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            for (String value : values) {
                Charset charset = L3.a_2.a;
                // Each value is encoded with the L3.a_2.a charset, so the length prefix counts
                // bytes in that encoding, not chars.
                byte[] bytes = value.getBytes(charset);
                D3.l_2.e(bytes, "getBytes(...)");
                // The decimal length plus ':' (byte 58) keeps field boundaries apart. ("ab", "c")
                // hashes "2:ab1:c", while ("a", "bc") hashes "1:a2:bc", so splitting the same text
                // differently changes the digest. An empty argument list digests nothing.
                byte[] lengthBytes = String.valueOf(bytes.length).getBytes(charset);
                D3.l_2.e(lengthBytes, "getBytes(...)");
                messageDigest.update(lengthBytes);
                messageDigest.update((byte) 58);
                messageDigest.update(bytes);
            }
            byte[] digest = messageDigest.digest();
            D3.l_2.e(digest, "digest(...)");
            // The 32 digest bytes are joined with "" as separator through p3.l_2.z0, each byte
            // mapped by MarkdownMapper(26).
            return p3.l_2.z0(digest, "", null, null, new app.quicknote2.MarkdownMapper(26), 30);
        } catch (Throwable thrown) {
            // Any Throwable from the block, checked or not, leaves through sneakyThrow without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A rounded chip of radius 16 for one suggested word. When selected, it uses colours a and b
     * from the colour local; otherwise container r and content at 0.85 alpha of q. Each colour
     * branch has its own Y/q pair with a distinct key, so keep the pairs intact when changing
     * colours.
     */
    public static final void WordChip(String word, boolean selected, C3.a_2 onClick, R.p_2 composer, int changed) {
        composer.a0(598316678);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(word) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.h(selected) ? 32 : 16;
        }
        int dirty = (changed & 384) == 0 ? dirtyBase | (composer.i(onClick) ? 256 : 128) : dirtyBase;
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            long containerColor;
            if (selected) {
                composer.Y(-1561999688);
                containerColor = ((O.Q_2) composer.l(O.T_2.a)).a;
                composer.q(false);
            } else {
                composer.Y(-1561944911);
                containerColor = ((O.Q_2) composer.l(O.T_2.a)).r;
                composer.q(false);
            }
            long contentColor;
            if (selected) {
                composer.Y(-1561861738);
                contentColor = ((O.Q_2) composer.l(O.T_2.a)).b;
                composer.q(false);
            } else {
                composer.Y(-1561804574);
                contentColor = k0.t_2.b(0.85f, ((O.Q_2) composer.l(O.T_2.a)).q);
                composer.q(false);
            }
            // dirty >> 6 & 14 moves onClick's slot (128 or 256) to 2 or 4, the first parameter of
            // W2_2.b.
            W2_2.b(onClick, null, false, F.e_2.a(16), containerColor, 0L, 0.0f, 0.0f, null, null,
                    Z.f_2.b(-1437643567, new LabelTextLambda(1, contentColor, word, selected), composer), composer,
                    dirty >> 6 & 14, 998);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new TextContentLambda(changed, 1, onClick, word, selected);
        }
    }

    /**
     * Splits a value made by packInts back into its high and low 32-bit halves and passes them to
     * D0_2.j. Example: 8589934591 gives high 1 and low −1, since the cast to int keeps the low
     * half's sign bit.
     */
    public static final long unpackPoint(long packed) {
        return D0_2.j((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    /**
     * Shows a caption and a horizontally scrolling row of WordChip, one per word in list order. A
     * chip is marked when D3.l_2.a says its word equals selectedWord. A word listed twice gives
     * two chips, both marked when it matches.
     */
    public static final void SuggestedWordPicker(List words, String selectedWord, Function1 onSelect, R.p_2 composer,
            int changed) {
        composer.a0(-1953517530);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.i(words) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.g(selectedWord) ? 32 : 16;
        }
        int dirty = (changed & 384) == 0 ? dirtyBase | (composer.i(onSelect) ? 256 : 128) : dirtyBase;
        // 147 is bit 0 plus 2 + 16 + 128; the content is emitted unless dirty masks to 146 and
        // composer.E() is true.
        if ((dirty & 147) != 146 || !composer.E()) {
            z.k_2 arrangement = z.n_2.h(6);
            d0.n_2 baseModifier = d0.n_2.a;
            z.x_2 columnPolicy = z.v_2.a(arrangement, d0.b_2.p, composer, 6);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, baseModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            long titleSize = A0_2.v(13);
            e3_2.b("推荐词语（点选你认为识别错的词）", null, k0.t_2.b(0.7f, ((O.Q_2) composer.l(O.T_2.a)).q), titleSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            d0.q_2 rowModifier = horizontalScroll(androidx.compose.foundation.layout.c_2.a, rememberScrollState(composer));
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(8), d0.b_2.m, composer, 6);
            int rowKey = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocals, composer, rowLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rowKey)) {
                c1.a_2.s(rowKey, composer, rowKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, rowMaterialized);
            composer.Y(-1461081735);
            Iterator iterator = words.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // callbackChanged starts true on each pass and is cleared unless onSelect's slot
                // holds 256. Each word's StringCallbackAction is therefore rebuilt when onSelect
                // or that word changes.
                boolean callbackChanged = true;
                if (!hasNext) {
                    break;
                }
                String word = (String) iterator.next();
                boolean isSelected = D3.l_2.a(word, selectedWord);
                composer.Y(-1575328314);
                if ((dirty & 896) != 256) {
                    callbackChanged = false;
                }
                boolean clickChanged = callbackChanged | composer.g(word);
                Object clickHolder = composer.O();
                if (clickChanged || clickHolder == R.l_2.a) {
                    clickHolder = new app.keyboard.ui.StringCallbackAction(onSelect, word, 12);
                    composer.i0(clickHolder);
                }
                C3.a_2 onClick = (C3.a_2) clickHolder;
                composer.q(false);
                // Passing 0 lets WordChip compare all three arguments itself.
                WordChip(word, isSelected, onClick, composer, 0);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher(words, selectedWord, onSelect, changed, 16);
        }
    }

    /**
     * True only for TranslationMode.CleanV3Auto with a Normal request, the Clean enhancement mode,
     * the CleanTidyV3 prompt strategy, and both requested and effective layouts set to Auto. A
     * single mismatch gives false.
     */
    public static final boolean usesDefaultCleanV3Auto(ResolvedRewriteContext settings, TranslationMode mode) {
        if (mode == TranslationMode.CleanV3Auto) {
            TextEnhancementRequest request = settings.request;
            if (request.kind == RewriteMode.Normal && request.enhancementMode == OutputMode.Clean && request.promptStrategy == RenderingProfile.CleanTidyV3
                    && settings.requestedLayout == OutputFormat.Auto && settings.effectiveLayout == OutputFormat.Auto) {
                return true;
            }
        }
        return false;
    }

    /**
     * Settings row for the Chinese keyboard layout with two options, Qwerty and NineGrid. The
     * summary shows the label of the option equal to layout. The expandable content from
     * SettingsContentLambda receives the option list, layout and onLayoutChange.
     */
    public static final void KeyboardLayoutSetting(app.settings.KeyboardLayout layout, Function1 onLayoutChange, R.p_2 composer,
            int changed) {
        D3.l_2.f(layout, "layout");
        D3.l_2.f(onLayoutChange, "onLayoutChange");
        composer.a0(-1957870896);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(layout) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 48) == 0 ? dirty | (composer.i(onLayoutChange) ? 32 : 16) : dirty) & 19) == 18
                && composer.E()) {
            composer.S();
        } else {
            o3.i_2[] options = new o3.i_2[2];
            app.settings.KeyboardLayout qwerty = app.settings.KeyboardLayout.Qwerty;
            options[0] = new o3.i_2(qwerty, "全键盘");
            app.settings.KeyboardLayout nineGrid = app.settings.KeyboardLayout.NineGrid;
            options[1] = new o3.i_2(nineGrid, "九宫格");
            Iterable optionList = p3.o_2.j0(options);
            q0.f_2 icon = u0.c_2.P();
            Iterator iterator = optionList.iterator();
            o3.i_2 currentOption;
            // The search compares by identity against layout. A layout that is neither option
            // throws NoSuchElementException here.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                currentOption = (o3.i_2) iterator.next();
            } while (currentOption.d != layout);
            A0_2.e("中文键盘布局", (String) currentOption.e, null, icon, false, null,
                    Z.f_2.b(193268020, new app.navigation.SettingsContentLambda(optionList, layout, onLayoutChange, 2), composer), composer, 1572870,
                    52);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui.ComposeLambdaStorage(changed, 5, layout, onLayoutChange);
        }
    }

    /**
     * Same element as horizontalScroll, with the fifth argument true.
     */
    public static d0.q_2 verticalScroll(d0.q_2 modifier, u.D0_2 scrollState) {
        return d0.a_2.b(modifier, new androidx.compose.foundation.f_2(scrollState, false, null, true, true));
    }

    /**
     * Same structure as WordChip, with radius 18. The unselected container comes from
     * VoiceBridgeKt.getContainerColor() and the unselected content uses 0.75 alpha of q. Its
     * restart uses TextContentLambda with 0, where WordChip uses 1.
     */
    public static final void OptionChip(String text, boolean selected, C3.a_2 onClick, R.p_2 composer, int changed) {
        composer.a0(-846628992);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.h(selected) ? 32 : 16;
        }
        int dirty = (changed & 384) == 0 ? dirtyBase | (composer.i(onClick) ? 256 : 128) : dirtyBase;
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            long containerColor;
            if (selected) {
                composer.Y(-618194930);
                containerColor = ((O.Q_2) composer.l(O.T_2.a)).a;
                composer.q(false);
            } else {
                composer.Y(-618140711);
                containerColor = VoiceBridgeKt.getContainerColor();
                composer.q(false);
            }
            long contentColor;
            if (selected) {
                composer.Y(-618074836);
                contentColor = ((O.Q_2) composer.l(O.T_2.a)).b;
                composer.q(false);
            } else {
                composer.Y(-618017672);
                contentColor = k0.t_2.b(0.75f, ((O.Q_2) composer.l(O.T_2.a)).q);
                composer.q(false);
            }
            W2_2.b(onClick, null, false, F.e_2.a(18), containerColor, 0L, 0.0f, 0.0f, null, null,
                    Z.f_2.b(463112853, new LabelTextLambda(0, contentColor, text, selected), composer), composer, dirty >> 6 & 14,
                    998);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new TextContentLambda(changed, 0, onClick, text, selected);
        }
    }

    /**
     * Renders content through v.n_2.c only while contentState.a holds a v.k_2. Any other value
     * returns early after storing a restart lambda.
     */
    public static final void ActiveContent(v.m_2 contentState, C3.a_2 onDismiss, d0.q_2 modifier, Function1 content,
            R.p_2 composer, int changed) {
        composer.a0(645832757);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(contentState) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        // | 384 fills modifier's slot without a comparison.
        int dirty = ((changed & 48) == 0 ? dirtyBase | (composer.i(onDismiss) ? 32 : 16) : dirtyBase) | 384;
        if ((changed & 3072) == 0) {
            dirty |= composer.i(content) ? 2048 : 1024;
        }
        d0.q_2 usedModifier;
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.S();
            usedModifier = modifier;
        } else {
            d0.n_2 defaultModifier = d0.n_2.a;
            v.l_2 value = (v.l_2) contentState.a.getValue();
            // The early return stores its own v.a_2 restart, with 0 as last argument, because the
            // store at the end of the method, with 1, is not reached.
            if (!(value instanceof v.k_2)) {
                R.n0_2 scope = composer.w();
                if (scope != null) {
                    scope.d = new v.a_2(contentState, onDismiss, defaultModifier, content, changed, 0);
                }
                return;
            }
            // The v.g_2 built from the value's a field is rebuilt when composer.g(value) is true,
            // so a new v.k_2 gives a new holder.
            boolean valueChanged = composer.g(value);
            Object holder = composer.O();
            if (valueChanged || holder == R.l_2.a) {
                holder = new v.g_2(v0_2.W(((v.k_2) value).a));
                composer.i0(holder);
            }
            // dirty & 8176 keeps the slots of onDismiss, modifier and content (bits 4 to 12) and
            // clears contentState's slot and bit 0, since the first argument here is the holder.
            v.n_2.c((v.g_2) holder, onDismiss, defaultModifier, content, composer, dirty & 8176);
            usedModifier = defaultModifier;
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new v.a_2(contentState, onDismiss, usedModifier, content, changed, 1);
        }
    }

    /**
     * Places anchor and ActiveContent in one box aligned with d0.b_2.d. When enabled, the box also
     * gets w0.u_2.a with key v.f_2.a and a v.d_2 handler on contentState.
     */
    public static final void ActiveContentHost(v.m_2 contentState, C3.a_2 onDismiss, Function1 content,
            d0.q_2 modifier, boolean enabled, Z.a_2 anchor, R.p_2 composer, int changed, int defaults) {
        composer.a0(-84584070);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(contentState) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.i(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.i(content) ? 256 : 128;
        }
        // 3072 fills modifier's slot without comparison. With enabled omitted (bit 16 of
        // defaults), 27648 = 3072 + 24576 fills enabled's slot as well.
        int dirty = dirtyBase | 3072;
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty = dirtyBase | 27648;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.h(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.i(anchor) ? 131072 : 65536;
        }
        d0.q_2 usedModifier;
        if ((74899 & dirty) == 74898 && composer.E()) {
            composer.S();
            usedModifier = modifier;
        } else {
            d0.n_2 defaultModifier = d0.n_2.a;
            // When bit 16 of defaults is set, the passed enabled is replaced by true before use
            // and in the restart lambda.
            if (enabledDefault != 0) {
                enabled = true;
            }
            d0.q_2 boxModifier = enabled
                    ? w0.u_2.a(defaultModifier, v.f_2.a, new v.d_2(contentState, null)) : defaultModifier;
            A0.H_2 boxPolicy = z.r_2.e(d0.b_2.d, true);
            int boxKey = composer.P;
            R.j0_2 boxLocals = composer.n();
            d0.q_2 boxMaterialized = d0.a_2.d(composer, boxModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, boxPolicy);
            R.d_2.a0(C0.j.e, composer, boxLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), boxKey)) {
                c1.a_2.s(boxKey, composer, boxKey, setCompositeKey);
            }
            R.d_2.a0(C0.j.d, composer, boxMaterialized);
            // dirty >> 15 & 14 moves anchor's slot (65536 or 131072) down to 2 or 4. anchor is
            // emitted before ActiveContent in the same box.
            anchor.k(composer, dirty >> 15 & 14);
            // dirty & 126 keeps contentState's and onDismiss's slots. dirty << 3 & 7168 moves
            // content's slot (128 to 512) to 1024 to 4096, its fourth position in ActiveContent,
            // and the null modifier slot stays 0.
            ActiveContent(contentState, onDismiss, null, content, composer, dirty & 126 | dirty << 3 & 7168);
            composer.q(true);
            usedModifier = defaultModifier;
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.ui.ComposeLambda(contentState, onDismiss, content, usedModifier, enabled, anchor, changed, defaults);
        }
    }

    /**
     * Centres a 56-size icon at 0.3 alpha of q and the caption "还没有自定义词语" in a column spaced 12.
     * The box fills the size inside contentPadding and is padded 32 through a_2.k.
     */
    public static final void EmptyTermsPlaceholder(z.b0_2 contentPadding, R.p_2 composer, int changed) {
        composer.a0(-503647543);
        if ((((changed & 6) == 0 ? (composer.g(contentPadding) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.E()) {
            composer.S();
        } else {
            d0.n_2 baseModifier = d0.n_2.a;
            // contentPadding is applied after the fill, so the placeholder centres within the
            // space left by the padding.
            d0.q_2 boxModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, contentPadding),
                    32, 0.0f, 2);
            A0.H_2 boxPolicy = z.r_2.e(d0.b_2.h, false);
            int boxKey = composer.P;
            R.j0_2 boxLocals = composer.n();
            d0.q_2 boxMaterialized = d0.a_2.d(composer, boxModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, boxPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, boxLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), boxKey)) {
                c1.a_2.s(boxKey, composer, boxKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, boxMaterialized);
            d0.g_2 centerHorizontally = d0.b_2.q;
            z.x_2 columnPolicy = z.v_2.a(z.n_2.h(12), centerHorizontally, composer, 54);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, baseModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            R.d_2.a0(setLocals, composer, columnLocals);
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, columnMaterialized);
            q0.f_2 icon = D0_2.E();
            R.R0_2 colorsLocal = O.T_2.a;
            long iconTint = k0.t_2.b(0.3f, ((O.Q_2) composer.l(colorsLocal)).q);
            O.D0_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(baseModifier, 56), iconTint, composer, 432, 0);
            long fontSize = A0_2.v(16);
            Q0.k_2 fontWeight = Q0.k_2.g;
            e3_2.b("还没有自定义词语", null, k0.t_2.b(0.7f, ((O.Q_2) composer.l(colorsLocal)).q), fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.quicknote2.RestartLambda(changed, 7, contentPadding);
        }
    }

    /**
     * A switch row labelled "增强反馈" that is checked exactly when hapticsIntensity is
     * PresetMode.Enhanced. Toggling goes through I2.j0_2 built around onSelectIntensity.
     */
    public static final void EnhancedHapticsToggle(app.settings.PresetMode hapticsIntensity, Function1 onSelectIntensity,
            R.p_2 composer, int changed) {
        D3.l_2.f(hapticsIntensity, "hapticsIntensity");
        D3.l_2.f(onSelectIntensity, "onSelectIntensity");
        composer.a0(2111806964);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(hapticsIntensity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onSelectIntensity) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            boolean enhanced = hapticsIntensity == app.settings.PresetMode.Enhanced;
            composer.Y(-900020839);
            // (dirty & 112) == 32 means onSelectIntensity's slot holds its higher bit, which
            // replaces the I2.j0_2 wrapper.
            int callbackChanged = (dirty & 112) != 32 ? 0 : 1;
            Object toggleHolder = composer.O();
            if (callbackChanged != 0 || toggleHolder == R.l_2.a) {
                toggleHolder = new I2.j0_2(5, onSelectIntensity);
                composer.i0(toggleHolder);
            }
            Function1 onCheckedChange = (Function1) toggleHolder;
            composer.q(false);
            A0_2.i("增强反馈", enhanced, onCheckedChange, null, D_2.Z(), false, composer, 6, 40);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui.ComposeLambdaStorage(changed, 6, hapticsIntensity, onSelectIntensity);
        }
    }

    /**
     * A column spaced 4 with a section title, switches for voice vibration and keyboard key
     * vibration, and an animated block with the intensity control. The block is visible while
     * either switch is on: both false hides it, and turning either on shows it.
     */
    public static final void HapticsSettings(boolean voiceHaptics, boolean keyboardHaptics, app.settings.PresetMode hapticsIntensity,
            Function1 onToggleHaptics, Function1 onToggleKeyboardHaptics, Function1 onSelectIntensity,
            R.p_2 composer, int changed) {
        D3.l_2.f(hapticsIntensity, "hapticsIntensity");
        D3.l_2.f(onToggleHaptics, "onToggleHaptics");
        D3.l_2.f(onToggleKeyboardHaptics, "onToggleKeyboardHaptics");
        D3.l_2.f(onSelectIntensity, "onSelectIntensity");
        composer.a0(1251186823);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.h(voiceHaptics) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirtyBase |= composer.h(keyboardHaptics) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyBase |= composer.g(hapticsIntensity) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirtyBase |= composer.i(onToggleHaptics) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyBase |= composer.i(onToggleKeyboardHaptics) ? 16384 : 8192;
        }
        int dirty = (196608 & changed) == 0 ? dirtyBase | (composer.i(onSelectIntensity) ? 131072 : 65536) : dirtyBase;
        if ((dirty & 74899) == 74898 && composer.E()) {
            composer.S();
        } else {
            z.k_2 arrangement = z.n_2.h(4);
            d0.n_2 baseModifier = d0.n_2.a;
            z.x_2 columnPolicy = z.v_2.a(arrangement, d0.b_2.p, composer, 6);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, baseModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, columnPolicy);
            R.d_2.a0(C0.j.e, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            R.d_2.a0(C0.j.d, composer, columnMaterialized);
            v0_2.o("触觉反馈", composer, 6);
            // dirty << 3 & 112 moves voiceHaptics from slot 0 to slot 1. 6 fills slot 0 for the
            // fixed title. dirty >> 3 & 896 moves onToggleHaptics from slot 3 (1024 or 2048) to
            // slot 2 (128 or 256).
            A0_2.i("语音震动", voiceHaptics, onToggleHaptics, null, n4.d_2.F(), false, composer,
                    dirty << 3 & 112 | 6 | dirty >> 3 & 896, 40);
            A0_2.f(0.0f, composer, 0, 1);
            // dirty & 112 keeps keyboardHaptics in slot 1, and dirty >> 6 & 896 moves
            // onToggleKeyboardHaptics from slot 4 (8192 or 16384) to slot 2.
            A0_2.i("键盘按键震动", keyboardHaptics, onToggleKeyboardHaptics, null, u0.c_2.P(), false, composer,
                    dirty & 112 | 6 | dirty >> 6 & 896, 40);
            // The visibility flag is recomputed on every pass, so the SettingsLambda content is
            // created only when one of the two switches is on.
            androidx.compose.animation.a_2.b(voiceHaptics || keyboardHaptics, null, null, null, null,
                    Z.f_2.b(-2001275051, new app.onboarding.SettingsLambda(hapticsIntensity, 4, onSelectIntensity), composer), composer,
                    1572870);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.quicknote2.NoteScreenLambda(voiceHaptics, keyboardHaptics, hapticsIntensity, onToggleHaptics,
                    onToggleKeyboardHaptics, onSelectIntensity, changed);
        }
    }

    /**
     * Secondary text of size 13 with line height 18 in colour s, padded 4 through a_2.k. dirty &
     * 14 passes text's slot on to e3_2.b.
     */
    public static final void HintText(String text, R.p_2 composer, int changed) {
        composer.a0(-36939223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            long fontSize = A0_2.v(13);
            long lineHeight = A0_2.v(18);
            long color = ((O.Q_2) composer.l(O.T_2.a)).s;
            e3_2.b(text, androidx.compose.foundation.layout.a_2.k(d0.n_2.a, 0.0f, 4, 1), color, fontSize, null, null,
                    null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, dirty & 14 | 3120, 6,
                    130032);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposeActionLambda(changed, 1, text);
        }
    }

    /**
     * Scaffold for the import flow. The top bar lambda receives onBack. The body lambda
     * SymbolPanelContent receives the flow state, every step callback, and the focus manager and
     * keyboard controller read here. onBack reaches only the top bar.
     */
    public static final void ImportWizard(app.backup.ImportFlowState state, C3.a_2 onPick, Function1 onDecrypt, Function1 onStrategy,
            Function1 onHistorySaveProposalConfirmed, C3.a_2 onApply, Function1 onDone, C3.a_2 onBack,
            R.p_2 composer, int changed) {
        D3.l_2.f(state, "state");
        D3.l_2.f(onPick, "onPick");
        D3.l_2.f(onDecrypt, "onDecrypt");
        D3.l_2.f(onStrategy, "onStrategy");
        D3.l_2.f(onHistorySaveProposalConfirmed, "onHistorySaveProposalConfirmed");
        D3.l_2.f(onApply, "onApply");
        D3.l_2.f(onDone, "onDone");
        D3.l_2.f(onBack, "onBack");
        composer.a0(821241901);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onPick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onDecrypt) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.i(onStrategy) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.i(onHistorySaveProposalConfirmed) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.i(onApply) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.i(onDone) ? 1048576 : 524288;
        }
        // Eight slots. 4793491 is bit 0 plus each slot's lower bit, and 4793490 =
        // 2+16+128+1024+8192+65536+524288+4194304.
        if ((((12582912 & changed) == 0 ? dirty | (composer.i(onBack) ? 8388608 : 4194304) : dirty) & 4793491) == 4793490
                && composer.E()) {
            composer.S();
        } else {
            // Both are read from locals here, not inside the body, and then passed into
            // SymbolPanelContent.
            i0.g_2 focusManager = (i0.g_2) composer.l(D0.y0_2.g);
            D0.c1_2 keyboardController = (D0.c1_2) composer.l(D0.y0_2.n);
            O.V1_2.a(null, Z.f_2.b(-350420759, new app.navigation.SettingsContentBuilder(onBack, 15), composer), null, null, null, 0, 0L, 0L, null,
                    Z.f_2.b(-919932610, new app.keyboard.ui2.SymbolPanelContent(state, onPick, focusManager, keyboardController, onDecrypt,
                            onStrategy, onHistorySaveProposalConfirmed, onApply, onDone), composer),
                    composer, 805306416, 509);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.KeyboardContentHandler(state, onPick, onDecrypt, onStrategy, onHistorySaveProposalConfirmed, onApply, onDone,
                    onBack, changed);
        }
    }

    /**
     * Connects ImportViewModel to ImportWizard. It collects uiState and registers an open-document
     * launcher whose result goes to the model. It then passes references to decrypt, setStrategy
     * and setHistorySaveProposalConfirmed, an apply task and a back handler.
     */
    public static final void ImportScreen(app.backup.ImportViewModel viewModel, Function1 onDone, C3.a_2 onBack, R.p_2 composer,
            int changed) {
        D3.l_2.f(onDone, "onDone");
        D3.l_2.f(onBack, "onBack");
        composer.a0(-1804963560);
        int dirty;
        if ((changed & 6) == 0) {
            // viewModel's slot gets 2 without a comparison, so it always reads as unchanged in the
            // skip test.
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onDone) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onBack) ? 256 : 128;
        }
        app.backup.ImportViewModel model;
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
            model = viewModel;
        } else {
            composer.U();
            int resolvedDirty;
            if ((changed & 1) != 0 && !composer.C()) {
                composer.S();
                // -15 is ~14, clearing viewModel's slot, so later keys read only onDone's and
                // onBack's slots.
                resolvedDirty = dirty & -15;
                model = viewModel;
            } else {
                composer.Z(1890788296);
                androidx.lifecycle.h0_2 storeOwner = L1.b_2.a(composer);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                j3.f_2 factory = app.quicknote2.KeyboardUtils.rememberHiltViewModelFactory(storeOwner, composer);
                composer.Z(1729797275);
                a3_2 extras = storeOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) storeOwner).a() : K1.a_2.b;
                androidx.lifecycle.b0_2 created = a.a_2.L(app.backup.ImportViewModel.class, storeOwner, factory, extras, composer);
                composer.q(false);
                composer.q(false);
                model = (app.backup.ImportViewModel) created;
                resolvedDirty = dirty & -15;
            }
            composer.r();
            Function1 messageHandler = (Function1) composer.l(app.quicknote2.QuickNoteScreenKt.localRefreshAction);
            // flowState follows model.uiState. currentState is read once per pass and passed to
            // ImportWizard.
            R.Z_2 flowState = R.d_2.y(model.uiState, composer, 0);
            d3.c_2.a(0, 1, composer, false);
            F1.J_2 openDocument = new F1.J_2(1);
            composer.Y(2143060256);
            boolean resultChanged = composer.i(model);
            Object resultHolder = composer.O();
            R.T_2 empty = R.l_2.a;
            if (resultChanged || resultHolder == empty) {
                // ActionLambda(23, model) receives the picker result and is rebuilt only when
                // model changes.
                resultHolder = new app.asr.ActionLambda(23, model);
                composer.i0(resultHolder);
            }
            Function1 onFilePicked = (Function1) resultHolder;
            composer.q(false);
            c.i_2 launcher = rememberLauncher(openDocument, onFilePicked, composer);
            app.backup.ImportFlowState currentState = (app.backup.ImportFlowState) flowState.getValue();
            composer.Y(2143063984);
            boolean launcherChanged = composer.i(launcher);
            Object pickHolder = composer.O();
            if (launcherChanged || pickHolder == empty) {
                // onPick wraps the launcher and is rebuilt only when composer.i(launcher) is true.
                // rememberLauncher returns the same wrapper across passes.
                pickHolder = new ExportArgs(launcher, 1);
                composer.i0(pickHolder);
            }
            C3.a_2 onPick = (C3.a_2) pickHolder;
            composer.q(false);
            composer.Y(2143066783);
            boolean decryptChanged = composer.i(model);
            Object decryptHolder = composer.O();
            if (decryptChanged || decryptHolder == empty) {
                // Reference to model.decrypt with descriptor "([C)V": it takes a char array and
                // returns nothing. It is rebuilt only when model changes.
                D3.j decryptReference = new app.keyboard.ActionDispatcher(1, model, app.backup.ImportViewModel.class, "decrypt", "decrypt([C)V", 0, 26);
                composer.i0(decryptReference);
                decryptHolder = decryptReference;
            }
            D3.j decryptFunction = (D3.j) decryptHolder;
            composer.q(false);
            Function1 onDecrypt = (Function1) decryptFunction;
            composer.Y(2143068099);
            boolean strategyChanged = composer.i(model);
            Object strategyHolder = composer.O();
            if (strategyChanged || strategyHolder == empty) {
                // Reference to model.setStrategy, taking one object and returning nothing, with
                // the same key rule.
                D3.j strategyReference = new app.keyboard.ActionDispatcher(1, model, app.backup.ImportViewModel.class, "setStrategy",
                        "setStrategy(Lcom/prirofen/android/data/export/ImportStrategy;)V", 0, 27);
                composer.i0(strategyReference);
                strategyHolder = strategyReference;
            }
            D3.j strategyFunction = (D3.j) strategyHolder;
            composer.q(false);
            Function1 onStrategy = (Function1) strategyFunction;
            composer.Y(2143070199);
            boolean historyChanged = composer.i(model);
            Object historyHolder = composer.O();
            if (historyChanged || historyHolder == empty) {
                // Reference to model.setHistorySaveProposalConfirmed; "(Z)V" means it takes a
                // boolean and returns nothing.
                D3.j historyReference = new app.keyboard.ActionDispatcher(1, model, app.backup.ImportViewModel.class, "setHistorySaveProposalConfirmed",
                        "setHistorySaveProposalConfirmed(Z)V", 0, 28);
                composer.i0(historyReference);
                historyHolder = historyReference;
            }
            D3.j historyFunction = (D3.j) historyHolder;
            composer.q(false);
            Function1 onHistoryConfirmed = (Function1) historyFunction;
            composer.Y(2143072182);
            boolean applyChanged = composer.g(messageHandler) | composer.i(model);
            Object applyHolder = composer.O();
            if (applyChanged || applyHolder == empty) {
                // The apply task holds messageHandler and model, and is rebuilt when either check
                // is true.
                applyHolder = new DispatchTask(messageHandler, 3, model);
                composer.i0(applyHolder);
            }
            C3.a_2 onApply = (C3.a_2) applyHolder;
            composer.q(false);
            composer.Y(2143074936);
            // The back handler is rebuilt when flowState changes, when onBack's slot holds 256, or
            // when model changes. It holds onBack, model and flowState.
            boolean backChanged = composer.g(flowState) | (resolvedDirty & 896) == 256 | composer.i(model);
            Object backHolder = composer.O();
            if (backChanged || backHolder == empty) {
                backHolder = new app.backup.FlowActionCallback(onBack, model, flowState, 1);
                composer.i0(backHolder);
            }
            C3.a_2 handleBack = (C3.a_2) backHolder;
            composer.q(false);
            // resolvedDirty << 15 & 3670016 moves onDone's slot (16 to 64) to 524288 to 2097152,
            // which is onDone's seventh position in ImportWizard. Every other slot is left 0, so
            // ImportWizard compares them itself.
            ImportWizard(currentState, onPick, onDecrypt, onStrategy, onHistoryConfirmed, onApply, onDone, handleBack,
                    composer, resolvedDirty << 15 & 3670016);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher(model, onDone, onBack, changed, 20);
        }
    }

    /**
     * Packs two ints into one long, with high in the upper 32 bits. Masking low with 4294967295
     * stops a negative low from sign-extending over the high half. packInts(1, -1) is 8589934591,
     * whereas an unmasked -1 would set all 64 bits.
     */
    public static final long packInts(int high, int low) {
        return low & 4294967295L | (long) high << 32;
    }

    /**
     * A section titled "键盘配色" with a row of ColorSchemeOption, one per entry of I2.E_2.p. Each
     * option gets weight 1, so the options share the row width equally. The option whose a equals
     * selected is marked.
     */
    public static final void KeyboardColorSetting(app.settings.ThemeColor selected, Function1 onSelect, R.p_2 composer, int changed) {
        D3.l_2.f(selected, "selected");
        D3.l_2.f(onSelect, "onSelect");
        composer.a0(-1930540573);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        int dirty = (changed & 48) == 0 ? dirtyBase | (composer.i(onSelect) ? 32 : 16) : dirtyBase;
        if ((dirty & 19) != 18 || !composer.E()) {
            z.k_2 arrangement = z.n_2.h(8);
            d0.n_2 baseModifier = d0.n_2.a;
            z.x_2 columnPolicy = z.v_2.a(arrangement, d0.b_2.p, composer, 6);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, baseModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            v0_2.o("键盘配色", composer, 6);
            d0.q_2 rowModifier = app.navigation.NoteUiUtils.wrapModifier(androidx.compose.foundation.layout.c_2.a);
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, d0.b_2.m, composer, 0);
            int rowKey = composer.P;
            R.j0_2 rowLocals = composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
            R.d_2.a0(setLocals, composer, rowLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rowKey)) {
                c1.a_2.s(rowKey, composer, rowKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, rowMaterialized);
            composer.Y(190097571);
            Iterator iterator = I2.E_2.p.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                boolean callbackChanged = true;
                if (!hasNext) {
                    break;
                }
                I2.E_2 option = (I2.E_2) iterator.next();
                String name;
                // Names exist for ordinals 0 to 4. Any further ordinal throws F1.v_2, so an added
                // entry needs a name here.
                switch (option.a.ordinal()) {
                    case 0:
                        name = "梦想蓝";
                        break;
                    case 1:
                        name = "鼠尾草绿";
                        break;
                    case 2:
                        name = "星黛粉";
                        break;
                    case 3:
                        name = "落日橙";
                        break;
                    case 4:
                        name = "活力紫";
                        break;
                    default:
                        throw new F1.v_2(0);
                }
                // Identity comparison: exactly the entries whose a is selected are marked.
                boolean isSelected = option.a == selected;
                composer.Y(-920519114);
                // Same key rule as SuggestedWordPicker: the click callback is rebuilt when
                // onSelect's slot holds 32 or the option check is true.
                if ((dirty & 112) != 32) {
                    callbackChanged = false;
                }
                boolean clickChanged = callbackChanged | composer.g(option);
                Object clickHolder = composer.O();
                if (clickChanged || clickHolder == R.l_2.a) {
                    clickHolder = new E2.N_2(onSelect, 24, option);
                    composer.i0(clickHolder);
                }
                C3.a_2 onClick = (C3.a_2) clickHolder;
                composer.q(false);
                // Passing 0 as changed lets ColorSchemeOption compare all five arguments,
                // including the fresh weight modifier.
                ColorSchemeOption(option, name, isSelected, onClick, z.k0_2.a(1.0f), composer, 0);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui.ComposeLambdaStorage(changed, 7, selected, onSelect);
        }
    }

    /**
     * Lays out colour, layout and haptics settings from draft. Every callback is a ConfigLambda on
     * viewModel with a tag from 9 to 13, and each is rebuilt only when viewModel changes.
     */
    public static final void KeyboardAppearanceSettings(app.settings.AppSettings draft, LanveVelSetupViewModel viewModel, R.p_2 composer, int changed) {
        D3.l_2.f(draft, "draft");
        composer.a0(2057008594);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(draft) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 48) == 0 ? dirty | (composer.i(viewModel) ? 32 : 16) : dirty) & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            composer.Y(-1838225766);
            boolean colorChanged = composer.i(viewModel);
            Object colorHolder = composer.O();
            R.T_2 empty = R.l_2.a;
            if (colorChanged || colorHolder == empty) {
                colorHolder = new app.onboarding.ConfigLambda(viewModel, 9);
                composer.i0(colorHolder);
            }
            Function1 onColorSelect = (Function1) colorHolder;
            composer.q(false);
            // Each child receives changed 0 and compares its own arguments.
            KeyboardColorSetting(draft.keyboardAccentTheme, onColorSelect, composer, 0);
            // This extra Y call is closed by the q(false) right after KeyboardLayoutSetting, so
            // the layout setting and its callback sit in their own group.
            composer.Y(-1838223175);
            composer.Y(-1838218976);
            boolean layoutChanged = composer.i(viewModel);
            Object layoutHolder = composer.O();
            if (layoutChanged || layoutHolder == empty) {
                layoutHolder = new app.onboarding.ConfigLambda(viewModel, 10);
                composer.i0(layoutHolder);
            }
            Function1 onLayoutChange = (Function1) layoutHolder;
            composer.q(false);
            KeyboardLayoutSetting(draft.typingChineseLayout, onLayoutChange, composer, 0);
            composer.q(false);
            composer.Y(-1838208203);
            boolean hapticsChanged = composer.i(viewModel);
            Object hapticsHolder = composer.O();
            if (hapticsChanged || hapticsHolder == empty) {
                hapticsHolder = new app.onboarding.ConfigLambda(viewModel, 11);
                composer.i0(hapticsHolder);
            }
            Function1 onToggleHaptics = (Function1) hapticsHolder;
            composer.q(false);
            composer.Y(-1838205187);
            boolean keyboardHapticsChanged = composer.i(viewModel);
            Object keyboardHapticsHolder = composer.O();
            if (keyboardHapticsChanged || keyboardHapticsHolder == empty) {
                keyboardHapticsHolder = new app.onboarding.ConfigLambda(viewModel, 12);
                composer.i0(keyboardHapticsHolder);
            }
            Function1 onToggleKeyboardHaptics = (Function1) keyboardHapticsHolder;
            composer.q(false);
            composer.Y(-1838202121);
            boolean intensityChanged = composer.i(viewModel);
            Object intensityHolder = composer.O();
            if (intensityChanged || intensityHolder == empty) {
                intensityHolder = new app.onboarding.ConfigLambda(viewModel, 13);
                composer.i0(intensityHolder);
            }
            Function1 onSelectIntensity = (Function1) intensityHolder;
            composer.q(false);
            boolean keyboardHaptics = draft.keyboardHapticsEnabled;
            app.settings.PresetMode intensity = draft.hapticsIntensity;
            HapticsSettings(draft.hapticsEnabled, keyboardHaptics, intensity, onToggleHaptics, onToggleKeyboardHaptics,
                    onSelectIntensity, composer, 0);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DispatchingComposable(draft, viewModel, changed, 2);
        }
    }

    /**
     * A settings row whose summary shows the slider value in ms. Its expanded content,
     * SettingsRowContent, receives the slider holder and viewModel.
     */
    public static final void LongPressThresholdSetting(app.settings.AppSettings draft, LanveVelSetupViewModel viewModel, R.p_2 composer, int changed) {
        composer.a0(966499725);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(draft) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 48) == 0 ? dirty | (composer.i(viewModel) ? 32 : 16) : dirty) & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            long threshold = draft.longPressThresholdMs;
            composer.Y(914926634);
            // The slider state is reseeded whenever draft.longPressThresholdMs changes. Between such changes,
            // dragging keeps its own value.
            boolean thresholdChanged = composer.f(threshold);
            Object sliderHolder = composer.O();
            if (thresholdChanged || sliderHolder == R.l_2.a) {
                // The seed is F3.a_2.u(longPressThresholdMs, 220, 500) turned into a float, so the
                // holder is not the raw setting.
                sliderHolder = R.d_2.R((float) F3.a_2.u(draft.longPressThresholdMs, 220L, 500L), R.T_2.i);
                composer.i0(sliderHolder);
            }
            R.Q0_2 sliderValue = (R.Z_2) sliderHolder;
            composer.q(false);
            q0.f_2 icon = D_2.Z();
            // The float is cut to a long for display, so 350.7 shows as "350 ms".
            A0_2.e("长按触发阈值", (long) ((Number) sliderValue.getValue()).floatValue() + " ms", null, icon, false, null,
                    Z.f_2.b(-839633495, new app.navigation.SettingsRowContent(sliderValue, 2, viewModel), composer), composer, 1572870, 52);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DispatchingComposable(draft, viewModel, changed, 1);
        }
    }

    /**
     * A full-width text field of radius 14 bound to query and onQueryChange. The trailing clear
     * icon is built only while query is not empty and wraps onClear. query must not be null, since
     * length() is called on it.
     */
    public static final void SearchField(String query, Function1 onQueryChange, C3.a_2 onClear, R.p_2 composer,
            int changed) {
        composer.a0(-1074937014);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onQueryChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onClear) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            F.d_2 shape = F.e_2.a(14);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            composer.Y(-678609398);
            // Example: "" gives no trailing icon; "a" gives an icon built from
            // SettingsContentBuilder(onClear, 12).
            Z.a_2 trailingIcon = query.length() > 0 ? Z.f_2.b(-665356058, new app.navigation.SettingsContentBuilder(onClear, 12), composer) : null;
            composer.q(false);
            O.A1_2.a(query, onQueryChange, fillMaxWidth, false, false, null, h0_2.u, h0_2.v, null, trailingIcon, null,
                    null, null, false, null, null, null, true, 0, 0, null, shape, null, composer,
                    dirty & 14 | 14156160 | dirty & 112, 12582912, 0, 6159672);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher(query, onQueryChange, onClear, changed, 15);
        }
    }

    /**
     * Shows the silence auto-stop row with its expandable ExpandableRowContent2, a divider from
     * A0_2.f, and then LongPressThresholdSetting.
     */
    public static final void VoiceTimingSettings(app.settings.AppSettings draft, LanveVelSetupViewModel viewModel, R.p_2 composer, int changed) {
        D3.l_2.f(draft, "draft");
        composer.a0(1582932711);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(draft) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(viewModel) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            q0.f_2 icon = F3.a_2.D();
            long silenceTimeout = draft.tapSilenceTimeoutMs;
            // Example labels: 0 gives "关闭" and 45000 gives "45秒". 999 gives "0分钟", since it is
            // under 1000 and 999/60000 is 0. 90000 gives "1分钟" because minutes are truncated, and
            // 60000 exactly already uses minutes.
            String timeoutLabel = silenceTimeout == 0L ? "关闭"
                    : 1000L <= silenceTimeout && silenceTimeout < 60000L ? silenceTimeout / 1000 + "秒"
                    : silenceTimeout / 60000 + "分钟";
            A0_2.e("静音自动停止", timeoutLabel, null, icon, false, null,
                    Z.f_2.b(-692086965, new ExpandableRowContent2(draft, viewModel, 0), composer), composer, 1572870, 52);
            A0_2.f(0.0f, composer, 0, 1);
            // dirty & 126 passes draft's and viewModel's slots on unchanged, since
            // LongPressThresholdSetting takes the same two arguments in the same order.
            LongPressThresholdSetting(draft, viewModel, composer, dirty & 126);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new DispatchingComposable(draft, viewModel, changed, 3);
        }
    }

    /**
     * left and top come from the offset. right adds j0.f_2.d(size) to left, and bottom adds
     * j0.f_2.b(size) to top. Example: offset parts 10 and 20 with size parts 30 and 40 give 10,
     * 20, 40, 60.
     */
    public static final j0.d_2 rectFromOffsetAndSize(long offset, long size) {
        float left = j0.c_2.d(offset);
        float top = j0.c_2.e(offset);
        return new j0.d_2(left, top, j0.f_2.d(size) + j0.c_2.d(offset), j0.f_2.b(size) + j0.c_2.e(offset));
    }

    /**
     * A "来源" caption above a rounded, tinted box that scrolls its text vertically, in a column
     * spaced 6. The text is size 13 at 0.85 alpha of q.
     */
    public static final void SourceTextBox(String text, R.p_2 composer, int changed) {
        composer.a0(108510380);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            z.k_2 arrangement = z.n_2.h(6);
            d0.n_2 baseModifier = d0.n_2.a;
            z.x_2 columnPolicy = z.v_2.a(arrangement, d0.b_2.p, composer, 6);
            int columnKey = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnMaterialized = d0.a_2.d(composer, baseModifier);
            C0.k_2.a.getClass();
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                c1.a_2.s(columnKey, composer, columnKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnMaterialized);
            long labelSize = A0_2.v(13);
            R.R0_2 colorsLocal = O.T_2.a;
            e3_2.b("来源", null, k0.t_2.b(0.7f, ((O.Q_2) composer.l(colorsLocal)).q), labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Order matters: clip to radius 10, background at half alpha of r, the c_2.g call with
            // 100, then verticalScroll, then padding 12. The padding therefore sits inside the
            // scrolled area.
            d0.q_2 boxModifier = androidx.compose.foundation.layout.a_2.i(verticalScroll(
                    androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.a(
                            p0_2.z(androidx.compose.foundation.layout.c_2.a, F.e_2.a(10)),
                            k0.t_2.b(0.5f, ((O.Q_2) composer.l(colorsLocal)).r), graphics.J_2.a), 0.0f, 100, 1),
                    rememberScrollState(composer)), 12);
            A0.H_2 boxPolicy = z.r_2.e(d0.b_2.d, false);
            int boxKey = composer.P;
            R.j0_2 boxLocals = composer.n();
            d0.q_2 boxMaterialized = d0.a_2.d(composer, boxModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, boxPolicy);
            R.d_2.a0(setLocals, composer, boxLocals);
            if (composer.O || !D3.l_2.a(composer.O(), boxKey)) {
                c1.a_2.s(boxKey, composer, boxKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, boxMaterialized);
            long textSize = A0_2.v(13);
            e3_2.b(text, null, k0.t_2.b(0.85f, ((O.Q_2) composer.l(colorsLocal)).q), textSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 3072, 0, 131058);
            composer.q(true);
            composer.q(true);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new ComposeActionLambda(changed, 4, text);
        }
    }

    /**
     * Shows the title "✅ 导入完成", a spacer of 16 and a full-width button labelled by Y2.d_2.g that
     * calls onDone. dirty & 14 passes onDone's slot to the button.
     */
    public static final void ImportDoneStep(C3.a_2 onDone, R.p_2 composer, int changed) {
        composer.a0(743913223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onDone) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            e3_2.b("✅ 导入完成", null, 0L, A0_2.v(18), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131030);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(d0.n_2.a, 16));
            O.O0_2.b(onDone, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                    Y2.d_2.g, composer, dirty & 14 | 805306416, 508);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.KeyActionHandler(onDone, changed, 3);
        }
    }

    /**
     * Password entry for an import file. It shows file info from metadata, a field bound to a
     * local password holder, and a submit button that is enabled once the field is non-empty.
     */
    public static final void PasswordStep(app.export.EnvelopeMetadata metadata, Function1 onSubmitPassword, R.p_2 composer, int changed) {
        composer.a0(66656440);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.i(metadata) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        int dirty = (changed & 48) == 0 ? dirtyBase | (composer.i(onSubmitPassword) ? 32 : 16) : dirtyBase;
        if ((dirty & 19) == 18 && composer.E()) {
            composer.S();
        } else {
            composer.Y(1324979832);
            Object passwordHolder = composer.O();
            R.T_2 empty = R.l_2.a;
            if (passwordHolder == empty) {
                // The password holder lives only in this composable and starts as "". It is not
                // keyed on metadata, so new metadata keeps the typed text.
                passwordHolder = R.d_2.R("", R.T_2.i);
                composer.i0(passwordHolder);
            }
            R.Z_2 password = (R.Z_2) passwordHolder;
            composer.q(false);
            e3_2.b("输入导出密码", null, 0L, A0_2.v(18), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131030);
            String source = metadata.platform;
            // The line reads "文件信息：" followed by platform, " · v", appVersion, " · " and
            // L3.q_2.m1(createdAt, 10).
            String createdDate = L3.q_2.m1(metadata.createdAt, 10);
            String fileInfo = c1.a_2.m("文件信息：", source, " · v").append(metadata.appVersion).append(" · ")
                    .append(createdDate).toString();
            long infoSize = A0_2.v(13);
            e3_2.b(fileInfo, null, ((O.Q_2) composer.l(O.T_2.a)).s, infoSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            d0.n_2 baseModifier = d0.n_2.a;
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 8));
            String value = (String) password.getValue();
            R0.u_2 visualTransformation = new R0.u_2();
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            composer.Y(1324992874);
            Object changeHolder = composer.O();
            if (changeHolder == empty) {
                changeHolder = new H2_2(password, 5);
                composer.i0(changeHolder);
            }
            Function1 onValueChange = (Function1) changeHolder;
            composer.q(false);
            O.A1_2.a(value, onValueChange, fillMaxWidth, false, false, null, Y2.d_2.d, null, null, null, null, null,
                    null, false, visualTransformation, null, null, true, 0, 0, null, null, null, composer, 1573296,
                    12582912, 0, 8241080);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 16));
            // Example: "" disables submit, and a single character enables it.
            boolean canSubmit = ((String) password.getValue()).length() > 0;
            composer.Y(1325001086);
            int callbackChanged = (dirty & 112) != 32 ? 0 : 1;
            Object submitHolder = composer.O();
            if (callbackChanged != 0 || submitHolder == empty) {
                // The submit callback holds onSubmitPassword and the password holder. It is
                // rebuilt when onSubmitPassword's slot holds 32.
                submitHolder = new L2_2(onSubmitPassword, password, 1);
                composer.i0(submitHolder);
            }
            C3.a_2 onSubmit = (C3.a_2) submitHolder;
            composer.q(false);
            O.O0_2.b(onSubmit, fillMaxWidth, canSubmit, null, null, null, null, null, null, Y2.d_2.e, composer,
                    805306416, 504);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui.ComposeLambdaStorage(changed, 12, metadata, onSubmitPassword);
        }
    }

    /**
     * Shows the title "❌ 导入失败" in colour w, a spacer of 16 and a full-width O.O0_2.i button
     * labelled by Y2.d_2.h that calls onRetry.
     */
    public static final void ImportFailedStep(C3.a_2 onRetry, R.p_2 composer, int changed) {
        composer.a0(-1168573972);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onRetry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            long fontSize = A0_2.v(18);
            Q0.k_2 fontWeight = Q0.k_2.h;
            e3_2.b("❌ 导入失败", null, ((O.Q_2) composer.l(O.T_2.a)).w, fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(d0.n_2.a, 16));
            O.O0_2.i(onRetry, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                    Y2.d_2.h, composer, dirty & 14 | 805306416, 508);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.KeyActionHandler(onRetry, changed, 5);
        }
    }

    /**
     * Shows the file-picking title, a spacer of 16 and a full-width button labelled by Y2.d_2.c
     * that calls onPick. dirty & 14 passes onPick's slot on.
     */
    public static final void PickFileStep(C3.a_2 onPick, R.p_2 composer, int changed) {
        composer.a0(1820060524);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onPick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            e3_2.b("选择 .vime 配置文件", null, 0L, A0_2.v(18), null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131030);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(d0.n_2.a, 16));
            O.O0_2.b(onPick, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                    Y2.d_2.c, composer, dirty & 14 | 805306416, 508);
        }
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.KeyActionHandler(onPick, changed, 4);
        }
    }

    /**
     * For variant 6, the hash is that of toString(), so two instances of the same class with
     * variant 6 hash alike. Other variants keep Object's hash.
     */
    @Override
    public int hashCode() {
        switch (this.variant) {
            case 6:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * For variant 6, returns the name from D3.x_2.a(getClass()).b() after D3.l_2.c checks it.
     * Other variants use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.variant) {
            case 6: {
                String name = D3.x_2.a(getClass()).b();
                D3.l_2.c(name);
                return name;
            }
            default:
                return super.toString();
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // checked or not. The method never returns normally; its RuntimeException return type only
        // lets callers write throw sneakyThrow(t) to end the path.
        throw (T) thrown;
    }
}
