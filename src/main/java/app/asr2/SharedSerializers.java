/*
 * Holds a single static lazyJson value, built once when the class loads.
 */
package app.asr2;

public abstract class SharedSerializers
{
    public static final o3.n_2 lazyJson;

    static
    {
        lazyJson = o3.a_2.d( new app.asr.DefaultValueProvider( 18 ) );
    }
}
