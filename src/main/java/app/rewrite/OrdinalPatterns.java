/*
 * A shared regex: a fixed prefix character, then one to three of the listed numeral characters
 * captured as group 1, with no fourth one allowed to follow.
 */
package app.rewrite;

public abstract class OrdinalPatterns {
    public static final L3.n_2 ordinalPattern = new L3.n_2("第([一二三四五六七八九十]{1,3})(?![一二三四五六七八九十])");
}
