/*
 * Unchecked exception that carries the AsrException fragment it concerns together with a reason
 * message; the fragment must not be null.
 */
package app.fragment;

import app.lanvibex.AsrException;
import kotlin.jvm.internal.Intrinsics;

/** 携带片段与原因的运行时异常。 */
public final class FragmentException extends RuntimeException {
    public final AsrException fragment;

    public FragmentException(AsrException fragment, String reason) {
        super(reason);
        // The null check runs after super(reason), so a null fragment throws before the field is
        // assigned.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
