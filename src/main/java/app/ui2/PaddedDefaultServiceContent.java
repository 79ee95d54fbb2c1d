/*
 * Adapts the default-service body to a content slot that supplies padding. invoke receives the
 * padding, the composer and the change flags, and decides whether the pass can be skipped.
 * Otherwise it wraps a new DefaultServiceContent, built from the same eleven captured values, in
 * ComposeHelpers.PaddedContainer. The fields mirror those of DefaultServiceContent and are passed
 * through in that constructor's order.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.state2.StateUtils;
import kotlin.Unit;
import app.layout.ContentPadding;
import app.runtime.ComposeContext;
import app.runtime.MutableValue;

import kotlin.jvm.functions.Function3;

public final class PaddedDefaultServiceContent implements Function3 {
    public final ProperNounViewModel2 info;
    public final LanveVelSetupViewModel roleController;
    public final MutableValue statusState;
    public final MutableValue settingsState;
    public final MutableValue listState;
    public final MutableValue detailState;
    public final MutableValue offerState;
    public final MutableValue cloudState;
    public final MutableValue dismissState;
    public final MutableValue callbackState;
    public final MutableValue visibleState;

    public PaddedDefaultServiceContent(ProperNounViewModel2 info, LanveVelSetupViewModel roleController, MutableValue statusState,
            MutableValue settingsState, MutableValue listState, MutableValue detailState, MutableValue offerState,
            MutableValue cloudState, MutableValue dismissState, MutableValue callbackState, MutableValue visibleState) {
        this.info = info;
        this.roleController = roleController;
        this.statusState = statusState;
        this.settingsState = settingsState;
        this.listState = listState;
        this.detailState = detailState;
        this.offerState = offerState;
        this.cloudState = cloudState;
        this.dismissState = dismissState;
        this.callbackState = callbackState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding pv = (ContentPadding) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int bits = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(pv, "padding");
        // When the caller has not described the padding yet (bits 2 and 4 both clear), the
        // composer is asked whether it changed. Changed padding sets bit 4, and unchanged padding
        // sets bit 2.
        if ((bits & 6) == 0) {
            bits |= composer.changed(pv) ? 4 : 2;
        }
        // Mask 0x13 tests bits 1, 2 and 16, and skipping requires the result 18: padding
        // unchanged, bit 16 set, bit 1 clear. Incoming 16 with unchanged padding becomes 18 and
        // skips on a skipping composer. Incoming 16 with changed padding becomes 20 and composes.
        if ((bits & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableValue cloudState = this.cloudState;
            ProperNounViewModel2 info = this.info;
            LanveVelSetupViewModel roleController = this.roleController;
            MutableValue settingsState = this.settingsState;
            MutableValue callbackState = this.callbackState;
            MutableValue visibleState = this.visibleState;
            MutableValue statusState = this.statusState;
            MutableValue listState = this.listState;
            MutableValue detailState = this.detailState;
            MutableValue offerState = this.offerState;
            MutableValue dismissState = this.dismissState;
            // Only the padding bits (2, 4 and 8, from 0xe) of the incoming flags are kept,
            // combined with 0x180. A new DefaultServiceContent is created on every non-skipped
            // pass and handed to StateUtils.getOrCreateState under a fixed key.
            ComposeHelpers.PaddedContainer(pv, null, StateUtils.getOrCreateState(-152512073, new DefaultServiceContent(info, roleController, statusState, settingsState, listState, detailState, offerState, cloudState, dismissState, callbackState, visibleState), composer), composer,
                    bits & 0xe | 0x180);
        }
        return Unit.INSTANCE;
    }
}
