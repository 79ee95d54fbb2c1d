// Stand-in for kotlin.jvm.internal.PropertyReference1Impl, under the name the app files use.
package app.collect;

import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class PropertyRef extends PropertyReference1Impl {
    public PropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
