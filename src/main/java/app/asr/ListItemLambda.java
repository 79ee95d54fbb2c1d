package app.asr;

import app.ime.TypingCandidate;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's item key (the key selector of items(list, key)). Kind 1, the only one built: a
 * typing candidate's key, so the candidate strip keeps each candidate's item across updates.
 */
public final class ListItemLambda implements Function1 {
    public final int kind;

    public ListItemLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return TypingCandidate.candidateKey((TypingCandidate) item);
    }
}
