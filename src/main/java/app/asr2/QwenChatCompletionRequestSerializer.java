/*
 * Converts QwenChatCompletionRequest to and from a structured format with five properties at
 * indexes 0 to 4: model, messages, temperature, stream and enable_thinking. The last property is a
 * plain boolean, so it is written with the same call as stream, and c lists b4.f_2.a for both
 * positions 3 and 4. The static descriptor is shared by a, b and d. Messages use slot 1 of
 * QwenChatCompletionRequest.childSerializers for both writing and reading.
 */
package app.asr2;

import java.util.List;

public final class QwenChatCompletionRequestSerializer implements b4.y_2
{
    public static final QwenChatCompletionRequestSerializer INSTANCE;

    private static final Z3.f_2 descriptor;

    static
    {
        final b4.Q_2 builder = new b4.Q_2( "com.prirofen.android.providers.OpenAiCompatibleChatClient.QwenChatCompletionRequest", INSTANCE = new QwenChatCompletionRequestSerializer(), 5 );
        builder.m( "model", false );
        builder.m( "messages", false );
        builder.m( "temperature", false );
        builder.m( "stream", false );
        // The external name has an underscore while the Java field is enableThinking; editing this
        // string changes the key in the encoded form.
        builder.m( "enable_thinking", false );
        descriptor = builder;
    }

    @Override
    public final void a( final d4.v_2 encoder, final Object o )
    {
        final QwenChatCompletionRequest qwenChatCompletionRequest = ( QwenChatCompletionRequest ) o;
        D3.l_2.f( qwenChatCompletionRequest, "value" );
        final Z3.f_2 serialDescriptor = descriptor;
        final d4.v_2 composite = encoder.a( serialDescriptor );
        // Indexes 0 to 4 are written in order between encoder.a and composite.w, after the value
        // has gone through D3.l_2.f.
        composite.v( serialDescriptor, 0, qwenChatCompletionRequest.model );
        composite.r( serialDescriptor, 1, QwenChatCompletionRequest.childSerializers[ 1 ], qwenChatCompletionRequest.messages );
        composite.g( serialDescriptor, 2, qwenChatCompletionRequest.temperature );
        composite.c( serialDescriptor, 3, qwenChatCompletionRequest.stream );
        composite.c( serialDescriptor, 4, qwenChatCompletionRequest.enableThinking );
        composite.w( serialDescriptor );
    }

    @Override
    public final X3.a_2[] c()
    {
        final X3.a_2[] childSerializers = QwenChatCompletionRequest.childSerializers;
        return new X3.a_2[] { b4.b0_2.a, childSerializers[ 1 ], b4.q_2.a, b4.f_2.a, b4.f_2.a };
    }

    @Override
    public final Z3.f_2 d()
    {
        return descriptor;
    }

    @Override
    public final Object b( final a4.b_2 decoder )
    {
        final Z3.f_2 serialDescriptor = QwenChatCompletionRequestSerializer.descriptor;
        final a4.a_2 composite = decoder.y( serialDescriptor );
        final X3.a_2[] childSerializers = QwenChatCompletionRequest.childSerializers;
        // stream and enableThinking both start false, so only seenFields tells an absent flag
        // apart from a false one.
        List messages = null;
        String model = null;
        boolean stream = false;
        boolean enableThinking = false;
        double temperature = 0.0;
        // Each bit marks a property that was read from the input.
        int seenFields = 0;
        boolean reading = true;
        while ( reading )
        {
            // -1 ends the loop. Indexes 0 to 4 set bits 0x1, 0x2, 0x4, 0x8 and 0x10 in turn, and
            // any other index throws X3.e_2.
            final int index = composite.f( serialDescriptor );
            if ( index != -1 )
            {
                if ( index != 0 )
                {
                    if ( index != 1 )
                    {
                        if ( index != 2 )
                        {
                            if ( index != 3 )
                            {
                                if ( index != 4 )
                                {
                                    throw new X3.e_2( index );
                                }
                                enableThinking = composite.A( serialDescriptor, 4 );
                                seenFields |= 0x10;
                            }
                            else
                            {
                                stream = composite.A( serialDescriptor, 3 );
                                seenFields |= 0x8;
                            }
                        }
                        else
                        {
                            temperature = composite.r( serialDescriptor, 2 );
                            seenFields |= 0x4;
                        }
                    }
                    else
                    {
                        // Passes the previously decoded list back in, together with the slot 1
                        // serializer.
                        messages = ( List ) composite.h( serialDescriptor, 1, childSerializers[ 1 ], messages );
                        seenFields |= 0x2;
                    }
                }
                else
                {
                    model = composite.g( serialDescriptor, 0 );
                    seenFields |= 0x1;
                }
            }
            else
            {
                reading = false;
            }
        }
        composite.d( serialDescriptor );
        // Example: reading all five properties, in any order, gives 0x1F and a complete object;
        // missing enable_thinking gives 0x0F, which the constructor rejects.
        return new QwenChatCompletionRequest( seenFields, model, messages, temperature, stream, enableThinking );
    }
}
