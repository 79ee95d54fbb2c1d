// Stands in for okhttp3.MediaType (minified), over the real one; e = the type/subtype pattern.
package f4;

import java.util.regex.Pattern;
import okhttp3.MediaType;

public final class r_2 {
    public static final Pattern e = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType type;

    public r_2(MediaType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
