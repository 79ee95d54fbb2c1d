/*
 * Unchecked lexicon error carrying only a message; both constructors pass just the string to
 * IllegalArgumentException.
 */
package app.lexicon;

public final class UserLexiconException extends IllegalArgumentException {

  public UserLexiconException(String s) {
    super(s);
  }

  public UserLexiconException(String s, int i) {
    super(s);
  }
}
