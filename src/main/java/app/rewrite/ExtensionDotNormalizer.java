/*
 * Finds a name, the character 点 and one of twenty listed file extensions, and rewrites each match
 * through RuleMatcher(13). The text comes back with the ID extension-dot recorded only when
 * regex.a reports a match, and with an empty ID set otherwise.
 */
package app.rewrite;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ExtensionDotNormalizer {

    // Matches a name followed by a spoken "点" and a known file extension
    public static final L3.n_2 EXTENSION_PATTERN;

    static {
        List extensions = p3.o_2.j0(new String[]{"yaml", "yml", "json", "xml", "md", "txt", "kt", "kts", "java", "py", "js", "ts", "gradle", "properties", "sh", "html", "css", "db", "apk", "so"});
        
        String extensionSuffix = p3.n_2.P0(extensions, "|", null, null, new RuleMatcher(12), 30);
        
        // Spaces or tabs, but not line breaks, may surround 点, and the name must start with an
        // ASCII letter. The lookahead rejects an extension that runs on into letters, digits or
        // underscore. For "x 点 kts", "kt" is tried first and fails the lookahead, then "kts"
        // matches.
        EXTENSION_PATTERN = new L3.n_2("([A-Za-z][A-Za-z0-9]*)[^\\S\\r\\n]*点[^\\S\\r\\n]*(" + extensionSuffix + ")(?![A-Za-z0-9_])");
    }

    public static CorrectionResult stripExtensionDot(String str) {
        D3.l_2.f(str, "text");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        RuleMatcher matcher = new RuleMatcher(13);
        L3.n_2 regex = EXTENSION_PATTERN;
        if (regex.a(str)) {
            linkedHashSet.add("extension-dot");
            str = regex.i(str, matcher);
        }
        return new CorrectionResult(str, linkedHashSet);
    }
}
