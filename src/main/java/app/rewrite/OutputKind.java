/*
 * Four kinds of output: verbatim, translation, edit or clean text.
 */
package app.rewrite;

public enum OutputKind {
    Verbatim, Translation, Edit, Clean
}
