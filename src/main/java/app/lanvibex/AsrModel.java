/*
 * Decides whether a model directory is complete. It compares a revision marker with a fixed value,
 * then checks that each of the four listed files is a regular, non-empty file.
 */
package app.lanvibex;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AsrModel {
    public static final List requiredModelFiles = p3.o_2.j0(new String[]{"encoder-epoch-99-avg-1.int8.onnx", "decoder-epoch-99-avg-1.onnx", "joiner-epoch-99-avg-1.int8.onnx", "tokens.txt"});

    // Installed when the revision marker matches and every required file exists and is non-empty.
    public static boolean isModelInstalled(File file) {
        Object b;
        try {
            boolean z = false;
            // The marker text passes through L3.q_2.s1 before the comparison, and a mismatch
            // leaves z false so the file scan is skipped.
            if (Intrinsics.areEqual(L3.q_2.s1(z3.l_2.Z(new File(file, "model-revision.txt"))).toString(), "e2382758de9a0219b4efe682b95af30b399db3b8")) {
                z = true;
                List list = requiredModelFiles;
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String name = (String) it.next();
                        if (!new File(file, name).isFile() || new File(file, name).length() <= 0) {
                            z = false;
                            break;
                        }
                    }
                }
            }
            b = z;
        } catch (Throwable th) {
            // Any Throwable, such as an unreadable marker file, becomes a failure that is turned
            // into false below instead of being thrown.
            b = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (b instanceof Result.Failure) {
            b = bool;
        }
        return ((Boolean) b).booleanValue();
    }
}
