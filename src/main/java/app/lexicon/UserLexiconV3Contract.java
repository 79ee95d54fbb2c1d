package app.lexicon;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Text rules of the user lexicon v3 wire format: every key and text value is written in Unicode
 * NFC, so the same word typed in composed or decomposed form gives the same bytes.
 */
public final class UserLexiconV3Contract {

    private UserLexiconV3Contract() {
    }

    public static String toNfc(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The term with its text (id, canonical form, aliases, pronunciations, source, target app) in NFC. */
    public static UserTerm normalizeTerm(UserTerm term) {
        ArrayList aliases = new ArrayList<>();
        for (Object alias : term.aliases) {
            aliases.add(toNfc((String) alias));
        }
        ArrayList pronunciations = new ArrayList<>();
        for (Object item : term.pronunciations) {
            UserTermV3Pronunciation p = (UserTermV3Pronunciation) item;
            pronunciations.add(new UserTermV3Pronunciation(toNfc(p.locale), toNfc(p.system), toNfc(p.value), p.origin));
        }
        UserTermV3Scope scope = term.scope.targetAppId == null ? term.scope : new UserTermV3Scope(term.scope.kind, toNfc(term.scope.targetAppId));
        return new UserTerm(toNfc(term.id), toNfc(term.canonical), aliases, term.pronunciation == null ? null : toNfc(term.pronunciation),
                term.createdAt, term.updatedAt, term.useCount, term.schemaVersion, pronunciations, term.pronunciationState,
                term.source == null ? null : toNfc(term.source), term.roles, scope, term.risk, term.confidenceBasisPoints,
                term.evidenceCount, term.typingUseCount, term.additiveFields);
    }
}
