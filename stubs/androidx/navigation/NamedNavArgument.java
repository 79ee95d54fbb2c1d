// Stands in for androidx.navigation.NamedNavArgument and navArgument(name, builder).
package androidx.navigation;

import kotlin.jvm.functions.Function1;

public final class NamedNavArgument {
    public final String name;
    public final NavArgument argument;

    public NamedNavArgument(String name, NavArgument argument) {
        this.name = name;
        this.argument = argument;
    }

    public String getName() {
        return name;
    }

    public NavArgument getArgument() {
        return argument;
    }

    /** navArgument(name) { ... }: runs the builder on a fresh O1.h_2 and names what it built. */
    public static NamedNavArgument navArgument(String name, Function1 builder) {
        O1.h_2 argumentBuilder = new O1.h_2();
        builder.invoke(argumentBuilder);
        return new NamedNavArgument(name, argumentBuilder.a.build());
    }
}
