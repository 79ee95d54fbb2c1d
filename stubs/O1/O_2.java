// Stands in for androidx.navigation.NavType's companion: the built-in types (h BoolType, j StringType).
package O1;

import android.os.Bundle;

public final class O_2 {
    private O_2() {
    }

    public static final I_2 h = new I_2(false, "boolean") {
        @Override
        public Object parseValue(String value) {
            if ("true".equals(value)) {
                return true;
            }
            if ("false".equals(value)) {
                return false;
            }
            throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
        }

        @Override
        public void put(Bundle bundle, String key, Object value) {
            bundle.putBoolean(key, (Boolean) value);
        }
    };

    public static final I_2 j = new I_2(true, "string") {
        @Override
        public Object parseValue(String value) {
            return "null".equals(value) ? null : value;
        }

        @Override
        public void put(Bundle bundle, String key, Object value) {
            bundle.putString(key, (String) value);
        }
    };
}
