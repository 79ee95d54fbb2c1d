/*
 * Three model profile constants, the last of them named Unknown.
 */
package app.rewrite;

public enum ModelProfile2 {
    Compatible,
    QwenFast,
    Unknown;

    ModelProfile2() {
    }
}
