/*
 * Holds one shared Z.a_2 value, built once at class load from State.DEFAULT.
 */
package app.keyboard;

public abstract class Defaults {
    public static final Z.a_2 defaultOptions;

    static {
        State state = State.DEFAULT;
        defaultOptions = new Z.a_2(-1759434350, state, false);
    }
}
