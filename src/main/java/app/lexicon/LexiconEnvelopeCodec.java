package app.lexicon;

import comparison.KeyComparator;

import functions.MessageFactory;

import kotlin.text.Charsets;
import text.NumberParser;
import text.StringMatchers;
import strings.StringUtils;

import androidx.lifecycle.U_2;

import mapping.BoundValueMapper;
import fields.AdditiveFields;
import app.lexicon.staging.ValueMapper;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import json.JsonFormat;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import json.JsonPrimitiveOps;

import java.nio.charset.Charset;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Result.Failure;
import core.Pair;
import kotlin.ResultKt;
import core.ResultValues;

import collections.CollectionMapper;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.EmptyMap;
import collections.MapLookups;
import collections.SetFactory;

import ordering.ItemComparator;

import kotlin.jvm.internal.Intrinsics;

import errors.UnmatchedBranchException;

import strings.StringConcat;

public abstract class LexiconEnvelopeCodec {
    public static final ArrayList knownRoles;
    public static final Set frozenEntryKeys;
    public static final Set frozenScopeKeys;
    public static final Set envelopeKeys;
    public static final Set legacyKeys;
    public static final DateTimeFormatter timestampFormat;
    public static final KeyComparator keyOrder;

    // Hex form of the normalized entry bytes without the id member.
    public static final String computeTermId(UserTerm userTerm) {
        byte[] bytes = normalizeEntry(toStoredTerm(userTerm)).semanticBytes;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append("0123456789abcdef".charAt((b & 255) >>> 4));
            sb.append("0123456789abcdef".charAt(b & 15));
        }
        String string = sb.toString();
        return string;
    }

    public static final String quoteJson(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append('\"');
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt == '\b') {
                sb.append("\\b");
            } else if (charAt == '\t') {
                sb.append("\\t");
            } else if (charAt == '\n') {
                sb.append("\\n");
            } else if (charAt == '\f') {
                sb.append("\\f");
            } else if (charAt == '\r') {
                sb.append("\\r");
            } else if (charAt == '\"') {
                sb.append("\\\"");
            } else if (charAt == '\\') {
                sb.append("\\\\");
            } else if (charAt < ' ') {
                sb.append("\\u00");
                sb.append("0123456789abcdef".charAt((charAt >>> 4) & 15));
                sb.append("0123456789abcdef".charAt(charAt & 15));
            } else {
                sb.append(charAt);
            }
        }
        sb.append('\"');
        String string = sb.toString();
        return string;
    }

    public static final String renderAdditiveValue(JsonElement element) {
        if (element instanceof JsonNull) {
            return "null";
        }
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            Iterable keys = (Iterable) object.keySet();
            ArrayList normalizedKeys = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(keys, 10));
            for (String key : (Iterable<String>) keys) {
                normalizedKeys.add(UserLexiconV3Contract.toNfc(key));
            }
            for (String key : (ArrayList<String>) normalizedKeys) {
                if (key.length() <= 0) {
                    throw new UserLexiconException("invalid entry: additive key collision", 0);
                }
            }
            if (CollectionUtils.toSet(normalizedKeys).size() != normalizedKeys.size()) {
                throw new UserLexiconException("invalid entry: additive key collision", 0);
            }
            return CollectionUtils.joinToString(CollectionUtils.sortedWith((Iterable) object.keySet(), keyOrder), ",", "{", "}", new BoundValueMapper(3, element), 24);
        }
        if (element instanceof JsonArray) {
            return CollectionUtils.joinToString((Iterable) element, ",", "[", "]", new ValueMapper(20), 24);
        }
        if (!(element instanceof JsonPrimitive)) {
            throw new UnmatchedBranchException(0);
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isString()) {
            return quoteJson(UserLexiconV3Contract.toNfc(primitive.getContent()));
        }
        if (JsonPrimitiveOps.booleanOrNull(primitive) != null) {
            return Intrinsics.areEqual(JsonPrimitiveOps.booleanOrNull(primitive), Boolean.TRUE) ? "true" : "false";
        }
        Long number = JsonPrimitiveOps.longOrNull(primitive);
        if (number == null) {
            throw new UserLexiconException(StringConcat.concat("additive number must be a safe integer: ", primitive.getContent()));
        }
        long longValue = number;
        if (-9007199254740991L > longValue || longValue >= 9007199254740992L) {
            throw new UserLexiconException(StringConcat.concatNumber(longValue, "additive number must be a safe integer: "));
        }
        return String.valueOf(longValue);
    }

    public static final UserLexiconV3WireEntry normalizeEntry(UserLexiconV3WriterEntryInput entryInput) {
        String nfc = UserLexiconV3Contract.toNfc(entryInput.id);
        if (StringUtils.isBlank(nfc)) {
            throw new UserLexiconException("invalid entry: id is required", 0);
        }
        String nfc2 = UserLexiconV3Contract.toNfc(StringUtils.trim(entryInput.canonical).toString());
        if (nfc2.length() <= 0) {
            throw new UserLexiconException("invalid entry: canonical is required", 0);
        }
        ArrayList arrayList = new ArrayList<>();
        for (Object alias : entryInput.aliases) {
            String nfc3 = UserLexiconV3Contract.toNfc(StringUtils.trim((String) alias).toString());
            if (nfc3.length() <= 0) {
                throw new UserLexiconException("invalid entry: empty alias", 0);
            }
            if (!arrayList.contains(nfc3)) {
                arrayList.add(nfc3);
            }
        }
        ArrayList roles = entryInput.roles;
        if (roles.isEmpty()) {
            throw new UserLexiconException("invalid entry: roles are required", 0);
        }
        for (Object role : roles) {
            String str2 = (String) role;
            if (!knownRoles.contains(str2)) {
                throw new UserLexiconException(StringConcat.concat("unknown role: ", str2));
            }
        }
        boolean distinctRoles = CollectionUtils.toSet(roles).size() == roles.size();
        MessageFactory duplicateRoleMessage = new MessageFactory(14, entryInput);
        if (!distinctRoles) {
            throw new UserLexiconException((String) duplicateRoleMessage.invoke());
        }
        // Roles in the canonical order of knownRoles.
        ArrayList arrayList2 = new ArrayList<>();
        for (Object str3 : knownRoles) {
            if (roles.contains((String) str3)) {
                arrayList2.add(str3);
            }
        }
        String pronunciation = entryInput.pronunciation;
        String nfc4 = null;
        if (pronunciation != null) {
            nfc4 = UserLexiconV3Contract.toNfc(StringUtils.trim(pronunciation).toString());
            if (nfc4.length() <= 0) {
                throw new UserLexiconException("invalid entry: empty pronunciation", 0);
            }
        }
        boolean pronunciationExplicitNull = entryInput.pronunciationExplicitNull;
        if (nfc4 != null && pronunciationExplicitNull) {
            throw new UserLexiconException("invalid entry: pronunciation value and explicit null cannot coexist", 0);
        }
        boolean hasLegacyChannel = nfc4 != null || pronunciationExplicitNull;
        List pronunciations = entryInput.pronunciations;
        if (hasLegacyChannel && !pronunciations.isEmpty()) {
            throw new UserLexiconException("invalid entry: legacy and v3 pronunciation channels cannot coexist", 0);
        }
        Set seen = new LinkedHashSet<>();
        ArrayList arrayList3 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(pronunciations, 10));
        for (UserLexiconV3WriterPronunciationInput pronunciationInput : (List<UserLexiconV3WriterPronunciationInput>) pronunciations) {
            String origin = pronunciationInput.origin;
            if (U_2.g(origin) == null) {
                throw new UserLexiconException("unknown origin: ".concat(origin));
            }
            String nfc5 = UserLexiconV3Contract.toNfc(StringUtils.trim(pronunciationInput.locale).toString());
            String nfc6 = UserLexiconV3Contract.toNfc(StringUtils.trim(pronunciationInput.system).toString());
            String nfc7 = UserLexiconV3Contract.toNfc(StringUtils.trim(pronunciationInput.value).toString());
            if (nfc5.length() <= 0 || nfc6.length() <= 0 || nfc7.length() <= 0) {
                throw new UserLexiconException("invalid entry: pronunciation fields are required", 0);
            }
            if (!seen.add(nfc5 + "\u0000" + nfc6 + "\u0000" + nfc7)) {
                throw new UserLexiconException("invalid entry: duplicate pronunciation", 0);
            }
            arrayList3.add(new UserLexiconV3WriterPronunciationInput(nfc5, nfc6, nfc7, origin));
        }
        String state = entryInput.pronunciationState;
        if (state != null) {
            if (U_2.h(state) == null) {
                throw new UserLexiconException("invalid entry: unknown pronunciation state", 0);
            }
            if (state.equals("ready")) {
                if (arrayList3.isEmpty()) {
                    throw new UserLexiconException("invalid entry: ready state requires pronunciations", 0);
                }
            } else if (!arrayList3.isEmpty() || hasLegacyChannel) {
                throw new UserLexiconException("invalid entry: non-ready state forbids pronunciation channels", 0);
            }
        }
        boolean sourceExplicitNull = entryInput.sourceExplicitNull;
        String source = entryInput.source;
        if (source != null && sourceExplicitNull) {
            throw new UserLexiconException("invalid entry: source value and explicit null cannot coexist", 0);
        }
        String nfc8 = null;
        if (source != null) {
            nfc8 = UserLexiconV3Contract.toNfc(StringUtils.trim(source).toString());
            if (nfc8.length() <= 0) {
                throw new UserLexiconException("invalid entry: empty source", 0);
            }
        }
        ScopeKind scopeKindFromKey = U_2.k(entryInput.scopeKind);
        if (scopeKindFromKey == null) {
            throw new UserLexiconException("invalid entry: unknown scope kind", 0);
        }
        int ordinal = scopeKindFromKey.ordinal();
        String targetAppId = entryInput.targetAppId;
        String normalizedTargetAppId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnmatchedBranchException(0);
            }
            normalizedTargetAppId = targetAppId != null ? UserLexiconV3Contract.toNfc(targetAppId) : null;
            if (normalizedTargetAppId == null || normalizedTargetAppId.length() == 0) {
                throw new UserLexiconException("invalid entry: target app scope requires target app id", 0);
            }
        } else {
            if (targetAppId != null) {
                throw new UserLexiconException("invalid entry: global scope forbids target app id", 0);
            }
            normalizedTargetAppId = null;
        }
        Set scopeFieldKeys = SetFactory.setOf(new String[]{"kind", "targetAppId"});
        JsonObject scopeExtension = entryInput.scopeAdditiveFields.json;
        Iterable keySet = (Iterable) scopeExtension.keySet();
        ArrayList arrayList4 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(keySet, 10));
        for (String key : (Iterable<String>) keySet) {
            arrayList4.add(UserLexiconV3Contract.toNfc(key));
        }
        for (String key : (ArrayList<String>) arrayList4) {
            if (key.length() <= 0) {
                throw new UserLexiconException("invalid entry: scope additive key collision", 0);
            }
        }
        if (CollectionUtils.toSet(arrayList4).size() != arrayList4.size()) {
            throw new UserLexiconException("invalid entry: scope additive key collision", 0);
        }
        Map scopeContent = scopeExtension;
        for (String key : (Set<String>) scopeContent.keySet()) {
            if (scopeFieldKeys.contains(UserLexiconV3Contract.toNfc(key))) {
                throw new UserLexiconException("invalid entry: scope additive key collides with a frozen field: ".concat(UserLexiconV3Contract.toNfc(key)));
            }
        }
        ArrayList storableScopeKeys = new ArrayList<>();
        for (Object key : (Iterable) scopeContent.keySet()) {
            if (!frozenScopeKeys.contains(UserLexiconV3Contract.toNfc((String) key))) {
                storableScopeKeys.add(key);
            }
        }
        Iterable sortedScopeKeys = CollectionUtils.sortedWith(storableScopeKeys, keyOrder);
        ArrayList arrayList5 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedScopeKeys, 10));
        for (String str4 : (Iterable<String>) sortedScopeKeys) {
            String nfc9 = UserLexiconV3Contract.toNfc(str4);
            arrayList5.add(new Pair(nfc9, renderAdditiveValue((JsonElement) MapLookups.getValue(str4, scopeExtension))));
        }
        String risk = entryInput.risk;
        if (U_2.i(risk) == null) {
            throw new UserLexiconException("invalid entry: unknown risk", 0);
        }
        long confidenceBasisPoints = entryInput.confidenceBasisPoints;
        if (0L > confidenceBasisPoints || confidenceBasisPoints >= 10001L) {
            throw new UserLexiconException(StringConcat.concatNumber(confidenceBasisPoints, "confidenceBasisPoints out of range 0..10000: "));
        }
        long evidenceCount = entryInput.evidenceCount;
        if (0L > evidenceCount || evidenceCount >= 2147483648L) {
            throw new UserLexiconException("invalid entry: evidenceCount", 0);
        }
        long useCount = entryInput.useCount;
        if (0L > useCount || useCount >= 2147483648L) {
            throw new UserLexiconException("invalid entry: useCount", 0);
        }
        long typingUseCount = entryInput.typingUseCount;
        if (0L > typingUseCount || typingUseCount >= 2147483648L) {
            throw new UserLexiconException("invalid entry: typingUseCount", 0);
        }
        JsonObject extension = entryInput.additiveFields.json;
        Iterable extensionKeys = (Iterable) extension.keySet();
        ArrayList normalizedExtensionKeys = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(extensionKeys, 10));
        for (String key : (Iterable<String>) extensionKeys) {
            normalizedExtensionKeys.add(UserLexiconV3Contract.toNfc(key));
        }
        for (String key : (ArrayList<String>) normalizedExtensionKeys) {
            if (key.length() <= 0) {
                throw new UserLexiconException("invalid entry: additive key collision", 0);
            }
        }
        if (CollectionUtils.toSet(normalizedExtensionKeys).size() != normalizedExtensionKeys.size()) {
            throw new UserLexiconException("invalid entry: additive key collision", 0);
        }
        Map extensionContent = extension;
        for (String key : (Set<String>) extensionContent.keySet()) {
            if (frozenEntryKeys.contains(UserLexiconV3Contract.toNfc(key))) {
                throw new UserLexiconException("invalid entry: additive key collides with a frozen field: ".concat(UserLexiconV3Contract.toNfc(key)));
            }
        }
        ArrayList storableExtensionKeys = new ArrayList<>();
        for (Object key : (Iterable) extensionContent.keySet()) {
            if (!frozenScopeKeys.contains(UserLexiconV3Contract.toNfc((String) key))) {
                storableExtensionKeys.add(key);
            }
        }
        Iterable sortedExtensionKeys = CollectionUtils.sortedWith(storableExtensionKeys, keyOrder);
        ArrayList extensionFields = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedExtensionKeys, 10));
        for (String key : (Iterable<String>) sortedExtensionKeys) {
            extensionFields.add(new Pair(UserLexiconV3Contract.toNfc(key), renderAdditiveValue((JsonElement) MapLookups.getValue(key, extension))));
        }
        ArrayList fields = new ArrayList<>();
        fields.add(new Pair("schemaVersion", "3"));
        fields.add(new Pair("id", quoteJson(nfc)));
        fields.add(new Pair("canonical", quoteJson(nfc2)));
        fields.add(new Pair("aliases", CollectionUtils.joinToString(arrayList, ",", "[", "]", new ValueMapper(22), 24)));
        if (nfc4 != null) {
            fields.add(new Pair("pronunciation", quoteJson(nfc4)));
        } else if (pronunciationExplicitNull) {
            fields.add(new Pair("pronunciation", "null"));
        }
        if (!arrayList3.isEmpty()) {
            fields.add(new Pair("pronunciations", CollectionUtils.joinToString(arrayList3, ",", "[", "]", new ValueMapper(23), 24)));
        }
        if (state != null) {
            fields.add(new Pair("pronunciationState", quoteJson(state)));
        }
        if (nfc8 != null) {
            fields.add(new Pair("source", quoteJson(nfc8)));
        } else if (sourceExplicitNull) {
            fields.add(new Pair("source", "null"));
        }
        fields.add(new Pair("roles", CollectionUtils.joinToString(arrayList2, ",", "[", "]", new ValueMapper(24), 24)));
        StringBuilder scopeJson = new StringBuilder("{");
        scopeJson.append(quoteJson("kind"));
        scopeJson.append(':');
        scopeJson.append(quoteJson(scopeKindFromKey.wireValue));
        if (normalizedTargetAppId != null) {
            scopeJson.append(',');
            scopeJson.append(quoteJson("targetAppId"));
            scopeJson.append(':');
            scopeJson.append(quoteJson(normalizedTargetAppId));
        }
        for (Pair pair : (ArrayList<Pair>) arrayList5) {
            scopeJson.append(',');
            scopeJson.append(quoteJson((String) pair.first));
            scopeJson.append(':');
            scopeJson.append((String) pair.second);
        }
        fields.add(new Pair("scope", scopeJson.append('}').toString()));
        fields.add(new Pair("risk", quoteJson(risk)));
        // Basis points as a decimal in 0..1 without trailing zeros.
        int basisPoints = (int) confidenceBasisPoints;
        String confidenceText = "0";
        if (basisPoints != 0) {
            if (basisPoints != 10000) {
                String digits = String.format(Locale.ROOT, "%04d", basisPoints);
                while (StringMatchers.endsWith(digits, "0", false)) {
                    digits = StringUtils.dropLast(digits, 1);
                }
                confidenceText = "0.".concat(digits);
            } else {
                confidenceText = "1";
            }
        }
        fields.add(new Pair("confidence", confidenceText));
        fields.add(new Pair("evidenceCount", String.valueOf(evidenceCount)));
        fields.add(new Pair("useCount", String.valueOf(useCount)));
        fields.add(new Pair("typingUseCount", String.valueOf(typingUseCount)));
        fields.add(new Pair("createdAt", quoteJson(timestampFormat.format(Instant.ofEpochMilli(entryInput.createdAtEpochMillis)))));
        fields.add(new Pair("updatedAt", quoteJson(timestampFormat.format(Instant.ofEpochMilli(entryInput.updatedAtEpochMillis)))));
        for (Pair pair : (ArrayList<Pair>) extensionFields) {
            fields.add(pair);
        }
        String q0 = CollectionUtils.joinToString(fields, ",", "{", "}", new ValueMapper(25), 24);
        ArrayList arrayList6 = new ArrayList<>();
        for (Object obj : fields) {
            if (!Intrinsics.areEqual(((Pair) obj).first, "id")) {
                arrayList6.add(obj);
            }
        }
        String withoutId = CollectionUtils.joinToString(arrayList6, ",", "{", "}", new ValueMapper(25), 24);
        Charset charset = Charsets.UTF_8;
        return new UserLexiconV3WireEntry(nfc, q0.getBytes(charset), withoutId.getBytes(charset), q0);
    }

    public static final String buildEnvelope(String str, List list) {
        return "{" + quoteJson("payloadType") + ":" + quoteJson("vime.user-lexicon.v3") + "," + quoteJson("mediaType") + ":" + quoteJson("application/vnd.vime.user-lexicon-v3+json") + "," + quoteJson("schemaVersion") + ":3," + quoteJson("minConsumerSchemaVersion") + ":3," + quoteJson("entries") + ":" + CollectionUtils.joinToString(list, ",", "[", "]", new ValueMapper(21), 24) + str + "}";
    }

    public static final String requireString(JsonObject object, String str) {
        String readOptionalString = readOptionalString(object, str);
        if (readOptionalString != null) {
            return readOptionalString;
        }
        throw new UserLexiconException("invalid entry: ".concat(str));
    }

    public static final String readOptionalString(JsonObject object, String str) {
        Object value = object.get(str);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            if (!primitive.isString()) {
                primitive = null;
            }
            if (primitive != null) {
                return primitive.getContent();
            }
        }
        return null;
    }

    public static final Long readOptionalLong(JsonObject object, String str) {
        Object value = object.get(str);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            if (primitive.isString() || JsonPrimitiveOps.booleanOrNull(primitive) != null) {
                primitive = null;
            }
            if (primitive != null) {
                return JsonPrimitiveOps.longOrNull(primitive);
            }
        }
        return null;
    }

    public static final long readNonNegativeLong(JsonObject object, String str) {
        Long readOptionalLong = readOptionalLong(object, str);
        if (readOptionalLong == null) {
            throw new UserLexiconException("invalid entry: ".concat(str));
        }
        long longValue = readOptionalLong.longValue();
        if (longValue < 0) {
            throw new UserLexiconException("invalid entry: ".concat(str));
        }
        return longValue;
    }

    public static final long parseTimestamp(String str) {
        Object epochMilli;
        try {
            epochMilli = OffsetDateTime.parse(str, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli();
        } catch (Throwable th) {
            epochMilli = ResultKt.createFailure(th);
        }
        if (ResultValues.exceptionOrNull(epochMilli) != null) {
            throw new UserLexiconException("invalid entry: timestamp ".concat(str));
        }
        return ((Number) epochMilli).longValue();
    }

    /** A term's content apart from its id (the normalized entry's semantic bytes), which an import matches terms by. */
    public static final String canonicalKey(UserTerm userTerm) {
        return new String(normalizeEntry(toStoredTerm(userTerm)).semanticBytes, Charsets.UTF_8);
    }

    public static final UserLexiconV3WriterEntryInput toStoredTerm(UserTerm userTerm) {
        UserTerm normalizeTerm = UserLexiconV3Contract.normalizeTerm(userTerm);
        Iterable termPronunciations = normalizeTerm.pronunciations;
        ArrayList arrayList = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(termPronunciations, 10));
        for (UserTermV3Pronunciation userTermPronunciation : (Iterable<UserTermV3Pronunciation>) termPronunciations) {
            arrayList.add(new UserLexiconV3WriterPronunciationInput(userTermPronunciation.locale, userTermPronunciation.system, userTermPronunciation.value, userTermPronunciation.origin.wireValue));
        }
        PronunciationState state = normalizeTerm.pronunciationState;
        String key = state != null ? state.wireValue : null;
        ArrayList arrayList2 = new ArrayList<>();
        for (Object role : knownRoles) {
            for (TermOption option : (Iterable<TermOption>) (Iterable) normalizeTerm.roles) {
                if (option.wireValue.equals((String) role)) {
                    arrayList2.add(role);
                    break;
                }
            }
        }
        UserTermV3Scope scope = normalizeTerm.scope;
        return new UserLexiconV3WriterEntryInput(normalizeTerm.id, normalizeTerm.canonical, normalizeTerm.aliases, normalizeTerm.pronunciation, false, arrayList, key, normalizeTerm.source, false, arrayList2, scope.kind.wireValue, scope.targetAppId, new AdditiveFields(EmptyMap.INSTANCE), normalizeTerm.risk.wireValue, normalizeTerm.confidenceBasisPoints, normalizeTerm.evidenceCount, normalizeTerm.useCount, normalizeTerm.typingUseCount, normalizeTerm.createdAt, normalizeTerm.updatedAt, normalizeTerm.additiveFields);
    }

    public static final ArrayList parseEnvelope(byte[] bArr) {
        // A UTF-8 byte order mark is rejected.
        if (bArr.length >= 3 && bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
            throw new UserLexiconException("invalid envelope: BOM is not allowed", 0);
        }
        Object parsed;
        try {
            parsed = JsonFormat.DEFAULT.parse(new String(bArr, Charsets.UTF_8));
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        JsonObject root = parsed instanceof JsonObject ? (JsonObject) parsed : null;
        if (root == null) {
            throw new UserLexiconException("invalid envelope: not a JSON object", 0);
        }
        if (!Intrinsics.areEqual(readOptionalString(root, "payloadType"), "vime.user-lexicon.v3")) {
            throw new UserLexiconException("invalid envelope: payloadType", 0);
        }
        if (!Intrinsics.areEqual(readOptionalString(root, "mediaType"), "application/vnd.vime.user-lexicon-v3+json")) {
            throw new UserLexiconException("invalid envelope: mediaType", 0);
        }
        Long readOptionalLong = readOptionalLong(root, "schemaVersion");
        if (readOptionalLong == null || readOptionalLong.longValue() != 3L) {
            throw new UserLexiconException("invalid envelope: schemaVersion", 0);
        }
        Long readOptionalLong2 = readOptionalLong(root, "minConsumerSchemaVersion");
        if (readOptionalLong2 == null || readOptionalLong2.longValue() != 3L) {
            throw new UserLexiconException("invalid envelope: minConsumerSchemaVersion", 0);
        }
        Object entriesValue = root.get("entries");
        JsonArray entries = entriesValue instanceof JsonArray ? (JsonArray) entriesValue : null;
        if (entries == null) {
            throw new UserLexiconException("invalid envelope: entries", 0);
        }
        ArrayList arrayList = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(entries, 10));
        for (JsonElement element : (List<JsonElement>) entries) {
            JsonObject entryObject = element instanceof JsonObject ? (JsonObject) element : null;
            if (entryObject == null) {
                throw new UserLexiconException("invalid entry: not an object", 0);
            }
            Long readOptionalLong3 = readOptionalLong(entryObject, "schemaVersion");
            if (readOptionalLong3 == null || readOptionalLong3.longValue() != 3L) {
                throw new UserLexiconException("invalid entry: schemaVersion", 0);
            }
            boolean containsKey = entryObject.containsKey("pronunciation");
            boolean containsKey2 = entryObject.containsKey("pronunciations");
            if (containsKey && containsKey2) {
                throw new UserLexiconException("invalid entry: pronunciation channels", 0);
            }
            Object aliasesValue = entryObject.get("aliases");
            JsonArray aliasesArray = aliasesValue instanceof JsonArray ? (JsonArray) aliasesValue : null;
            if (aliasesArray == null) {
                throw new UserLexiconException("invalid entry: aliases", 0);
            }
            ArrayList arrayList2 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(aliasesArray, 10));
            for (JsonElement aliasElement : (List<JsonElement>) aliasesArray) {
                JsonPrimitive aliasPrimitive = aliasElement instanceof JsonPrimitive ? (JsonPrimitive) aliasElement : null;
                String alias = aliasPrimitive != null && aliasPrimitive.isString() ? aliasPrimitive.getContent() : null;
                if (alias == null) {
                    throw new UserLexiconException("invalid entry: alias", 0);
                }
                arrayList2.add(alias);
            }
            ArrayList arrayList3 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(arrayList2, 10));
            for (String alias : (ArrayList<String>) arrayList2) {
                arrayList3.add(UserLexiconV3Contract.toNfc(StringUtils.trim(alias).toString()));
            }
            if (CollectionUtils.toSet(arrayList3).size() != arrayList2.size()) {
                throw new UserLexiconException("invalid entry: duplicate alias", 0);
            }
            Object rolesValue = entryObject.get("roles");
            JsonArray rolesArray = rolesValue instanceof JsonArray ? (JsonArray) rolesValue : null;
            if (rolesArray == null) {
                throw new UserLexiconException("invalid entry: roles", 0);
            }
            ArrayList arrayList4 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(rolesArray, 10));
            for (JsonElement roleElement : (List<JsonElement>) rolesArray) {
                JsonPrimitive rolePrimitive = roleElement instanceof JsonPrimitive ? (JsonPrimitive) roleElement : null;
                String role = rolePrimitive != null && rolePrimitive.isString() ? rolePrimitive.getContent() : null;
                if (role == null) {
                    throw new UserLexiconException("invalid entry: role", 0);
                }
                arrayList4.add(role);
            }
            Object scopeValue = entryObject.get("scope");
            JsonObject scopeObject = scopeValue instanceof JsonObject ? (JsonObject) scopeValue : null;
            if (scopeObject == null) {
                throw new UserLexiconException("invalid entry: scope", 0);
            }
            AbstractMap linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) (Set) scopeObject.entrySet()) {
                String str2 = (String) entry.getKey();
                if (!Intrinsics.areEqual(str2, "kind") && !Intrinsics.areEqual(str2, "targetAppId")) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            JsonObject scopeExtension = new JsonObject(linkedHashMap);
            List list;
            if (containsKey2) {
                Object pronunciationsValue = entryObject.get("pronunciations");
                JsonArray pronunciationsArray = pronunciationsValue instanceof JsonArray ? (JsonArray) pronunciationsValue : null;
                if (pronunciationsArray == null) {
                    throw new UserLexiconException("invalid entry: pronunciations", 0);
                }
                List items = pronunciationsArray;
                if (items.isEmpty()) {
                    throw new UserLexiconException("invalid entry: pronunciations empty", 0);
                }
                ArrayList arrayList5 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(pronunciationsArray, 10));
                for (JsonElement item : (List<JsonElement>) items) {
                    JsonObject itemObject = item instanceof JsonObject ? (JsonObject) item : null;
                    if (itemObject == null) {
                        throw new UserLexiconException("invalid entry: pronunciation item", 0);
                    }
                    if (!Intrinsics.areEqual(itemObject.keySet(), SetFactory.setOf(new String[]{"locale", "system", "value", "origin"}))) {
                        throw new UserLexiconException("invalid entry: pronunciation keys", 0);
                    }
                    String locale = requireString(itemObject, "locale");
                    String system = requireString(itemObject, "system");
                    String value = requireString(itemObject, "value");
                    String origin = requireString(itemObject, "origin");
                    arrayList5.add(new UserLexiconV3WriterPronunciationInput(locale, system, value, origin));
                }
                list = arrayList5;
            } else {
                list = EmptyList.INSTANCE;
            }
            Object confidenceValue = entryObject.get("confidence");
            JsonPrimitive confidencePrimitive = confidenceValue instanceof JsonPrimitive ? (JsonPrimitive) confidenceValue : null;
            if (confidencePrimitive != null && (confidencePrimitive.isString() || JsonPrimitiveOps.booleanOrNull(confidencePrimitive) != null)) {
                confidencePrimitive = null;
            }
            if (confidencePrimitive == null) {
                throw new UserLexiconException("invalid entry: confidence", 0);
            }
            Double c = NumberParser.toDoubleOrNull(confidencePrimitive.getContent());
            if (c == null) {
                throw new UserLexiconException("invalid entry: confidence", 0);
            }
            double doubleValue = c.doubleValue();
            // Accept only values that map exactly (within float error) to whole basis points.
            Integer num = null;
            if (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue) && doubleValue >= 0.0d && doubleValue <= 1.0d) {
                double d = doubleValue * 10000.0d;
                double round = Math.round(d);
                if (round >= 0.0d && round <= 10000.0d) {
                    double tolerance = Math.max(Math.ulp(d), Math.ulp(round)) * 2.0d;
                    if (Math.abs(d - round) <= tolerance) {
                        num = (int) round;
                    }
                }
            }
            if (num == null) {
                throw new UserLexiconException(StringConcat.concat("confidenceBasisPoints incompatible: ", confidencePrimitive.getContent()));
            }
            int intValue = num.intValue();
            String requireString = requireString(entryObject, "id");
            String requireString2 = requireString(entryObject, "canonical");
            String str = null;
            if (containsKey && !(MapLookups.getValue("pronunciation", entryObject) instanceof JsonNull)) {
                Object pronunciationValue = MapLookups.getValue("pronunciation", entryObject);
                JsonPrimitive pronunciationPrimitive = pronunciationValue instanceof JsonPrimitive ? (JsonPrimitive) pronunciationValue : null;
                str = pronunciationPrimitive != null && pronunciationPrimitive.isString() ? pronunciationPrimitive.getContent() : null;
                if (str == null) {
                    throw new UserLexiconException("invalid entry: pronunciation", 0);
                }
            }
            boolean z = containsKey && MapLookups.getValue("pronunciation", entryObject) instanceof JsonNull;
            JsonElement stateElement = (JsonElement) entryObject.get("pronunciationState");
            String f = null;
            if (stateElement != null) {
                JsonPrimitive statePrimitive = stateElement instanceof JsonPrimitive ? (JsonPrimitive) stateElement : null;
                f = statePrimitive != null && statePrimitive.isString() ? statePrimitive.getContent() : null;
                if (f == null) {
                    throw new UserLexiconException("invalid entry: pronunciationState", 0);
                }
            }
            JsonElement sourceElement = (JsonElement) entryObject.get("source");
            if (sourceElement instanceof JsonNull) {
                sourceElement = null;
            }
            String source = null;
            if (sourceElement != null) {
                JsonPrimitive sourcePrimitive = sourceElement instanceof JsonPrimitive ? (JsonPrimitive) sourceElement : null;
                source = sourcePrimitive != null && sourcePrimitive.isString() ? sourcePrimitive.getContent() : null;
                if (source == null) {
                    throw new UserLexiconException("invalid entry: source", 0);
                }
            }
            boolean sourceExplicitNull = entryObject.get("source") instanceof JsonNull;
            String scopeKind = requireString(scopeObject, "kind");
            JsonElement targetElement = (JsonElement) scopeObject.get("targetAppId");
            String targetAppId = null;
            if (targetElement != null) {
                JsonPrimitive targetPrimitive = targetElement instanceof JsonPrimitive ? (JsonPrimitive) targetElement : null;
                targetAppId = targetPrimitive != null && targetPrimitive.isString() ? targetPrimitive.getContent() : null;
                if (targetAppId == null) {
                    throw new UserLexiconException("invalid entry: targetAppId", 0);
                }
            }
            String risk = requireString(entryObject, "risk");
            long confidenceBasisPoints = intValue;
            long evidenceCount = readNonNegativeLong(entryObject, "evidenceCount");
            long useCount = readNonNegativeLong(entryObject, "useCount");
            long typingUseCount = readNonNegativeLong(entryObject, "typingUseCount");
            long createdAt = parseTimestamp(requireString(entryObject, "createdAt"));
            long updatedAt = parseTimestamp(requireString(entryObject, "updatedAt"));
            AbstractMap extras = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) (Set) entryObject.entrySet()) {
                String key = (String) entry.getKey();
                if (!frozenEntryKeys.contains(key)) {
                    extras.put(entry.getKey(), entry.getValue());
                }
            }
            JsonObject extension = new JsonObject(extras);
            UserLexiconV3WriterEntryInput entryInput = new UserLexiconV3WriterEntryInput(requireString, requireString2, arrayList2, str, z, list, f, source, sourceExplicitNull, arrayList4, scopeKind, targetAppId, new AdditiveFields(scopeExtension), risk, confidenceBasisPoints, evidenceCount, useCount, typingUseCount, createdAt, updatedAt, new AdditiveFields(extension));
            UserLexiconV3WireEntry wireEntry = normalizeEntry(entryInput);
            arrayList.add(new Pair(entryInput, wireEntry));
        }
        Set seenIds = new LinkedHashSet<>();
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            UserLexiconV3WireEntry wireEntry = (UserLexiconV3WireEntry) pair.second;
            if (!seenIds.add(wireEntry.id)) {
                throw new UserLexiconException("duplicate id after NFC normalization: ".concat(wireEntry.id));
            }
        }
        Iterable sortedEntries = CollectionUtils.sortedWith(arrayList, new ItemComparator(5));
        ArrayList arrayList6 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedEntries, 10));
        for (Pair pair : (Iterable<Pair>) sortedEntries) {
            arrayList6.add((UserLexiconV3WireEntry) pair.second);
        }
        ArrayList additiveKeys = new ArrayList<>();
        for (Object key : (Iterable) root.keySet()) {
            if (!envelopeKeys.contains((String) key)) {
                additiveKeys.add(key);
            }
        }
        ArrayList arrayList7 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(additiveKeys, 10));
        for (String key : (ArrayList<String>) additiveKeys) {
            arrayList7.add(UserLexiconV3Contract.toNfc(key));
        }
        for (String key : (ArrayList<String>) arrayList7) {
            if (key.length() <= 0) {
                throw new UserLexiconException("invalid envelope: additive key collision", 0);
            }
        }
        if (CollectionUtils.toSet(arrayList7).size() != arrayList7.size()) {
            throw new UserLexiconException("invalid envelope: additive key collision", 0);
        }
        for (String key : (ArrayList<String>) arrayList7) {
            if (legacyKeys.contains(key)) {
                throw new UserLexiconException(StringConcat.concat("invalid envelope: reserved legacy member: ", key));
            }
        }
        ArrayList storableKeys = new ArrayList<>();
        for (Object key : additiveKeys) {
            if (!frozenScopeKeys.contains(UserLexiconV3Contract.toNfc((String) key))) {
                storableKeys.add(key);
            }
        }
        Iterable i0 = CollectionUtils.sortedWith(storableKeys, keyOrder);
        // The payload must be byte-identical to its canonical re-encoding.
        byte[] bytes = buildEnvelope(CollectionUtils.joinToString(i0, "", null, null, new BoundValueMapper(4, root), 30), arrayList6).getBytes(Charsets.UTF_8);
        if (!Arrays.equals(bytes, bArr)) {
            throw new UserLexiconException("non-canonical payload", 0);
        }
        ArrayList arrayList8 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedEntries, 10));
        for (Pair pair : (Iterable<Pair>) sortedEntries) {
            arrayList8.add((UserLexiconV3WriterEntryInput) pair.first);
        }
        ArrayList arrayList9 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(i0, 10));
        for (String key : (Iterable<String>) i0) {
            arrayList9.add(UserLexiconV3Contract.toNfc(key));
        }
        if (!arrayList9.isEmpty()) {
            throw new UserLexiconException("invalid envelope: envelope additive fields are not storable on Android yet: ".concat(CollectionUtils.joinToString(arrayList9, ",", null, null, null, 62)));
        }
        ArrayList arrayList10 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(arrayList8, 10));
        for (UserLexiconV3WriterEntryInput entryInput4 : (ArrayList<UserLexiconV3WriterEntryInput>) arrayList8) {
            if (!entryInput4.scopeAdditiveFields.map.isEmpty()) {
                throw new UserLexiconException("invalid entry: scope additive fields are not storable on Android yet", 0);
            }
            if (entryInput4.pronunciationExplicitNull || entryInput4.sourceExplicitNull) {
                throw new UserLexiconException("invalid entry: explicit null channels are not storable on Android yet", 0);
            }
            List pronunciations2 = entryInput4.pronunciations;
            String state2 = entryInput4.pronunciationState;
            if (state2 == null && !pronunciations2.isEmpty()) {
                throw new UserLexiconException("invalid entry: pronunciations without an explicit state are not storable on Android yet", 0);
            }
            for (Object alias : entryInput4.aliases) {
                if (StringUtils.contains((String) alias, "\u0001", false)) {
                    throw new UserLexiconException("invalid entry: aliases containing the store list separator are not storable on Android yet", 0);
                }
            }
            String targetAppId2 = entryInput4.targetAppId;
            if (targetAppId2 != null && !targetAppId2.equals(StringUtils.trim(targetAppId2).toString())) {
                throw new UserLexiconException("invalid entry: target app id with surrounding whitespace is not storable on Android yet", 0);
            }
            PronunciationState pronunciationState = state2 != null ? U_2.h(state2) : null;
            ArrayList arrayList11 = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(pronunciations2, 10));
            for (UserLexiconV3WriterPronunciationInput pronunciationInput2 : (List<UserLexiconV3WriterPronunciationInput>) pronunciations2) {
                String locale = pronunciationInput2.locale;
                PronunciationOrigin origin = U_2.g(pronunciationInput2.origin);
                if (origin == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                arrayList11.add(new UserTermV3Pronunciation(locale, pronunciationInput2.system, pronunciationInput2.value, origin));
            }
            ArrayList arrayList12 = new ArrayList<>();
            for (String role : (ArrayList<String>) entryInput4.roles) {
                TermOption termOptionFromKey = U_2.j(role);
                if (termOptionFromKey != null) {
                    arrayList12.add(termOptionFromKey);
                }
            }
            Set roleSet = CollectionUtils.toSet(arrayList12);
            UserTermV3Scope scope = targetAppId2 == null ? UserTermV3Scope.GLOBAL : new UserTermV3Scope(ScopeKind.TargetApp, targetAppId2);
            Priority priorityFromKey = U_2.i(entryInput4.risk);
            if (priorityFromKey == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int confidence = (int) entryInput4.confidenceBasisPoints;
            arrayList10.add(UserLexiconV3Contract.normalizeTerm(new UserTerm(entryInput4.id, entryInput4.canonical, entryInput4.aliases, entryInput4.pronunciation, entryInput4.createdAtEpochMillis, entryInput4.updatedAtEpochMillis, entryInput4.useCount, arrayList11, pronunciationState, entryInput4.source, roleSet, scope, priorityFromKey, confidence, entryInput4.evidenceCount, entryInput4.typingUseCount, entryInput4.additiveFields, 128)));
        }
        return arrayList10;
    }

    static {
        Iterable sortedOptions = CollectionUtils.sortedWith(TermOption.ENTRIES, new ItemComparator(7));
        ArrayList roleKeys = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedOptions, 10));
        for (TermOption option : (Iterable<TermOption>) sortedOptions) {
            roleKeys.add(option.wireValue);
        }
        knownRoles = roleKeys;
        frozenEntryKeys = SetFactory.setOf(new String[]{"schemaVersion", "id", "canonical", "aliases", "pronunciation", "pronunciations", "pronunciationState", "source", "roles", "scope", "risk", "confidence", "evidenceCount", "useCount", "typingUseCount", "createdAt", "updatedAt"});
        frozenScopeKeys = SetFactory.setOf(new String[]{"state", "origin", "evidence", "undoCount", "importRoundTrip", "outputUseCount", "identityKey", "lastSeenAt", "sessionKeys", "signalKindCounts", "perSignalKindCounts", "directionEvidenceCounts"});
        envelopeKeys = SetFactory.setOf(new String[]{"payloadType", "mediaType", "schemaVersion", "minConsumerSchemaVersion", "entries"});
        legacyKeys = SetFactory.setOf(new String[]{"terms", "v2FallbackEntries"});
        DateTimeFormatter withZone = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).withZone(ZoneOffset.UTC);
        timestampFormat = withZone;
        keyOrder = new KeyComparator(5);
    }
}
