/*
 * Writes and reads TestChatMessage as two string properties, role at index 0 and content at index
 * 1, both handled by b4.b0_2.a as listed in c. The static descriptor is shared by a, b and d, and
 * b passes its bit mask to the TestChatMessage mask constructor.
 */
package app.asr2;

public final class TestChatMessageSerializer implements b4.y_2
{
    public static final TestChatMessageSerializer INSTANCE;

    private static final Z3.f_2 descriptor;

    static
    {
        // The count 2 matches the two m calls, which register role and content.
        final b4.Q_2 builder = new b4.Q_2( "com.prirofen.android.providers.ConnectionTester.TestChatMessage", INSTANCE = new TestChatMessageSerializer(), 2 );
        builder.m( "role", false );
        builder.m( "content", false );
        descriptor = builder;
    }

    @Override
    public final void a( final d4.v_2 encoder, final Object o )
    {
        final TestChatMessage testChatMessage = ( TestChatMessage ) o;
        D3.l_2.f( testChatMessage, "value" );
        final Z3.f_2 serialDescriptor = descriptor;
        final d4.v_2 composite = encoder.a( serialDescriptor );
        // Role is always written before content, each under its fixed index.
        composite.v( serialDescriptor, 0, testChatMessage.role );
        composite.v( serialDescriptor, 1, testChatMessage.content );
        composite.w( serialDescriptor );
    }

    @Override
    public final X3.a_2[] c()
    {
        final X3.a_2 stringSerializer = b4.b0_2.a;
        return new X3.a_2[] { stringSerializer, stringSerializer };
    }

    @Override
    public final Z3.f_2 d()
    {
        return descriptor;
    }

    @Override
    public final Object b( final a4.b_2 decoder )
    {
        final Z3.f_2 serialDescriptor = TestChatMessageSerializer.descriptor;
        final a4.a_2 composite = decoder.y( serialDescriptor );
        String role = null;
        // Each bit marks a property that was read from the input.
        int seenFields = 0;
        String content = null;
        boolean reading = true;
        while ( reading )
        {
            // -1 ends the loop, 0 reads role and sets bit 0x1, 1 reads content and sets bit 0x2,
            // and any other index throws X3.e_2.
            final int index = composite.f( serialDescriptor );
            if ( index != -1 )
            {
                if ( index != 0 )
                {
                    if ( index != 1 )
                    {
                        throw new X3.e_2( index );
                    }
                    content = composite.g( serialDescriptor, 1 );
                    seenFields |= 0x2;
                }
                else
                {
                    role = composite.g( serialDescriptor, 0 );
                    seenFields |= 0x1;
                }
            }
            else
            {
                reading = false;
            }
        }
        composite.d( serialDescriptor );
        // Both properties, in either order, give 0x3; input with only content gives 0x2, and role
        // stays null.
        return new TestChatMessage( seenFields, role, content );
    }
}
