// Stands in for okhttp3.MediaType's companion (minified): e = the type/subtype pattern. Media types themselves are the
// real okhttp3.MediaType.
package f4;

import java.util.regex.Pattern;

public final class r_2 {
    public static final Pattern e = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private r_2() {
    }
}
