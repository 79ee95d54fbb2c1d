// Stands in for androidx.navigation.NavArgument.Builder (a nullable, b default present, c type, d default value).
package O1;

import androidx.navigation.NavArgument;

public class f_2 {
    public boolean a;
    public boolean b;
    public I_2 c;
    public Object d;

    public NavArgument build() {
        I_2 type = c != null ? c : O_2.j;
        return new NavArgument(type, a, d, b);
    }
}
