/*
 * Holds a KeyDerivation and an AesGcmCipher, together with one JSON configuration that is built
 * once in a static field and shared by every instance.
 */
package app.export;

import app.lexicon.staging.ValueMapper;
import app.ui2.AppHelpersKt;

/**
 * Config export/import: a JSON envelope whose payload is encrypted with AES-GCM.
 */
public final class ExportService {

    public final KeyDerivation repository;
    public final AesGcmCipher cipher;
    public final c4.c_2 json;

    public static final c4.r_2 JSON = AppHelpersKt.buildJsonConfig(new ValueMapper(12));

    public ExportService(KeyDerivation repository, AesGcmCipher cipher) {
        // Checks the static JSON field, not an argument, before storing it.
        D3.l_2.f(JSON, "json");
        this.repository = repository;
        this.cipher = cipher;
        this.json = JSON;
    }

}
