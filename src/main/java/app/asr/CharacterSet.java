/*
 * Declares two constants, Numbers and LettersEnglish, with no fields or methods.
 */
package app.asr;

public enum CharacterSet {
    Numbers,
    LettersEnglish;

}
