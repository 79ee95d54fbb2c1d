/*
 * Immutable term record with an id, a canonical form, an alias list, a nullable pronunciation and
 * three long values, built by UserTermDtoSerializer through the mask constructor. The mask holds
 * bit 1 << index for each decoded element, and all seven elements are required, so there are no
 * defaults to fill. Equality, hashing and text output cover all seven fields.
 */
package app.export;

import b4.b0_2;
import hashing.HashHelper;
import strings.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserTermDto {
    public static final UserTermDtoCompanion Companion = new UserTermDtoCompanion();
    /**
     * Only index 2, the aliases element, has an entry, because the serializer reads no other slot.
     */
    public static final X3.a_2[] childSerializers;
    public final String id;
    public final String canonical;
    public final List aliases;
    /**
     * Nullable, yet required on decode: the element must be present, even if its value is null.
     */
    public final String pronunciation;
    public final long createdAt;
    public final long updatedAt;
    public final long useCount;

    static {
        X3.a_2 none = null;
        childSerializers = new X3.a_2[]{none, none, new b4.c_2(b0_2.a), none, none, none, none};
    }

    public UserTermDto(int seen, String id, String canonical, List aliases, String pronunciation, long createdAt, long updatedAt, long useCount) {
        // Every element is required.
        if (127 != (seen & 127)) {
            b4.O_2.f(seen, 127, UserTermDtoSerializer.INSTANCE.d());
            throw null;
        } else {
            this.id = id;
            this.canonical = canonical;
            this.aliases = aliases;
            this.pronunciation = pronunciation;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.useCount = useCount;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserTermDto)) {
            return false;
        }
        UserTermDto term = (UserTermDto) other;
        if (!Intrinsics.areEqual(this.id, term.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(canonical, term.canonical)) {
            return false;
        }
        if (!Intrinsics.areEqual(aliases, term.aliases)) {
            return false;
        }
        if (!Intrinsics.areEqual(pronunciation, term.pronunciation)) {
            return false;
        }
        if (this.createdAt != term.createdAt) {
            return false;
        }
        if (this.updatedAt != term.updatedAt) {
            return false;
        }
        return this.useCount == term.useCount;
    }

    @Override
    public final int hashCode() {
        int namesHash = StringUtils.combine(this.id.hashCode() * 31, 31, this.canonical);
        int pronunciationHash = 0;
        int aliasesHash = HashHelper.combineValue(this.aliases, namesHash, 31);
        if (this.pronunciation != null) {
            pronunciationHash = this.pronunciation.hashCode();
        }
        return Long.hashCode(this.useCount) + HashHelper.combineLong(HashHelper.combineLong((aliasesHash + pronunciationHash) * 31, 31, this.createdAt), 31, this.updatedAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserTermDto(id=");
        sb.append(this.id);
        sb.append(", canonical=");
        sb.append(this.canonical);
        sb.append(", aliases=");
        sb.append(this.aliases);
        sb.append(", pronunciation=");
        sb.append(this.pronunciation);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", useCount=");
        sb.append(this.useCount);
        sb.append(")");
        return sb.toString();
    }
}
