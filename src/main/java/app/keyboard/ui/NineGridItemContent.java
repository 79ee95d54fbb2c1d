/*
 * Renders one cell of a symbol rail for a given list index: variant 0 draws a punctuation cell,
 * and any other variant draws a numeric-symbol cell. Each cell reads a pair from items. It
 * remembers an event channel, a semantics block and a click action keyed on the label so they
 * survive recomposition. It then hands them to ComposeUtils.railCell with a quarter of totalWidth
 * as the width. The two branches differ only in group keys, test-tag prefix, lambda variants and
 * which half of the pair a click sends.
 */
package app.keyboard.ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.platform.TestTagKt;
import app.collect.ArityLambda;
import app.events.EventChannel;
import app.speech.ListItemScope;
import app.ui2.ComposeUtils;
import base.ValuePair;
import base.VoidResult;
import callbacks.ActionCallback;
import callbacks.ComposableScreenFunction;
import hashing.HashHelper;
import java.util.List;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambdas;
import d0.ModifierCompanion;
import modifiers.UiModifier;
import runtime.ComposeConstants;
import runtime.ComposeContext;
import runtime.EmptyMarker;
import semantics.AccessibilityRole;
import semantics.SemanticsModifiers;

public final class NineGridItemContent extends ArityLambda implements ComposableScreenFunction {
    public final int variant;
    /**
     * Pairs of strings looked up by list position; the index must be within bounds or get throws.
     */
    public final List items;
    public final Function1 onSymbolClick;
    public final float totalWidth;

    /**
     * Arity 4 matches invoke's scope, index, composer and flags arguments.
     */
    public NineGridItemContent(List list, float f, Function1 function1, int i) {
        super(4);
        this.variant = i;
        this.items = list;
        this.totalWidth = f;
        this.onSymbolClick = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                ListItemScope scope = (ListItemScope) p0;
                int intValue = ((Number) p1).intValue();
                ComposeContext composer = (ComposeContext) p2;
                int intValue2 = ((Number) p3).intValue();
                int dirty;
                // Bits 6 hold the scope's change state. When the caller left them zero, 4 is
                // recorded if the composer sees the scope as changed, otherwise 2.
                if ((intValue2 & 6) == 0) {
                    dirty = (composer.changed(scope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                // Skip when neither the scope nor the index changed.
                if ((((intValue2 & 48) == 0 ? dirty | (composer.changed(intValue) ? 32 : 16) : dirty) & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ValuePair pair = (ValuePair) this.items.get(intValue);
                    composer.startReplaceGroup(-1223108911);
                    // first is the label shown and tagged; second is what a click sends.
                    String str = (String) pair.first;
                    String str2 = (String) pair.second;
                    composer.startReplaceGroup(237639509);
                    boolean changed = composer.changed(str);
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker obj = ComposeConstants.EMPTY;
                    // The channel is rebuilt whenever the label changes, so a cell reused for a
                    // different label gets a fresh channel.
                    EventChannel eventChannel = (EventChannel) ((changed || rememberedValue == obj) ? HashHelper.createEventChannel(composer) : rememberedValue);
                    composer.endGroup(false);
                    // Each cell takes a quarter of the rail width; for example, a totalWidth of
                    // 200 gives 50.
                    float f4 = this.totalWidth / 4.0F;
                    // False only for the first cell (index 0) and true for every later one;
                    // railCell receives it as its third argument.
                    boolean z = intValue > 0;
                    UiModifier taggedModifier = TestTagKt.testTag(ModifierCompanion.INSTANCE, "nineGridPunctuation:" + str);
                    composer.startReplaceGroup(237651309);
                    boolean changed2 = composer.changed(str);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Rebuilt only when the label changes or nothing is remembered yet, then
                    // stored for later passes.
                    if (changed2 || rememberedValue2 == obj) {
                        rememberedValue2 = new SymbolLabelLambda(str, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 semanticsBlock = (Function1) rememberedValue2;
                    composer.endGroup(false);
                    UiModifier semanticsModifier = SemanticsModifiers.applySemantics(taggedModifier, false, semanticsBlock);
                    AccessibilityRole role = new AccessibilityRole(0);
                    composer.startReplaceGroup(237659068);
                    Function1 onClick = this.onSymbolClick;
                    // Keyed on both the callback and the sent value, so a new onSymbolClick or a
                    // new second string produces a new DispatchAction.
                    boolean changed3 = composer.changed(onClick) | composer.changed(str2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == obj) {
                        rememberedValue3 = new DispatchAction(onClick, str2, 0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ActionCallback clickAction = (ActionCallback) rememberedValue3;
                    composer.endGroup(false);
                    // The clickable modifier carries the channel, the role object and the click
                    // action. The flags value 199680 and the label lambda, remembered under its
                    // own key, are passed along with it.
                    ComposeUtils.railCell(eventChannel, f4, z, false,
                            ClickableKt.clickable(semanticsModifier, eventChannel, null, false, null, role, clickAction, 12),
                            ComposableLambdas.remember(-1171112468, new KeyRowContent(str, 0), composer), composer, 199680);
                    // Closes the replace group opened with the cell's outer key.
                    composer.endGroup(false);
                }
                return VoidResult.INSTANCE;
            }
            default: {
                ListItemScope scope2 = (ListItemScope) p0;
                int intValue3 = ((Number) p1).intValue();
                ComposeContext composer2 = (ComposeContext) p2;
                int intValue4 = ((Number) p3).intValue();
                int dirty2;
                if ((intValue4 & 6) == 0) {
                    dirty2 = (composer2.changed(scope2) ? 4 : 2) | intValue4;
                } else {
                    dirty2 = intValue4;
                }
                // Same skip test as the punctuation branch, applied to this branch's own scope and
                // index.
                if ((((intValue4 & 48) == 0 ? dirty2 | (composer2.changed(intValue3) ? 32 : 16) : dirty2) & 147) == 146 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ValuePair pair2 = (ValuePair) this.items.get(intValue3);
                    composer2.startReplaceGroup(-947165642);
                    // Only first is used here: it is both the tag label and the value sent on
                    // click.
                    String str3 = (String) pair2.first;
                    composer2.startReplaceGroup(-584743013);
                    boolean changed4 = composer2.changed(str3);
                    Object rememberedValue4 = composer2.rememberedValue();
                    EmptyMarker obj2 = ComposeConstants.EMPTY;
                    EventChannel eventChannel2 = (EventChannel) ((changed4 || rememberedValue4 == obj2) ? HashHelper.createEventChannel(composer2) : rememberedValue4);
                    composer2.endGroup(false);
                    float f8 = this.totalWidth / 4.0F;
                    boolean z2 = intValue3 > 0;
                    // The prefix differs from the punctuation branch, so tags of the two kinds of
                    // cell never collide for the same label.
                    UiModifier taggedModifier2 = TestTagKt.testTag(ModifierCompanion.INSTANCE, "numericSymbol:" + str3);
                    composer2.startReplaceGroup(-584731407);
                    boolean changed5 = composer2.changed(str3);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == obj2) {
                        rememberedValue5 = new SymbolLabelLambda(str3, 1);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function1 semanticsBlock2 = (Function1) rememberedValue5;
                    composer2.endGroup(false);
                    UiModifier semanticsModifier2 = SemanticsModifiers.applySemantics(taggedModifier2, false, semanticsBlock2);
                    AccessibilityRole role2 = new AccessibilityRole(0);
                    composer2.startReplaceGroup(-584723712);
                    Function1 onClick2 = this.onSymbolClick;
                    boolean changed6 = composer2.changed(onClick2) | composer2.changed(str3);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed6 || rememberedValue6 == obj2) {
                        // Variant 1 of DispatchAction with the first string as payload, where the
                        // punctuation branch uses variant 0 and the second string.
                        rememberedValue6 = new DispatchAction(onClick2, str3, 1);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    ActionCallback clickAction2 = (ActionCallback) rememberedValue6;
                    composer2.endGroup(false);
                    ComposeUtils.railCell(eventChannel2, f8, z2, false,
                            ClickableKt.clickable(semanticsModifier2, eventChannel2, null, false, null, role2, clickAction2, 12),
                            ComposableLambdas.remember(-2066385989, new KeyRowContent(str3, 3), composer2), composer2, 199680);
                    composer2.endGroup(false);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
