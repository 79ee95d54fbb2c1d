/*
 * Carries one wire-format lexicon entry: an id, two byte arrays and a rendered string, all stored
 * as given. toString prints the arrays' contents rather than their identity.
 */
package app.lexicon;

import hashing.HashHelper;

import java.util.Arrays;

import strings.StringUtils;

//Equality and hash use only id and rendered, not the byte arrays.
public final class UserLexiconV3WireEntry {
  public final String id;
  public final byte[] canonicalBytes;
  public final byte[] semanticBytes;
  public final String rendered;

  public UserLexiconV3WireEntry(String id, byte[] canonicalBytes,
      byte[] semanticBytes,
      String rendered) {
    this.id = id;
    this.canonicalBytes = canonicalBytes;
    this.semanticBytes = semanticBytes;
    this.rendered = rendered;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof UserLexiconV3WireEntry)) {
      return false;
    }
    UserLexiconV3WireEntry e = (UserLexiconV3WireEntry) other;
    return D3.l_2.a(e.id, id) && D3.l_2.a(e.rendered, rendered);
  }

  @Override
  public final int hashCode() {
    // Computes 31 * hash(id) + hash(rendered), so for example an id hash of 2 and a rendered hash
    // of 5 give 67; both fields must be non-null here.
    return rendered.hashCode() + (id.hashCode() * 31);
  }

  @Override
  public final String toString() {
    // Arrays.toString renders element lists such as [1, 2], or null for a null array.
    final String canonicalBytes = Arrays.toString(this.canonicalBytes);
    final String semanticBytes = Arrays.toString(this.semanticBytes);
    final StringBuilder sb = new StringBuilder("UserLexiconV3WireEntry(id=");
    HashHelper.appendFields(sb, id, ", canonicalBytes=", canonicalBytes, ", semanticBytes=");
    return StringUtils.finishWith(sb.append(semanticBytes).append(", rendered="), rendered, ")");
  }
}
