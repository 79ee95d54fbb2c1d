/*
 * Singleton function reference to File.isFile, usable as a one-argument predicate over files. Its
 * invoke rejects a null file and boxes the result.
 */
package app.asr.install;

import kotlin.jvm.internal.Intrinsics;

import app.collect.ReferenceBase;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class IsFileReference extends ReferenceBase implements Function1 {
    public static final IsFileReference INSTANCE = new IsFileReference(1, File.class, "isFile", "isFile()Z", 0);

    public IsFileReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "p0");
        return Boolean.valueOf(file.isFile());
    }
}
