/*
 * Draws the status area of the voice keyboard. voiceStatus lays out a centred column and picks one
 * child, based on the session phase, the session mode, a pending saved recording and several
 * flags, then delegates to hintRow, hintText, outputModeChip or retryIcon. Each composable here
 * follows the same Compose pattern: it opens a restart group, folds per-parameter change bits into
 * a dirty mask, skips the body when nothing changed, and registers a block that re-invokes it with
 * the same arguments. isSettled and busyStates split the phases into finished and running sets;
 * with no pending retry, a phase in neither set produces an empty group.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Set;

import app.rewrite.OutputMode;
import app.rewrite.OutputModeLabels;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayFactory;
import kotlin.Unit;
import errors.CancelException;
import functions.Action2;
import functions.ActionCallback;
import graphics.ColorValues;
import hashing.HashHelper;
import input.PointerInputs;
import z.ColumnSpec;
import z.LayoutHelpers;
import z.SpacerLayout;
import material.Surfaces;
import material.Texts;
import node.ComposeNode;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;
import node.NodeCompanion;
import app.util.AppUtilsKt;
import app.asr.PendingVoiceRetryUi;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.Composers;
import runtime.CompositionContext;
import runtime.RecomposeScope;
import app.asr.SessionMode;
import app.asr.SessionPhase;
import app.ui2.AppSupport;
import ui.Alignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import d0.ModifierMaterializer;
import ui.VerticalAlignment;

public abstract class VoiceOverlayKt {

    /**
     * Horizontal inset in layout units, passed when the column modifier is built in voiceStatus.
     */
    public static final float horizontalPadding = 20;
    // States in which a voice session is still running.
    public static final Set busyStates = ArrayFactory.setOf(new SessionPhase[]{SessionPhase.Listening, SessionPhase.Stopping, SessionPhase.Transcribing, SessionPhase.Enhancing, SessionPhase.Inserting});

    /**
     * Every parameter has a slot of change bits: ten slots in changed and four in changed1. If the
     * caller left a slot at zero, the composer is asked whether the value changed, and the slot
     * gets 4 for changed or 2 for unchanged. A null state fails the check that follows.
     */
    public static final void voiceStatus(SessionPhase state, OutputMode enhancementMode, SessionMode sessionMode, boolean holdToTalk, boolean modeHighlighted, boolean editWithoutSelection, PendingVoiceRetryUi pendingRetry, boolean translationIncomplete, boolean showRetry, boolean showActionButton, ActionCallback onAction, ActionCallback onModeClick, ActionCallback onRetry, float height, Composer composer, int changed, int changed1) {
        Intrinsics.checkNotNullParameter(state, "state");
        composer.startRestartGroup(-837202800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(enhancementMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(sessionMode) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedBoolean(holdToTalk) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(modeHighlighted) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedBoolean(editWithoutSelection) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changed(pendingRetry) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.changedBoolean(translationIncomplete) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.changedBoolean(showRetry) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.changedBoolean(showActionButton) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onAction) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.changedInstance(onModeClick) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.changedFloat(height) ? 2048 : 1024;
        }
        // The masks keep the "unchanged" bit and the lowest bit of each slot. The body is skipped
        // only when every slot in both masks reads exactly unchanged and the composer allows
        // skipping; a single changed argument recomposes the whole column.
        if ((306783379 & dirty) != 306783378 || (dirty1 & 1171) != 1170 || !composer.getSkipping()) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // Column fills the width, takes the given height, and applies horizontalPadding. Its
            // children are centred on both axes by the policy built next.
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(fillElement, height), horizontalPadding, 0.0f, 2);
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            z.MeasurePolicy columnPolicy = LayoutHelpers.columnMeasurePolicy(ColumnSpec.center, centerHorizontally, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeCompanion.instance.getClass();
            ComposeUiNode factory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUiNodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeHelpers.update(setMeasurePolicy, composer, columnPolicy);
            ComposeUiNodeSetter setLocalMap = ComposeNode.setLocalMap;
            ComposeHelpers.update(setLocalMap, composer, localMap);
            ComposeUiNodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            // As in the other node builders, the key hash is written only on insertion or on a
            // mismatch with the remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUiNodeSetter setModifier = ComposeNode.setModifier;
            ComposeHelpers.update(setModifier, composer, materialized);
            // A saved recording waiting for retry is shown unless a session is running.
            if (pendingRetry == null || busyStates.contains(state)) {
                if (state == SessionPhase.Listening || state == SessionPhase.Stopping || state == SessionPhase.Transcribing || state == SessionPhase.Enhancing || state == SessionPhase.Inserting) {
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the branches apart when the chosen child switches between passes.
                    composer.startReplaceGroup(-422523081);
                    Intrinsics.checkNotNullParameter(enhancementMode, "enhancementMode");
                    Intrinsics.checkNotNullParameter(sessionMode, "sessionMode");
                    int phaseOrdinal = state.ordinal();
                    String label;
                    if (phaseOrdinal != 1) {
                        // This label is the default for ordinals 2 and 3, and also for ordinal 4
                        // when the session mode ordinal is 0 and the output ordinal is 0 or 1. For
                        // example, phase 4 with session 0 and output 2 replaces it with the
                        // tidy-up label, while phase 4 with session 1 gives the translating label.
                        label = "识别中… 长按取消";
                        if (phaseOrdinal != 2 && phaseOrdinal != 3) {
                            if (phaseOrdinal != 4) {
                                // Ordinal 5 shows the writing label. Any other ordinal leaves the
                                // label null, and the null check below then draws no hint row.
                                label = phaseOrdinal != 5 ? null : "写入中…";
                            } else {
                                int modeOrdinal = sessionMode.ordinal();
                                if (modeOrdinal == 0) {
                                    int outputOrdinal = enhancementMode.ordinal();
                                    if (outputOrdinal != 0 && outputOrdinal != 1) {
                                        if (outputOrdinal != 2) {
                                            // An output ordinal above 2 in this path throws
                                            // CancelException rather than showing a label. The two
                                            // throws below do the same for an unknown session mode
                                            // ordinal.
                                            throw new CancelException(0);
                                        }
                                        label = "整理中… 长按取消";
                                    }
                                } else if (modeOrdinal == 1) {
                                    label = "翻译中… 长按取消";
                                } else {
                                    if (modeOrdinal != 2) {
                                        throw new CancelException(0);
                                    }
                                    label = "修改中… 长按取消";
                                }
                            }
                        }
                    } else {
                        int modeOrdinal = sessionMode.ordinal();
                        String prefix;
                        if (modeOrdinal == 0) {
                            prefix = "听写中";
                        } else if (modeOrdinal == 1) {
                            prefix = "听取翻译";
                        } else {
                            if (modeOrdinal != 2) {
                                throw new CancelException(0);
                            }
                            prefix = "听取修改";
                        }
                        // Joins a mode-specific prefix, a middle dot and a completion hint. The
                        // hint depends on holdToTalk: release to finish in hold-to-talk mode, tap
                        // to finish otherwise.
                        label = HashHelper.concat(prefix, "·", holdToTalk ? "松手完成" : "点按完成");
                    }
                    if (label != null) {
                        // The value 48 marks the constant alpha as unchanged, so hintRow compares
                        // only the label text.
                        hintRow(label, 0.8f, composer, 48);
                    }
                    composer.end(false);
                } else if (translationIncomplete && isSettled(state)) {
                    composer.startReplaceGroup(-422241601);
                    // The value 438 pre-sets the slots for the text, alpha and modifier, so
                    // hintText skips its own comparisons for these constants.
                    hintText("翻译未完成，请重新听写", 0.8f, fillElement, composer, 438, 0);
                    composer.end(false);
                } else if (showActionButton && isSettled(state)) {
                    composer.startReplaceGroup(-421968057);
                    // The (dirty1 & 14) term forwards the onAction change slot unchanged, since
                    // onAction is the first parameter of the call.
                    O.O0_2.i(onAction, null, false, null, null, null, null, androidx.compose.foundation.layout.a_2.a(2, 12), null, ComposeLambdas.LAMBDA_DEFAULT, composer, (dirty1 & 14) | 817889280, 382);
                    composer.end(false);
                } else if (showRetry && pendingRetry == null && isSettled(state)) {
                    composer.startReplaceGroup(-421192964);
                    // Shifting right by 6 moves the onRetry slot (bits 6 to 8) into the first
                    // slot, where retryIcon reads its only parameter.
                    retryIcon(onRetry, composer, (dirty1 >> 6) & 14);
                    composer.end(false);
                } else if (isSettled(state) && sessionMode == SessionMode.Translation) {
                    composer.startReplaceGroup(-420980893);
                    hintRow("直接说中文或英文，自动互译", 0.6f, composer, 54);
                    composer.end(false);
                } else if (isSettled(state) && sessionMode == SessionMode.Edit) {
                    composer.startReplaceGroup(-420826327);
                    // The hint text changes with editWithoutSelection: one variant explains
                    // editing without a selection, the other asks the user to select the text
                    // first.
                    hintRow(editWithoutSelection ? "未选中也能编辑：指定目标改那一段，否则改整段" : "选中对应文本，口述即可编辑", 0.6f, composer, 48);
                    composer.end(false);
                } else if (isSettled(state) && sessionMode == SessionMode.Normal) {
                    composer.startReplaceGroup(-420403952);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    // The row spaces its children by 8 and centres them vertically. It reuses the
                    // factory and setters captured for the column.
                    z.MeasurePolicy rowPolicy = LayoutHelpers.rowMeasurePolicy(ColumnSpec.spacedBy(8), centerVertically, composer, 54);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionContext rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(setMeasurePolicy, composer, rowPolicy);
                    ComposeHelpers.update(setLocalMap, composer, rowLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        HashHelper.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeHelpers.update(setModifier, composer, rowModifier);
                    // Repacks the change bits into outputModeChip's order. The enhancementMode
                    // slot moves from bits 3 to 5 down to 0 to 2, modeHighlighted from bits 12 to
                    // 14 down to 3 to 5, and onModeClick from dirty1 bits 3 to 5 up to 6 to 8.
                    outputModeChip(enhancementMode, modeHighlighted, onModeClick, composer, ((dirty >> 3) & 14) | ((dirty >> 9) & 112) | ((dirty1 << 3) & 896));
                    // The first end closes the row node and the second closes the Normal replace
                    // group; dropping either leaves the slot table unbalanced.
                    composer.end(true);
                    composer.end(false);
                } else {
                    // An empty group keeps the group structure stable when none of the branches
                    // applies.
                    composer.startReplaceGroup(-152093062);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-422981509);
                // This is reached only when pendingRetry is set and no session is running.
                // canRetryNow picks which of the two saved-recording notices is shown, and defaults
                // 4 leaves the modifier at its default.
                hintText(pendingRetry.canRetryNow ? "语音已保存，点按重试 · 长按取消" : "语音已保存，等待联网 · 长按取消", 0.8f, null, composer, 48, 4);
                composer.end(false);
            }
            // Closes the column node opened above, on every non-skipping path.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block captures every argument and both raw change masks, so a later
            // recomposition of this scope calls voiceStatus again with the same inputs.
            recomposeScope.block = new KeyboardPanelHandler(state, enhancementMode, sessionMode, holdToTalk, modeHighlighted, editWithoutSelection, pendingRetry, translationIncomplete, showRetry, showActionButton, (C3.a_2) onAction, (C3.a_2) onModeClick, (C3.a_2) onRetry, height, changed, changed1);
        }
    }

    /**
     * Draws a clickable label for the output mode. When highlighted, it uses the primary colour
     * and adds a dot after the label.
     */
    public static final void outputModeChip(OutputMode enhancementMode, boolean highlighted, ActionCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(736524166);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(enhancementMode) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // The mask covers three slots, for enhancementMode, highlighted and onClick.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            String label = OutputModeLabels.labelOf(enhancementMode);
            long labelColor;
            // Each colour path opens its own replace group. The single end after the if closes
            // whichever group was opened.
            if (highlighted) {
                composer.startReplaceGroup(9247728);
                labelColor = KeyColors.primaryColor(composer);
            } else {
                composer.startReplaceGroup(9248572);
                // When not highlighted, the label uses the content colour at 0.7 alpha.
                labelColor = ColorValues.withAlpha(0.7f, KeyColors.contentColor(composer));
            }
            composer.end(false);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(9251617);
            // The slot reads 256 only when onClick was reported changed. In that case, or when
            // nothing is remembered yet, a new Span wrapping onClick is stored, so the pointer
            // block always holds the current callback.
            boolean invalid = (dirty & 896) == 256;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composers.empty) {
                remembered = new Span(onClick, null);
                composer.updateRememberedValue(remembered);
            }
            Action2 pointerBlock = (Action2) remembered;
            composer.end(false);
            // The pointer input is keyed by Unit, so the input block itself persists across
            // passes; the remembered Span decides which handler it runs.
            Modifier chipModifier = androidx.compose.foundation.layout.a_2.j(PointerInputs.pointerInput(modifierCompanion, unit, pointerBlock), 8, 4);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            z.MeasurePolicy rowPolicy = LayoutHelpers.rowMeasurePolicy(ColumnSpec.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, chipModifier);
            NodeCompanion.instance.getClass();
            ComposeUiNode factory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer, rowPolicy);
            ComposeHelpers.update(ComposeNode.setLocalMap, composer, localMap);
            ComposeUiNodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.update(ComposeNode.setModifier, composer, materialized);
            // The label is set at 15 sp with Medium weight.
            Texts.text(label, null, labelColor, AppSupport.sp(15), null, Q0.k_2.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.startReplaceGroup(-1890049869);
            // The spacer and the dot are both dotSize wide, so they add 12 units of width only
            // while highlighted. The surrounding replace group keeps the composer structure stable
            // whether or not they are drawn.
            if (highlighted) {
                // Small dot marking the active mode.
                float dotSize = 6;
                SpacerLayout.spacer(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, dotSize));
                F.d_2 circle = F.e_2.a;
                long dotColor = KeyColors.primaryColor(composer);
                Surfaces.surface(androidx.compose.foundation.layout.c_2.k(modifierCompanion, dotSize), circle, dotColor, 0L, 0.0f, 0.0f, null, ComposeLambdas.LAMBDA_PER_KEY, composer, 12582918, 120);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Passes the original changed value rather than dirty, so the restarted call
            // re-derives its change bits.
            recomposeScope.block = new SwitchableComposableSimple(enhancementMode, highlighted, onClick, changed, 0);
        }
    }

    /**
     * Draws a round surface tinted with the primary colour at 0.12 alpha. A tap on it is routed to
     * onRetry through a remembered pointer block.
     */
    public static final void retryIcon(ActionCallback onRetry, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(680873151);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            F.d_2 circle = F.e_2.a;
            long background = ColorValues.withAlpha(0.12f, KeyColors.primaryColor(composer));
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1262067824);
            // The remembered ChunkDoneEvent is rebuilt when the onRetry slot reads 4 (changed), or
            // on the first pass when the slot is empty.
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composers.empty) {
                remembered = new ChunkDoneEvent(onRetry, null);
                composer.updateRememberedValue(remembered);
            }
            Action2 pointerBlock = (Action2) remembered;
            composer.end(false);
            Surfaces.surface(PointerInputs.pointerInput(modifierCompanion, unit, pointerBlock), circle, background, 0L, 0.0f, 0.0f, null, Segment.retryContent, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block wraps onRetry in a method reference, so recomposition calls
            // retryIcon with an equivalent callback.
            recomposeScope.block = new KeyActionHandler(onRetry::invoke, changed, 1);
        }
    }

    /**
     * Wraps hintText in a full-width row that centres its content on both axes, giving the text a
     * layout weight of 1.
     */
    public static final void hintRow(String text, float alpha, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(1400111894);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedFloat(alpha) ? 32 : 16;
        }
        // Bits 1 and 4 are the unchanged flags of the text and alpha slots. Only both reading
        // unchanged, with skipping allowed, skips the row.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            z.MeasurePolicy rowPolicy = LayoutHelpers.rowMeasurePolicy(ColumnSpec.center, centerVertically, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillElement);
            NodeCompanion.instance.getClass();
            ComposeUiNode factory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer, rowPolicy);
            ComposeHelpers.update(ComposeNode.setLocalMap, composer, localMap);
            ComposeUiNodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.update(ComposeNode.setModifier, composer, materialized);
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // The expression dirty & 126 keeps only the text and alpha slots, so hintText still
            // compares the new weight modifier itself. The weight 1.0 is passed through
            // coerceAtMostFloat against Float.MAX_VALUE.
            hintText(text, alpha, new LayoutWeightElement(AppUtilsKt.coerceAtMostFloat(1.0f, Float.MAX_VALUE), false), composer, dirty & 126, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ValueActionHandler(text, alpha, changed, 1);
        }
    }

    /**
     * Draws one line of body text at 15 sp in the content colour, scaled by alpha. The defaults
     * parameter lets callers omit the modifier.
     */
    public static final void hintText(final String text, final float alpha, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier textModifier;
        composer.startRestartGroup(1609741672);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedFloat(alpha) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller omitted the modifier. Its slot is then forced to 384,
        // so it is never compared, and the default is put in place only inside the composing
        // branch.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            textModifier = modifier;
        } else if ((changed & 384) == 0) {
            textModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            textModifier = modifier;
        }
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // The default is applied after the skip check. A skipped pass therefore records the
            // caller's null modifier in the restart block below.
            if (modifierDefault != 0) {
                textModifier = ModifierCompanion.instance;
            }
            // The packed int passes the text slot, a fixed 3072, and the alpha slot shifted from
            // bits 3 to 5 down to 0 to 2, to line up with Texts.text's parameter order.
            Texts.text(text, textModifier, ColorValues.withAlpha(alpha, KeyColors.contentColor(composer)), AppSupport.sp(15), null, null, null, 0L, null, new W0.i_2(3), 0L, 2, false, 1, 0, null, null, composer, (dirty & 14) | 3072 | ((dirty >> 3) & 112), 3120, 120304);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block stores the original changed and defaults values, so a restart applies the
            // same default-modifier rule again.
            recomposeScope.block = new LabelContent(text, alpha, (d0.q_2) textModifier, changed, defaults);
        }
    }

    /**
     * Six phases count as settled, none of which is in busyStates. A phase outside both sets is
     * neither busy nor settled, so voiceStatus shows no status child for it unless a saved
     * recording is pending.
     */
    public static final boolean isSettled(SessionPhase state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state == SessionPhase.Idle || state == SessionPhase.AcceptedCurrentDraft || state == SessionPhase.Completed || state == SessionPhase.CopiedFallback || state == SessionPhase.Error || state == SessionPhase.Cancelled;
    }
}
