/*
 * Writes and reads DeepSeekThinkingConfig as a structure with one property, type, at index 0. The
 * method a writes it, b reads it, and c gives b4.b0_2.a as the single element serializer. The
 * descriptor built in the static block is shared by all three and returned by d.
 */
package app.asr2;

public final class DeepSeekThinkingConfigSerializer implements b4.y_2
{
    public static final DeepSeekThinkingConfigSerializer INSTANCE;

    private static final Z3.f_2 descriptor;

    static
    {
        // The count 1 matches the single m call, which registers "type".
        final b4.Q_2 builder = new b4.Q_2( "com.prirofen.android.providers.OpenAiCompatibleChatClient.DeepSeekThinkingConfig", INSTANCE = new DeepSeekThinkingConfigSerializer(), 1 );
        builder.m( "type", false );
        descriptor = builder;
    }

    @Override
    public final void a( final d4.v_2 encoder, final Object o )
    {
        final DeepSeekThinkingConfig deepSeekThinkingConfig = ( DeepSeekThinkingConfig ) o;
        D3.l_2.f( deepSeekThinkingConfig, "value" );
        final Z3.f_2 serialDescriptor = descriptor;
        final d4.v_2 composite = encoder.a( serialDescriptor );
        composite.v( serialDescriptor, 0, deepSeekThinkingConfig.type );
        composite.w( serialDescriptor );
    }

    @Override
    public final X3.a_2[] c()
    {
        return new X3.a_2[] { b4.b0_2.a };
    }

    @Override
    public final Z3.f_2 d()
    {
        return descriptor;
    }

    @Override
    public final Object b( final a4.b_2 decoder )
    {
        final Z3.f_2 serialDescriptor = DeepSeekThinkingConfigSerializer.descriptor;
        final a4.a_2 composite = decoder.y( serialDescriptor );
        String type = null;
        // Set once the only property has been read.
        int seenFields = 0;
        boolean reading = true;
        while ( reading )
        {
            // -1 ends the loop, index 0 reads type, and any other index throws X3.e_2.
            final int index = composite.f( serialDescriptor );
            if ( index != -1 )
            {
                if ( index != 0 )
                {
                    throw new X3.e_2( index );
                }
                type = composite.g( serialDescriptor, 0 );
                // Plain assignment instead of OR, because there is only one bit; a repeated type
                // property overwrites the earlier value.
                seenFields = 1;
            }
            else
            {
                reading = false;
            }
        }
        composite.d( serialDescriptor );
        // The argument order here is type first and mask second, unlike the other mask
        // constructors; if no property was seen the mask is 0 and the constructor rejects it.
        return new DeepSeekThinkingConfig( type, seenFields );
    }
}
