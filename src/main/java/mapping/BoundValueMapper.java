package mapping;

import app.lexicon.LexiconEnvelopeCodec;
import app.lexicon.UserLexiconV3Contract;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The key-to-member mappings of LexiconEnvelopeCodec's canonical JSON, bound to the object whose
 * members they render.
 */
public final class BoundValueMapper implements Function1 {
    public final int id;
    public final Object bound;

    public BoundValueMapper(int id, Object bound) {
        this.id = id;
        this.bound = bound;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        String member = LexiconEnvelopeCodec.quoteJson(UserLexiconV3Contract.toNfc(key)) + ":"
                + LexiconEnvelopeCodec.renderAdditiveValue((JsonElement) ((JsonObject) bound).get(key));
        switch (id) {
            case 4:
                // An envelope additive member follows the entries array, so it leads with a comma.
                return "," + member;
            default:
                return member;
        }
    }
}
