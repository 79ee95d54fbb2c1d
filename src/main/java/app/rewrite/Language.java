/*
 * Three constants, Chinese, English and Mixed, with no fields or methods.
 */
package app.rewrite;

public enum Language {
    Chinese,
    English,
    Mixed
}
