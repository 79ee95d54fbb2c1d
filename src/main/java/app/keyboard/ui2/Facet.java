/*
 * Two constants, Voice and Abc, with no fields or behavior of their own.
 */
package app.keyboard.ui2;

public enum Facet {
    Voice,
    Abc
}
