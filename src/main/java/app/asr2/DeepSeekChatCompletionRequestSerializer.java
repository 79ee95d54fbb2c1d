/*
 * Converts DeepSeekChatCompletionRequest to and from a structured format with five named
 * properties, indexed 0 to 4 in the order model, messages, temperature, stream, thinking. One
 * descriptor, built in the static block, is shared by the writing method a, the reading method b
 * and the accessor d. The method c lists one serializer per position: the messages entry comes
 * from the request's childSerializers, and DeepSeekThinkingConfigSerializer handles thinking.
 * Reading records in a bit mask which properties appeared and leaves the completeness check to the
 * request's mask constructor.
 */
package app.asr2;

import java.util.List;

public final class DeepSeekChatCompletionRequestSerializer implements b4.y_2
{
    public static final DeepSeekChatCompletionRequestSerializer INSTANCE;

    private static final Z3.f_2 descriptor;

    static
    {
        // INSTANCE is assigned inside the builder call, so it exists before descriptor does; the
        // count 5 equals the number of names registered below.
        final b4.Q_2 builder = new b4.Q_2( "com.prirofen.android.providers.OpenAiCompatibleChatClient.DeepSeekChatCompletionRequest", INSTANCE = new DeepSeekChatCompletionRequestSerializer(), 5 );
        builder.m( "model", false );
        builder.m( "messages", false );
        builder.m( "temperature", false );
        builder.m( "stream", false );
        builder.m( "thinking", false );
        descriptor = builder;
    }

    @Override
    public final void a( final d4.v_2 encoder, final Object o )
    {
        final DeepSeekChatCompletionRequest deepSeekChatCompletionRequest = ( DeepSeekChatCompletionRequest ) o;
        D3.l_2.f( deepSeekChatCompletionRequest, "value" );
        final Z3.f_2 serialDescriptor = descriptor;
        // Each property goes out under its fixed index, in index order, between encoder.a and
        // composite.w.
        final d4.v_2 composite = encoder.a( serialDescriptor );
        composite.v( serialDescriptor, 0, deepSeekChatCompletionRequest.model );
        composite.r( serialDescriptor, 1, DeepSeekChatCompletionRequest.childSerializers[ 1 ], deepSeekChatCompletionRequest.messages );
        composite.g( serialDescriptor, 2, deepSeekChatCompletionRequest.temperature );
        composite.c( serialDescriptor, 3, deepSeekChatCompletionRequest.stream );
        composite.r( serialDescriptor, 4, DeepSeekThinkingConfigSerializer.INSTANCE, deepSeekChatCompletionRequest.thinking );
        composite.w( serialDescriptor );
    }

    @Override
    public final X3.a_2[] c()
    {
        final X3.a_2[] childSerializers = DeepSeekChatCompletionRequest.childSerializers;
        return new X3.a_2[] { b4.b0_2.a, childSerializers[ 1 ], b4.q_2.a, b4.f_2.a, DeepSeekThinkingConfigSerializer.INSTANCE };
    }

    @Override
    public final Z3.f_2 d()
    {
        return descriptor;
    }

    @Override
    public final Object b( final a4.b_2 decoder )
    {
        final Z3.f_2 serialDescriptor = DeepSeekChatCompletionRequestSerializer.descriptor;
        final a4.a_2 composite = decoder.y( serialDescriptor );
        final X3.a_2[] childSerializers = DeepSeekChatCompletionRequest.childSerializers;
        // Locals start at defaults (null, false, 0.0), so a property never seen keeps its default;
        // only seenFields shows whether it was read.
        String model = null;
        List messages = null;
        DeepSeekThinkingConfig thinking = null;
        boolean stream = false;
        double temperature = 0.0;
        // Each bit marks a property that was read from the input.
        int seenFields = 0;
        boolean reading = true;
        while ( reading )
        {
            // Each pass handles one property index: -1 ends the loop, and any index other than 0
            // to 4 throws X3.e_2 carrying that index.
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
                                thinking = ( DeepSeekThinkingConfig ) composite.h( serialDescriptor, 4, DeepSeekThinkingConfigSerializer.INSTANCE, thinking );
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
        // Properties may arrive in any order because each branch sets its own bit. Example: input
        // with only model, messages and temperature yields 0x7, which the constructor rejects.
        return new DeepSeekChatCompletionRequest( seenFields, model, messages, temperature, stream, thinking );
    }
}
