/*
 * Holds a single b0.q_2 instance, created once when the class loads and shared through a static
 * field.
 */
package app.keyboard.ui2;

public abstract class Defaults {
    public static final b0.q_2 instance = new b0.q_2();
}
