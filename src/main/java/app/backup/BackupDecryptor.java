/*
 * Runs as a coroutine body that turns the raw bytes of an encrypted backup and a password into an
 * ImportPreview without applying anything. It parses the outer envelope with the view model's
 * ConfigImporter, checks the key-derivation iteration count, derives an AES key, decrypts with
 * AesGcmCipher and parses the plaintext as JSON. The payload's schemaVersion then selects which
 * structural rules apply before the JSON is decoded into PayloadV1, and schema 3 also validates an
 * embedded lexicon blob. Every rejection is raised as an exception. The preview carries
 * per-section counts together with the decoded payload and the lexicon bytes.
 */
package app.backup;

import app.export.AesGcmCipher;
import app.export.ConfigEnvelope;
import app.export.ConfigImporter;
import app.export.EnvelopeMetadata;
import app.export.ExportSection;
import app.export.ExportService;
import app.export.GenericHistoryException;
import app.export.ImportPreview;
import app.export.InvalidEnvelopeException;
import app.export.InvalidPayloadException;
import app.export.KdfMetadata;
import app.export.KeyDerivation;
import app.export.MissingMigratorException;
import app.export.PayloadV1;
import app.export.UnsupportedPayloadSchemaException;
import app.lexicon.LexiconEnvelopeCodec;
import app.ui2.Base64Helpers;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class BackupDecryptor extends SuspendLambda implements Function2 {
    /**
     * Raw bytes of the backup file; the body parses them as the envelope.
     */
    public final byte[] fileBytes;
    public final ImportViewModel viewModel;
    /**
     * Password characters, handed unchanged to KeyDerivation.deriveKey.
     */
    public final char[] password;

    public BackupDecryptor(ImportViewModel importViewModel, byte[] bArr, char[] cArr, Continuation continuation) {
        super(2, continuation);
        this.fileBytes = bArr;
        this.viewModel = importViewModel;
        this.password = cArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation, carrying over the same view
        // model, bytes and password; the scope argument is not stored.
        return new BackupDecryptor(this.viewModel, this.fileBytes, this.password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to scope and continuation, creates a new instance and runs its body
        // with Unit as the resume value, returning whatever invokeSuspend returns, here the
        // ImportPreview.
        return ((BackupDecryptor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Everything thrown below, checked exceptions included, leaves through sneakyThrow
        // unchanged, so callers see the original types such as InvalidEnvelopeException.
        try {
            // Rethrows only if the resume value carries a failure; when the body is started
            // through invoke, the value is Unit and this passes.
            ResultKt.throwOnFailure(obj);
            ImportViewModel importViewModel = this.viewModel;
            ConfigImporter configImporter = importViewModel.importer;
            Json json = configImporter.json;
            byte[] bArr = this.fileBytes;
            char[] password = this.password;
            ConfigEnvelope envelope = configImporter.parseEnvelope(bArr);
            KdfMetadata kdf = envelope.kdf;
            int iterations = kdf.iterations;
            // Accepts 100000 to 2000000 inclusive: 99999 and 2000001 are rejected, and 2000000
            // passes. The check runs before any base64 decoding or key derivation, so an
            // out-of-range count never reaches deriveKey.
            if (100000 > iterations || iterations >= 2000001) {
                throw new InvalidEnvelopeException("kdf.iterations " + iterations + " out of safe range [100000, 2000000]");
            }
            // Each base64 field is decoded by ConfigImporter.decodeBase64, which also receives the
            // field's path name.
            byte[] salt = ConfigImporter.decodeBase64(kdf.salt, "kdf.salt");
            byte[] iv = ConfigImporter.decodeBase64(envelope.cipher.iv, "cipher.iv");
            byte[] ciphertext = ConfigImporter.decodeBase64(envelope.ciphertext, "ciphertext");
            SecretKeySpec keySpec;
            try {
                // An IllegalArgumentException from key derivation is reported as an envelope
                // problem, not as a password problem.
                keySpec = KeyDerivation.deriveKey(password, salt, iterations);
            } catch (IllegalArgumentException e) {
                throw new InvalidEnvelopeException("invalid KDF parameters: " + e.getMessage());
            }
            byte[] plaintext;
            try {
                // Any GeneralSecurityException, which the message attributes to a wrong password
                // or altered file, becomes GenericHistoryException carrying only the exception's
                // simple class name. An IllegalArgumentException from bad key or IV arguments
                // becomes InvalidEnvelopeException instead.
                plaintext = AesGcmCipher.decrypt(keySpec, iv, ciphertext);
            } catch (GeneralSecurityException e) {
                String reason = "wrong password or tampered file (" + e.getClass().getSimpleName() + ")";
                throw new GenericHistoryException("Decryption failed: ".concat(reason));
            } catch (IllegalArgumentException e) {
                throw new InvalidEnvelopeException("invalid cipher parameters: " + e.getMessage());
            }
            // Decrypted bytes are decoded as UTF-8 text before JSON parsing.
            String plaintextJson = StringsKt.decodeToString(plaintext);
            JsonElement element;
            try {
                element = json.parseToJsonElement(plaintextJson);
            } catch (SerializationException e) {
                throw new InvalidPayloadException("plaintext JSON parse failed: " + e.getMessage());
            }
            // The top level must be a JSON object. An array or a bare value is rejected, and the
            // message includes a description of its class.
            JsonObject root = element instanceof JsonObject ? (JsonObject) element : null;
            if (root == null) {
                throw new InvalidPayloadException("plaintext JSON is not an object (got " + D3.x_2.a(element.getClass()).b() + ")");
            }
            // schemaVersion is read from the primitive's content, so both 3 and "3" parse to 3. A
            // missing key, a non-primitive value, JSON null (whose content is the text null) or a
            // non-integer falls through to the final missing-schemaVersion error.
            Object versionElement = root.get("schemaVersion");
            JsonPrimitive versionPrimitive = versionElement instanceof JsonPrimitive ? (JsonPrimitive) versionElement : null;
            if (versionPrimitive != null) {
                String versionText = versionPrimitive.getContent();
                if (versionText != null) {
                    Integer schemaVersion = StringsKt.toIntOrNull(versionText);
                    if (schemaVersion != null) {
                        int version = schemaVersion;
                        // Version routing works as follows. Values above 3 are unsupported, and 4
                        // gives UnsupportedPayloadSchemaException(4, 3). A value of 2 is refused
                        // outright, 3 proceeds directly, and anything at or below 1 takes the
                        // legacy branch.
                        if (version > 3) {
                            throw new UnsupportedPayloadSchemaException(version, 3);
                        }
                        if (version == 2) {
                            throw new InvalidPayloadException("schema 2 (macOS portable user terms) is not supported on Android");
                        }
                        // Legacy path for versions 1 and lower: schemaVersion is read again.
                        // Version 1 continues unchanged, and lower versions need a migrator to
                        // step to the next version.
                        if (version != 3) {
                            Iterable migrators = p3.n_2.i1((Iterable) configImporter.migrators);
                            Object legacyElement = root.get("schemaVersion");
                            JsonPrimitive legacyPrimitive = legacyElement instanceof JsonPrimitive ? (JsonPrimitive) legacyElement : null;
                            Integer legacyVersion;
                            if (legacyPrimitive == null || (legacyVersion = StringsKt.toIntOrNull(legacyPrimitive.getContent())) == null) {
                                throw new InvalidPayloadException("missing ".concat("schemaVersion"));
                            }
                            int fromVersion = legacyVersion;
                            if (fromVersion > 1) {
                                throw new UnsupportedPayloadSchemaException(fromVersion, 1);
                            }
                            if (fromVersion < 1) {
                                // With no migrators registered, version 0 fails as
                                // MissingMigratorException(0, 1) and version -2 as
                                // MissingMigratorException(-2, -1).
                                Iterator iterator = migrators.iterator();
                                if (!iterator.hasNext()) {
                                    throw new MissingMigratorException(fromVersion, 1 + fromVersion);
                                }
                                // Migrators cannot be applied here; any registered one fails with ClassCastException.
                                iterator.next().getClass();
                                throw new ClassCastException();
                            }
                        }
                        // When settings is present as an object, it must hold a
                        // localProviderConfigurations array. A settings value that is absent or
                        // not an object skips this check and is left to the PayloadV1 decoder.
                        Object settingsElement = root.get("settings");
                        JsonObject settings = settingsElement instanceof JsonObject ? (JsonObject) settingsElement : null;
                        if (settings != null && !(settings.get("localProviderConfigurations") instanceof kotlinx.serialization.json.JsonArray)) {
                            throw new InvalidPayloadException("settings requires localProviderConfigurations");
                        }
                        PayloadV1 payload;
                        try {
                            // Decoding runs after the structural checks above, so their specific
                            // messages take precedence over a generic schema-mismatch message.
                            payload = (PayloadV1) json.decodeFromJsonElement(PayloadV1.Companion.serializer(), root);
                        } catch (SerializationException e) {
                            throw new InvalidPayloadException("payload schema mismatch: " + e.getMessage());
                        }
                        int lexiconSize;
                        byte[] lexiconBytes;
                        if (version == 3) {
                            // These keys are checked on the raw object rather than the decoded
                            // payload, so a key present with an explicit null value also fails.
                            if (root.containsKey("userTerms")) {
                                throw new InvalidPayloadException("schema 3 must not carry legacy userTerms (even null)");
                            }
                            if (root.containsKey("portableUserTerms")) {
                                throw new InvalidPayloadException("schema 3 must not carry portableUserTerms (even null)");
                            }
                            Set sections = payload.exportedSections;
                            // For each of the four sections, whether the decoded payload holds it
                            // is passed to requireSectionPresence together with the
                            // exportedSections set. In schema 3, the userTerms section is
                            // represented by userLexiconV3Payload.
                            ConfigImporter.requireSectionPresence("userTerms", payload.userLexiconV3Payload != null, sections);
                            ConfigImporter.requireSectionPresence("settings", payload.settings != null, sections);
                            ConfigImporter.requireSectionPresence("providerKeys", payload.providerKeys != null, sections);
                            ConfigImporter.requireSectionPresence("history", payload.history != null, sections);
                            String lexiconPayload = payload.userLexiconV3Payload;
                            if (lexiconPayload != null) {
                                // Strict base64 here means non-empty, a length that is a multiple
                                // of 4, and a match of BASE64_PATTERN. For example, a
                                // four-character string of base64 letters passes the length test,
                                // while a three-character one fails it.
                                if (lexiconPayload.length() == 0 || lexiconPayload.length() % 4 != 0 || !ConfigImporter.BASE64_PATTERN.matches(lexiconPayload)) {
                                    throw new InvalidPayloadException("userLexiconV3Payload must be strict base64");
                                }
                                try {
                                    c4.r_2 exporterJson = ExportService.JSON;
                                    // Decodes with the standard java.util.Base64 decoder; a
                                    // decoding IllegalArgumentException is rejected with the
                                    // decoder's message appended.
                                    lexiconBytes = Base64.getDecoder().decode(lexiconPayload);
                                } catch (IllegalArgumentException e) {
                                    throw new InvalidPayloadException("userLexiconV3Payload must be strict base64: " + e.getMessage());
                                }
                                // The decoded bytes must re-encode to exactly the original text,
                                // so input that decodes but is not reproduced by
                                // Base64Helpers.encode is refused.
                                if (!Base64Helpers.encode(lexiconBytes).equals(lexiconPayload)) {
                                    throw new InvalidPayloadException("userLexiconV3Payload must be strict base64");
                                }
                                try {
                                    // The size of the parsed lexicon envelope becomes the
                                    // preview's user-term count when the payload has no userTerms
                                    // list.
                                    lexiconSize = LexiconEnvelopeCodec.parseEnvelope(lexiconBytes).size();
                                } catch (IllegalArgumentException e) {
                                    throw new InvalidPayloadException("userLexiconV3Payload invalid: " + e.getMessage());
                                }
                            } else {
                                // No lexicon blob gives a count of 0 and no bytes in the preview.
                                lexiconSize = 0;
                                lexiconBytes = null;
                            }
                        } else {
                            // Versions other than 3 may not carry this key at all. It is again
                            // tested on the raw object, so an explicit null is refused too.
                            if (root.containsKey("userLexiconV3Payload")) {
                                throw new InvalidPayloadException("userLexiconV3Payload requires schemaVersion 3 (even null)");
                            }
                            lexiconSize = 0;
                            lexiconBytes = null;
                        }
                        // Envelope fields are copied into the preview unchanged.
                        EnvelopeMetadata envelopeMetadata = new EnvelopeMetadata(envelope.formatVersion, envelope.createdAt, envelope.appVersion, envelope.platform);
                        ArrayList list = new ArrayList<>();
                        // Each section key is matched against ExportSection keys in declaration
                        // order. A key with no match is dropped without error, so it simply does
                        // not appear in the preview's sections.
                        for (String key : (Iterable<String>) payload.exportedSections) {
                            ExportSection match = null;
                            for (ExportSection section : ExportSection.values()) {
                                if (section.key.equals(key)) {
                                    match = section;
                                    break;
                                }
                            }
                            if (match != null) {
                                list.add(match);
                            }
                        }
                        Set sectionSet = p3.n_2.n1(list);
                        // The settings count is 1 or 0 because settings is a single object, while
                        // provider keys and history count their entries.
                        int settingsCount = payload.settings != null ? 1 : 0;
                        Map providerKeys = payload.providerKeys;
                        int providerKeyCount = providerKeys != null ? providerKeys.size() : 0;
                        List userTerms = payload.userTerms;
                        // A userTerms list takes priority. With no list, a schema 3 file whose
                        // lexicon envelope has size 5 reports 5, and earlier schemas report 0.
                        int userTermCount = userTerms != null ? userTerms.size() : lexiconSize;
                        List history = payload.history;
                        int historyCount = history != null ? history.size() : 0;
                        return new ImportPreview(envelopeMetadata, sectionSet, settingsCount, providerKeyCount, userTermCount, historyCount, payload, lexiconBytes);
                    }
                }
            }
            // Reached when schemaVersion is absent, not a primitive or not an integer; every
            // accepted path returns above.
            throw new InvalidPayloadException("missing schemaVersion");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the suspend body without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
