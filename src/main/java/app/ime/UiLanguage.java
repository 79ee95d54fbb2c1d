/*
 * Lists the two user-interface languages.
 */
package app.ime;

public enum UiLanguage {
   Chinese,
   English;
}
