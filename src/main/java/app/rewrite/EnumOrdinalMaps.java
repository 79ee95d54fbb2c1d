/*
 * Empty abstract class with no members, so it can't be instantiated.
 */
package app.rewrite;

public abstract class EnumOrdinalMaps {
}
