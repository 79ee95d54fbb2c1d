/*
 * Composable content body for a symbol key that draws one vector icon with padding and a tint
 * color, in one of two ways fixed by the constructor used. The first constructor gives a plain
 * Icon carrying the string as its content description. The second places the icon inside a
 * hand-built box layout node and routes it through a graphics-layer block driven by an Animatable.
 * invoke receives the Composer and change flags and emits the chosen tree on each pass that cannot
 * be skipped.
 */
package app.keyboard.ui2;

import actions.Action2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.ui.graphics.a_2;
import animation.Animatable;
import box.BoxLayouts;
import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import material.IconKt;
import z.MeasurePolicy;
import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiNodeSetter;
import node.NodeFactory;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionContext;
import ui.Alignment;
import ui.BiasAlignment;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SymbolButtonContent implements Action2 {
    // 0: plain icon with a content description; 1: icon inside a box, drawn through an animated graphics layer.
    public final int variant;
    // Content description in variant 0, the animated value in variant 1.
    public final Object label;
    public final ImageVector icon;
    public final float padding;
    public final long color;

    /**
     * Selects variant 0; label must be a String, because invoke casts it back to one.
     */
    public SymbolButtonContent(float padding, ImageVector icon, String label, long color) {
        this.variant = 0;
        this.padding = padding;
        this.icon = icon;
        this.label = label;
        this.color = color;
    }

    /**
     * Selects variant 1 and keeps the Animatable in label, which invoke casts back to Animatable.
     */
    public SymbolButtonContent(float padding, Animatable animatable, ImageVector icon, long color) {
        this.variant = 1;
        this.padding = padding;
        this.label = animatable;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 falls to the default branch; only the second constructor
        // reaches it, with value 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    float padding = this.padding;
                    // The padding is applied through a modifier, so the spacing belongs to the
                    // icon's own modifier chain.
                    Modifier paddedModifier = c_2.k(companion, padding);
                    long color = this.color;
                    IconKt.Icon(this.icon, (String) this.label, paddedModifier, color, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                if ((changedFlags2 & 3) != 2 || !composer2.getSkipping()) {
                    BiasAlignment biasAlignment = Alignment.BoxAlignment;
                    ModifierCompanion companion2 = ModifierCompanion.INSTANCE;
                    // The box node is emitted by hand: its measure policy is built from
                    // Alignment.BoxAlignment, and the node is then given this policy, the
                    // composition context and the composed modifier.
                    MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(biasAlignment, false);
                    int keyHash = composer2.compositeKeyHash;
                    CompositionContext compositionContext = composer2.getCompositionContext();
                    Modifier modifierComposed = ComposedModifiers.composed(composer2, companion2);
                    ComposeNodeFactories.INSTANCE.getClass();
                    NodeFactory factory = ComposeNode.Constructor;
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters below update it in place.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(ComposeNode.SetMeasurePolicy, composer2, measurePolicy);
                    ComposeHelpers.set(ComposeNode.SetCompositionContext, composer2, compositionContext);
                    ComposeUiNodeSetter composeUiNodeSetter = ComposeNode.SetCompilationKey;
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs from the current hash, so an unchanged node is not
                    // rewritten.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        HashHelper.updateCompositeKeyHash(keyHash, composer2, keyHash, composeUiNodeSetter);
                    }
                    ComposeHelpers.set(ComposeNode.SetModifier, composer2, modifierComposed);
                    Modifier paddedModifier2 = c_2.k(companion2, this.padding);
                    Animatable animatable = (Animatable) this.label;
                    // The layer block is remembered inside its own group and rebuilt only when the
                    // Animatable instance changes or nothing is remembered yet, so recompositions
                    // keep passing the same lambda.
                    composer2.startReplaceableGroup(2076345088);
                    boolean changed = composer2.changed(animatable);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerCompanion.Empty) {
                        remembered = new PressScaleLayer(animatable, 9);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function1 layerBlock = (Function1) remembered;
                    composer2.endReplaceableGroup(false);
                    // The remembered block is wrapped by a_2.a around the padded modifier, so the
                    // layer applies to the padded icon.
                    Modifier layerModifier = a_2.a(paddedModifier2, layerBlock);
                    long color2 = this.color;
                    // Unlike variant 0, this icon gets no content description.
                    IconKt.Icon(this.icon, null, layerModifier, color2, composer2, 48, 0);
                    composer2.endReplaceableGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
