/*
 * Function object that composes ComposeUtils.NetworkStatusBanner for a stored NetworkStatus,
 * passing its stored changed flags with bit 0 set. classId picks a switch case, but both cases
 * make the identical call.
 */
package app.keyboard.ui2;

import app.ui2.ComposeUtils;

import kotlin.Unit;

import functions.Action2;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

import com.prirofen.android.ime.connectivity.NetworkStatus;

public final class ContentWrapper implements Action2 {
    public final int classId;
    public final NetworkStatus state;
    public final int changed;

    public ContentWrapper(NetworkStatus state, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is unboxed but not used, and any classId value ends in the same
        // banner call.
        switch (classId) {
            case 0:
                {
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    ComposeUtils.NetworkStatusBanner(state, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    ComposeUtils.NetworkStatusBanner(state, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
