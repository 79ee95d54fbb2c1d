/*
 * Checks a signed provider catalog and turns it into a VerifiedCatalog, or throws. verifyCatalog
 * caps the size, parses the envelope, and checks the key id and the signature over the decoded
 * payload. It then parses the payload and enforces the schema, a version floor, the minimum client
 * build and non-decreasing versions against the previously accepted catalog. Each provider entry
 * overlays the built-in ProviderRegistry defaults, but only once its URLs pass scheme, host, port
 * and path checks against providerHosts. Because failures are thrown rather than returned, a
 * catalog is accepted whole or not at all.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.flow.EventFlow;
import kotlinx.serialization.json.JsonElement;
import app.json.JsonElements;
import app.json.JsonFormat;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import app.lanvevel.AsrModelHolder;
import app.security.CryptoConstants;
import app.text.StringMatchers;
import strings.StringUtils;
import app.ui2.AsrSettingsUi;
import app.util.ArrayFactory;
import app.util.ListUtils;
import app.util.MapFactory;
import kotlin.Pair;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.CharacterCodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class CatalogVerifier {
    /**
     * Any catalogVersion below this is refused with CatalogBaselineException instead of the
     * generic argument error.
     */
    private static final long MIN_VALID_CATALOG_VERSION = 20261009001L;
    /**
     * The only host each listed provider may use in its base URLs; its size of seven also caps how
     * many providers one catalog may list.
     */
    public static final Object providerHosts;

    static {
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair(ProviderId.SiliconFlow, "api.siliconflow.cn");
        pairArr[1] = new Pair(ProviderId.Groq, "api.groq.com");
        pairArr[2] = new Pair(ProviderId.OpenAI, "api.openai.com");
        pairArr[3] = new Pair(ProviderId.DeepSeek, "api.deepseek.com");
        pairArr[4] = new Pair(ProviderId.Moonshot, "api.moonshot.cn");
        pairArr[5] = new Pair(ProviderId.ZhipuGlm, "open.bigmodel.cn");
        pairArr[6] = new Pair(ProviderId.Qwen, "dashscope.aliyuncs.com");
        providerHosts = MapFactory.mapOf(pairArr);
    }

    /**
     * Accepts only canonical Base64: the text must be non-empty, a multiple of four long, and
     * re-encoding the decoded bytes must give back the same text. For example, "QUJDRA" is
     * rejected for its length before any decoding, and illegal characters make the decoder throw
     * IllegalArgumentException.
     */
    public static final byte[] decodeStrictBase64(String value) {
        if (value.length() <= 0 || value.length() % 4 != 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        byte[] decodedBytes = Base64.getDecoder().decode(value);
        if (!Intrinsics.areEqual(Base64.getEncoder().encodeToString(decodedBytes), value)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Intrinsics.checkNotNull(decodedBytes);
        return decodedBytes;
    }

    /**
     * Requires the object's keys to include every required name and to lie within the allowed set;
     * passing the same set twice demands exactly those keys, so unknown and missing fields both
     * fail.
     */
    public static final void requireFields(JsonObject jsonObject, Set<String> required, Set<String> allowed) {
        Set<String> allowedFields = allowed;
        Map map = jsonObject;
        if (!map.keySet().containsAll(required) || !allowedFields.containsAll(map.keySet())) {
            throw new IllegalArgumentException("catalog fields".toString());
        }
    }

    /**
     * Accepts only an unquoted JSON number written as a plain non-negative decimal with no leading
     * zeros, below 2^53. For example, 0 and 42 pass, while 042, -1, 1.0, 1e3 and "42" all fail. A
     * non-primitive element throws IllegalStateException, and every other rejection is an
     * IllegalArgumentException.
     */
    public static final long requireCatalogLong(JsonElement e) {
        JsonPrimitive primitive = e instanceof JsonPrimitive ? (JsonPrimitive) e : null;
        if (primitive == null) {
            throw new IllegalStateException("catalog integer".toString());
        }
        if (!primitive.isString()) {
            String content = primitive.getContent();
            Pattern pattern = Pattern.compile("0|[1-9][0-9]*");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(content, "input");
            if (pattern.matcher(content).matches()) {
                long value = JsonElements.asLong(primitive);
                if (0 <= value && value < 9007199254740992L) {
                    return value;
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * Returns the content only for a quoted JSON string; numbers, booleans, the null literal and
     * non-primitives all throw IllegalStateException.
     */
    public static final String requireCatalogString(JsonElement e) {
        JsonPrimitive primitive;
        JsonPrimitive primitive2 = e instanceof JsonPrimitive ? (JsonPrimitive) e : null;
        String content = null;
        if (primitive2 != null && (primitive = primitive2.isString() ? primitive2 : null) != null) {
            content = primitive.getContent();
        }
        if (content != null) {
            return content;
        }
        throw new IllegalStateException("catalog string".toString());
    }

    /**
     * previous, when non-null, is the catalog accepted before this one and is used only for the
     * rollback checks.
     */
    public static final VerifiedCatalog verifyCatalog(byte[] bytes, long currentClientBuild, String keyId, String publicKey, VerifiedCatalog previous) throws URISyntaxException, CharacterCodingException, GeneralSecurityException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(keyId, "keyId");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        // Bodies over 262144 bytes (256 KiB) are refused before any parsing.
        if (bytes.length > 262144) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        JsonFormat jsonFormat = JsonFormat.DEFAULT;
        JsonObject envelope = JsonElements.asObject(jsonFormat.parse(StringMatchers.decodeUtf8(bytes)));
        Set envelopeFields = ArrayFactory.setOf("keyId", "payloadB64", "signature");
        requireFields(envelope, envelopeFields, envelopeFields);
        // The envelope must name the key id the caller supplied, and this is checked before any
        // signature work.
        if (!requireCatalogString((JsonElement) MapFactory.mapGet("keyId", envelope)).equals(keyId)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String payloadB64 = requireCatalogString((JsonElement) MapFactory.mapGet("payloadB64", envelope));
        // The payloadB64 text is kept alongside its bytes because the same-version check below
        // compares the Base64 text.
        byte[] payload = decodeStrictBase64(payloadB64);
        byte[] publicKeyBytes = decodeStrictBase64(publicKey);
        AsrModelHolder asrModelHolder = new AsrModelHolder(publicKeyBytes, new byte[0], new byte[0]);
        byte[] signature = decodeStrictBase64(requireCatalogString((JsonElement) MapFactory.mapGet("signature", envelope)));
        byte[] prefix = (byte[]) asrModelHolder.getSecondary();
        int prefixLength = prefix.length;
        byte[] suffix = (byte[]) asrModelHolder.getTertiary();
        verified:
        {
            // When the holder reports neither a prefix nor a suffix, the signature is verified
            // directly over the payload. Otherwise the signature must begin with the prefix, which
            // is stripped before verifying over the payload followed by any suffix.
            if (prefixLength != 0 || suffix.length != 0) {
                int limit = CryptoConstants.LIMIT;
                prefixMismatch:
                {
                    if (signature.length >= prefix.length) {
                        for (int i = 0; i < prefix.length; i++) {
                            if (signature[i] != prefix[i]) {
                                break prefixMismatch;
                            }
                        }
                        // The signed data is the payload followed by the suffix, if any.
                        byte[] signedBytes;
                        if (suffix.length != 0) {
                            byte[][] parts = {payload, suffix};
                            int totalLength = 0;
                            for (int i2 = 0; i2 < 2; i2++) {
                                byte[] part = parts[i2];
                                // Tests the running total against Integer.MAX_VALUE before adding,
                                // so a combined length that would overflow an int throws instead
                                // of wrapping.
                                if (totalLength > Integer.MAX_VALUE - part.length) {
                                    throw new GeneralSecurityException("exceeded size limit");
                                }
                                totalLength += part.length;
                            }
                            byte[] joined = new byte[totalLength];
                            int offset = 0;
                            for (int i4 = 0; i4 < 2; i4++) {
                                byte[] part = parts[i4];
                                System.arraycopy(part, 0, joined, offset, part.length);
                                offset += part.length;
                            }
                            signedBytes = joined;
                        } else {
                            signedBytes = payload;
                        }
                        asrModelHolder.verifySignature(Arrays.copyOfRange(signature, prefix.length, signature.length), signedBytes);
                        break verified;
                    }
                }
                throw new GeneralSecurityException("Invalid signature (output prefix mismatch)");
            }
            asrModelHolder.verifySignature(signature, payload);
        }
        // The payload is parsed only after verification succeeds, so unsigned content never
        // reaches the field checks below.
        JsonObject catalog = JsonElements.asObject(jsonFormat.parse(StringMatchers.decodeUtf8(payload)));
        Set catalogFields = ArrayFactory.setOf("schemaVersion", "catalogVersion", "minClientBuild", "providers");
        requireFields(catalog, catalogFields, catalogFields);
        if (requireCatalogLong((JsonElement) MapFactory.mapGet("schemaVersion", catalog)) != 1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        long catalogVersion = requireCatalogLong((JsonElement) MapFactory.mapGet("catalogVersion", catalog));
        if (catalogVersion < MIN_VALID_CATALOG_VERSION) {
            throw new CatalogBaselineException("catalog baseline");
        }
        JsonObject minClientBuild = JsonElements.asObject((JsonElement) MapFactory.mapGet("minClientBuild", catalog));
        Set platforms = ArrayFactory.setOf("android", "ios", "macos");
        requireFields(minClientBuild, platforms, platforms);
        // Every platform's build must be a valid catalog integer, even though only android is
        // compared below.
        for (JsonElement build : (Collection<JsonElement>) minClientBuild.values()) {
            requireCatalogLong(build);
        }
        // A catalog that demands a newer Android build than currentClientBuild is refused; an
        // equal build passes.
        if (currentClientBuild < requireCatalogLong((JsonElement) MapFactory.mapGet("android", minClientBuild))) {
            throw new IllegalArgumentException("catalog build".toString());
        }
        // Against the previous catalog, a lower version counts as a rollback and fails, an equal
        // version must carry identical payloadB64 text, and a higher version passes whatever its
        // content.
        if (previous != null) {
            long previousVersion = previous.version;
            if (catalogVersion < previousVersion) {
                throw new IllegalArgumentException("catalog rollback".toString());
            }
            if (catalogVersion == previousVersion && !payloadB64.equals(previous.payloadB64)) {
                throw new IllegalArgumentException("catalog same version changed".toString());
            }
        }
        List providers = JsonElements.asArray((JsonElement) MapFactory.mapGet("providers", catalog));
        Object hosts = providerHosts;
        if (providers.size() > ((Map) hosts).size()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (JsonElement providerElement : (List<JsonElement>) providers) {
            JsonObject provider = JsonElements.asObject(providerElement);
            // id is required and asr and llm are optional; the size check below makes at least one
            // of them present.
            requireFields(provider, AsrSettingsUi.singletonSet("id"), ArrayFactory.setOf("id", "asr", "llm"));
            if (provider.size() <= 1) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ProviderId providerId = AsrSettingsUi.providerFromValue(requireCatalogString((JsonElement) MapFactory.mapGet("id", provider)));
            // The id must be a providerHosts key and must not repeat, so a provider outside that
            // map is rejected even if ProviderRegistry has defaults for it.
            if (!((Map) hosts).containsKey(providerId) || linkedHashMap.containsKey(providerId)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            EventFlow eventFlow = ProviderRegistry.catalogFlow;
            // Starts from the built-in defaults for this id, and each present section then
            // replaces part of them through Capabilities.copy.
            Capabilities config = (Capabilities) MapFactory.mapGet((Object) providerId, (Map<Object, ? extends Capabilities>) ProviderRegistry.providerHosts);
            for (String section : (List<String>) ListUtils.listOf("asr", "llm")) {
                JsonElement sectionElement = (JsonElement) ((Map) provider).get(section);
                if (sectionElement != null) {
                    JsonObject sectionObject = JsonElements.asObject(sectionElement);
                    Set sectionFields = ArrayFactory.setOf("baseUrl", "model", "requestProfileId");
                    requireFields(sectionObject, sectionFields, sectionFields);
                    // An asr section is allowed only when the default entry already has an ASR
                    // transport, because the section fields cannot supply one.
                    if (Intrinsics.areEqual(section, "asr") && config.asrTransport == null) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    if (!requireCatalogString((JsonElement) MapFactory.mapGet("requestProfileId", sectionObject)).equals(AsrSettingsUi.resolveProviderId(section, providerId))) {
                        throw new IllegalArgumentException("catalog profile".toString());
                    }
                    String model = requireCatalogString((JsonElement) MapFactory.mapGet("model", sectionObject));
                    // The model must be non-empty, at most 256 code points (a surrogate pair
                    // counts once) and unchanged by trimming.
                    if (model.length() <= 0 || model.codePointCount(0, model.length()) > 256 || !Intrinsics.areEqual(StringUtils.trim(model).toString(), model)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    String baseUrl = requireCatalogString((JsonElement) MapFactory.mapGet("baseUrl", sectionObject));
                    // The baseUrl must be 1 to 512 chars, untrimmed and free of backslashes, all
                    // checked before URI parsing.
                    if (baseUrl.length() <= 0 || baseUrl.length() > 512 || !Intrinsics.areEqual(StringUtils.trim(baseUrl).toString(), baseUrl) || StringUtils.containsChar(baseUrl, '\\')) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    URI uri = new URI(baseUrl);
                    if (!"https".equals(uri.getScheme()) || uri.getRawUserInfo() != null || uri.getRawQuery() != null || uri.getRawFragment() != null) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    if (uri.getPort() != -1 && uri.getPort() != 443) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    String host = uri.getHost();
                    // URI leaves the host null when it cannot parse the authority as a server
                    // name, and that case is rejected here.
                    if (host == null) {
                        throw new IllegalStateException("catalog host".toString());
                    }
                    String lowerCase = host.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    Pattern regionalHost = Pattern.compile("[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.(cn-beijing|ap-southeast-1)\\.maas\\.aliyuncs\\.com");
                    Intrinsics.checkNotNullExpressionValue(regionalHost, "compile(...)");
                    // The lowercased host must equal the provider's providerHosts entry. Only Qwen
                    // may also use dashscope-intl.aliyuncs.com or a regional name such as
                    // abc.cn-beijing.maas.aliyuncs.com that matches the pattern.
                    if (!lowerCase.equals(((Map) hosts).get(providerId)) && (providerId != ProviderId.Qwen || (!lowerCase.equals("dashscope-intl.aliyuncs.com") && !regionalHost.matcher(lowerCase).matches()))) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    // Path the base URL must have, chosen by the provider's ordinal.
                    int ordinal = providerId.ordinal();
                    String expectedPath;
                    if (ordinal == 0) {
                        expectedPath = "/openai/v1";
                    } else if (ordinal == 5) {
                        expectedPath = "/api/paas/v4";
                    } else if (ordinal == 6) {
                        expectedPath = section.equals("asr") ? "/api/v1" : "/compatible-mode/v1";
                    } else {
                        expectedPath = "/v1";
                    }
                    // The raw path must be exactly the expected one, with or without one trailing
                    // slash, so /v1 and /v1/ pass while /v1/chat fails.
                    if (!Intrinsics.areEqual(uri.getRawPath(), expectedPath) && !Intrinsics.areEqual(uri.getRawPath(), expectedPath.concat("/"))) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    // The asr section passes its baseUrl and model in the first two copy slots and
                    // the llm section uses the next two, so after the loop config carries both
                    // overlays.
                    config = section.equals("asr") ? Capabilities.copy(config, baseUrl, model, null, null, 121) : Capabilities.copy(config, null, null, baseUrl, model, 79);
                }
            }
            linkedHashMap.put(providerId, config);
        }
        // The map, in the order the providers array listed them, is frozen with the version and
        // payload text that the next rollback check reads.
        return new VerifiedCatalog(catalogVersion, payloadB64, MapFactory.toImmutableMap(linkedHashMap));
    }
}
