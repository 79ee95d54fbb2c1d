package app.lanvibex;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The transcript scorer's token steps, picked by kind: 4 a Latin token match as lower-case text
 * (the known-bad sets are lower-case), 5 a match as written (the prompt filter reads its case),
 * 6 a prompt token in lower case (the protected-term set is lower-case).
 */
public final class TokenMapper implements Function1 {
    public final int kind;

    public TokenMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                return ((text.RegexMatch) value).result.getValue().toLowerCase(Locale.ROOT);
            case 5:
                return ((text.RegexMatch) value).result.getValue();
            default:
                return ((String) value).toLowerCase(Locale.ROOT);
        }
    }
}
