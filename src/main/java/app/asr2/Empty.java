/*
 * Stateless Outcome variant with one shared INSTANCE, created in the static block.
 */
package app.asr2;

public final class Empty extends Outcome
{
    public static final Empty INSTANCE;

    static
    {
        INSTANCE = new Empty();
    }
}
