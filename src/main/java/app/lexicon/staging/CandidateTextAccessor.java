/*
 * Kotlin property reference to the text of a TypingCandidate, exposed as the singleton TEXT. Its
 * get skips reflection and reads candidateText directly, so the argument must be a
 * TypingCandidate.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.ime.TypingCandidate;

public final class CandidateTextAccessor extends PropertyReference1Impl {
    public static final CandidateTextAccessor TEXT = new CandidateTextAccessor(TypingCandidate.class, "text", "getText()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TypingCandidate) obj).candidateText;
    }

    public CandidateTextAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
