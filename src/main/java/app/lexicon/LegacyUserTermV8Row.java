/*
 * Holds one user term as a flat row of seven final fields: id, canonical text, aliases, an
 * optional pronunciation, two timestamps and a use count. The constructor stores each argument as
 * given. equals, hashCode and toString each cover all seven fields, so two rows built from the
 * same values compare equal and hash alike.
 */
package app.lexicon;

import hashing.HashHelper;

import java.util.List;

import strings.StringUtils;

public final class LegacyUserTermV8Row {
  public final String id;
  public final String canonical;
  public final List aliases;
  public final String pronunciation;
  public final long createdAt;
  public final long updatedAt;
  public final long useCount;

  public LegacyUserTermV8Row(
      String id,
      String canonical,
      List aliases,
      String pronunciation,
      long createdAt,
      long updatedAt,
      long useCount) {
    this.id = id;
    this.canonical = canonical;
    this.aliases = aliases;
    this.pronunciation = pronunciation;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.useCount = useCount;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof LegacyUserTermV8Row)) {
      return false;
    }
    LegacyUserTermV8Row other = (LegacyUserTermV8Row) object;
    // Object fields are compared through D3.l_2.a and the three longs with ==, in declaration
    // order; the first mismatch returns false.
    if (!D3.l_2.a(id, other.id)) {
      return false;
    }
    if (!D3.l_2.a(canonical, other.canonical)) {
      return false;
    }
    if (!D3.l_2.a(aliases, other.aliases)) {
      return false;
    }
    if (!D3.l_2.a(pronunciation, other.pronunciation)) {
      return false;
    }
    if (createdAt != other.createdAt) {
      return false;
    }
    if (updatedAt != other.updatedAt) {
      return false;
    }
    return useCount == other.useCount;
  }

  @Override
  public final int hashCode() {
    // id is dereferenced directly, so hashing a row with a null id throws NullPointerException;
    // pronunciation is the only field given a null fallback, where it contributes 0.
    int result = id.hashCode();
    result = StringUtils.combineString(result * 31, 31, canonical);
    result = HashHelper.combineList(aliases, result, 31);
    int pronunciation2 = pronunciation == null ? 0 : pronunciation.hashCode();
    result = HashHelper.combineLong(HashHelper.combineLong((result + pronunciation2) * 31, 31, createdAt), 31, updatedAt);
    return Long.hashCode(useCount) + result;
  }

  @Override
  public final String toString() {
    return "LegacyUserTermV8Row(id=" + id + ", " + "canonical=" + canonical + ", aliases=" + aliases + ", "
        + "pronunciation=" + pronunciation + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", "
        + "useCount=" + useCount + ")";
  }
}
