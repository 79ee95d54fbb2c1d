package functions;

import app.lexicon.UserLexiconV3WriterEntryInput;
import kotlin.jvm.functions.Function0;

/**
 * Lazily built error messages; the id picks the message and captured is what it names.
 */
public final class MessageFactory implements Function0 {
    public final int id;
    public final Object captured;

    public MessageFactory(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Case 14: an entry lists a role twice.
        UserLexiconV3WriterEntryInput entryInput = (UserLexiconV3WriterEntryInput) captured;
        return "invalid entry: duplicate role: " + entryInput.roles;
    }
}
