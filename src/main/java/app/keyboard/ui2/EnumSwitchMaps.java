/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.keyboard.ui2;

public abstract class EnumSwitchMaps {
}
