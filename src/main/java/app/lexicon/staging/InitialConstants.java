/*
 * Shared constants: DIGIT_KEY_RANGE spans the characters '2' to '9', and RETROFLEX_INITIALS lists
 * zh, ch and sh.
 */
package app.lexicon.staging;

import java.util.List;

public abstract class InitialConstants {
    public static final I3.c_2 DIGIT_KEY_RANGE = new I3.c_2('2', '9');
    public static final List RETROFLEX_INITIALS = p3.o_2.j0(new String[]{"zh", "ch", "sh"});
}
