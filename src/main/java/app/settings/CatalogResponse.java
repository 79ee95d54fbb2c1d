/*
 * Carries a fetch result as a status code, the raw body bytes and an optional etag, with
 * field-based equality.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import java.util.Arrays;

public final class CatalogResponse {
    public final byte[] bytes;
    public final String etag;
    public final int code;

    public CatalogResponse(int code, byte[] bytes, String etag) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.code = code;
        this.bytes = bytes;
        this.etag = etag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogResponse)) {
            return false;
        }
        CatalogResponse catalogResponse = (CatalogResponse) other;
        if (this.code != catalogResponse.code) {
            return false;
        }
        // Intrinsics.areEqual falls back to Object.equals, which compares arrays by identity, so
        // two responses holding equal but separate byte arrays compare unequal here.
        if (!Intrinsics.areEqual(this.bytes, catalogResponse.bytes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etag, catalogResponse.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the body by content; the parts combine as (code*31 + bodyHash)*31
        // + etagHash, with 0 for a null etag.
        int hash = ((Integer.hashCode(this.code) * 31) + Arrays.hashCode(this.bytes)) * 31;
        String etag = this.etag;
        return hash + (etag == null ? 0 : etag.hashCode());
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte, so this text grows with the body length.
        String bytesText = Arrays.toString(this.bytes);
        StringBuilder sb = new StringBuilder("CatalogResponse(code=");
        StringUtils.appendFields(sb, this.code, ", bytes=", bytesText, ", etag=");
        return StringUtils.finishWith(sb, this.etag, ")");
    }
}
