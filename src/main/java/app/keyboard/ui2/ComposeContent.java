/*
 * Renders one of six Compose bodies, chosen by kind, as a three-argument composable lambda that
 * takes a receiver scope, a Composer and packed change flags. The four Object fields hold the
 * captured inputs, and their types depend on kind; each branch casts them back before use. Kinds 0
 * to 4 draw, in order, a row of capsule actions with a collapse button, an icon button in a
 * settings row, padded content built from a view model, a bottom sheet for one history entry, and
 * a history list or an empty placeholder. Any other kind draws the keyboard surface for the
 * current view token. Every branch first folds the receiver's change state into the flags and
 * skips when nothing changed; otherwise it emits nodes and remembers callbacks inside start and
 * end groups that must stay balanced.
 */
package app.keyboard.ui2;

import app.asr.AsrSegmentState;
import app.asr.DispatchAction;
import app.asr.MultiLambda;
import app.keyboard.ui.SegmentHintFilter;
import app.base.UnitValue;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import app.editorinfo.EditorActionMapper;
import app.events.EventChannel;
import app.function.Action;
import graphics.ColorValues;
import vibration.HapticFeedback;
import app.history.dao.ConfigEntry;
import app.ime.CompositionMode;
import app.ime.InputMethod;
import app.ime.UiLanguage;
import app.interaction.InteractionSource;
import app.keyboard.ui.CandidateLayouts;
import app.keyboard.ui.ConditionalAction2;
import app.keyboard.ui.ConditionalInvoker;
import app.keyboard.ui.FilterPredicate;
import app.keyboard.ui.Releasable;
import app.keyboard.ui.ImeStateCheck;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.KeyInputHandler;
import app.keyboard.ui.KeyboardUiState;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.NineGridKt;
import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui.SurfaceActions;
import app.state2.StateUtils;
import app.layout.ArrangementSpec;
import app.layout.BoxLayout;
import app.layout.BoxWithConstraintsScope;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.ColumnScopeLike;
import z.ColumnSpec;
import app.layout.ColumnsResponseHandler;
import z.LayoutHelpers;
import app.layout.ModalBottomSheetScope;
import z.PaddingValues;
import app.layout.PaddingValuesImpl;
import app.lazy.LazyLists;
import app.material.ButtonComposables;
import app.material.ColorPalette;
import app.material.IconComposables;
import app.material.TextComposables;
import app.material.ThemeLocals;
import z.MeasurePolicy;
import node.ComposeNode;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;
import node.NodeFactory;
import app.keyboard.CompositionLocals;
import kotlin.jvm.internal.FunctionReference;
import app.quicknote2.ContentLambda;
import app.reference.MethodReference;
import app.runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.CompositionContext;
import app.runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.runtime.ObservedState;
import app.semantics.IndicationFactory;
import app.ime.ui2.VoiceActionHandler;
import app.ime.ui2.ImeActionLambda;
import app.ime.ui2.KeyActionRunnable;
import app.settings.LocalProviderConfiguration;
import app.settings.ProviderId;
import history.HistoryScreenKt;
import app.state.StateCollectors;
import hashing.HashHelper;
import ui.Alignments;
import app.ui.EmptyModifier;
import app.ui.LocalContentColor;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.Modifiers;
import ui.VerticalAlignment;
import app.ui2.Dimensions;
import app.ui2.IconSet;
import app.ui2.ProperNounComposables;
import app.ui2.ProperNounSource;
import app.ui2.InstallPermissionCheck;
import app.ui2.SettingsComposables;
import app.ui2.LanveVelSetupViewModel;
import app.unit.DensityScope;
import app.vector.VectorIcon;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import androidx.compose.foundation.layout.FillElement;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Each instance is one captured composable lambda. The constructors fix kind and fill the four
 * Object slots, and invoke casts the slots back to the types that kind expects, so a slot holding
 * the wrong type for its kind fails with ClassCastException only when that branch composes.
 */
public final class ComposeContent implements Function3 {
    /**
     * Kind 0 holds an Iterable of CapsuleAction, kind 1 a ProviderId, kind 2 the setup view model,
     * kind 3 the ConfigEntry, kind 4 the MutableState of the list, and the default kind the
     * keyboard extension.
     */
    public final Object primary;
    /**
     * Kind 0 holds the Function1 that receives the chosen mode, kind 1 a Function1, kind 2 a
     * MutableState, kind 3 the add-to-dictionary action, kind 4 the item selection Function1, and
     * the default kind the input method service.
     */
    public final Object callback;
    /**
     * Kind 0 holds the collapse Action, kind 1 the ProperNounSource, kind 2 an Action, kind 3 the
     * copy action, kind 4 the Context, and the default kind the KeyboardViewToken.
     */
    public final Object extra;
    /**
     * Kind 0 holds the caption String shown under Pause and Resume, kind 1 the
     * LocalProviderConfiguration, kind 2 a MutableState, kind 3 the delete action, kind 4 the
     * selection state, and the default kind a MutableState holding the EditorInfo.
     */
    public final Object tertiary;
    /** Selects which composable body {@link #invoke} renders. */
    public final int kind;

    /**
     * Builds the kind 4 history list. The value inside items must be a List, because invoke casts
     * getValue() to List. items, onSelect and context key the remembered list content, and
     * selection is only handed to that content.
     */
    public ComposeContent(MutableState items, Function1 onSelect, Context context, MutableState selection) {
        this.kind = 4;
        this.primary = items;
        this.callback = onSelect;
        this.extra = context;
        this.tertiary = selection;
    }

    /**
     * Argument order does not match field order: second goes to extra and third to callback. For
     * kind 0, a caller therefore passes the actions, then the collapse Action, then the onSelect
     * function, then the caption. Swapping the middle two fails with a cast error when the branch
     * composes.
     */
    public ComposeContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.primary = first;
        this.extra = second;
        this.callback = third;
        this.tertiary = fourth;
    }

    /**
     * Builds the kind 1 settings row. All four inputs act as keys for the remembered click, so a
     * change to any of them rebuilds the click action.
     */
    public ComposeContent(Function1 onSelect, ProviderId providerId, ProperNounSource source,
            LocalProviderConfiguration configuration) {
        this.kind = 1;
        this.callback = onSelect;
        this.primary = providerId;
        this.extra = source;
        this.tertiary = configuration;
    }

    /**
     * The receiver and composer are cast per branch. flags carries Compose's packed change bits
     * for the receiver, and every branch returns UnitValue.INSTANCE. Any kind outside 0 to 4 takes
     * the default branch, which expects a QuickPanelLayoutSpec receiver.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        switch (this.kind) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // When the caller left both receiver-change bits clear (flags & 6 == 0), the
                // composer is asked directly, and 4 (changed) or 2 (unchanged) is ORed in. For
                // example, flags 16 with an unchanged scope becomes 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                // Masking with 19 keeps bits 0, 1 and 4. Only the value 18 (receiver unchanged,
                // bit 4 set, bit 0 clear), together with a skipping composer, skips the body.
                // Flags 20 give 16, so the body runs.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // When a quarter of the width is below 80 density units, the Open mode is drawn as an icon.
                    boolean compare = Float.compare(boxWithConstraintsScope.maxWidth() / 4, ((DensityScope) composer.consume(CompositionLocals.localDensity)).density() * ((float) 80)) >= 0;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    ColumnMeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(ColumnSpec.start, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(composer, fillElement);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = ComposeNode.constructor;
                    // Every layout node follows the same protocol. A node is created while
                    // inserting and reused otherwise, then the measure policy, local map and
                    // modifier setters run. The key-hash setter runs only when inserting or when
                    // the remembered hash differs, so an unchanged hash leaves the node alone.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer, rowPolicy);
                    ComposeHelpers.update(ComposeNode.setLocalMap, composer, localMap);
                    ComposeUiNodeSetter setKeyHash = ComposeNode.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        HashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeHelpers.update(ComposeNode.setModifier, composer, rowModifier);
                    // The loop runs inside one replace group, so the number of action cells can
                    // change between compositions while the collapse cell after the group keeps
                    // its own remembered slots.
                    composer.startReplaceGroup(-1438760286);
                    EmptyMarker emptyMarker = ComposerCompanion.Empty;
                    // Each element of primary becomes one cell in iteration order. An empty
                    // iterable leaves only the collapse button in the row.
                    for (CapsuleAction keyboardMode : (Iterable<CapsuleAction>) this.primary) {
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // Every action cell and the collapse cell get weight 1, so they share the
                        // row equally. Three actions plus collapse gives each a quarter of the
                        // width.
                        Modifier cell = androidx.compose.foundation.layout.c_2.p(ColumnScopeLike.weight(1.0f).then(androidx.compose.foundation.layout.c_2.b), 48, 0.0f, 2);
                        composer.startReplaceGroup(518186064);
                        Object rememberedSource = composer.rememberedValue();
                        if (rememberedSource == emptyMarker) {
                            rememberedSource = HashHelper.newInteractionSource(composer);
                        }
                        InteractionSource interactionSource = (InteractionSource) rememberedSource;
                        composer.end(false);
                        IndicationFactory indicationFactory = new IndicationFactory(0);
                        composer.startReplaceGroup(518189501);
                        Function1 onSelect = (Function1) this.callback;
                        // The click Action is rebuilt only when onSelect or this cell's mode
                        // changes. Otherwise recomposition reuses the remembered instance, so the
                        // clickable modifier sees the same callback.
                        boolean invalid = composer.changed(onSelect) | composer.changed(keyboardMode);
                        Object rememberedClick = composer.rememberedValue();
                        if (invalid || rememberedClick == emptyMarker) {
                            // DispatchAction variant 12 bundles onSelect with this cell's mode.
                            // The remembered value is stored per cell because each iteration has
                            // its own slot inside its replace group.
                            rememberedClick = new DispatchAction(onSelect, 12, keyboardMode);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        Action onClick = (Action) rememberedClick;
                        composer.end(false);
                        Modifier clickable = androidx.compose.foundation.a_2.c(cell, interactionSource, null, false, null, indicationFactory, onClick, 12);
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        CompositionContext boxLocalMap = composer.currentCompositionLocalMap();
                        Modifier boxModifier = Modifiers.materialize(composer, clickable);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory boxFactory = ComposeNode.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(boxFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUiNodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
                        ComposeHelpers.update(setMeasurePolicy, composer, boxPolicy);
                        ComposeUiNodeSetter setLocalMap = ComposeNode.setLocalMap;
                        ComposeHelpers.update(setLocalMap, composer, boxLocalMap);
                        ComposeUiNodeSetter setBoxKeyHash = ComposeNode.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            HashHelper.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setBoxKeyHash);
                        }
                        ComposeUiNodeSetter setModifier = ComposeNode.setModifier;
                        ComposeHelpers.update(setModifier, composer, boxModifier);
                        // Only Open on a narrow row takes the icon path. Every other mode, and
                        // Open on a wide row, takes the text column.
                        if (keyboardMode == CapsuleAction.Open && !compare) {
                            composer.startReplaceGroup(1816302336);
                            VectorIcon value = (VectorIcon) VoiceInputComposables.defaultLocal.getValue();
                            String str = keyboardMode.label;
                            long iconColor = LocalContentColor.current(composer);
                            // The mode's label becomes the icon's content description, so the
                            // action stays labelled even though no text is drawn.
                            IconComposables.icon(value, str, androidx.compose.foundation.layout.c_2.k(emptyModifier, 18), iconColor, composer, 384, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1816502906);
                            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                            ColumnsResponseHandler columnPolicy = LayoutHelpers.columnMeasurePolicy(ColumnSpec.top, centerHorizontally, composer, 48);
                            int columnKeyHash = composer.compoundKeyHash;
                            CompositionContext columnLocalMap = composer.currentCompositionLocalMap();
                            Modifier columnModifier = Modifiers.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                // The column reuses the box factory; both come from
                                // ComposeNode.constructor, so the node type is the same.
                                composer.createNode(boxFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelpers.update(setMeasurePolicy, composer, columnPolicy);
                            ComposeHelpers.update(setLocalMap, composer, columnLocalMap);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                                HashHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setBoxKeyHash);
                            }
                            ComposeHelpers.update(setModifier, composer, columnModifier);
                            composer.startReplaceGroup(208372177);
                            // Only Pause and Resume show the smaller caption from tertiary (10sp
                            // text, 12sp line height) above the 14sp label. All other modes show
                            // just the label.
                            if (keyboardMode == CapsuleAction.Pause || keyboardMode == CapsuleAction.Resume) {
                                long contentColor = LocalContentColor.current(composer);
                                long textSize = Dimensions.sp(10);
                                long lineHeight = Dimensions.sp(12);
                                TextComposables.text((String) this.tertiary, null, contentColor, textSize, null, null, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, composer, 3072, 3078, 121842);
                            }
                            composer.end(false);
                            TextComposables.text(keyboardMode.label, null, LocalContentColor.current(composer), Dimensions.sp(14), null, null, null, 0L, null, null, Dimensions.sp(16), 0, false, 1, 0, null, null, composer, 3072, 3078, 121842);
                            // These ends mirror the starts above in reverse order: the inner
                            // caption group was already closed, then this closes the column node
                            // and then its replace group. The box node closes after the if/else,
                            // so both paths leave the same group depth.
                            composer.end(true);
                            composer.end(false);
                        }
                        composer.end(true);
                    }
                    // Closes the loop group, so the collapse cell is emitted as the last child of
                    // the row.
                    composer.end(false);
                    Modifier collapseCell = androidx.compose.foundation.layout.c_2.p(ColumnScopeLike.weight(1.0f).then(androidx.compose.foundation.layout.c_2.b), 48, 0.0f, 2);
                    composer.startReplaceGroup(-1438719887);
                    Object rememberedSource = composer.rememberedValue();
                    // The collapse cell's interaction source is remembered in its own group,
                    // separate from the per-cell sources in the loop.
                    InteractionSource collapseSource = (InteractionSource) (rememberedSource == emptyMarker ? HashHelper.newInteractionSource(composer) : rememberedSource);
                    composer.end(false);
                    // The collapse click runs the extra Action directly. No wrapper is remembered
                    // because nothing else is captured.
                    Modifier collapseClickable = androidx.compose.foundation.a_2.c(collapseCell, collapseSource, null, false, null, new IndicationFactory(0), (Action) this.extra, 12);
                    MeasurePolicy collapsePolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                    int collapseKeyHash = composer.compoundKeyHash;
                    CompositionContext collapseLocalMap = composer.currentCompositionLocalMap();
                    Modifier collapseModifier = Modifiers.materialize(composer, collapseClickable);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory collapseFactory = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(collapseFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer, collapsePolicy);
                    ComposeHelpers.update(ComposeNode.setLocalMap, composer, collapseLocalMap);
                    ComposeUiNodeSetter setCollapseKeyHash = ComposeNode.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(collapseKeyHash))) {
                        HashHelper.setCompositeKeyHash(collapseKeyHash, composer, collapseKeyHash, setCollapseKeyHash);
                    }
                    ComposeHelpers.update(ComposeNode.setModifier, composer, collapseModifier);
                    VectorIcon collapseIcon = app.quicknote2.KeyboardUtils.getKeyboardArrowDownIcon();
                    long iconColor = LocalContentColor.current(composer);
                    // Unlike the Open icon, the collapse arrow has a fixed content description
                    // rather than a mode label.
                    IconComposables.icon(collapseIcon, "收起速记操作", androidx.compose.foundation.layout.c_2.k(EmptyModifier.INSTANCE, 18), iconColor, composer, 432, 0);
                    // Closes the collapse box node first and then the row node, matching the two
                    // startReusableNode calls still open.
                    composer.end(true);
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ColumnScopeLike columnScopeLike = (ColumnScopeLike) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(columnScopeLike, "$this$SettingsListRow");
                // This branch never asks whether the receiver changed, so only bits 0 and 4 are
                // tested. A value of 16 with a skipping composer skips the body.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(2107894781);
                    // The provider id, source and callback are compared with changed, which uses
                    // equals. The configuration is compared with changedInstance, which uses
                    // identity, so an equal but new configuration object still rebuilds the click.
                    boolean invalid = composer2.changed((Function1) this.callback) | composer2.changed((ProviderId) this.primary) | composer2.changed((ProperNounSource) this.extra) | composer2.changedInstance((LocalProviderConfiguration) this.tertiary);
                    Object rememberedClick = composer2.rememberedValue();
                    if (invalid || rememberedClick == ComposerCompanion.Empty) {
                        rememberedClick = new DeferredAction2((Function1) this.callback, (ProviderId) this.primary, (ProperNounSource) this.extra, (LocalProviderConfiguration) this.tertiary, 3);
                        composer2.updateRememberedValue(rememberedClick);
                    }
                    composer2.end(false);
                    // The remembered click goes to the icon button, and the icon itself comes from
                    // ProperNounComposables.iconContent. The trailing integers are the callee's
                    // packed flags and default mask.
                    ButtonComposables.iconButton((Action) rememberedClick, null, false, null, null, null, null, null, null, ProperNounComposables.iconContent, composer2, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                PaddingValues paddingValues = (PaddingValues) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "padding");
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(paddingValues) ? 4 : 2;
                }
                if ((intValue3 & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // composableLambda with the fixed key 1370313382 keeps one lambda instance
                    // across recompositions and refreshes its block, so the ContentLambda
                    // capturing the view model, the action and both states is rebuilt each time
                    // without changing identity. (flags & 14) forwards the receiver's change bits
                    // to paddedContent's first parameter.
                    SettingsComposables.paddedContent(paddingValues, null, StateUtils.composableLambda(1370313382, new ContentLambda((LanveVelSetupViewModel) this.primary, (Action) this.extra, (MutableState) this.callback, (MutableState) this.tertiary, 2), composer3), composer3, (intValue3 & 14) | 384);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ModalBottomSheetScope modalBottomSheetScope = (ModalBottomSheetScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheet");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // The sheet's column is built from the c_2.a modifier with 24 passed as the
                    // fourth padding length.
                    Modifier sheetModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.a, 0.0f, 0.0f, 0.0f, 24, 7);
                    ColumnsResponseHandler columnPolicy = LayoutHelpers.columnMeasurePolicy(ColumnSpec.top, Alignments.start, composer4, 0);
                    int keyHash = composer4.compoundKeyHash;
                    CompositionContext localMap = composer4.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer4, sheetModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = ComposeNode.constructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer4, columnPolicy);
                    ComposeHelpers.update(ComposeNode.setLocalMap, composer4, localMap);
                    ComposeUiNodeSetter setKeyHash = ComposeNode.setKeyHash;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(keyHash))) {
                        HashHelper.setCompositeKeyHash(keyHash, composer4, keyHash, setKeyHash);
                    }
                    ComposeHelpers.update(ComposeNode.setModifier, composer4, columnModifier);
                    ConfigEntry providerSettings = (ConfigEntry) this.primary;
                    // An empty outputText falls back to asrText. For example, outputText "" and
                    // asrText "hello" shows "hello"; when both are empty, empty text is shown.
                    // outputText must be non-null because length() is called on it.
                    String str2 = providerSettings.outputText;
                    if (str2.length() == 0) {
                        str2 = providerSettings.asrText;
                    }
                    long textSize = Dimensions.sp(13);
                    // The entry text uses the theme's onSurface colour at 70 percent alpha, at
                    // 13sp.
                    long textColor = ColorValues.withAlpha(0.7f, ((ColorPalette) composer4.consume(ThemeLocals.localColors)).onSurface);
                    TextComposables.text(str2, androidx.compose.foundation.layout.a_2.j(emptyModifier, 20, 10), textColor, textSize, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer4, 3120, 3120, 120816);
                    // Three rows in fixed order: copy runs extra, add to dictionary runs callback,
                    // and delete runs tertiary. Only the delete row passes true as its third
                    // argument.
                    HistoryScreenKt.ActionRow(IconSet.copyIcon(), "复制", false, (C3.a_2) this.extra, (R.p_2) composer4, 48, 4);
                    HistoryScreenKt.ActionRow(SettingsComposables.addIcon(), "添加到词库", false, (C3.a_2) this.callback, (R.p_2) composer4, 48, 4);
                    HistoryScreenKt.ActionRow(Dimensions.deleteIcon(), "删除", true, (C3.a_2) this.tertiary, (R.p_2) composer4, 432, 0);
                    // Closes the sheet's column node opened above, after the text and all three
                    // rows.
                    composer4.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                PaddingValues paddingValues2 = (PaddingValues) receiver;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(paddingValues2, "padding");
                // This is the same check as in kind 0, written as one expression: missing change
                // bits are filled from composer.changed, then 18 under mask 19 with a skipping
                // composer skips.
                if ((((intValue5 & 6) == 0 ? intValue5 | (composer5.changed(paddingValues2) ? 4 : 2) : intValue5) & 19) == 18 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    MutableState mutableState = (MutableState) this.primary;
                    // Reading the state's value during composition subscribes this branch, so when
                    // the list goes from empty to non-empty or back, it recomposes and switches
                    // between the placeholder and the list.
                    if (((List) mutableState.getValue()).isEmpty()) {
                        composer5.startReplaceGroup(-2033871410);
                        // Both paths apply the scaffold padding on top of the same fill modifier,
                        // so the placeholder and the list occupy the same area.
                        Modifier padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues2);
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                        int keyHash = composer5.compoundKeyHash;
                        CompositionContext localMap = composer5.currentCompositionLocalMap();
                        Modifier boxModifier = Modifiers.materialize(composer5, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory factory = ComposeNode.constructor;
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(factory);
                        } else {
                            composer5.useNode();
                        }
                        ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer5, boxPolicy);
                        ComposeHelpers.update(ComposeNode.setLocalMap, composer5, localMap);
                        ComposeUiNodeSetter setKeyHash = ComposeNode.setKeyHash;
                        if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash))) {
                            HashHelper.setCompositeKeyHash(keyHash, composer5, keyHash, setKeyHash);
                        }
                        ComposeHelpers.update(ComposeNode.setModifier, composer5, boxModifier);
                        long textSize = Dimensions.sp(14);
                        // The placeholder is centred by the box policy and drawn at 14sp in
                        // onSurface at 50 percent alpha.
                        TextComposables.text("暂无历史记录", null, ColorValues.withAlpha(0.5f, ((ColorPalette) composer5.consume(ThemeLocals.localColors)).onSurface), textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3078, 0, 131058);
                        composer5.end(true);
                        composer5.end(false);
                    } else {
                        composer5.startReplaceGroup(-2033434651);
                        Modifier padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues2);
                        float f = 16;
                        // The list content has 16 padding at start and end and 12 at top and
                        // bottom, and spacedBy(10) puts 10 between items.
                        PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(f, 12, f, 12);
                        ArrangementSpec spacing = ColumnSpec.spacedBy(10);
                        composer5.startReplaceGroup(-896869276);
                        Function1 onSelect = (Function1) this.callback;
                        Context context = (Context) this.extra;
                        // The list state and onSelect are compared by equality and the context by
                        // identity. The selection state in tertiary is not a key, so replacing
                        // only that state object keeps the previously remembered content.
                        boolean invalid = composer5.changed(mutableState) | composer5.changed(onSelect) | composer5.changedInstance(context);
                        Object rememberedContent = composer5.rememberedValue();
                        if (invalid || rememberedContent == ComposerCompanion.Empty) {
                            // The remembered Function1 is the lazy list's content builder. It
                            // receives the list state, the callback, the context and the selection
                            // state.
                            rememberedContent = new InstallPermissionCheck((R.MutableState) mutableState, onSelect, context, (R.MutableState) this.tertiary);
                            composer5.updateRememberedValue(rememberedContent);
                        }
                        Function1 content = (Function1) rememberedContent;
                        composer5.end(false);
                        LazyLists.lazyColumn(padded, null, paddingValuesImpl, false, spacing, null, null, false, content, composer5, 24960, 234);
                        composer5.end(false);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // The default branch draws the keyboard for a view token. Its receiver is the full
                // keyboard spec, which is forwarded to whichever layout is chosen.
                QuickPanelLayoutSpec keyboardMetrics = (QuickPanelLayoutSpec) receiver;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(keyboardMetrics, "fullKeyboardSpec");
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(keyboardMetrics) ? 4 : 2;
                }
                if ((intValue6 & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The EditorInfo is read from tertiary on every recomposition and mapped to an
                    // action, so a new EditorInfo in that state recomposes this branch.
                    app.actions.Action languageHolder = EditorActionMapper.fromEditorInfo((EditorInfo) ((MutableState) this.tertiary).getValue());
                    // Each of the five UI callbacks is remembered in its own group and keyed on
                    // the same three inputs. The extension and service are compared by identity
                    // and the token by equality, so all five rebuild together.
                    composer6.startReplaceGroup(978478255);
                    Releasable extension = (Releasable) this.primary;
                    KeyboardViewToken keyboardViewToken = (KeyboardViewToken) this.extra;
                    VImeInputMethodService service = (VImeInputMethodService) this.callback;
                    boolean invalid = composer6.changedInstance(extension) | composer6.changed(keyboardViewToken) | composer6.changedInstance(service);
                    Object rememberedSelect = composer6.rememberedValue();
                    EmptyMarker emptyMarker2 = ComposerCompanion.Empty;
                    if (invalid || rememberedSelect == emptyMarker2) {
                        // ImeActionLambda variant 2 becomes onSelectMode. KeyActionRunnable
                        // variants 6, 7, 8 and 9 below become back-to-voice, switch input method,
                        // open settings and hide keyboard, in that order.
                        rememberedSelect = new ImeActionLambda(extension, keyboardViewToken, service, 2);
                        composer6.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelectMode = (Function1) rememberedSelect;
                    composer6.end(false);
                    composer6.startReplaceGroup(978486508);
                    boolean invalidBack = composer6.changedInstance(extension) | composer6.changed(keyboardViewToken) | composer6.changedInstance(service);
                    Object rememberedBack = composer6.rememberedValue();
                    if (invalidBack || rememberedBack == emptyMarker2) {
                        rememberedBack = new KeyActionRunnable(extension, keyboardViewToken, service, 6);
                        composer6.updateRememberedValue(rememberedBack);
                    }
                    Action onBackToVoice = (Action) rememberedBack;
                    composer6.end(false);
                    composer6.startReplaceGroup(978494518);
                    boolean invalidSwitch = composer6.changedInstance(extension) | composer6.changed(keyboardViewToken) | composer6.changedInstance(service);
                    Object rememberedSwitch = composer6.rememberedValue();
                    if (invalidSwitch || rememberedSwitch == emptyMarker2) {
                        rememberedSwitch = new KeyActionRunnable(extension, keyboardViewToken, service, 7);
                        composer6.updateRememberedValue(rememberedSwitch);
                    }
                    Action onSwitchIme = (Action) rememberedSwitch;
                    composer6.end(false);
                    composer6.startReplaceGroup(978499959);
                    boolean invalidSettings = composer6.changedInstance(extension) | composer6.changed(keyboardViewToken) | composer6.changedInstance(service);
                    Object rememberedSettings = composer6.rememberedValue();
                    if (invalidSettings || rememberedSettings == emptyMarker2) {
                        rememberedSettings = new KeyActionRunnable(extension, keyboardViewToken, service, 8);
                        composer6.updateRememberedValue(rememberedSettings);
                    }
                    Action onOpenSettings = (Action) rememberedSettings;
                    composer6.end(false);
                    composer6.startReplaceGroup(978505425);
                    boolean invalidHide = composer6.changedInstance(extension) | composer6.changed(keyboardViewToken) | composer6.changedInstance(service);
                    Object rememberedHide = composer6.rememberedValue();
                    if (invalidHide || rememberedHide == emptyMarker2) {
                        rememberedHide = new KeyActionRunnable(extension, keyboardViewToken, service, 9);
                        composer6.updateRememberedValue(rememberedHide);
                    }
                    Action onHideKeyboard = (Action) rememberedHide;
                    composer6.end(false);
                    // haptics must already be set on the service. If it is null, composition
                    // throws UninitializedPropertyAccessException naming haptics before anything
                    // is drawn.
                    HapticFeedback hapticFeedback = service.haptics;
                    if (hapticFeedback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        throw null;
                    }
                    composer6.startReplaceGroup(978510577);
                    boolean invalidTap = composer6.changedInstance(hapticFeedback);
                    Object rememberedTap = composer6.rememberedValue();
                    if (invalidTap || rememberedTap == emptyMarker2) {
                        // A bound reference to performKeyboardTap, remembered so the Action keeps
                        // one identity while the service keeps the same HapticFeedback instance.
                        rememberedTap = new MethodReference(0, hapticFeedback, HapticFeedback.class, "performKeyboardTap", "performKeyboardTap()V", 0, 7);
                        composer6.updateRememberedValue(rememberedTap);
                    }
                    composer6.end(false);
                    Action onAcceptedTap = (Action) ((ReferenceBase) rememberedTap);
                    HapticFeedback hapticFeedback2 = service.haptics;
                    if (hapticFeedback2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("haptics");
                        throw null;
                    }
                    composer6.startReplaceGroup(978512747);
                    boolean invalidError = composer6.changedInstance(hapticFeedback2);
                    Object rememberedError = composer6.rememberedValue();
                    if (invalidError || rememberedError == emptyMarker2) {
                        // The rejected-tap callback is a bound reference to performVoiceStart on
                        // the same haptics object, and it is remembered the same way.
                        rememberedError = new MethodReference(0, hapticFeedback2, HapticFeedback.class, "performVoiceStart", "performVoiceStart()V", 0, 8);
                        composer6.updateRememberedValue(rememberedError);
                    }
                    composer6.end(false);
                    Action onRejectedTap = (Action) ((ReferenceBase) rememberedError);
                    // Compose packs three bits per parameter. Shifting by 6 and later by 9 moves
                    // the receiver's bits (mask 14) 15 bits up, into the slot of keyboardScreen's
                    // sixth argument. For example, flags 4 gives 256 here and 131072 after the
                    // second shift.
                    int i15 = (intValue6 << 6) & 896;
                    // The extension must be a FullKeyboardDogfoodExtensionImpl, or this cast
                    // throws. The getClass call below throws NullPointerException if it is null.
                    FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl = (FullKeyboardDogfoodExtensionImpl) extension;
                    fullKeyboardDogfoodExtensionImpl.getClass();
                    Intrinsics.checkNotNullParameter(onSelectMode, "onSelectMode");
                    Intrinsics.checkNotNullParameter(onBackToVoice, "onBackToVoice");
                    Intrinsics.checkNotNullParameter(onSwitchIme, "onSwitchIme");
                    Intrinsics.checkNotNullParameter(onOpenSettings, "onOpenSettings");
                    Intrinsics.checkNotNullParameter(onHideKeyboard, "onHideKeyboard");
                    Intrinsics.checkNotNullParameter(onAcceptedTap, "onAcceptedTap");
                    Intrinsics.checkNotNullParameter(onRejectedTap, "onRejectedTap");
                    composer6.startReplaceGroup(-2146818739);
                    // If the token is not the extension's current token, the group is closed and
                    // nothing is drawn: no effect, no actions and no layout.
                    if (!fullKeyboardDogfoodExtensionImpl.isCurrentToken(keyboardViewToken)) {
                        composer6.end(false);
                    } else {
                        // rememberUpdatedState keeps the latest onRejectedTap in one state object.
                        // The effect reads it there, so a new callback does not restart the
                        // effect.
                        MutableState rejectedTapState = ComposeHelpers.rememberUpdatedState(onRejectedTap, composer6);
                        composer6.startReplaceGroup(1190828364);
                        boolean invalidEffect = composer6.changedInstance(fullKeyboardDogfoodExtensionImpl) | composer6.changed(keyboardViewToken) | composer6.changed(rejectedTapState);
                        Object rememberedEffect = composer6.rememberedValue();
                        if (invalidEffect || rememberedEffect == emptyMarker2) {
                            rememberedEffect = new AsrSegmentState(fullKeyboardDogfoodExtensionImpl, keyboardViewToken, rejectedTapState, 1);
                            composer6.updateRememberedValue(rememberedEffect);
                        }
                        Function1 effect = (Function1) rememberedEffect;
                        composer6.end(false);
                        // The DisposableEffect is keyed on the token. It runs when this token
                        // first composes, and its dispose runs when the token changes or the
                        // branch leaves composition.
                        ComposeHelpers.disposableEffect(keyboardViewToken, effect, composer6);
                        composer6.startReplaceGroup(1190840813);
                        // The action set is keyed only on the token. The extension, the session
                        // and the five callbacks captured when it was first built for a token stay
                        // in place until the token changes.
                        boolean invalidActions = composer6.changed(keyboardViewToken);
                        Object rememberedActions = composer6.rememberedValue();
                        // The session is read before the remember check because both the action
                        // set and the uiState collection below need it.
                        InputSession inputSession = fullKeyboardDogfoodExtensionImpl.typingEngine;
                        if (invalidActions || rememberedActions == emptyMarker2) {
                            // This isActive(token) reference is passed to every handler that takes
                            // it, so all handlers share one check tied to this token.
                            app.keyboard.ActionDispatcher functionReference = new app.keyboard.ActionDispatcher(1, fullKeyboardDogfoodExtensionImpl, FullKeyboardDogfoodExtensionImpl.class, "isActive", "isActive(Lcom/prirofen/android/ime/typing/FullKeyboardViewToken;)Z", 0, 3);
                            kotlin.jvm.functions.Function1 cleanupHandle = fullKeyboardDogfoodExtensionImpl.cleanupHandle;
                            Intrinsics.checkNotNullParameter(inputSession, "controller");
                            // The SurfaceActions constructor is positional and takes 33 handlers
                            // here, so reordering arguments swaps behaviours. onSelectMode goes to
                            // the MultiLambda in position 20, the four other callbacks go to
                            // ConditionalAction2 variants 0 to 3 in positions 21 to 24, and
                            // position 28 uses cleanupHandle instead of the session.
                            SurfaceActions surfaceActions = new SurfaceActions(new DispatchAction(functionReference, 4, keyboardViewToken), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 1), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 5), new KeyInputHandler(functionReference, keyboardViewToken, inputSession, 1), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 1), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 8), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 3), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 9), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 10), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 11), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 2), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 12), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 4), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 5), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 6), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 13), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 14), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 7), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 0), new MultiLambda(functionReference, keyboardViewToken, inputSession, onSelectMode, 1), new ConditionalAction2(functionReference, keyboardViewToken, inputSession, onBackToVoice, 0), new ConditionalAction2(functionReference, keyboardViewToken, inputSession, onSwitchIme, 1), new ConditionalAction2(functionReference, keyboardViewToken, inputSession, onOpenSettings, 2), new ConditionalAction2(functionReference, keyboardViewToken, inputSession, onHideKeyboard, 3), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 2), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 3), new SegmentHintFilter(functionReference, keyboardViewToken, inputSession), new AsrSegmentState(cleanupHandle, functionReference, keyboardViewToken, 2), new ImeStateCheck(functionReference, keyboardViewToken, inputSession, 0), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 4), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 6), new KeyInputHandler(functionReference, keyboardViewToken, inputSession, 0), new FilterPredicate(functionReference, keyboardViewToken, inputSession, 7));
                            composer6.updateRememberedValue(surfaceActions);
                            rememberedActions = surfaceActions;
                        }
                        SurfaceActions surfaceActions2 = (SurfaceActions) rememberedActions;
                        composer6.end(false);
                        // Collecting uiState as state recomposes this branch on each emission, so
                        // the layout decision below is re-evaluated every time the state changes.
                        ObservedState observedState = StateCollectors.collectAsState(inputSession.uiState, composer6, 0);
                        composer6.startReplaceGroup(1190869229);
                        KeyboardUiState keyboardViewState = (KeyboardUiState) observedState.getValue();
                        Intrinsics.checkNotNullParameter(keyboardViewState, "state");
                        boolean fullKeyboardForced = keyboardViewState.fullKeyboardForced;
                        R3.K_2 uiState = new R3.K_2(inputSession.uiState);
                        // Falls through to the full keyboard unless the state calls for the nine-grid layout.
                        nineGrid:
                        {
                            // The nine-grid path needs fullKeyboardForced false plus one of two
                            // conditions. Either composition mode is active with non-empty
                            // composing text and the input code is NineGrid, or the language is
                            // Chinese, inputLayout is NineGrid, and neither the alt layout nor the
                            // overlay is active.
                            if (!fullKeyboardForced) {
                                CompositionMode compositionMode = CompositionMode.Composition;
                                // Traced examples: phase Composition, rawInput "abc" and inputCode
                                // NineGrid give the nine-grid layout. Phase Composition with empty
                                // rawInput falls to the language test. Language Chinese, NineGrid,
                                // with altLayoutActive and candidateExplorerExpanded both false,
                                // also gives nine-grid. Any break leads to the full keyboard.
                                if (keyboardViewState.phase == compositionMode && keyboardViewState.rawInput.length() > 0) {
                                    InputMethod inputMethod = InputMethod.NineGrid;
                                    if (keyboardViewState.inputCode != inputMethod) {
                                        break nineGrid;
                                    }
                                } else {
                                    UiLanguage uiLanguage = UiLanguage.Chinese;
                                    if (keyboardViewState.language != uiLanguage) {
                                        break nineGrid;
                                    }
                                    InputMethod inputMethod = InputMethod.NineGrid;
                                    if (keyboardViewState.inputCode != inputMethod || keyboardViewState.altLayoutActive || keyboardViewState.candidateExplorerExpanded) {
                                        break nineGrid;
                                    }
                                }
                                // The nine-grid path remembers ConditionalInvoker variants 0 and 1
                                // in its own groups, while the full path uses variants 2 and 3 in
                                // different groups, so switching layouts never reuses the other
                                // path's slots.
                                composer6.startReplaceGroup(1190875718);
                                boolean invalidAccepted = composer6.changedInstance(fullKeyboardDogfoodExtensionImpl) | composer6.changed(keyboardViewToken) | composer6.changed(onAcceptedTap);
                                Object rememberedAccepted = composer6.rememberedValue();
                                if (invalidAccepted || rememberedAccepted == emptyMarker2) {
                                    // A new method reference to invoke is built each time this
                                    // runs, but it is stored only when a key changes, so the
                                    // remembered Action keeps its identity otherwise.
                                    rememberedAccepted = new ConditionalInvoker(fullKeyboardDogfoodExtensionImpl, keyboardViewToken, onAcceptedTap::invoke, 0);
                                    composer6.updateRememberedValue(rememberedAccepted);
                                }
                                Action acceptedAction = (Action) rememberedAccepted;
                                composer6.end(false);
                                composer6.startReplaceGroup(1190878086);
                                boolean invalidRejected = composer6.changedInstance(fullKeyboardDogfoodExtensionImpl) | composer6.changed(keyboardViewToken) | composer6.changed(onRejectedTap);
                                Object rememberedRejected = composer6.rememberedValue();
                                if (invalidRejected || rememberedRejected == emptyMarker2) {
                                    rememberedRejected = new ConditionalInvoker(fullKeyboardDogfoodExtensionImpl, keyboardViewToken, onRejectedTap::invoke, 1);
                                    composer6.updateRememberedValue(rememberedRejected);
                                }
                                Action rejectedAction = (Action) rememberedRejected;
                                composer6.end(false);
                                // The nine-grid layout receives a layout derived from the metrics
                                // through layoutFullKeyboard, and flag 0, so no change bits are
                                // forwarded.
                                NineGridKt.KeyboardLayout(uiState, surfaceActions2, languageHolder, (C3.a_2) acceptedAction, (C3.a_2) rejectedAction, KeyboardLayouts.layoutFullKeyboard(keyboardMetrics), null, null, (R.p_2) composer6, 0);
                                // Two ends close the decision group and then the token group,
                                // because the early return skips the end at the bottom of this
                                // branch.
                                composer6.end(false);
                                composer6.end(false);
                                return UnitValue.INSTANCE;
                            }
                        }
                        // On the full-keyboard path, this closes only the decision group. The
                        // token group stays open until after keyboardScreen.
                        composer6.end(false);
                        composer6.startReplaceGroup(1190892038);
                        boolean invalidAccepted = composer6.changedInstance(fullKeyboardDogfoodExtensionImpl) | composer6.changed(keyboardViewToken) | composer6.changed(onAcceptedTap);
                        Object rememberedAccepted = composer6.rememberedValue();
                        if (invalidAccepted || rememberedAccepted == emptyMarker2) {
                            rememberedAccepted = new ConditionalInvoker(fullKeyboardDogfoodExtensionImpl, keyboardViewToken, onAcceptedTap::invoke, 2);
                            composer6.updateRememberedValue(rememberedAccepted);
                        }
                        Action acceptedAction = (Action) rememberedAccepted;
                        composer6.end(false);
                        composer6.startReplaceGroup(1190894278);
                        boolean invalidRejected = composer6.changedInstance(fullKeyboardDogfoodExtensionImpl) | composer6.changed(keyboardViewToken) | composer6.changed(onRejectedTap);
                        Object rememberedRejected = composer6.rememberedValue();
                        if (invalidRejected || rememberedRejected == emptyMarker2) {
                            rememberedRejected = new ConditionalInvoker(fullKeyboardDogfoodExtensionImpl, keyboardViewToken, onRejectedTap::invoke, 3);
                            composer6.updateRememberedValue(rememberedRejected);
                        }
                        Action rejectedAction = (Action) rememberedRejected;
                        composer6.end(false);
                        // The full keyboard receives the raw metrics, together with the receiver's
                        // change bits shifted into that argument's slot.
                        CandidateLayouts.keyboardScreen(uiState, surfaceActions2, languageHolder, (C3.a_2) acceptedAction, (C3.a_2) rejectedAction, keyboardMetrics, null, null, (R.p_2) composer6, (i15 << 9) & 458752);
                        composer6.end(false);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
