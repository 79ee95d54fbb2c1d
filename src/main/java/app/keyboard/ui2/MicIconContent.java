/*
 * Composable content lambda for the microphone centre: it emits a centred box node and crossfades
 * the graphic inside it whenever iconRes changes. All of its constructor state is handed on to a
 * ModeTabsContent, which draws each crossfaded frame. Compose calls invoke with the Composer and a
 * packed change int, and skips the whole body when nothing changed.
 */
package app.keyboard.ui2;

import animation.Animatable;
import animation.AnimationSpecs;
import animation.FloatAnimation;
import animation.TweenSpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import functions.Action2;
import hashing.HashHelper;
import lambdas.ComposableLambdas;
import z.BoxPolicies;
import z.MeasurePolicy;
import node.ComposeNode;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;
import node.NodeCompanion;
import runtime.BooleanStateHolder;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.CompositionContext;
import support.Crossfades;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import d0.ModifierMaterializer;
import d0.VerticalAlignment2;

public final class MicIconContent implements Action2 {
    public final int iconRes;
    public final float iconSize;
    public final CircleColors micState;
    public final BooleanStateHolder tint;
    public final FloatAnimation firstAnimation;
    public final FloatAnimation secondAnimation;
    public final VoiceKeyboardLayoutSpec layoutSpec;
    public final Animatable animatable;

    public MicIconContent(int iconRes, float iconSize, CircleColors micState, BooleanStateHolder tint, FloatAnimation firstAnimation, FloatAnimation secondAnimation, VoiceKeyboardLayoutSpec layoutSpec, Animatable animatable) {
        this.iconRes = iconRes;
        this.iconSize = iconSize;
        this.micState = micState;
        this.tint = tint;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.layoutSpec = layoutSpec;
        this.animatable = animatable;
    }

    /**
     * Builds the node by hand in four steps: measure policy, local map, key hash, then modifier.
     * The node is closed with composer.end(true), so every path through the non-skipping branch
     * must reach that call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit pattern 2 in the low two bits means the caller reports no change. The body is
        // skipped only when that holds and the composer also allows skipping; otherwise the
        // content is composed again.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            VerticalAlignment2 center = Alignment.center;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(center, false);
            int keyHash = composer.compoundKeyHash;
            CompositionContext localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            NodeCompanion.instance.getClass();
            ComposeUiNode factory = ComposeNode.constructor;
            composer.startReusableNode();
            // On first composition the composer creates a new node from the constructor factory;
            // on later passes it reuses the node already in the slot table.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.update(ComposeNode.setMeasurePolicy, composer, measurePolicy);
            ComposeHelpers.update(ComposeNode.setLocalMap, composer, localMap);
            ComposeUiNodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids a redundant setter call on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.update(ComposeNode.setModifier, composer, materialized);
            Integer graphicState = this.iconRes;
            TweenSpec tween = AnimationSpecs.tween(140, 0, null, 6);
            // The iconRes value is boxed and used as the crossfade target, so a new resource id
            // animates in with the tween built from 140 and 0. The lambda key -1342010287 lets the
            // composer remember the ModeTabsContent across passes.
            Crossfades.crossfade(graphicState, null, tween, "micCenterGraphic", ComposableLambdas.rememberLambda(-1342010287, new ModeTabsContent(this.iconSize, this.micState, this.tint, this.firstAnimation, this.secondAnimation, this.layoutSpec, this.animatable), composer), composer, 28032);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
