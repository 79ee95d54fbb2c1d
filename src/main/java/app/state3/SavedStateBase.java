/*
 * Parcelable base for saved state that wraps an optional superState. EMPTY_STATE stands for no
 * parent state: the wrapping constructor turns it into null and rejects a real null. The parcel
 * constructor turns a null read back into EMPTY_STATE. writeToParcel writes superState, which may
 * be null.
 */
package app.state3;

import android.os.Parcel;
import android.os.Parcelable;

import m.Z0;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptySuperState EMPTY_STATE = new EmptySuperState();
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new Z0(1);
    public final Parcelable superState;

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
