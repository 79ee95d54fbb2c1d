// Stands in for androidx.navigation.NavArgument: an argument's type, whether it may be null, and its default.
package androidx.navigation;

public final class NavArgument {
    public final O1.I_2 type;
    public final boolean isNullable;
    public final boolean isDefaultValuePresent;
    public final Object defaultValue;

    public NavArgument(O1.I_2 type, boolean isNullable, Object defaultValue, boolean isDefaultValuePresent) {
        this.type = type;
        this.isNullable = isNullable;
        this.defaultValue = defaultValue;
        this.isDefaultValuePresent = isDefaultValuePresent;
    }
}
