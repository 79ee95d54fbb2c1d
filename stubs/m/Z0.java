// Stands in for an androidx.appcompat.widget Parcelable.ClassLoaderCreator under its minified name, merged
// by kind; kind 1 is androidx.customview's AbsSavedState.CREATOR (app.state3.SavedStateBase): the state
// read back is always the empty super state, and a parcel that holds a super state is refused.
package m;

import android.os.Parcel;
import android.os.Parcelable;

public final class Z0 implements Parcelable.ClassLoaderCreator<app.state3.SavedStateBase> {
    public final int kind;

    public Z0(int kind) {
        this.kind = kind;
    }

    @Override
    public app.state3.SavedStateBase createFromParcel(Parcel parcel, ClassLoader loader) {
        if (parcel.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return app.state3.SavedStateBase.EMPTY_STATE;
    }

    @Override
    public app.state3.SavedStateBase createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public app.state3.SavedStateBase[] newArray(int size) {
        return new app.state3.SavedStateBase[size];
    }
}
