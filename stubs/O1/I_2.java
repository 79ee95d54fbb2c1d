// Stands in for androidx.navigation.NavType: how an argument's text in a route becomes its value in the arguments bundle.
package O1;

import android.os.Bundle;

public abstract class I_2 {
    public final boolean isNullableAllowed;
    public final String name;

    public I_2(boolean isNullableAllowed, String name) {
        this.isNullableAllowed = isNullableAllowed;
        this.name = name;
    }

    public abstract Object parseValue(String value);

    public abstract void put(Bundle bundle, String key, Object value);

    @Override
    public String toString() {
        return name;
    }
}
