/*
 * Builds the keyboard's key-like composables on top of the Compose runtime. TierChip draws a
 * rounded, shadowed, bordered box whose fill comes from a ButtonVariant tier or a caller colour,
 * and it switches to a pressed colour while its own press gesture or the given interaction source
 * reports a press. TextAction and KeyChip wrap TierChip with click, drag and press modifiers,
 * while IconTapTarget and LabelButton hand their content to KeyboardUtils.KeyPressText. The three
 * tier helpers at the end map a tier ordinal to face, content and pressed colours. Each composable
 * packs per-parameter change bits into a dirty mask, skips its body when nothing changed, and
 * registers a restart class that reruns it with the same arguments.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.BorderModifierNodeElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import box.BoxLayouts;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.ui.KeyRowContent;

import kotlin.Unit;

import errors.UnmatchedBranchException;

import functions.ActionCallback;

import app.ui.Color;
import graphics.ColorUtils;
import graphics.SolidColor;

import helpers.ComposeSupport;

import input.PointerInputs;

import interaction.MutableInteractionSource;

import app.quicknote2.KeyboardUtils;

import app.state2.ComposableLambda;
import lambdas.ComposableLambdas;

import material.ColorScheme;
import material.ColorSchemes;

import z.MeasurePolicy;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import runtime.ObservedState;
import runtime.RecomposeScope;
import runtime.RuntimeMarker;

import shapes.RoundedCornerShape;
import shapes.RoundedCornerShapeKt;

import support.InteractionStates;
import support.ShadowModifiers;
import support.TextUnits;
import app.ui2.UiHelpers;

import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;

import unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds only static composables, colour helpers and dimension constants, so it is never
 * instantiated.
 */
public abstract class ComponentsKt {
    /**
     * Dp value passed as the second argument of the shadow call that builds TierChip's outline.
     */
    public static final float BorderWidth;
    /**
     * Dp radius of TierChip's rounded-corner shape, which its shadow, clip and border all share.
     */
    public static final float SmallPadding;
    public static final float LargePadding;

    static {
        BorderWidth = 1;
        SmallPadding = 6;
        LargePadding = 18;
    }

    /**
     * A set bit in defaults replaces its parameter before drawing: 0x4 makes tier
     * ButtonVariant.Char, 0x8 makes colour null so the tier colours apply, 0x10 makes the border
     * Color.Transparent, and 0x40 and 0x80 set the paddings to 0. For example, TextAction passes
     * defaults 24 (0x8|0x10), so colour and border fall back while its paddings are kept.
     * modifier, height, interactionSource and content have no default bit, and interactionSource
     * may be null.
     */
    public static final void TierChip(Modifier modifier, float height, ButtonVariant tier, Color color, long borderColor,
            MutableInteractionSource interactionSource, float startPadding, float endPadding, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Opens the restart group for this call, and endRestartGroup at the end closes it; the
        // constant key identifies this group in the slot table.
        composer.startRestartGroup(-850563276);
        // Bitmask tracking which parameters changed since the last composition
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1 (modifier bits 1-2, height 4-5,
        // tier 7-8, and so on up to content 25-26). The composer is asked only when the caller
        // left that slot empty, and it writes 4 when the value differs from the last composition
        // or 2 when the value is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(height) ? 32 : 16;
        }
        int tierDefault = defaults & 4;
        if (tierDefault != 0) {
            // A defaulted parameter gets both bits (0x180 for tier), which the skip test below
            // reads the same as an unchanged value.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(tier) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        int borderDefault = defaults & 0x10;
        if (borderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(borderColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(interactionSource) ? 131072 : 65536;
        }
        int startPaddingDefault = defaults & 0x40;
        if (startPaddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(startPadding) ? 1048576 : 524288;
        }
        int endPaddingDefault = defaults & 0x80;
        if (endPaddingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(endPadding) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // changedInstance compares the lambda by instance, so a freshly allocated but
            // equivalent lambda still counts as changed.
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        ButtonVariant resolvedTier;
        Color resolvedColor;
        // The mask keeps bit 0 and the low bit of each of the nine slots. The body is skipped only
        // when every slot holds 2 or 6, bit 0 is clear and the composer allows skipping. One
        // changed argument puts 4 in its slot, which clears that low bit and forces the body to
        // run.
        if ((dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // On the skip path no defaults are resolved, so the restart block gets the raw tier
            // and colour arguments.
            resolvedTier = tier;
            resolvedColor = color;
        } else {
            if (tierDefault != 0) {
                resolvedTier = ButtonVariant.Char;
            } else {
                resolvedTier = tier;
            }
            if (colorDefault != 0) {
                resolvedColor = null;
            } else {
                resolvedColor = color;
            }
            if (borderDefault != 0) {
                borderColor = Color.Transparent;
            }
            if (startPaddingDefault != 0) {
                startPadding = 0;
            }
            if (endPaddingDefault != 0) {
                endPadding = 0;
            }
            // Reusing SmallPadding as the radius keeps clip, shadow and border on one identical
            // shape.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(ComponentsKt.SmallPadding);
            composer.startReplaceGroup(-526876514);
            // The pressed flag is kept in the slot table across recompositions. Empty means the
            // first composition, when a false state is created and stored.
            Object pressedValue = composer.rememberedValue();
            RuntimeMarker empty = ComposerCompanion.Empty;
            if (pressedValue == empty) {
                pressedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralPolicy);
                composer.updateRememberedValue(pressedValue);
            }
            MutableState pressedState = (MutableState) pressedValue;
            // Each startReplaceGroup here is closed by end(false) before the next group opens,
            // which keeps the group nesting balanced.
            composer.end(false);
            composer.startReplaceGroup(-526874027);
            ObservedState interactionPressed;
            if (interactionSource == null) {
                interactionPressed = null;
            } else {
                // dirty >> 15 & 0xe moves interactionSource's slot (bits 16-17) down to bits 1-2,
                // the first-parameter slot of collectIsPressedAsState.
                interactionPressed = InteractionStates.collectIsPressedAsState(interactionSource, composer,
                        dirty >> 15 & 0xe);
            }
            composer.end(false);
            // With a null interaction source nothing is collected and this input counts as not
            // pressed.
            boolean pressedByInteraction = interactionPressed != null
                    ? ((Boolean) interactionPressed.getValue()).booleanValue() : false;
            // showPressed is 1 when either the local gesture state or the interaction source
            // reports a press, and 0 only when both are false.
            int showPressed = !((Boolean) pressedState.getValue()).booleanValue() && !pressedByInteraction ? 0 : 1;
            composer.startReplaceGroup(-526870330);
            long background;
            // A null resolvedColor means the tier decides the resting face colour. A caller colour
            // is used as is.
            if (resolvedColor == null) {
                background = tierBackgroundColor(resolvedTier, composer);
            } else {
                background = resolvedColor.value;
            }
            composer.end(false);
            long pressedColor;
            // Tier chips take their pressed colour from tierPressedColor. A caller colour is
            // overlaid with 10% black in a light theme or 12% white in a dark theme by compositing
            // over the base.
            if (resolvedColor == null) {
                composer.startReplaceGroup(846983320);
                pressedColor = tierPressedColor(resolvedTier, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(847035028);
                // The theme is read only in the caller-colour branch, inside its own replace
                // group.
                boolean dark = UiHelpers.isDarkTheme(composer);
                long base = resolvedColor.value;
                if (dark) {
                    pressedColor = ColorUtils.compositeOver(Color.copy(0.12F, Color.White), base);
                } else {
                    pressedColor = ColorUtils.compositeOver(Color.copy(0.1F, Color.Black), base);
                }
                composer.end(false);
            }
            composer.startReplaceGroup(-526862253);
            Object pressHandler = composer.rememberedValue();
            if (pressHandler == empty) {
                // The remembered StateSetter writes into pressedState, and the same instance is
                // handed to PressGesture on every recomposition.
                pressHandler = new StateSetter(pressedState, 8);
                composer.updateRememberedValue(pressHandler);
            }
            Function1 onPressChange = (Function1) pressHandler;
            composer.end(false);
            // Keying pointerInput on Unit keeps the gesture handler running across recompositions.
            // This works because onPressChange is the remembered instance and does not change.
            Modifier gestureModifier = PointerInputs.pointerInput(modifier, Unit.INSTANCE,
                    new PressGesture(onPressChange, null));
            Alignment alignment = Alignments.Center;
            // The outer node is a centred box that carries the caller's modifier plus the press
            // detector. The chip visuals and content sit on a second, inner node.
            MeasurePolicy outerPolicy = BoxLayouts.measurePolicy(alignment, false);
            int outerHash = composer.compoundKeyHash;
            LocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against the current composer before
            // the chain is set on the node.
            Modifier outerModifier = ComposedModifiers.materializeModifier(composer, gestureModifier);
            NodeFactory constructor = NodeOps.Constructor;
            composer.startReusableNode();
            // inserting is true the first time this spot is composed, when a new layout node is
            // created. Otherwise the existing node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
            ComposeHelpers.updateNode(setMeasurePolicy, composer, outerPolicy);
            NodeSetter setLocals = NodeOps.SetResolvedCompositionLocals;
            ComposeHelpers.updateNode(setLocals, composer, outerLocals);
            NodeSetter setKeyHash = NodeOps.SetCompositeKeyHash;
            // The composite key hash is written only for a new node or when the remembered hash
            // differs, which avoids redundant node updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), outerHash)) {
                ComposeSupport.applyCompositeKeyHash(outerHash, composer, outerHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SetModifier;
            ComposeHelpers.updateNode(setModifier, composer, outerModifier);
            Modifier padded = ModifierCompanion.INSTANCE;
            float zero = 0;
            // With both paddings zero, padded stays the bare Modifier and a_2.m is not called.
            // Otherwise startPadding and endPadding are passed to it, with 0 for the other two
            // values.
            if (!Dp.areEqual(startPadding, zero) || !Dp.areEqual(endPadding, zero)) {
                padded = androidx.compose.foundation.layout.a_2.m(padded, startPadding, 0.0F, endPadding, 0.0F, 10);
            }
            // The chain starts from padded, adds c_2.a and c_2.e with height, then the shadow, and
            // ends with a clip to the shared shape. Because the clip comes before the background
            // and border, their drawing stays within the rounded corners.
            Modifier chipModifier = UiHelpers.clip(ShadowModifiers.shadow(androidx.compose.foundation.layout.c_2.e(
                    padded.then(androidx.compose.foundation.layout.c_2.a), height), ComponentsKt.BorderWidth, shape, 24),
                    shape);
            // When the chip is not pressed, the pressed colour is replaced by the resting
            // background, so one background modifier serves both states.
            if (showPressed == 0) {
                pressedColor = background;
            }
            Modifier backgroundModifier = androidx.compose.foundation.a_2.a(chipModifier, pressedColor,
                    ColorUtils.RectangleShape);
            SolidColor borderBrush = new SolidColor(borderColor);
            // The border is 1 wide and uses a solid brush of borderColor on the shared shape. The
            // Transparent default makes it invisible.
            Modifier borderedModifier = backgroundModifier.then(new BorderModifierNodeElement(1, borderBrush, shape));
            MeasurePolicy innerPolicy = BoxLayouts.measurePolicy(alignment, false);
            int innerHash = composer.compoundKeyHash;
            LocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifiers.materializeModifier(composer, borderedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, innerPolicy);
            ComposeHelpers.updateNode(setLocals, composer, innerLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                ComposeSupport.applyCompositeKeyHash(innerHash, composer, innerHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, innerModifier);
            // dirty >> 24 & 0xe moves content's slot (bits 25-26) to bits 1-2, so the lambda
            // receives its own change information.
            content.invoke(composer, dirty >> 24 & 0xe);
            // The two end(true) calls close the inner node first and then the outer node, matching
            // the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        }
        // A non-null scope gets a restart block holding the current arguments together with the
        // caller's original changed and defaults masks.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TierChipRestart(modifier, height, resolvedTier, resolvedColor, borderColor,
                    interactionSource, startPadding, endPadding, content, changed, defaults);
        }
    }

    /**
     * Defaults are onLongTap, onDoubleTap and tooltip null, iconSize 24, alpha 1, tier
     * ButtonVariant.Function and paddings 0. changed has room for ten three-bit slots after bit 0,
     * so tier, tint and the paddings move to changed1.
     */
    public static final void IconTapTarget(ImageVector icon, String contentDescription, ActionCallback onTap,
            Modifier modifier, ActionCallback onLongTap, ActionCallback onDoubleTap, String tooltip, float iconSize,
            float alpha, float size, ButtonVariant tier, Color tint, float startPadding, float endPadding,
            Composer composer, int changed, int changed1, int defaults) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        composer.startRestartGroup(-1223974165);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults covers onLongTap, the fifth parameter; defaults bits run one per
        // parameter in declaration order.
        int longTapDefault = defaults & 0x10;
        if (longTapDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLongTap) ? 16384 : 8192;
        }
        int doubleTapDefault = defaults & 0x20;
        if (doubleTapDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onDoubleTap) ? 131072 : 65536;
        }
        int tooltipDefault = defaults & 0x40;
        if (tooltipDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(tooltip) ? 1048576 : 524288;
        }
        int iconSizeDefault = defaults & 0x80;
        if (iconSizeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(iconSize) ? 8388608 : 4194304;
        }
        int alphaDefault = defaults & 0x100;
        if (alphaDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(alpha) ? 67108864 : 33554432;
        }
        // size is the tenth parameter and sits in bits 28-29 (536870912 means changed, 268435456
        // means same), the last slot that fits in changed.
        int dirtyHigh = (changed & 0x30000000) == 0 ? dirty | (composer.changed(size) ? 536870912 : 268435456) : dirty;
        int tierDefault = defaults & 0x400;
        int dirtyExtra;
        if (tierDefault != 0) {
            dirtyExtra = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirtyExtra = changed1 | (composer.changed(tier) ? 4 : 2);
        } else {
            dirtyExtra = changed1;
        }
        // tint's slot, bits 4-5 of changed1, is always set to 0x30, so the composer is never asked
        // about tint.
        int dirtyExtraWithTint = dirtyExtra | 0x30;
        int startPaddingDefault = defaults & 0x1000;
        int dirtyExtraFinal;
        if (startPaddingDefault != 0) {
            // 0x1b0 is 0x180 for the defaulted startPadding plus the 0x30 tint bits, because this
            // branch starts from dirtyExtra rather than dirtyExtraWithTint.
            dirtyExtraFinal = dirtyExtra | 0x1b0;
        } else {
            dirtyExtraFinal = (changed1 & 0x180) == 0
                    ? dirtyExtraWithTint | (composer.changed(startPadding) ? 256 : 128) : dirtyExtraWithTint;
        }
        int endPaddingDefault = defaults & 0x2000;
        if (endPaddingDefault != 0) {
            dirtyExtraFinal |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirtyExtraFinal |= composer.changed(endPadding) ? 2048 : 1024;
        }
        ActionCallback resolvedLongTap;
        ActionCallback resolvedDoubleTap;
        String resolvedTooltip;
        ButtonVariant resolvedTier;
        Color resolvedTint;
        // Both words must show every slot unchanged: ten slots plus bit 0 in dirtyHigh (0x12492492
        // expected), and the four slots tier, tint, startPadding and endPadding in dirtyExtraFinal
        // (0x492 expected).
        if ((dirtyHigh & 0x12492493) == 306783378 && (dirtyExtraFinal & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedLongTap = onLongTap;
            resolvedDoubleTap = onDoubleTap;
            resolvedTooltip = tooltip;
            resolvedTier = tier;
            resolvedTint = tint;
        } else {
            if (longTapDefault != 0) {
                resolvedLongTap = null;
            } else {
                resolvedLongTap = onLongTap;
            }
            if (doubleTapDefault != 0) {
                resolvedDoubleTap = null;
            } else {
                resolvedDoubleTap = onDoubleTap;
            }
            if (tooltipDefault != 0) {
                resolvedTooltip = null;
            } else {
                resolvedTooltip = tooltip;
            }
            // An iconSize bit in defaults gives 24, and an alpha bit gives 1.0, which leaves the
            // content colour untouched below.
            if (iconSizeDefault != 0) {
                iconSize = 24;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            if (tierDefault != 0) {
                resolvedTier = ButtonVariant.Function;
            } else {
                resolvedTier = tier;
            }
            if (startPaddingDefault != 0) {
                startPadding = 0;
            }
            if (endPaddingDefault != 0) {
                endPadding = 0;
            }
            composer.startReplaceGroup(1496655383);
            long contentColor = tierContentColor(resolvedTier, composer);
            composer.end(false);
            // With alpha below 1 the tier colour is copied with that alpha; for example 0.5 halves
            // its opacity. The default of 1 leaves the colour as it is.
            long iconColor = alpha < 1.0F ? Color.copy(alpha, contentColor) : contentColor;
            composer.startReplaceGroup(1496661013);
            Object remembered = composer.rememberedValue();
            // A source already in the slot is reused. On the first composition
            // ComposeSupport.rememberInteractionSource supplies one.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == ComposerCompanion.Empty
                    ? ComposeSupport.rememberInteractionSource(composer) : remembered);
            composer.end(false);
            // SymbolTabContent captures the tap callbacks, interaction source, sizes, tier, icon
            // and icon colour. It is remembered under this key as the content KeyPressText
            // renders.
            Z.a_2 content = ComposableLambdas.rememberComposableLambda(-522050230,
                    new SymbolTabContent(resolvedDoubleTap, resolvedLongTap, interactionSource, onTap, size,
                            resolvedTier, startPadding, endPadding, iconSize, icon, contentDescription, iconColor),
                    composer);
            // The flags are repacked into KeyPressText's slots. Tooltip bits 19-20 shift right by
            // 18 into slot 0, modifier bits 10-11 shift right by 6 into slot 1, and size bits
            // 28-29 shift right by 6 into slot 7. startPadding and endPadding come from changed1
            // bits 7-8 and 10-11, shifted left by 18 into slots 8 and 9.
            int shifted = dirtyHigh >> 6;
            int shiftedExtra = dirtyExtraFinal << 18;
            // defaults 124 (bits 2-6) marks the null, 0, false, false, null arguments in slots 2-6
            // as defaulted. The 6 fills the first slot of the second flag word, which belongs to
            // content.
            KeyboardUtils.KeyPressText(resolvedTooltip, (d0.q_2) modifier, null, 0.0F, false, false, null, size, startPadding,
                    endPadding, content, (R.p_2) composer,
                    dirtyHigh >> 18 & 0xe | shifted & 0x70 | shifted & 0x1c00000 | 0xe000000 & shiftedExtra
                            | shiftedExtra & 0x70000000,
                    6, 124);
            resolvedTint = null;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconTapTargetRestart(icon, contentDescription, onTap, modifier, resolvedLongTap,
                    resolvedDoubleTap, resolvedTooltip, iconSize, alpha, size, resolvedTier, resolvedTint, startPadding,
                    endPadding, changed, changed1, defaults);
        }
    }

    /**
     * fontSize falls back to 19 sp when bit 0x8 of defaults is set. The body always renders with
     * ButtonVariant.Char.
     */
    public static final void LabelButton(String label, ActionCallback onClick, Modifier modifier, long fontSize,
            float size, ButtonVariant tier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-199865802);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fontSize) ? 2048 : 1024;
        }
        // size's slot (bits 13-14) is folded in, and then 0x30000 puts 6 into the tier slot
        // whatever tier was passed.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.changed(size) ? 16384 : 8192) : dirty) | 0x30000;
        ButtonVariant resolvedTier;
        // The body is skipped when all six slots (label, onClick, modifier, fontSize, size, tier)
        // show no change and bit 0 is clear; 74898 is 0x12493 without bit 0.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedTier = tier;
        } else {
            if (fontSizeDefault != 0) {
                fontSize = TextUnits.sp(19);
            }
            resolvedTier = ButtonVariant.Char;
            composer.startReplaceGroup(1414532149);
            Object remembered = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == ComposerCompanion.Empty
                    ? ComposeSupport.rememberInteractionSource(composer) : remembered);
            composer.end(false);
            // label's slot passes unchanged, modifier bits 7-8 shift right by 3 into slot 1, and
            // size bits 13-14 shift left by 9 into slot 7. defaults 892 marks KeyPressText's slots
            // 2-6, 8 and 9 as defaulted.
            KeyboardUtils.KeyPressText(label, (d0.q_2) modifier, null, 0.0F, false, false, null, size, 0.0F, 0.0F,
                    ComposableLambdas.rememberComposableLambda(-420909449,
                            new TabContent(interactionSource, onClick, size, resolvedTier, label, fontSize),
                            composer),
                    (R.p_2) composer, dirtyAll & 0xe | dirtyAll >> 3 & 0x70 | dirtyAll << 9 & 0x1c00000, 6, 892);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelButtonRestart(label, onClick, modifier, fontSize, size, resolvedTier, changed,
                    defaults);
        }
    }

    /**
     * Renders TierChip in the Function tier with the label shown through KeyRowContent. The same
     * remembered interaction source goes to a_2.c and to TierChip, whose pressed colour reads it.
     * Unlike the other composables, label is not null-checked.
     */
    public static final void TextAction(String label, ActionCallback onClick, Modifier modifier,
            ActionCallback onLongClick, float height, float startPadding, float endPadding, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(1355832585);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // modifier's slot is folded in, then 0xc00 sets onLongClick's slot to 6, the value used
        // for defaulted parameters.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changed(height) ? 16384 : 8192;
        }
        int startPaddingDefault = defaults & 0x20;
        if (startPaddingDefault != 0) {
            dirtyAll |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changed(startPadding) ? 131072 : 65536;
        }
        int endPaddingDefault = defaults & 0x40;
        if (endPaddingDefault != 0) {
            dirtyAll |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.changed(endPadding) ? 1048576 : 524288;
        }
        ActionCallback resolvedLongClick;
        // 0x92493 keeps bit 0 and the low bits of the seven slots; 599186 is that mask without bit
        // 0.
        if ((0x92493 & dirtyAll) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedLongClick = onLongClick;
        } else {
            if (startPaddingDefault != 0) {
                startPadding = 0;
            }
            if (endPaddingDefault != 0) {
                endPadding = 0;
            }
            composer.startReplaceGroup(-1191140140);
            Object remembered = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == ComposerCompanion.Empty
                    ? ComposeSupport.rememberInteractionSource(composer) : remembered);
            composer.end(false);
            // a_2.c is applied to a fresh Modifier and then appended, so the caller's own
            // modifiers come first in the chain.
            Modifier clickableModifier = modifier.then(androidx.compose.foundation.a_2.c(ModifierCompanion.INSTANCE,
                    interactionSource, null, false, null, null, onClick, 28));
            ButtonVariant functionTier = ButtonVariant.Function;
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(-131956577, new KeyRowContent(label, 1),
                    composer);
            int shifted = dirtyAll << 3;
            // height bits 13-14 shift right by 9 into TierChip's slot 1, and the paddings shift
            // left by 3 into slots 6 and 7. 0x6030180 puts 6 into the tier, interactionSource and
            // content slots. defaults 24 makes colour and border fall back inside TierChip.
            TierChip(clickableModifier, height, functionTier, null, 0L, interactionSource, startPadding, endPadding,
                    content, composer,
                    dirtyAll >> 9 & 0x70 | 0x6030180 | 0x380000 & shifted | shifted & 0x1c00000, 24);
            resolvedLongClick = null;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextActionRestart(label, onClick, modifier, resolvedLongClick, height, startPadding,
                    endPadding, changed, defaults);
        }
    }

    /**
     * Renders TierChip in the Char tier with a click modifier and the label through KeyRowContent.
     * When onHold is given, KeySymbols.letterSwipeUpDrag built from onHold, onClick and threshold
     * is appended. When onPress is given, a pointer-input handler keyed by onPress is added, so a
     * new callback instance restarts that handler.
     */
    public static final void KeyChip(ActionCallback onClick, Modifier modifier, String label, Function1 onPress,
            float height, ActionCallback onHold, float threshold, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1972201177);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty |= 0x180;
            resolvedLabel = label;
        } else if ((changed & 0x180) == 0) {
            resolvedLabel = label;
            dirty |= composer.changed(label) ? 256 : 128;
        } else {
            resolvedLabel = label;
        }
        int pressDefault = defaults & 8;
        Function1 resolvedOnPress;
        if (pressDefault != 0) {
            dirty |= 0xc00;
            resolvedOnPress = onPress;
        } else if ((changed & 0xc00) == 0) {
            resolvedOnPress = onPress;
            dirty |= composer.changedInstance(onPress) ? 2048 : 1024;
        } else {
            resolvedOnPress = onPress;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(height) ? 16384 : 8192;
        }
        int holdDefault = defaults & 0x20;
        ActionCallback resolvedOnHold;
        if (holdDefault != 0) {
            dirty |= 0x30000;
            resolvedOnHold = onHold;
        } else if ((0x30000 & changed) == 0) {
            resolvedOnHold = onHold;
            dirty |= composer.changedInstance(onHold) ? 131072 : 65536;
        } else {
            resolvedOnHold = onHold;
        }
        int thresholdDefault = defaults & 0x40;
        if (thresholdDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(threshold) ? 1048576 : 524288;
        }
        // Same seven-slot skip test as TextAction: every slot must be unchanged or defaulted and
        // bit 0 clear.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaulted label, onPress and onHold become null, which removes the matching
            // modifiers and passes a null label to KeyRowContent.
            if (labelDefault != 0) {
                resolvedLabel = null;
            }
            if (pressDefault != 0) {
                resolvedOnPress = null;
            }
            if (holdDefault != 0) {
                resolvedOnHold = null;
            }
            if (thresholdDefault != 0) {
                // Without a threshold argument, the gesture spec's default swipe-up threshold applies.
                threshold = KeyboardGestureSpec.DEFAULT.letterSwipeUpThreshold;
            }
            // The remembered interaction source is shared by the click modifier and TierChip, so a
            // click press also drives the chip's pressed colour through collectIsPressedAsState.
            composer.startReplaceGroup(761070619);
            Object remembered = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == ComposerCompanion.Empty
                    ? ComposeSupport.rememberInteractionSource(composer) : remembered);
            composer.end(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, false, null,
                    null, onClick, 28);
            Modifier empty = ModifierCompanion.INSTANCE;
            // The modifier order is the caller's modifier with click handling, then the optional
            // swipe-up drag, then the optional press handler; a missing one adds the empty
            // Modifier. Flags move height to slot 1 and put 6 into the tier, interactionSource and
            // content slots. defaults 216 (0x8|0x10|0x40|0x80) lets colour, border and both
            // paddings fall back inside TierChip.
            TierChip(clickableModifier
                    .then(resolvedOnHold != null ? KeySymbols.letterSwipeUpDrag(empty, resolvedOnHold, onClick, threshold) : empty)
                    .then(resolvedOnPress != null
                            ? PointerInputs.pointerInput(empty, resolvedOnPress, new KeyPressGesture(resolvedOnPress, null))
                            : empty),
                    height, ButtonVariant.Char, null, 0L, interactionSource, 0.0F, 0.0F,
                    ComposableLambdas.rememberComposableLambda(-1513476291, new KeyRowContent(resolvedLabel, 2), composer),
                    composer, dirty >> 9 & 0x70 | 0x6030180, 216);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new KeyChipRestart(onClick, modifier, resolvedLabel, resolvedOnPress, height,
                    resolvedOnHold, threshold, changed, defaults);
        }
    }

    /**
     * Ordinal 0 reads KeyColors.keyFaceColor, and ordinals 1 and 2 both read toolKeyFaceColor. Any
     * other ordinal opens and closes an empty group and then throws UnmatchedBranchException. Each
     * branch uses its own group key, so a change of tier replaces the group instead of reusing
     * another branch's slots.
     */
    public static final long tierBackgroundColor(ButtonVariant tier, Composer composer) {
        Intrinsics.checkNotNullParameter(tier, "tier");
        int ordinal = tier.ordinal();
        long color;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.startReplaceGroup(1641532644);
                    composer.end(false);
                    throw new UnmatchedBranchException(0);
                }
                composer.startReplaceGroup(1641538005);
                color = KeyColors.toolKeyFaceColor(composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1641534709);
                color = KeyColors.toolKeyFaceColor(composer);
                composer.end(false);
            }
        } else {
            composer.startReplaceGroup(1641533555);
            color = KeyColors.keyFaceColor(composer);
            composer.end(false);
        }
        return color;
    }

    /**
     * Ordinals 0 and 1 use KeyColors.contentColor. Ordinal 2 reads primary from the ColorScheme
     * provided through LocalColorScheme at this point in the composition. Any other ordinal throws
     * UnmatchedBranchException.
     */
    public static final long tierContentColor(ButtonVariant tier, Composer composer) {
        Intrinsics.checkNotNullParameter(tier, "tier");
        int ordinal = tier.ordinal();
        long color;
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                composer.startReplaceGroup(1025921639);
                composer.end(false);
                throw new UnmatchedBranchException(0);
            }
            composer.startReplaceGroup(1025922701);
            ColorScheme scheme = KeyColors.primaryScheme;
            color = ((ColorScheme) composer.consume(ColorSchemes.LocalColorScheme)).primary;
            composer.end(false);
        } else {
            composer.startReplaceGroup(1025924241);
            color = KeyColors.contentColor(composer);
            composer.end(false);
        }
        return color;
    }

    /**
     * Ordinal 0 chooses between one fixed pair of colours, and ordinals 1 and 2 share a second
     * pair; each chooses by UiHelpers.isDarkTheme. Any other ordinal throws
     * UnmatchedBranchException.
     */
    public static final long tierPressedColor(ButtonVariant tier, Composer composer) {
        Intrinsics.checkNotNullParameter(tier, "tier");
        int ordinal = tier.ordinal();
        long color;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.startReplaceGroup(354783483);
                    composer.end(false);
                    throw new UnmatchedBranchException(0);
                }
                composer.startReplaceGroup(354788906);
                ColorScheme scheme = KeyColors.primaryScheme;
                color = UiHelpers.isDarkTheme(composer) ? ColorUtils.color(4283782490L) : ColorUtils.color(4289573305L);
                composer.end(false);
            } else {
                composer.startReplaceGroup(354785578);
                ColorScheme scheme = KeyColors.primaryScheme;
                color = UiHelpers.isDarkTheme(composer) ? ColorUtils.color(4283782490L) : ColorUtils.color(4289573305L);
                composer.end(false);
            }
        } else {
            composer.startReplaceGroup(354784386);
            ColorScheme scheme = KeyColors.primaryScheme;
            color = ColorUtils.color(UiHelpers.isDarkTheme(composer) ? 4286085244L : 4292073180L);
            composer.end(false);
        }
        return color;
    }
}

/** TierChip's restart block: reruns it with the arguments of its first call (it stands beside the composable it reruns). */
final class TierChipRestart implements Function2 {
    /**
     * Captured at the end of a TierChip call. tier and colour hold resolved values after a full
     * run and the raw arguments after a skip.
     */
    final Modifier modifier;
    final float height;
    final ButtonVariant tier;
    final Color color;
    final long borderColor;
    final MutableInteractionSource interactionSource;
    final float startPadding;
    final float endPadding;
    final ComposableLambda content;
    final int changed;
    /**
     * The defaults mask is kept, so defaulted parameters are resolved again when the block reruns
     * TierChip.
     */
    final int defaults;

    TierChipRestart(Modifier modifier, float height, ButtonVariant tier, Color color, long borderColor, MutableInteractionSource interactionSource, float startPadding, float endPadding, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.height = height;
        this.tier = tier;
        this.color = color;
        this.borderColor = borderColor;
        this.interactionSource = interactionSource;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is ignored; only the composer given by the runtime is passed to the
     * rerun, together with the stored flags with bit 0 set.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        ComponentsKt.TierChip(modifier, height, tier, color, borderColor, interactionSource, startPadding, endPadding, content, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** IconTapTarget's restart block: reruns it with the arguments of its first call (it stands beside the composable it reruns). */
final class IconTapTargetRestart implements Function2 {
    /**
     * On a full run the fields hold resolved values. The tooltip and the tap callbacks may then be
     * null, and iconSize and alpha carry their defaults.
     */
    final ImageVector icon;
    final String contentDescription;
    final ActionCallback onTap;
    final Modifier modifier;
    final ActionCallback onLongTap;
    final ActionCallback onDoubleTap;
    final String tooltip;
    final float iconSize;
    final float alpha;
    final float size;
    final ButtonVariant tier;
    final Color tint;
    final float startPadding;
    final float endPadding;
    final int changed;
    /**
     * changed1 holds the slots for tier, tint and both paddings. Unlike changed, it gets no bit 0
     * before the rerun.
     */
    final int changed1;
    final int defaults;

    IconTapTargetRestart(ImageVector icon, String contentDescription, ActionCallback onTap, Modifier modifier, ActionCallback onLongTap, ActionCallback onDoubleTap, String tooltip, float iconSize, float alpha, float size, ButtonVariant tier, Color tint, float startPadding, float endPadding, int changed, int changed1, int defaults) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onTap = onTap;
        this.modifier = modifier;
        this.onLongTap = onLongTap;
        this.onDoubleTap = onDoubleTap;
        this.tooltip = tooltip;
        this.iconSize = iconSize;
        this.alpha = alpha;
        this.size = size;
        this.tier = tier;
        this.tint = tint;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComponentsKt.IconTapTarget(icon, contentDescription, onTap, modifier, onLongTap, onDoubleTap, tooltip, iconSize, alpha, size, tier, tint, startPadding, endPadding, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1), ComposeHelpers.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}

/** LabelButton's restart block: reruns it with the arguments of its first call (it stands beside the composable it reruns). */
final class LabelButtonRestart implements Function2 {
    final String label;
    final ActionCallback onClick;
    final Modifier modifier;
    final long fontSize;
    final float size;
    /**
     * After a full LabelButton run this is always ButtonVariant.Char.
     */
    final ButtonVariant tier;
    final int changed;
    final int defaults;

    LabelButtonRestart(String label, ActionCallback onClick, Modifier modifier, long fontSize, float size, ButtonVariant tier, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.size = size;
        this.tier = tier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComponentsKt.LabelButton(label, onClick, modifier, fontSize, size, tier, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** TextAction's restart block: reruns it with the arguments of its first call (it stands beside the composable it reruns). */
final class TextActionRestart implements Function2 {
    final String label;
    final ActionCallback onClick;
    final Modifier modifier;
    /**
     * Null after a full TextAction run; it is the raw argument only when the call was skipped.
     */
    final ActionCallback onLongClick;
    final float height;
    final float startPadding;
    final float endPadding;
    final int changed;
    final int defaults;

    TextActionRestart(String label, ActionCallback onClick, Modifier modifier, ActionCallback onLongClick, float height, float startPadding, float endPadding, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.height = height;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComponentsKt.TextAction(label, onClick, modifier, onLongClick, height, startPadding, endPadding, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** KeyChip's restart block: reruns it with the arguments of its first call (it stands beside the composable it reruns). */
final class KeyChipRestart implements Function2 {
    final ActionCallback onClick;
    final Modifier modifier;
    /**
     * label, onPress and onHold are null after a full run that had their default bits set.
     */
    final String label;
    final Function1 onPress;
    final float height;
    final ActionCallback onHold;
    final float threshold;
    final int changed;
    final int defaults;

    KeyChipRestart(ActionCallback onClick, Modifier modifier, String label, Function1 onPress, float height, ActionCallback onHold, float threshold, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.onPress = onPress;
        this.height = height;
        this.onHold = onHold;
        this.threshold = threshold;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComponentsKt.KeyChip(onClick, modifier, label, onPress, height, onHold, threshold, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
