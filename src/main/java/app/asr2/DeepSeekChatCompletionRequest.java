/*
 * Request body holding model, message list, temperature, stream flag and thinking settings,
 * written and read by DeepSeekChatCompletionRequestSerializer. The static block fills
 * childSerializers before any instance exists. Slot 1 wraps ChatMessageSerializer for the message
 * list, and the serializer uses that slot for both writing and reading. Direct construction always
 * sets stream to false, while the mask constructor takes stream from decoded input.
 */
package app.asr2;

import hashing.HashHelper;
import java.util.List;

public final class DeepSeekChatCompletionRequest
{
    public static final DeepSeekChatCompletionRequestCompanion Companion;

    public static final X3.a_2[] childSerializers;

    public final List messages;

    public final String model;

    public final boolean stream;

    public final double temperature;

    public final DeepSeekThinkingConfig thinking;

    static
    {
        Companion = new DeepSeekChatCompletionRequestCompanion();
        // Indexed by property position 0 to 4; only slot 1 (messages) is filled here, and the
        // serializer's c() supplies its own entries for the other four positions.
        childSerializers = new X3.a_2[] { null, new b4.c_2( ChatMessageSerializer.instance ), null, null, null };
    }

    /**
     * Constructor used by the generated serializer; each bit of the mask marks a field that was read.
     */
    public DeepSeekChatCompletionRequest( final int seenFields, final String model, final List messages, final double temperature, final boolean stream, final DeepSeekThinkingConfig thinking )
    {
        // 0x1F means all five bits are set (model, messages, temperature, stream, thinking); input
        // missing one of them, for example stream, gives 0x17, fails this test, and no object is
        // built.
        if ( ( seenFields & 0x1F ) != 0x1F )
        {
            b4.O_2.f( seenFields, 31, DeepSeekChatCompletionRequestSerializer.INSTANCE.d() );
            throw null;
        }
        this.model = model;
        this.messages = messages;
        this.temperature = temperature;
        this.stream = stream;
        this.thinking = thinking;
    }

    /**
     * Only model goes through D3.l_2.f; messages and thinking are stored as given.
     */
    public DeepSeekChatCompletionRequest( final String model, final List messages, final double temperature, final DeepSeekThinkingConfig thinking )
    {
        D3.l_2.f( model, "model" );
        this.model = model;
        this.messages = messages;
        this.temperature = temperature;
        this.stream = false;
        this.thinking = thinking;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof DeepSeekChatCompletionRequest ) )
            return false;
        final DeepSeekChatCompletionRequest deepSeekChatCompletionRequest = ( DeepSeekChatCompletionRequest ) o;
        if ( !D3.l_2.a( this.model, deepSeekChatCompletionRequest.model ) )
            return false;
        if ( !D3.l_2.a( this.messages, deepSeekChatCompletionRequest.messages ) )
            return false;
        // Double.compare treats two NaN temperatures as equal and 0.0 as different from -0.0,
        // which matches Double.hashCode used below.
        final int compare = Double.compare( this.temperature, deepSeekChatCompletionRequest.temperature );
        if ( compare != 0 )
            return false;
        if ( this.stream != deepSeekChatCompletionRequest.stream )
            return false;
        if ( !D3.l_2.a( this.thinking, deepSeekChatCompletionRequest.thinking ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        final int hashCode = this.model.hashCode();
        final List messages = this.messages;
        // Chains model, messages, temperature and stream with multiplier 31, then adds
        // thinking.type's hash, so thinking must be non-null here or a NullPointerException
        // follows.
        return HashHelper.mixBoolean( ( HashHelper.mixList( messages, hashCode * 31, 31 ) + Double.hashCode( this.temperature ) ) * 31, 31, this.stream ) + this.thinking.type.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "DeepSeekChatCompletionRequest(model=" );
        sb.append( this.model );
        sb.append( ", messages=" );
        sb.append( this.messages );
        sb.append( ", temperature=" );
        sb.append( this.temperature );
        sb.append( ", stream=" );
        sb.append( this.stream );
        sb.append( ", thinking=" );
        sb.append( this.thinking );
        sb.append( ")" );
        return sb.toString();
    }
}
