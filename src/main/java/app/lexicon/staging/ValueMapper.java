/*
 * Bundles many small stateless one-argument mappers into one Function1 class, with id choosing the
 * branch in invoke. The branches format bytes as two hex digits, pull text from typing candidates
 * or the first component of pairs and triples, set kotlinx JSON builder options, and build the
 * JsonElement serial descriptor. Others render JSON members and pronunciation objects as text for
 * the lexicon codec, wrap strings and files in presence cache types, and extract or wrap regex
 * matches. An instance holds only id, so one instance per id can be shared, but the argument must
 * match the type its branch casts to.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingCandidate;
import app.lexicon.LexiconEnvelopeCodec;
import app.lexicon.UserLexiconV3WireEntry;
import app.lexicon.UserLexiconV3WriterPronunciationInput;
import app.presence.CacheSink;
import app.presence.StorageHandle;
import app.rewrite.SingleLetterOutputOccurrence;
import hashing.HashHelper;
import json.ElementBlock;
import kotlinx.serialization.json.JsonElement;
import json.JsonOptions;
import jsontext.StringQuoting;
import regex.RegexMatch;
import core.Pair;
import core.Triple;
import kotlin.Unit;
import descriptors.DescriptorBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    /**
     * Values 0 to 28 pick named branches; any other value falls to the default, which wraps a
     * regex match.
     */
    public final int id;

    public ValueMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Byte byteBox = (Byte) obj;
                // Unboxing here makes a null argument throw NullPointerException before
                // formatting.
                byteBox.byteValue();
                // With %02x, Formatter turns a negative Byte into its unsigned value, so -1
                // becomes "ff" and 10 becomes "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{byteBox}, 1));
            case 1:
                TypingCandidate typingCandidate = (TypingCandidate) obj;
                Intrinsics.checkNotNullParameter(typingCandidate, "it");
                // Cases 1 and 2 are identical: each returns the candidate's text.
                return typingCandidate.candidateText;
            case 2:
                TypingCandidate candidate = (TypingCandidate) obj;
                Intrinsics.checkNotNullParameter(candidate, "it");
                return candidate.candidateText;
            case 3:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                // Cases 3, 4 and 5 are identical: each returns the pair's first component as a
                // String and ignores the second.
                return (String) ((Pair) obj).first;
            case 4:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                return (String) ((Pair) obj).first;
            case 5:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                return (String) ((Pair) obj).first;
            case 6:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                // Case 6 returns the first component of a Triple.
                return (String) ((Triple) obj).first;
            case 7:
                // Case 7 fills in the JsonElement descriptor. The order of the element calls fixes
                // the element indices 0 to 4, from JsonPrimitive to JsonArray.
                Intrinsics.checkNotNullParameter((DescriptorBuilder) obj, "$this$buildSerialDescriptor");
                DescriptorSupplier primitiveDescriptor = new DescriptorSupplier(1);
                DescriptorBuilder.element((DescriptorBuilder) obj, "JsonPrimitive", new ElementBlock(primitiveDescriptor));
                DescriptorSupplier nullDescriptor = new DescriptorSupplier(2);
                DescriptorBuilder.element((DescriptorBuilder) obj, "JsonNull", new ElementBlock(nullDescriptor));
                DescriptorSupplier literalDescriptor = new DescriptorSupplier(3);
                DescriptorBuilder.element((DescriptorBuilder) obj, "JsonLiteral", new ElementBlock(literalDescriptor));
                DescriptorSupplier objectDescriptor = new DescriptorSupplier(4);
                DescriptorBuilder.element((DescriptorBuilder) obj, "JsonObject", new ElementBlock(objectDescriptor));
                DescriptorSupplier arrayDescriptor = new DescriptorSupplier(5);
                DescriptorBuilder.element((DescriptorBuilder) obj, "JsonArray", new ElementBlock(arrayDescriptor));
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((Map.Entry) obj, "<destruct>");
                String str = (String) ((Map.Entry) obj).getKey();
                JsonElement jsonElement = (JsonElement) ((Map.Entry) obj).getValue();
                StringBuilder sb = new StringBuilder();
                // The key is quoted by StringQuoting and the value is appended through
                // JsonElement's toString, which gives its JSON text. For example, key a with the
                // primitive 1 gives "a":1.
                StringQuoting.quoteTo(sb, str);
                sb.append(':');
                sb.append(jsonElement);
                String entryText = sb.toString();
                Intrinsics.checkNotNullExpressionValue(entryText, "toString(...)");
                return entryText;
            case 9:
                Byte boxedByte = (Byte) obj;
                boxedByte.byteValue();
                // Case 9 is the same as case 0.
                return String.format("%02x", Arrays.copyOf(new Object[]{boxedByte}, 1));
            case 10:
                // Cases 10 and 19 only turn on lenient parsing.
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                return Unit.INSTANCE;
            case 11:
                // Cases 11 and 14 turn on lenient parsing and pretty printing.
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                ((JsonOptions) obj).prettyPrint = true;
                return Unit.INSTANCE;
            case 12:
                // Case 12 is lenient but sets defaults to not be encoded and unknown keys to be
                // rejected, both explicitly.
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                ((JsonOptions) obj).encodeDefaults = false;
                ((JsonOptions) obj).ignoreUnknownKeys = false;
                return Unit.INSTANCE;
            case 13:
                byte byteValue = (Byte) obj;
                StringBuilder hexBuilder = new StringBuilder();
                hexBuilder.append("0123456789abcdef".charAt((byteValue & 255) >>> 4));
                hexBuilder.append("0123456789abcdef".charAt(byteValue & 15));
                return hexBuilder.toString();
            case 14:
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                ((JsonOptions) obj).prettyPrint = true;
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Case 15 wraps the string in a CacheSink.
                return new CacheSink((String) obj);
            case 16:
                Intrinsics.checkNotNullParameter((File) obj, "it");
                // Case 16 wraps the file in a StorageHandle.
                return new StorageHandle((File) obj);
            case 17:
                // Case 17 only ignores unknown keys and leaves lenient mode unchanged.
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            case 18:
                // Case 18 is lenient and also ignores unknown keys.
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                ((JsonOptions) obj).ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter((JsonOptions) obj, "$this$Json");
                ((JsonOptions) obj).lenient = true;
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter((JsonElement) obj, "it");
                // Case 20 hands rendering to the codec's additive-value renderer.
                return LexiconEnvelopeCodec.renderAdditiveValue((JsonElement) obj);
            case 21:
                Intrinsics.checkNotNullParameter((UserLexiconV3WireEntry) obj, "it");
                // Case 21 returns text the wire entry already holds, without rendering it again.
                return ((UserLexiconV3WireEntry) obj).rendered;
            case 22:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Cases 22 and 24 are identical: each returns the quoteJson form of the string.
                return LexiconEnvelopeCodec.quoteJson((String) obj);
            case 23:
                UserLexiconV3WriterPronunciationInput userLexiconV3WriterPronunciationInput = (UserLexiconV3WriterPronunciationInput) obj;
                Intrinsics.checkNotNullParameter(userLexiconV3WriterPronunciationInput, "item");
                // Case 23 renders one pronunciation as an object with the keys locale, system,
                // value and origin in that fixed order, and every value is written as a quoted
                // string.
                String localeKey = LexiconEnvelopeCodec.quoteJson("locale");
                String localeValue = LexiconEnvelopeCodec.quoteJson(userLexiconV3WriterPronunciationInput.locale);
                String systemKey = LexiconEnvelopeCodec.quoteJson("system");
                String systemValue = LexiconEnvelopeCodec.quoteJson(userLexiconV3WriterPronunciationInput.system);
                String valueKey = LexiconEnvelopeCodec.quoteJson("value");
                String valueValue = LexiconEnvelopeCodec.quoteJson(userLexiconV3WriterPronunciationInput.value);
                String originKey = LexiconEnvelopeCodec.quoteJson("origin");
                String originValue = LexiconEnvelopeCodec.quoteJson(userLexiconV3WriterPronunciationInput.origin);
                // openTuple starts the builder with the brace and the first member followed by a
                // comma. appendTuple adds the next two members, each with a trailing comma, and
                // the origin member closes the object without one. The result has the shape
                // {locale:...,system:...,value:...,origin:...}, with each key and value in its
                // quoteJson form.
                StringBuilder builder = HashHelper.openTuple("{", localeKey, ":", localeValue, ",");
                HashHelper.appendTuple(builder, systemKey, ":", systemValue, ",");
                HashHelper.appendTuple(builder, valueKey, ":", valueValue, ",");
                builder.append(originKey);
                builder.append(":");
                builder.append(originValue);
                builder.append("}");
                return builder.toString();
            case 24:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return LexiconEnvelopeCodec.quoteJson((String) obj);
            case 25:
                Intrinsics.checkNotNullParameter(obj, "<destruct>");
                String key = (String) ((Pair) obj).first;
                String value = (String) ((Pair) obj).second;
                // The key is quoted, but the value is appended as-is because the caller passes it
                // already rendered. For example, key k with value [1] gives the quoted k, a colon,
                // then [1].
                return HashHelper.joinTriple(LexiconEnvelopeCodec.quoteJson(key), ":", value);
            case 26:
                Intrinsics.checkNotNullParameter((RegexMatch) obj, "it");
                // Cases 26 and 27 are identical: each returns the whole matched text.
                return ((RegexMatch) obj).group();
            case 27:
                Intrinsics.checkNotNullParameter((RegexMatch) obj, "it");
                return ((RegexMatch) obj).group();
            case 28:
                Intrinsics.checkNotNullParameter((RegexMatch) obj, "it");
                // Case 28 wraps the match with the flag false; the default branch does the same
                // with true.
                return new SingleLetterOutputOccurrence((RegexMatch) obj, false);
            default:
                Intrinsics.checkNotNullParameter((RegexMatch) obj, "it");
                return new SingleLetterOutputOccurrence((RegexMatch) obj, true);
        }
    }
}
