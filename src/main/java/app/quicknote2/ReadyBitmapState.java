/*
 * Preview state holding a ready bitmap. Equality and hash depend only on that bitmap, and equals
 * defers to D3.l_2.a after the identity and type checks.
 */
package app.quicknote2;

import android.graphics.Bitmap;

public final class ReadyBitmapState implements PreviewState {
    public final Bitmap bitmap;

    public ReadyBitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyBitmapState)) {
            return false;
        }
        if (!D3.l_2.a(this.bitmap, ((ReadyBitmapState) other).bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null bitmap makes this throw NullPointerException.
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(bitmap=" + this.bitmap + ")";
    }
}
