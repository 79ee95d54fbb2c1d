/*
 * Works as a composable body that shows one of two slots, chosen by whether a transient string is
 * set. Both slots get the same modifier, which pads only the bottom edge by tailPadding. The empty
 * case also receives an inner composable built from unknownText.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import app.onboarding.MessageLambda;
import androidx.compose.runtime.Composer;
import app.runtime.DefaultProvidable;
import androidx.compose.runtime.MutableState;
import app.state2.ComposableLambda;
import app.state2.StateUtils;
import app.ui.SlotContent;
import app.ui.SlotHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {
    public final float tailPadding;
    public final SlotContent contentWhenSet;
    public final SlotContent contentWhenEmpty;
    public final MutableState transientState;
    public final String unknownText;

    public MessageContent(float f, SlotContent slotContent, SlotContent slotContent2, MutableState mutableState, String str) {
        this.tailPadding = f;
        this.contentWhenSet = slotContent;
        this.contentWhenEmpty = slotContent2;
        this.transientState = mutableState;
        this.unknownText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Checks the low two bits of the change flags. The body is skipped only when they equal 2
        // and the composer allows skipping. Any other value recomposes.
        if ((iIntValue & 3) != 2 || !composer.isSkipping()) {
            // Start, top and end are passed as zero, so only the bottom edge is padded.
            Modifier modifierPadding = PaddingKt.padding(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, this.tailPadding, 7);
            DefaultProvidable defaultProvidable = VoiceNoteScreens.localRecordingScope;
            // A non-null transient string selects the set slot. Null selects the empty slot with
            // its extra content.
            if (((String) this.transientState.getValue()) != null) {
                // Each branch has its own group key, so Compose keeps the two branches' slot state
                // apart when the choice flips.
                composer.startReplaceableGroup(1224873723);
                SlotHost.available(this.contentWhenSet, modifierPadding, null, composer, 6, 4);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1225074758);
                ComposableLambda composableLambdaOrCreateState = StateUtils.getOrCreateState(1393105751, new MessageLambda(this.unknownText, 1), composer);
                // Unlike the set branch, this call passes the composable built from unknownText as
                // the slot's extra content.
                SlotHost.available(this.contentWhenEmpty, modifierPadding, composableLambdaOrCreateState, composer, 390, 0);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
